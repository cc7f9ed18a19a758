/*
 * Holds an attachment's capture time as a single nullable string. It can be built from that
 * string, a cursor row or JSON. Its toContentValues output is what ChecklistAttachmentMetaAdapter
 * merges into stored rows.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

/**
 * Contains the metadata for the checklist attachment data
 */
public abstract class ChecklistAttachmentMeta implements Parcelable {

    /**
     * The value is stored as given, without parsing or format checks.
     */
    public static ChecklistAttachmentMeta create(final String capturedAt) {
        return new AutoValue_ChecklistAttachmentMeta(capturedAt);
    }

    public static ChecklistAttachmentMeta create(Cursor cursor) {
        return $$$AutoValue_ChecklistAttachmentMeta.createFromCursor(cursor);
    }

    public static TypeAdapter<ChecklistAttachmentMeta> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistAttachmentMeta.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("capturedAt")
    public abstract String capturedAt();

    public abstract ContentValues toContentValues();

}
