/*
 * Wraps one FileEntity for a model parts sync. toJsonString converts it to JSON and create(String)
 * reads it back, both through the same AppUtils2 Gson; the class is not parcelable.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending actions to sync file model parts data for a given file
 */
@AutoValue
public abstract class SyncFileModelPartsActionData implements ActionData {

    public static SyncFileModelPartsActionData create(FileEntity file) {
        // A null file throws NullPointerException because the property is not @Nullable.
        return new AutoValue_SyncFileModelPartsActionData(file);
    }

    public static TypeAdapter<SyncFileModelPartsActionData> typeAdapter(Gson gson) {
        return new AutoValue_SyncFileModelPartsActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    @SerializedName("file")
    public abstract FileEntity file();

    /**
     * This overloads create(FileEntity), so a bare create(null) is ambiguous and won't compile
     * without a cast.
     */
    public static SyncFileModelPartsActionData create(String json) {
        return AppUtils2.getAutoValueGson().fromJson(json, SyncFileModelPartsActionData.class);
    }
}
