/*
 * Wraps a checklist's numeric status id. It can be built from an id, JSON or a cursor row, and it
 * is written back through toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ChecklistAttributesStatus implements Parcelable {

    /**
     * Any Integer is accepted, including null, without checking it against known statuses.
     */
    public static ChecklistAttributesStatus create(final Integer id) {
        return new AutoValue_ChecklistAttributesStatus(id);
    }

    public static TypeAdapter<ChecklistAttributesStatus> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistAttributesStatus.GsonTypeAdapter(gson);
    }

    public static ChecklistAttributesStatus create(Cursor cursor) {
        return $$$AutoValue_ChecklistAttributesStatus.createFromCursor(cursor);
    }

    /**
     * ChecklistAttributes.getStatus maps this id to a ChecklistStatus.
     */
    public abstract Integer id();

    public abstract ContentValues toContentValues();

}
