/*
 * Moves urn strings between a Cursor row and ContentValues: reading a column the cursor lacks
 * gives null, and a null value is not put at all, so its key stays absent.
 */
package com.evrinex.bim.docs.data.model.filter.adapter;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Column adapter for the urn strings of filter data.
 */
public class FilterDataUrnColumnAdapter {

    public String fromCursor(final Cursor cursor, final String columnName) {
        final int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex == -1) {
            return null;
        }
        return cursor.getString(columnIndex);
    }

    public void toContentValues(final ContentValues values, final String key, final String value) {
        if(value != null) {
            values.put(key, value);
        }
    }
}
