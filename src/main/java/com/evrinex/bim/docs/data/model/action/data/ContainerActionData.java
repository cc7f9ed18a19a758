/*
 * Holds one container id under the "container_id" column. create builds the generated value class,
 * typeAdapter exposes its Gson adapter, and toJsonString writes the object with the shared
 * AutoValue Gson instance.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class ContainerActionData implements ActionData, Parcelable {
    public static ContainerActionData create(final String containerId) {
        return new AutoValue_ContainerActionData(containerId);
    }

    @ColumnName("container_id")
    public abstract String containerId();

    public static TypeAdapter<ContainerActionData> typeAdapter(final Gson gson) {
        return new $AutoValue_ContainerActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }
}
