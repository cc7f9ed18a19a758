/*
 * Converts ChecklistSectionAttributes between a cursor row and ContentValues, with the model's
 * create and toContentValues doing the mapping.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAttributes;

/**
 * Database adapter to convert Cursor data to ChecklistSectionAttributes.
 */
public class ChecklistSectionAttributesAdapter
        extends DefDbTypeAdapter<ChecklistSectionAttributes> {

    /**
     * The whole current row is handed to create; columnName plays no part.
     */
    @Override
    public ChecklistSectionAttributes fromCursor(Cursor cursor, String columnName) {
        return ChecklistSectionAttributes.create(cursor);
    }

    /**
     * There is no null check, so attributes must be non-null.
     */
    @Override
    public void toContentValues(ContentValues values,
                                String key,
                                ChecklistSectionAttributes attributes) {
        values.putAll(attributes.toContentValues());
    }
}
