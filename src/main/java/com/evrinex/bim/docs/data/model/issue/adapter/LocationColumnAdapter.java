/*
 * Maps a Location to and from a database row by delegating to Location.create for reading and to
 * the model's ContentValues for writing.
 */
package com.evrinex.bim.docs.data.model.issue.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.common.Location;

public class LocationColumnAdapter {
    public LocationColumnAdapter() {}

    public Location fromCursor(Cursor cursor, String columnName) {
        return Location.create(cursor);
    }

    public void toContentValues(ContentValues values, String columnName, Location model) {
        // model must be non-null here; a null model fails on this call.
        values.putAll(model.toContentValues());
    }
}
