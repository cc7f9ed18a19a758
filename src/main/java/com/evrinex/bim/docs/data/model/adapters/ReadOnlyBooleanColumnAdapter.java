package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Column adapter for a boolean field which is only read from the DB (1 means true) and never written to it
 */
public class ReadOnlyBooleanColumnAdapter {
    
    public void toContentValues(ContentValues values, String columnName, Boolean value) {
        // NOTHING TO DO
    }
    
    public Boolean fromCursor(Cursor cursor, String columnName) {
        // Throws if the column is absent; only 1 gives true, while 0, 2 or -1 all give false,
        // never null.
        return cursor.getInt(cursor.getColumnIndexOrThrow(columnName)) == 1;
    }
}
