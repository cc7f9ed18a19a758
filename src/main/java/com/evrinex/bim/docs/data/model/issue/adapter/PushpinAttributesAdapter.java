/*
 * Maps PushpinAttributes to and from a database row through the model's own cursor factory and
 * ContentValues conversion.
 */
package com.evrinex.bim.docs.data.model.issue.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;

public class PushpinAttributesAdapter {

    public PushpinAttributesAdapter() {
    }

    public PushpinAttributes fromCursor(Cursor cursor, String columnName) {
        return PushpinAttributes.create(cursor);
    }

    public void toContentValues(ContentValues values, String columnName, PushpinAttributes model) {
        // A null model leaves values untouched, so no pushpin columns are written for it.
        if (model != null) {
            values.putAll(model.toContentValues());
        }
    }

}
