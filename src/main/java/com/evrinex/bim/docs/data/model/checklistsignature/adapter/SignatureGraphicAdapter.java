package com.evrinex.bim.docs.data.model.checklistsignature.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;

/**
 * Maps SignatureGraphic to and from database rows. The graphic handles its own columns, so
 * columnName and key go unused.
 */
public class SignatureGraphicAdapter {

    public SignatureGraphicAdapter() {

    }

    /**
     * Responsible for converting the database information to a java object SignatureGraphic.
     *
     * @param cursor     The data base cursor to convert
     * @param columnName the column key name
     * @return A {@link SignatureGraphic} object based on the cursor.
     */
    public SignatureGraphic fromCursor(Cursor cursor, String columnName) {
        return SignatureGraphic.create(cursor);
    }


    /**
     * Responsible for converting the java object {@link SignatureGraphic} to content values for database insertion.
     *
     * @param column  The content values to be updated.
     * @param key     the column key name
     * @param signatureGraphic The {@link SignatureGraphic} to be converted, may be null
     */
    public void toContentValues(ContentValues column, String key, SignatureGraphic signatureGraphic) {
        // A null graphic leaves the content values unchanged.
        if (signatureGraphic != null) {
            column.putAll(signatureGraphic.toContentValues());
        }
    }
}
