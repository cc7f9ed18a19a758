/*
 * Attributes of a batch response: the numeric instanceId and the result of the update as
 * EditChecklistSignatureResponseData. Instances are read through the Gson typeAdapter or built
 * with create.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.gabrielittner.auto.value.cursor.ColumnName;

@AutoValue
public abstract class EditChecklistSignatureBatchResponseDataAttributes implements Parcelable {

    public static EditChecklistSignatureBatchResponseDataAttributes create(Integer instanceId, EditChecklistSignatureResponseData update) {
        return new AutoValue_EditChecklistSignatureBatchResponseDataAttributes(instanceId, update);
    }

    public static TypeAdapter<EditChecklistSignatureBatchResponseDataAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_EditChecklistSignatureBatchResponseDataAttributes.GsonTypeAdapter(gson);
    }

    public abstract Integer instanceId();

    /**
     * The update payload is read through data(), but its JSON key and column name stay update
     * whatever the accessor is called.
     */
    @ColumnName("update")
    @SerializedName("update")
    public abstract EditChecklistSignatureResponseData data();
}
