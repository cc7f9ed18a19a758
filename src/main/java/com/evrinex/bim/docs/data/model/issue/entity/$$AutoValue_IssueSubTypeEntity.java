/*
 * Writes an IssueSubTypeEntity's five fields into ContentValues under the column names
 * createFromCursor reads back.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

abstract class $$AutoValue_IssueSubTypeEntity extends $$$AutoValue_IssueSubTypeEntity {

    $$AutoValue_IssueSubTypeEntity(
            java.lang.String id,
            java.lang.String title,
            boolean isActive,
            int orderIndex,
            java.lang.String issueTypeId) {
        super(id, title, isActive, orderIndex, issueTypeId);
    }

    @java.lang.Override
    public android.content.ContentValues toContentValues() {
        final android.content.ContentValues values = new android.content.ContentValues(5);
        values.put("id", id());
        values.put("title", title());
        // Puts the flag as a Boolean. The reader maps it back by comparing the stored integer with
        // 1.
        values.put("is_active", isActive());
        values.put("order_index", orderIndex());
        values.put("issue_type_id", issueTypeId());
        return values;
    }
}
