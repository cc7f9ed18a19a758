/*
 * Converts ChecklistAttributes between a cursor row and ContentValues by delegating to the model's
 * create and toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes;

/**
 * Database adapter to convert Cursor data to ChecklistAttributes.
 */

public class ChecklistAttributesAdapter
        extends DefDbTypeAdapter<ChecklistAttributes> {

    @Override
    public ChecklistAttributes fromCursor(Cursor cursor, String columnName) {
        return ChecklistAttributes.create(cursor);
    }

    /**
     * Unlike the null-checking adapters in this package, attributes is dereferenced directly, so
     * callers must pass a non-null value.
     */
    @Override
    public void toContentValues(ContentValues values, String key, ChecklistAttributes attributes) {
        values.putAll(attributes.toContentValues());
    }
}
