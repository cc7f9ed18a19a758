/*
 * Immutable AutoValue response that holds the list of signatures from an edit; Gson reads it
 * through the generated type adapter, and it can be placed in a Parcel.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class EditChecklistSignatureResponseData implements Parcelable {

    public abstract List<ChecklistSignatureAttributes> signatures();

    public static TypeAdapter<EditChecklistSignatureResponseData> typeAdapter(Gson gson) {
        return new $AutoValue_EditChecklistSignatureResponseData.GsonTypeAdapter(gson);
    }

    public static EditChecklistSignatureResponseData create(List<ChecklistSignatureAttributes> signatures) {
        return new AutoValue_EditChecklistSignatureResponseData(signatures);
    }
}
