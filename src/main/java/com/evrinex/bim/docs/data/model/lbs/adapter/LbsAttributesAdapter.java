/*
 * Converts LbsAttributes to and from database rows: reading hands the cursor to
 * LbsAttributes.create, and writing copies every entry of the attributes' own ContentValues into
 * the target. The Object-typed overloads feed the same two paths.
 */
package com.evrinex.bim.docs.data.model.lbs.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.lbs.LbsAttributes;

public class LbsAttributesAdapter {

    public Object fromCursor(Cursor cursor, String prefix) {
        return readLbsAttributes(cursor, prefix);
    }

    public void toContentValues(final ContentValues contentValues, String prefix,
                                final Object value) {
        // The cast throws ClassCastException if value is not an LbsAttributes.
        toContentValues(contentValues, prefix, (LbsAttributes) value);
    }

    public LbsAttributes readLbsAttributes(Cursor cursor, String prefix) {
        return LbsAttributes.create(cursor);
    }

    public void toContentValues(final ContentValues contentValues, String prefix,
                                final LbsAttributes lbsAttributes) {
        contentValues.putAll(lbsAttributes.toContentValues());
    }
}
