package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Column adapter which never writes the attribute to the DB and always returns null on reads
 */
public class NoDbBooleanColumnAdapter {
    
    /**
     * Reads always give null, whatever the cursor holds for this column.
     */
    public Boolean fromCursor(Cursor cursor, String columnName) {
        return null;
    }
    
    public void toContentValues(ContentValues values, String columnName, Boolean value) {
        // NOTHING TO DO
    }
    
}
