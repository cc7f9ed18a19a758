/*
 * Parcelable data part of a section edit request, wrapping one EditSectionRequestAttributes;
 * create builds it and typeAdapter returns its Gson adapter, while the parcel format lives in
 * AutoValue_EditSectionRequestData.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EditSectionRequestData implements Parcelable {

    public static EditSectionRequestData create(final EditSectionRequestAttributes attributes) {
        return new AutoValue_EditSectionRequestData(attributes);
    }

    public static TypeAdapter<EditSectionRequestData> typeAdapter(final Gson gson) {
        return new $AutoValue_EditSectionRequestData.GsonTypeAdapter(gson);
    }

    /**
     * @return The request's attributes.
     */
    public abstract EditSectionRequestAttributes attributes();
}
