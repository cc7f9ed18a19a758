/*
 * Wraps a single LaborRelationship so an item's relationships can be written to JSON through the
 * Gson adapter and passed in a Parcel; create takes the relationship as given.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LaborWidgetItemRelationships implements Parcelable {
    public abstract LaborRelationship labor();

    public static LaborWidgetItemRelationships create(final LaborRelationship relationship) {
        return new AutoValue_LaborWidgetItemRelationships(relationship);
    }

    public static TypeAdapter<LaborWidgetItemRelationships> typeAdapter(final Gson gson) {
        return new $AutoValue_LaborWidgetItemRelationships.GsonTypeAdapter(gson);
    }
}
