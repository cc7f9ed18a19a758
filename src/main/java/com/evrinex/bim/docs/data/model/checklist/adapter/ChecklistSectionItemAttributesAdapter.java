/*
 * Converts ChecklistSectionItemAttributes between a cursor row and ContentValues through the
 * model's create and toContentValues.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemAttributes;

/**
 * Database adapter to convert Cursor data to {@link ChecklistSectionItemAttributes}.
 */
public class ChecklistSectionItemAttributesAdapter
        extends DefDbTypeAdapter<ChecklistSectionItemAttributes> {

    /**
     * columnName is ignored; create reads the row the cursor is on.
     */
    @Override
    public ChecklistSectionItemAttributes fromCursor(Cursor cursor, String columnName) {
        return ChecklistSectionItemAttributes.create(cursor);
    }

    /**
     * attributes is dereferenced unconditionally, so a null value cannot be written through this
     * adapter.
     */
    @Override
    public void toContentValues(ContentValues values,
                                String key,
                                ChecklistSectionItemAttributes attributes) {
        values.putAll(attributes.toContentValues());
    }
}
