/*
 * Converts a JsonElementStringWrapper to and from its string column: reads wrap the stored text,
 * and writes store value().
 */
package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

/**
 * Column adapter which reads and writes to DB
 */
public class JsonElementStringWrapperColumnAdapter {
    public JsonElementStringWrapper fromCursor(Cursor cursor, String columnName) {
        // A SQL NULL yields a null wrapper; a missing column throws instead.
        String string = cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        return string == null ? null : JsonElementStringWrapper.create(string);
    }

    public void toContentValues(ContentValues values, String columnName, JsonElementStringWrapper value) {
        // A null value adds no key, so the column is left out of the write rather than set to
        // NULL.
        if (value != null) {
            values.put(columnName, value.value());
        }
    }
}
