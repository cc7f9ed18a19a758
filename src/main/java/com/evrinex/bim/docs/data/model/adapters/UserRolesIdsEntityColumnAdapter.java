package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/**
 * A list of role ids (String-elements), read from a comma separated column and never written
 */
public class UserRolesIdsEntityColumnAdapter {

    public void toContentValues(ContentValues values, String columnName, List<String> value) {
        // NOTHING TO DO
    }

    public List<String> fromCursor(Cursor cursor, String columnName) {
        String rolesString = cursor.getString(cursor.getColumnIndex(columnName));
        // A SQL NULL gives null; an empty string gives a one-element list holding "", and the list
        // is fixed-size.
        return rolesString == null ? null : Arrays.asList(rolesString.split(","));
    }

}
