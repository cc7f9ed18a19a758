/*
 * Immutable AutoValue record of a checklist id, a container id and two flags. create builds it,
 * toJsonString turns it into JSON with the shared Gson from AppUtils2, and the static typeAdapter
 * hands Gson the adapter that reads and writes these keys.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending actions to sync a checklist in a given container
 */
@AutoValue
public abstract class SyncChecklistActionData implements ActionData, Parcelable {

    public static SyncChecklistActionData create(String checklistId, String containerId,
                                                 Boolean ignoreSectionsItems, Boolean isDownloadAction) {
        // checklistId and containerId must be non-null. A null ignoreSectionsItems throws
        // NullPointerException when it is unboxed to the primitive property, so only
        // isDownloadAction may be null.
        return new AutoValue_SyncChecklistActionData(containerId, checklistId,
                ignoreSectionsItems, isDownloadAction);
    }

    public static TypeAdapter<SyncChecklistActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncChecklistActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    @SerializedName("checklist_id")
    public abstract String checklistId();

    @SerializedName("container_id")
    public abstract String containerId();

    @SerializedName("ignore_sections_items")
    public abstract boolean ignoreSectionsItems();

    @Nullable
    public abstract Boolean isDownloadAction();
}
