/*
 * Holds an id and a data string for a section item's instructions, both nullable. The value can be
 * parcelled, read and written as JSON through Gson, built from a Cursor row, and turned back into
 * ContentValues for the database.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SectionItemInstructions implements Parcelable {

    public SectionItemInstructions() {
    }

    @Nullable
    public abstract String id();

    @Nullable
    public abstract String data();

    public static SectionItemInstructions create(String id, String data) {
        return new AutoValue_SectionItemInstructions(id, data);
    }

    public static TypeAdapter<SectionItemInstructions> typeAdapter(Gson gson) {
        return new $AutoValue_SectionItemInstructions.GsonTypeAdapter(gson);
    }

    public static SectionItemInstructions create(Cursor cursor) {
        return $$$AutoValue_SectionItemInstructions.createFromCursor(cursor);
    }

    /**
     * Produces the column values for writing this instance as a database row. Its counterpart is
     * create(Cursor).
     */
    public abstract ContentValues toContentValues();
}
