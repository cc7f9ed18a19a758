/*
 * Reads an IssueChangeSetAttributes from the current Cursor row and exposes that conversion as
 * MAPPER. The four text columns come straight from getString, and the nested changes value comes
 * from IssueChangesAdapter under the "changes" name.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.adapter.IssueChangesAdapter;

import Mapping.ResultFunction;

abstract class $$AutoValue_IssueChangeSetAttributes extends $$$AutoValue_IssueChangeSetAttributes {

    /**
     * Each call builds a new adapter inside createFromCursor, so the mapper keeps no state between
     * rows.
     */
    static final ResultFunction<Cursor, IssueChangeSetAttributes> MAPPER =
            new ResultFunction<Cursor, IssueChangeSetAttributes>() {
                @Override
                public AutoValue_IssueChangeSetAttributes call(Cursor cursor) {
                    return $$AutoValue_IssueChangeSetAttributes.createFromCursor(cursor);
                }
            };

    $$AutoValue_IssueChangeSetAttributes(String event, String createdAt, String syncedAt, String createdBy, IssueChanges changes) {
        super(event, createdAt, syncedAt, createdBy, changes);
    }

    static AutoValue_IssueChangeSetAttributes createFromCursor(Cursor cursor) {

        IssueChangesAdapter attrsAdapter = new IssueChangesAdapter();

        // None of these four columns is checked with isNull, unlike synced_at in the comment
        // attribute readers.
        String event = cursor.getString(cursor.getColumnIndexOrThrow("event"));
        String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
        String syncedAt = cursor.getString(cursor.getColumnIndexOrThrow("synced_at"));
        String createdBy = cursor.getString(cursor.getColumnIndexOrThrow("created_by"));

        IssueChanges changes = attrsAdapter.fromCursor(cursor, "changes");


        // event, createdAt, syncedAt and createdBy are all Strings; keep their order matched to
        // the constructor or fields swap silently.
        return new AutoValue_IssueChangeSetAttributes(
                event,
                createdAt,
                syncedAt,
                createdBy,
                changes
        );
    }
}
