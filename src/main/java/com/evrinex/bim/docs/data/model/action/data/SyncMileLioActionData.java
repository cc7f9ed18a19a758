/*
 * Immutable pair of a container id and a template id; create builds it, toJsonString writes it to
 * JSON with the shared AppUtils2 Gson, and it is parcelable for passing between Android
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
 *Value object containing data used by pending actions to sync checklist template data for item in a given container
 */
@AutoValue
public abstract class SyncMileLioActionData implements ActionData, Parcelable {

    public static SyncMileLioActionData create(String containerId, String templateId) {
        // Both arguments are required, and AutoValue throws NullPointerException for a null id.
        return new AutoValue_SyncMileLioActionData(containerId, templateId);
    }

    public static TypeAdapter<SyncMileLioActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncMileLioActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    @SerializedName("container_id")
    public abstract String containerId();

    /**
     * The template_id and container_id keys must stay stable so that JSON already written by
     * toJsonString can be read back.
     */
    @SerializedName("template_id")
    public abstract String templateId();
}
