/*
 * Holds a file urn, an optional base64 form of it, and a SheetEntity for a sheet model parts sync.
 * It round-trips through JSON with toJsonString and create(String), both on the same AppUtils2
 * Gson.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending actions to sync sheet model parts data for a given sheet
 */
@AutoValue
public abstract class SyncSheetModelPartsActionData implements ActionData {

    @SerializedName("fileUrn")
    public abstract String fileUrn();

    @Nullable
    @SerializedName("fileUrnBase64")
    public abstract String fileUrnBase64();

    @SerializedName("sheetEntity")
    public abstract SheetEntity sheetEntity();

    /**
     * Returns the ActionData interface, so callers must cast to reach the properties. fileUrn and
     * sheetEntity must be non-null, while fileUrnBase64 may be null.
     */
    public static ActionData create(String fileUrn, String fileUrnBase64, SheetEntity sheetEntity) {
        return new AutoValue_SyncSheetModelPartsActionData(fileUrn, fileUrnBase64, sheetEntity);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    /**
     * This overload is chosen by its single String parameter, which sets it apart from the
     * three-argument factory.
     */
    public static SyncSheetModelPartsActionData create(String json) {
        return AppUtils2.getAutoValueGson().fromJson(json, SyncSheetModelPartsActionData.class);
    }

    public static TypeAdapter<SyncSheetModelPartsActionData> typeAdapter(Gson gson) {
        return new AutoValue_SyncSheetModelPartsActionData.GsonTypeAdapter(gson);
    }

}
