package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Column adapter which never writes the attribute to the DB and always returns null on reads
 */
public class NoDbStringColumnAdapter {
    
    /**
     * Reads always give null, so a value set in memory is lost after a database round trip.
     */
    public String fromCursor(Cursor cursor, String columnName) {
        return null;
    }
    
    public void toContentValues(ContentValues values, String columnName, String value) {
        // NOTHING TO DO
    }

}
