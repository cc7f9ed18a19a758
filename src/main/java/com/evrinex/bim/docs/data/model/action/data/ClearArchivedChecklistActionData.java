/*
 * Holds the container id for clearing archived checklists, stored under "container_id". create
 * builds the generated value class, typeAdapter hands out its Gson adapter, and toJsonString
 * serialises through the shared AutoValue Gson instance.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class ClearArchivedChecklistActionData implements ActionData, Parcelable {
    public static ClearArchivedChecklistActionData create(final String containerId) {
        return new AutoValue_ClearArchivedChecklistActionData(containerId);
    }

    @ColumnName("container_id")
    public abstract String containerId();

    /**
     * Returns the generated parent's adapter, so the JSON shape is that of the single containerId
     * property.
     */
    public static TypeAdapter<ClearArchivedChecklistActionData> typeAdapter(final Gson gson) {
        return new $AutoValue_ClearArchivedChecklistActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }
}
