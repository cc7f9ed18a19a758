/*
 * Converts IssueCommentAttributes between a Cursor row and ContentValues by passing both
 * directions to the model's own mapping methods.
 */
package com.evrinex.bim.docs.data.model.issue.activities.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentAttributes;

public class IssueCommentAttributesAdapter {

    public IssueCommentAttributes fromCursor(Cursor cursor, String columnPrefix) {
        return IssueCommentAttributes.create(cursor);
    }

    public void toContentValues(ContentValues contentValues, String columnName,
                                IssueCommentAttributes issueCommentAttributes) {
        // putAll overwrites any key the attributes also define; a null attributes argument throws
        // NullPointerException here.
        contentValues.putAll(issueCommentAttributes.toContentValues());
    }
}
