/*
 * Flattens an issue change set into a ContentValues row. Three string fields go under fixed keys,
 * then IssueChangeSetAttributesAdapter writes the nested attributes into the same map under the
 * "attrs" key.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.issue.activities.adapter.IssueChangeSetAttributesAdapter;

abstract class $AutoValue_IssueChangeSet extends $$AutoValue_IssueChangeSet {

    $AutoValue_IssueChangeSet(String issueTypeRaw, String containerId,
            String id,
            IssueChangeSetAttributes attrs) {
        super(issueTypeRaw, containerId, id, attrs);
    }

    @Override
    public ContentValues toContentValues() {
        // A capacity of 4 covers the three direct columns plus the attribute entry; it only
        // pre-sizes the map and does not cap it.
        final ContentValues values = new ContentValues(4);
        IssueChangeSetAttributesAdapter adapter = new IssueChangeSetAttributesAdapter();
        values.put("extra_issue_type", issueTypeRaw());
        values.put("extra_container_id", containerId());
        values.put("id", id());
        adapter.toContentValues(values, "attrs", attrs());
        return values;
    }
}
