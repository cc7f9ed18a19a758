/*
 * Reads and writes ChecklistItemAttachmentUrl for a column mapping, delegating to the model's
 * create and toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;

/**
 * Database column adapter to convert Cursor data to {@link ChecklistItemAttachmentUrl}.
 */

public class ChecklistItemAttachmentAttributesUrlColumnAdapter
        extends DefDbTypeAdapter<ChecklistItemAttachmentUrl> {

    /**
     * The column name is not used; the model builds itself from the current cursor row.
     */
    @Override
    public ChecklistItemAttachmentUrl fromCursor(Cursor cursor, String columnName) {
        return ChecklistItemAttachmentUrl.create(cursor);
    }

    /**
     * value must not be null, since it is dereferenced without a check.
     */
    @Override
    public void toContentValues(ContentValues values,
                                String columnName,
                                ChecklistItemAttachmentUrl value) {
        values.putAll(value.toContentValues());
    }
}
