package com.evrinex.bim.docs.data.model.checklistsignature.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes;

/**
 * Maps ChecklistFormalSignatureAttributes to and from database rows. The attributes object handles
 * its own columns, so columnName and key go unused.
 */
public class ChecklistFormalSignatureAttributesAdapter {

    public ChecklistFormalSignatureAttributesAdapter() {

    }

    /**
     * Responsible for converting the database information to a java object ChecklistFormalSignatureAttributes.
     *
     * @param cursor     The data base cursor to convert
     * @param columnName the column key name
     * @return A {@link ChecklistFormalSignatureAttributes} object based on the cursor.
     */
    public ChecklistFormalSignatureAttributes fromCursor(Cursor cursor, String columnName) {
        // Builds the object from the whole current cursor row.
        return ChecklistFormalSignatureAttributes.create(cursor);
    }

    /**
     * Responsible for converting the java object {@link ChecklistFormalSignatureAttributes} to content values
     * for database insertion.
     *
     * @param column  The content values to be updated.
     * @param key     the column key name
     * @param formalSignature The {@link ChecklistFormalSignatureAttributes} to be converted, may be null
     */
    public void toContentValues(ContentValues column, String key, ChecklistFormalSignatureAttributes formalSignature) {
        // A null value writes no columns at all, rather than nulls.
        if (formalSignature != null) {
            column.putAll(formalSignature.toContentValues());
        }
    }
}
