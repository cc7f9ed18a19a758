/*
 * Labor-specific widget attributes built on BaseWidgetAttributes, with three ways in: from an
 * index and a title, from a database Cursor row, or from JSON through the Gson adapter. It
 * declares no fields of its own, so the index and title passed to create are all it holds.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LaborWidgetAttributes extends BaseWidgetAttributes {
    public static TypeAdapter<LaborWidgetAttributes> typeAdapter(final Gson gson) {
        return new $AutoValue_LaborWidgetAttributes.GsonTypeAdapter(gson);
    }

    public static LaborWidgetAttributes create(final int index, final String title) {
        return new AutoValue_LaborWidgetAttributes(index, title);
    }

    public static LaborWidgetAttributes create(final Cursor cursor) {
        return $$$AutoValue_LaborWidgetAttributes.createFromCursor(cursor);
    }
}
