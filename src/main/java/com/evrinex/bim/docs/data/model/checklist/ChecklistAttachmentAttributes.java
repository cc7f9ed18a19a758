/*
 * Holds the identifiers of one checklist attachment: instance id, version, id and lineage URN. It
 * can be built from arguments, a cursor row or JSON through the Gson adapter. toContentValues
 * writes it back for storage.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class ChecklistAttachmentAttributes implements Parcelable {

    /**
     * Arguments go to the generated constructor positionally, in this same order. Swapping two
     * String arguments would silently swap the fields.
     */
    public static ChecklistAttachmentAttributes create(final String instanceId,
                                                       final Integer version,
                                                       final String id,
                                                       final String lineageUrn) {
        return new AutoValue_ChecklistAttachmentAttributes(instanceId, version, id, lineageUrn);
    }

    public static ChecklistAttachmentAttributes create(Cursor cursor) {
        return $$$AutoValue_ChecklistAttachmentAttributes.createFromCursor(cursor);
    }

    public static TypeAdapter<ChecklistAttachmentAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistAttachmentAttributes.GsonTypeAdapter(gson);
    }

    /**
     * Every field is nullable, and each JSON key equals its accessor name.
     */
    @Nullable
    @SerializedName("instanceId")
    public abstract String instanceId();

    @Nullable
    @SerializedName("version")
    public abstract Integer version();

    @Nullable
    @SerializedName("id")
    public abstract String id();

    @Nullable
    @SerializedName("lineageUrn")
    public abstract String lineageUrn();

    public abstract ContentValues toContentValues();

}
