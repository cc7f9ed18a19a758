/*
 * Maps a BribeRiaAttributes value to and from a database row by handing the whole cursor to the
 * model's create factory and merging the model's own ContentValues into the target.
 */
package com.evrinex.bim.docs.data.model.issue.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;

public class BribeRiaAttributesAdapter {
    public BribeRiaAttributesAdapter() {
    }

    public BribeRiaAttributes fromCursor(Cursor cursor, String columnName) {
        // The cursor goes to create as a whole, not a single column value.
        return BribeRiaAttributes.create(cursor);
    }

    public void toContentValues(ContentValues values, String columnName, BribeRiaAttributes model) {
        // model must be non-null here, because there is no null check.
        values.putAll(model.toContentValues());
    }
}
