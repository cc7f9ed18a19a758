/*
 * Writes an IssueTypeEntity's six fields into ContentValues under the column names
 * createFromCursor reads, including the prefixed extra_issue_type.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

abstract class $$AutoValue_IssueTypeEntity extends $$$AutoValue_IssueTypeEntity {

    $$AutoValue_IssueTypeEntity(
            java.lang.String id,
            java.lang.String title,
            boolean isActive,
            int orderIndex,
            java.lang.String issueCategory,
            java.lang.String containerId) {
        super(id, title, isActive, orderIndex, issueCategory, containerId);
    }

    @java.lang.Override
    public android.content.ContentValues toContentValues() {
        final android.content.ContentValues values = new android.content.ContentValues(6);
        values.put("id", id());
        values.put("title", title());
        values.put("is_active", isActive());
        values.put("order_index", orderIndex());
        // Stores issueCategory under extra_issue_type. A null category is put as a null value,
        // which the reader's isNull check returns as null.
        values.put("extra_issue_type", issueCategory());
        values.put("container_id", containerId());
        return values;
    }
}
