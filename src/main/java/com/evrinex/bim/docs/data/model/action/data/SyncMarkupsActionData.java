/*
 * Immutable markup sync request for one file urn. It adds a file urn and two flags to what
 * MarkupActionData declares, is parcelable, and gets its Gson adapter from typeAdapter.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value object containing data used by pending actions to sync markup data for given file Urn
 */
@AutoValue
public abstract class SyncMarkupsActionData extends MarkupActionData implements Parcelable {

    public static SyncMarkupsActionData create(String containerId, String fileUrn, Boolean isPullToRefresh,
                                               Boolean syncData) {
        // containerId is not declared here, so it feeds a property inherited from
        // MarkupActionData. Only isPullToRefresh may be null; a null syncData throws
        // NullPointerException.
        return new AutoValue_SyncMarkupsActionData(containerId, fileUrn, isPullToRefresh, syncData);
    }

    public static TypeAdapter<SyncMarkupsActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncMarkupsActionData.GsonTypeAdapter(gson);
    }

    @SerializedName("file_urn")
    public abstract String fileUrn();

    @Nullable
    @SerializedName("isPullToRefresh")
    public abstract Boolean isPullToRefresh();

    @SerializedName("sync_data")
    public abstract Boolean syncData();
}
