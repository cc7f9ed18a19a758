package com.evrinex.bim.docs.data.model.checklistsignature.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes;

/**
 * Maps ChecklistSignatureAttributes to and from database rows. The attributes object handles its
 * own columns, so columnName and key go unused.
 */
public class ChecklistSignatureAttributesAdapter {

    public ChecklistSignatureAttributesAdapter() {

    }

    /**
     * Responsible for converting the database information to a java object ChecklistSignatureAttributes.
     *
     * @param cursor     The data base cursor to convert
     * @param columnName the column key name
     * @return A {@link ChecklistSignatureAttributes} object based on the cursor.
     */
    public ChecklistSignatureAttributes fromCursor(Cursor cursor, String columnName) {
        return ChecklistSignatureAttributes.create(cursor);
    }


    /**
     * Responsible for converting the java object {@link ChecklistSignatureAttributes} to content values
     * for database insertion.
     *
     * @param column  The content values to be updated.
     * @param key     the column key name
     * @param signatureGraphic The {@link ChecklistSignatureAttributes} to be converted
     */
    public void toContentValues(ContentValues column, String key, ChecklistSignatureAttributes signatureGraphic) {
        // There is no null check here, so a null signatureGraphic throws.
        column.putAll(signatureGraphic.toContentValues());
    }
}
