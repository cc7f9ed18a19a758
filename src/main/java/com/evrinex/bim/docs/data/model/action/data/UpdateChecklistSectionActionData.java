/*
 * Describes one pending edit to a checklist section: the checklist id, the container id, the
 * section id and the EditSectionRequest to apply. create builds it, toJsonString writes it with
 * the shared AppUtils2 Gson, and createFromJson reads that JSON back with the same Gson.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending actions to update a Section of a given Checklist.
 */
@AutoValue
public abstract class UpdateChecklistSectionActionData implements ActionData, Parcelable {

    public static UpdateChecklistSectionActionData create(String checklistId,
                                                          String containerId,
                                                          String id,
                                                          EditSectionRequest request) {
        // None of the four values is nullable, so a null id or a null request makes the
        // constructor throw NullPointerException.
        return new AutoValue_UpdateChecklistSectionActionData(containerId, checklistId, id, request);
    }

    /**
     * Expects JSON that uses the checklist_id, container_id, id and request keys that toJsonString
     * writes.
     */
    public static UpdateChecklistSectionActionData createFromJson(String json) {
        return AppUtils2.getAutoValueGson().fromJson(json, UpdateChecklistSectionActionData.class);
    }

    public static TypeAdapter<UpdateChecklistSectionActionData> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateChecklistSectionActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    @SerializedName("checklist_id")
    public abstract String checklistId();

    /**
     * The id of the project where the Checklist exists.
     */
    @SerializedName("container_id")
    public abstract String containerId();

    /**
     * The id of the checklist section.
     */
    @SerializedName("id")
    public abstract String id();

    /**
     * Serialized as a nested object under request, so EditSectionRequest must itself be
     * serializable by this Gson.
     */
    @SerializedName("request")
    public abstract EditSectionRequest request();

}
