/*
 * Converts ChecklistAttributesStatus between a cursor row and ContentValues by delegating to the
 * model's create and toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus;

/**
 * Database adapter to convert Cursor data to ChecklistAttributesStatus.
 */

public class ChecklistStatusAdapter
        extends DefDbTypeAdapter<ChecklistAttributesStatus> {

    @Override
    public ChecklistAttributesStatus fromCursor(Cursor cursor, String columnName) {
        return ChecklistAttributesStatus.create(cursor);
    }

    /**
     * status must be non-null, since it is dereferenced without a check.
     */
    @Override
    public void toContentValues(ContentValues values, String key, ChecklistAttributesStatus status) {
        values.putAll(status.toContentValues());
    }
}
