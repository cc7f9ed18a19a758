/*
 * Immutable attributes of one labor row within the widget: its position index, company id, worker
 * count, total hours and comment, plus a company name field. Values come from the create factory,
 * a database Cursor or JSON through Gson, and toContentValues turns them into column values for
 * the database.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LaborWidgetItemAttributes implements Parcelable {
    public abstract int index();

    @Deprecated
    @Nullable
    public abstract String companyName();

    @Nullable
    public abstract String companyOxygenId();

    @Nullable
    public abstract Integer workersCount();

    @Nullable
    public abstract Integer totalHours();

    @Nullable
    public abstract String comment();

    public abstract ContentValues toContentValues();

    public static TypeAdapter<LaborWidgetItemAttributes> typeAdapter(final Gson gson) {
        return new $AutoValue_LaborWidgetItemAttributes.GsonTypeAdapter(gson);
    }

    /**
     * This factory always sets companyName to null. The other values pass through unchanged, and
     * all of them except the primitive index may be null.
     */
    public static LaborWidgetItemAttributes create(
            final int index,
            final String companyOxygenId,
            final Integer workersCount,
            final Integer totalHours,
            final String comment) {
        return new AutoValue_LaborWidgetItemAttributes(
                index,
                null,
                companyOxygenId,
                workersCount,
                totalHours,
                comment);
    }

    public static LaborWidgetItemAttributes create(final Cursor cursor) {
        return $$$AutoValue_LaborWidgetItemAttributes.createFromCursor(cursor);
    }
}
