/*
 * Immutable pair of a container id and an instance id for a checklist issue metadata sync; it is
 * serialized to JSON with the shared AppUtils2 Gson and is parcelable for passing between Android
 * components.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending actions to sync checklist issue metadata in a given container
 */
@AutoValue
public abstract class SyncChecklistIssueMetadataActionData implements ActionData, Parcelable {

    public static SyncChecklistIssueMetadataActionData create(String containerId, String instanceId) {
        // Both ids are required, and AutoValue rejects a null one with NullPointerException.
        return new AutoValue_SyncChecklistIssueMetadataActionData(containerId, instanceId);
    }

    public static TypeAdapter<SyncChecklistIssueMetadataActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncChecklistIssueMetadataActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    @SerializedName("container_id")
    public abstract String containerId();

    /**
     * Stored under the camelCase key instanceId, unlike the snake_case container_id beside it.
     */
    @SerializedName("instanceId")
    public abstract String instanceId();
}
