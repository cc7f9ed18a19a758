/*
 * Converts a ChecklistAssigneeType between a cursor row and ContentValues by delegating both ways
 * to the model's own create and toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssigneeType;

/**
 * Database adapter to convert Cursor data to ChecklistAssigneeType.
 */

public class ChecklistAssigneeTypeAdapter
        extends DefDbTypeAdapter<ChecklistAssigneeType> {

    @Override
    public ChecklistAssigneeType fromCursor(Cursor cursor, String columnName) {
        return ChecklistAssigneeType.create(cursor);
    }

    /**
     * A null type adds nothing, so values keeps whatever it already held.
     */
    @Override
    public void toContentValues(ContentValues values, String key, ChecklistAssigneeType type) {
        if (type != null) {
            values.putAll(type.toContentValues());
        }
    }
}
