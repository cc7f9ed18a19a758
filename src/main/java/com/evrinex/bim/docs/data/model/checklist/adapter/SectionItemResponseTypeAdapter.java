/*
 * Converts SectionItemResponseType between a cursor row and ContentValues, treating a row without
 * an id as no response.
 */
package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;

/**
 * Database adapter to convert Cursor data to SectionItemResponseType.
 */

public class SectionItemResponseTypeAdapter
        extends DefDbTypeAdapter<SectionItemResponseType> {

    /**
     * A response built with a null id is discarded and null is returned, so callers must handle a
     * null result.
     */
    @Override
    public SectionItemResponseType fromCursor(Cursor cursor, String columnName) {
        SectionItemResponseType response = SectionItemResponseType.create(cursor);
        if (response.id() == null) {
            return null;
        } else {
            return response;
        }
    }

    /**
     * A null response adds nothing to values, matching the null that fromCursor can return.
     */
    @Override
    public void toContentValues(ContentValues values,
                                String key,
                                SectionItemResponseType response) {
        if (response != null) {
            values.putAll(response.toContentValues());
        }
    }
}
