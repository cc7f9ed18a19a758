/*
 * Flattens an RFI comment into one ContentValues row. Its four plain string fields go under fixed
 * column keys, and the nested attributes are handed to RfiCommentAttributesAdapter, which writes
 * them into the same map.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.issue.activities.adapter.RfiCommentAttributesAdapter;

abstract class $$AutoValue_RfiComment extends $$$AutoValue_RfiComment {

    $$AutoValue_RfiComment(String issueTypeRaw, String containerId, String id,
            String syncStatus, RfiCommentAttributes attrs) {
        super(issueTypeRaw, containerId, id, syncStatus, attrs);
    }

    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues(5);
        RfiCommentAttributesAdapter adapter = new RfiCommentAttributesAdapter();
        values.put("extra_issue_type", issueTypeRaw());
        values.put("extra_container_id", containerId());
        values.put("id", id());
        values.put("extra_sync_status", syncStatus());
        // The adapter receives the same map and the "attrs" key, so the attribute entries sit
        // beside the direct columns in a single row.
        adapter.toContentValues(values, "attrs", attrs());
        return values;
    }
}
