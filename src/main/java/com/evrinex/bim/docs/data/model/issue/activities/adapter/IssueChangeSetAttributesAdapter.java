/*
 * Converts IssueChangeSetAttributes between a Cursor row and ContentValues by passing both
 * directions to the model's own mapping methods.
 */
package com.evrinex.bim.docs.data.model.issue.activities.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSetAttributes;

public class IssueChangeSetAttributesAdapter {

    public IssueChangeSetAttributes fromCursor(Cursor cursor, String columnPrefix) {
        return IssueChangeSetAttributes.create(cursor);
    }

    public void toContentValues(ContentValues contentValues, String columnName,
                                IssueChangeSetAttributes issueChangeSetAttributes) {
        // putAll overwrites any key the attributes also define; a null attributes argument throws
        // NullPointerException here.
        contentValues.putAll(issueChangeSetAttributes.toContentValues());
    }
}
