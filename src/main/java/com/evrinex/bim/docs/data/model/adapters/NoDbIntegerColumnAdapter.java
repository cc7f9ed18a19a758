package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Column adapter which never writes the attribute to the DB and always returns 0 on reads.
 */
public class NoDbIntegerColumnAdapter {

    public void toContentValues(ContentValues values, String columnName, Integer value) {
        // NOTHING TO DO
    }

    public Integer fromCursor(Cursor cursor, String columnName) {
        // Reads always give 0, not null, so callers never see a null Integer.
        return 0;
    }
}
