/*
 * Reads and writes ChecklistItemAttachmentAttributes for a column mapping, with the model's own
 * create and toContentValues doing the work in each direction.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes;

/**
 * Database column adapter to convert Cursor data to {@link ChecklistItemAttachmentAttributes}.
 */

public class ChecklistItemAttachmentAttributesColumnAdapter
        extends DefDbTypeAdapter<ChecklistItemAttachmentAttributes> {

    /**
     * columnName is ignored; create receives the cursor as positioned and reads the columns it
     * needs.
     */
    @Override
    public ChecklistItemAttachmentAttributes fromCursor(Cursor cursor, String columnName) {
        return ChecklistItemAttachmentAttributes.create(cursor);
    }

    /**
     * value must be non-null, as its toContentValues is called without a check.
     */
    @Override
    public void toContentValues(ContentValues values,
                                String columnName,
                                ChecklistItemAttachmentAttributes value) {
        values.putAll(value.toContentValues());
    }
}
