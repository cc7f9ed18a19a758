/*
 * Turns an RFI comment's attributes into a six-entry ContentValues map, one fixed key per
 * accessor, and passes the constructor arguments unchanged to the parent.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;

abstract class $$AutoValue_RfiCommentAttributes extends $$$AutoValue_RfiCommentAttributes {

    $$AutoValue_RfiCommentAttributes(String createdAt,
            String syncedAt,
            String updatedAt,
            String createdBy,
            String body,
            String rfiId) {
        super(createdAt, syncedAt, updatedAt, createdBy, body, rfiId);
    }

    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues(6);
        values.put("created_at", createdAt());
        values.put("synced_at", syncedAt());
        values.put("updated_at", updatedAt());
        values.put("created_by", createdBy());
        values.put("body", body());
        // The RFI id is stored under the "issue_id" key, so readers of this map find it under the
        // issue key rather than an rfi key.
        values.put("issue_id", rfiId());
        return values;
    }
}
