/*
 * Top-level response to a batch signature edit, holding its single data element. Gson reads it
 * through typeAdapter, and it can be passed between Android components as a Parcelable.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EditChecklistSignatureBatchResponse implements Parcelable {

    public static EditChecklistSignatureBatchResponse create(EditChecklistSignatureBatchResponseData data) {
        return new AutoValue_EditChecklistSignatureBatchResponse(data);
    }

    public static TypeAdapter<EditChecklistSignatureBatchResponse> typeAdapter(Gson gson) {
        return new $AutoValue_EditChecklistSignatureBatchResponse.GsonTypeAdapter(gson);
    }

    public abstract EditChecklistSignatureBatchResponseData data();
}
