/*
 * Immutable request to sync checklists in one container, optionally limited to a list of selected
 * ids and carrying two nullable flags. create builds it, toJsonString writes it with the shared
 * AppUtils2 Gson, and typeAdapter supplies the Gson adapter.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending actions to sync checklists in a given container
 */
@AutoValue
public abstract class SyncChecklistListActionData implements ActionData, Parcelable {


    public static SyncChecklistListActionData create(String containerId,
                                                     List<String> selectedIds,
                                                     Boolean isDownloadTabClicked,
                                                     Boolean isPartialSync) {
        // Only containerId must be non-null; selectedIds and both flags accept null.
        return new AutoValue_SyncChecklistListActionData(containerId, selectedIds, isPartialSync, isDownloadTabClicked);
    }

    public static TypeAdapter<SyncChecklistListActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncChecklistListActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    @SerializedName("container_id")
    public abstract String containerId();

    @Nullable
    public abstract List<String> selectedIds();

    @Nullable
    public abstract Boolean isDownloadTabClicked();

    @Nullable
    public abstract Boolean isPartialSync();

}
