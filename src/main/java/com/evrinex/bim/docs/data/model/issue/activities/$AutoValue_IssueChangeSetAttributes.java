/*
 * Flattens change-set attributes into ContentValues. The event, timestamps and author go under
 * fixed keys, and IssueChangesAdapter writes the changes object into the same map under "changes".
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.issue.activities.adapter.IssueChangesAdapter;

abstract class $AutoValue_IssueChangeSetAttributes extends $$AutoValue_IssueChangeSetAttributes {

    $AutoValue_IssueChangeSetAttributes(String event,
            String createdAt,
            String syncedAt,
            String createdBy,
            IssueChanges changes) {
        super(event, createdAt, syncedAt, createdBy, changes);
    }

    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues(5);
        IssueChangesAdapter adapter = new IssueChangesAdapter();
        // The event column takes eventRaw(), even though the constructor argument is named event.
        values.put("event", eventRaw());
        values.put("created_at", createdAt());
        values.put("synced_at", syncedAt());
        values.put("created_by", createdBy());
        adapter.toContentValues(values, "changes", changes());
        return values;
    }
}
