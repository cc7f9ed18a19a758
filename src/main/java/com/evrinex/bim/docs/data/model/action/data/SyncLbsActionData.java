/*
 * Holds one container id for an LBS sync and round-trips it through JSON: toJsonString writes it
 * and createFromJson reads it back with the same AppUtils2 Gson.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending actions to sync LBS data in a given container
 */
@AutoValue
public abstract class SyncLbsActionData implements ActionData {

    /**
     * Uses the camelCase key containerId, not the container_id key of the other action data, so
     * their JSON is not interchangeable.
     */
    @SerializedName("containerId")
    public abstract String containerId();

    public static SyncLbsActionData create(String containerId) {
        return new AutoValue_SyncLbsActionData(containerId);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    public static SyncLbsActionData createFromJson(String json) {
        return AppUtils2.getAutoValueGson().fromJson(json, SyncLbsActionData.class);
    }

    public static TypeAdapter<SyncLbsActionData> typeAdapter(Gson gson) {
        return new AutoValue_SyncLbsActionData.GsonTypeAdapter(gson);
    }
}
