/*
 * Immutable value that points a labor item at its parent widget. create wraps the parent widget id
 * in a DataTypeId of type LABORS, and typeAdapter supplies a Gson adapter so the value can be
 * written to and read from JSON.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LaborRelationship implements Parcelable {
    public abstract DataTypeId data();

    public static LaborRelationship create(final String parentWidgetId) {
        return new AutoValue_LaborRelationship(DataTypeId.create(DataTypeId.Type.LABORS, parentWidgetId));
    }

    public static TypeAdapter<LaborRelationship> typeAdapter(final Gson gson) {
        return new $AutoValue_LaborRelationship.GsonTypeAdapter(gson);
    }
}
