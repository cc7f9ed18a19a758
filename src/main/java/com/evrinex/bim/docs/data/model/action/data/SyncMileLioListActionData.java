/*
 * Holds only a container id. create builds it and it is serialized through the shared AppUtils2
 * Gson under the container_id key; typeAdapter gives Gson the adapter it needs to read and write
 * this type.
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
 *Value object containing data used by pending actions to sync checklist template data for items in a given container
 */
@AutoValue
public abstract class SyncMileLioListActionData implements ActionData, Parcelable {

    public static SyncMileLioListActionData create(String containerId) {
        // A null containerId is rejected with NullPointerException.
        return new AutoValue_SyncMileLioListActionData(containerId);
    }

    public static TypeAdapter<SyncMileLioListActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncMileLioListActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    /**
     * There is a single property, so equals and hashCode compare only this id.
     */
    @SerializedName("container_id")
    public abstract String containerId();

}
