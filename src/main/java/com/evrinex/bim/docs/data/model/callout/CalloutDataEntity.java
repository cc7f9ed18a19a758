/*
 * Describes one callout's target as a document URN plus an optional parent folder URN. It is built
 * either from two strings or by parsing JSON with the Gson returned by AppUtils2.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

public abstract class CalloutDataEntity implements Parcelable {
    public abstract String documentUrn();

    @Nullable
    public abstract String parentFolderUrn();

    public static CalloutDataEntity create(String documentUrn, String parentFolderUrn) {
        return new AutoValue_CalloutDataEntity(documentUrn, parentFolderUrn);
    }

    public static TypeAdapter<CalloutDataEntity> typeAdapter(Gson gson) {
        return new AutoValue_CalloutDataEntity.GsonTypeAdapter(gson);
    }


    /**
     * Parses jsonString with AppUtils2.getGson(). CalloutEntity.getCalloutsData calls this once
     * for each callout it reads.
     */
    public static CalloutDataEntity create(String jsonString) {
        return AppUtils2.getGson().fromJson(jsonString, CalloutDataEntity.class);
    }

}
