/*
 * Converts ChecklistMeta between a cursor row and ContentValues via the model's create and
 * toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistMeta;

/**
 * Database adapter to convert Cursor data to ChecklistMeta.
 */

public class ChecklistMetaAdapter
        extends DefDbTypeAdapter<ChecklistMeta> {

    @Override
    public ChecklistMeta fromCursor(Cursor cursor, String columnName) {
        return ChecklistMeta.create(cursor);
    }

    /**
     * A null meta leaves values untouched instead of adding columns.
     */
    @Override
    public void toContentValues(ContentValues values, String key, ChecklistMeta meta) {
        if (meta != null) {
            values.putAll(meta.toContentValues());
        }
    }
}
