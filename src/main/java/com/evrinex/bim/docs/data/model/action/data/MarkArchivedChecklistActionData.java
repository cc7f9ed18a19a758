/*
 * Holds the container id for marking checklists archived, stored under "container_id". create
 * builds the generated value class, typeAdapter exposes its Gson adapter, and toJsonString uses
 * the shared AutoValue Gson instance.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class MarkArchivedChecklistActionData implements ActionData, Parcelable {
    @ColumnName("container_id")
    public abstract String containerId();

    public static MarkArchivedChecklistActionData create(final String containerId) {
        return new AutoValue_MarkArchivedChecklistActionData(containerId);
    }

    /**
     * The adapter comes from the generated $AutoValue_ parent class.
     */
    public static TypeAdapter<MarkArchivedChecklistActionData> typeAdapter(final Gson gson) {
        return new $AutoValue_MarkArchivedChecklistActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }
}
