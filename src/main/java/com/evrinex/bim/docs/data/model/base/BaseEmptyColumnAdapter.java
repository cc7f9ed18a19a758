package com.evrinex.bim.docs.data.model.base;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Base class for column adapter that always return null.
 */
public abstract class BaseEmptyColumnAdapter<T> {
    /**
     * Always null, so this column never yields a value from the cursor.
     */
    public T fromCursor(Cursor cursor, String columnName) {
        return null;
    }

    /**
     * Leaves contentValues untouched, so nothing is stored for the column.
     */
    public void toContentValues(
            ContentValues contentValues, String columnName, T value) {
        // Nothing to do here.
    }
}
