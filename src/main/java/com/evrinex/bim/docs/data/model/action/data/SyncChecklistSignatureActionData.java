/*
 * Immutable container id, instance id and force flag for a checklist signature sync; create builds
 * it and toJsonString writes it to JSON through the shared AppUtils2 Gson.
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
 * ActionData value type for syncing checklist signatures
 */
@AutoValue
public abstract class SyncChecklistSignatureActionData implements ActionData, Parcelable {

    public static SyncChecklistSignatureActionData create(String containerId,
                                                         String instanceId,
                                                          Boolean forceUpdate) {
        // None of the three values is nullable, so a null id or a null forceUpdate makes the
        // constructor throw NullPointerException.
        return new AutoValue_SyncChecklistSignatureActionData(containerId, instanceId, forceUpdate);
    }

    public static TypeAdapter<SyncChecklistSignatureActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncChecklistSignatureActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    @SerializedName("container_id")
    public abstract String containerId();

    /**
     * The keys instanceId and forceUpdate are camelCase while container_id is snake_case, and
     * stored JSON must keep these exact names.
     */
    @SerializedName("instanceId")
    public abstract String instanceId();

    @SerializedName("forceUpdate")
    public abstract Boolean forceUpdate();
}
