/*
 * Converts ChecklistSectionItemNote between a cursor row and ContentValues through the model's
 * create and toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote;

/**
 * Database column adapter to convert Cursor data to {@link ChecklistSectionItemNote}.
 */

public class ChecklistSectionItemNoteColumnAdapter
        extends DefDbTypeAdapter<ChecklistSectionItemNote> {

    /**
     * Whatever create builds is returned as is; no field is checked to decide whether a note is
     * present.
     */
    @Override
    public ChecklistSectionItemNote fromCursor(Cursor cursor, String columnName) {
        return ChecklistSectionItemNote.create(cursor);
    }

    /**
     * A null note is skipped, leaving values as it was.
     */
    @Override
    public void toContentValues(ContentValues values,
                                String columnName,
                                ChecklistSectionItemNote value) {
        if (value != null) {
            values.putAll(value.toContentValues());
        }
    }
}
