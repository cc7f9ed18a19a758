/*
 * Reads an IssueChangeSet from the current Cursor row: issue type and container id are optional
 * columns, id is read directly, and IssueChangeSetAttributesAdapter builds the nested attributes
 * from the "attrs" name. MAPPER wraps createFromCursor as a ResultFunction.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.adapter.IssueChangeSetAttributesAdapter;

import Mapping.ResultFunction;

abstract class $$AutoValue_IssueChangeSet extends $$$AutoValue_IssueChangeSet {

    static final ResultFunction<Cursor, IssueChangeSet> MAPPER =
            new ResultFunction<Cursor, IssueChangeSet>() {
                @Override
                public AutoValue_IssueChangeSet call(Cursor cursor) {
                    return $$AutoValue_IssueChangeSet.createFromCursor(cursor);
                }
            };

    /**
     * Forwards its four fields to the superclass in the same order; unlike the comment types there
     * is no sync status.
     */
    $$AutoValue_IssueChangeSet(String issueType, String containerId, String id, IssueChangeSetAttributes attrs) {
        super(issueType, containerId, id, attrs);
    }

    static AutoValue_IssueChangeSet createFromCursor(Cursor cursor) {

        IssueChangeSetAttributesAdapter attrsAdapter = new IssueChangeSetAttributesAdapter();

        // If extra_issue_type or extra_container_id is absent from the projection,
        // getColumnIndexOrThrow throws before anything is read.
        int issueTypeIndex = cursor.getColumnIndexOrThrow("extra_issue_type");
        String issueType = !cursor.isNull(issueTypeIndex) ? cursor.getString(issueTypeIndex) : null;

        int containerIdIndex = cursor.getColumnIndexOrThrow("extra_container_id");
        String containerId = !cursor.isNull(containerIdIndex) ? cursor.getString(containerIdIndex) : null;

        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

        IssueChangeSetAttributes attrs = attrsAdapter.fromCursor(cursor, "attrs");

        return new AutoValue_IssueChangeSet(
                issueType,
                containerId,
                id,
                attrs
        );
    }
}
