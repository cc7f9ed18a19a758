package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Column adapter for a JSON element with an array of string elements. They are saved in the DB separated by a comma.
 */
public class StringListAdapter {
    
    private static final String DELIMITER = ",";
    
    public List<String> fromCursor(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex != -1) {
            String values = cursor.getString(columnIndex);
            if (values == null) {
                return null;
            } else if (values.isEmpty()) {
                return new ArrayList<>();
            } else {
                // The list is fixed-size, so add or remove throws; "a,b," reads as [a, b] because
                // trailing empty parts are dropped.
                return Arrays.asList(values.split(DELIMITER));
            }
        }
        return null;
    }
    
    public void toContentValues(ContentValues values, String columnName, List<String> value) {
        if (value != null) {
            // An element holding a comma reads back as two elements.
            values.put(columnName, TextUtils.join(DELIMITER, value));
        }
    }
    
}
