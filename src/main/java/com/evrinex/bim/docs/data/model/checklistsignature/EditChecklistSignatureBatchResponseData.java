/*
 * Data element of the batch response, made of a type string and the attributes. Both accessors are
 * read and written through the Gson typeAdapter, and the value can be parcelled.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.auto.value.AutoValue;

import com.gabrielittner.auto.value.cursor.ColumnName;

@AutoValue
public abstract class EditChecklistSignatureBatchResponseData implements Parcelable {

    public static EditChecklistSignatureBatchResponseData create(String type, EditChecklistSignatureBatchResponseDataAttributes attrs) {
        return new AutoValue_EditChecklistSignatureBatchResponseData(type, attrs);
    }

    public static TypeAdapter<EditChecklistSignatureBatchResponseData> typeAdapter(Gson gson) {
        return new $AutoValue_EditChecklistSignatureBatchResponseData.GsonTypeAdapter(gson);
    }

    public abstract String type();

    /**
     * Renaming the accessor changes neither the JSON key nor the column name; both stay
     * attributes.
     */
    @ColumnName("attributes")
    @SerializedName("attributes")
    public abstract EditChecklistSignatureBatchResponseDataAttributes attrs();
}
