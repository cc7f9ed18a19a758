/*
 * Converts ResourceUrns between database rows and objects by reading the whole cursor row and
 * merging its column values into cv.
 */
package com.evrinex.bim.docs.data.model.markup.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;

public class ResourceUrnsAdapter {
    public ResourceUrns fromCursor(Cursor cursor, String columnName) {
        return ResourceUrns.create(cursor);
    }

    /**
     * The key is ignored, and object must be non-null.
     */
    public void toContentValues(ContentValues cv, String key, ResourceUrns object) {
        cv.putAll(object.toContentValues());
    }
}
