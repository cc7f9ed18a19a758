/*
 * Converts RfiCommentAttributes between a Cursor row and ContentValues by passing both directions
 * to the model's own mapping methods.
 */
package com.evrinex.bim.docs.data.model.issue.activities.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.RfiCommentAttributes;

public class RfiCommentAttributesAdapter {

    public RfiCommentAttributes fromCursor(Cursor cursor, String columnPrefix) {
        return RfiCommentAttributes.create(cursor);
    }

    public void toContentValues(ContentValues contentValues, String columnName,
                                RfiCommentAttributes rfiCommentAttributes) {
        // putAll overwrites any key the attributes also define; a null attributes argument throws
        // NullPointerException here.
        contentValues.putAll(rfiCommentAttributes.toContentValues());
    }
}
