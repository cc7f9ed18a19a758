package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Column adapter for a string which never writes the attribute to the DB; on reads it returns the column value,
 * or null when the column is missing or empty
 */
public class NoWriteStringColumnAdapter {
    
    public void toContentValues(ContentValues values, String columnName, String value) {
        // NOTHING TO DO
    }
    
    public String fromCursor(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        // A missing column (index -1) or SQL NULL gives null instead of throwing; an empty string
        // is returned as is.
        return columnIndex != -1 && !cursor.isNull(columnIndex) ? cursor.getString(columnIndex) : null;
    }
    
}
