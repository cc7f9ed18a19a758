/*
 * Wraps a numeric assignee type id. It can be built from an id, JSON through Gson, or a cursor
 * row, and it is written out through toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ChecklistAssigneeType implements Parcelable {

    /**
     * ChecklistAssignee.create passes the user type's value here.
     */
    public static ChecklistAssigneeType create(final Integer id) {
        return new AutoValue_ChecklistAssigneeType(id);
    }

    public static TypeAdapter<ChecklistAssigneeType> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistAssigneeType.GsonTypeAdapter(gson);
    }

    /**
     * Reads the id from the cursor's current row.
     */
    public static ChecklistAssigneeType create(Cursor cursor) {
        return $$$AutoValue_ChecklistAssigneeType.createFromCursor(cursor);
    }

    public abstract Integer id();

    public abstract ContentValues toContentValues();

}
