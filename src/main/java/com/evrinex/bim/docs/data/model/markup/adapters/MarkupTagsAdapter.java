/*
 * Converts MarkupTags between database rows and objects, and ignores the column name and key
 * arguments.
 */
package com.evrinex.bim.docs.data.model.markup.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.markup.MarkupTags;

public class MarkupTagsAdapter {

    public MarkupTags fromCursor(Cursor cursor, String columnName) {
        return MarkupTags.create(cursor);
    }

    public void toContentValues(ContentValues cv, String key, MarkupTags object) {
        // A null tags object writes nothing, so cv is left unchanged.
        if (object != null) {
            cv.putAll(object.toContentValues());
        }
    }
}
