/*
 * Converts IssueAttachmentAttributes between a Cursor row and ContentValues by passing both
 * directions to the model's own mapping methods.
 */
package com.evrinex.bim.docs.data.model.issue.activities.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;

public class IssueAttachmentAttributesAdapter {

    public IssueAttachmentAttributes fromCursor(Cursor cursor, String columnPrefix) {
        return IssueAttachmentAttributes.create(cursor);
    }

    public void toContentValues(ContentValues contentValues, String columnName,
                                IssueAttachmentAttributes issueAttachmentAttributes) {
        // putAll overwrites any key the attributes also define; a null attributes argument throws
        // NullPointerException here.
        contentValues.putAll(issueAttachmentAttributes.toContentValues());
    }
}
