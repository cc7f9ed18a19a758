/*
 * Builds an IssueTypeEntity from the cursor's current row. MAPPER wraps createFromCursor as a
 * reusable function, and the constructor only forwards its six values upward.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import Mapping.ResultFunction;

import android.database.Cursor;

abstract class $$$AutoValue_IssueTypeEntity extends $$$$AutoValue_IssueTypeEntity {

    static final ResultFunction<Cursor, IssueTypeEntity> MAPPER = new ResultFunction<Cursor, IssueTypeEntity>() {
        @Override
        public AutoValue_IssueTypeEntity call(android.database.Cursor cursor) {
            return $$$AutoValue_IssueTypeEntity.createFromCursor(cursor);
        }
    };

    $$$AutoValue_IssueTypeEntity(
            java.lang.String id,
            java.lang.String title,
            boolean isActive,
            int orderIndex,
            java.lang.String issueCategory,
            java.lang.String containerId) {
        super(id, title, isActive, orderIndex, issueCategory, containerId);
    }

    /**
     * Reads six columns, and any absent column makes getColumnIndexOrThrow throw. All columns
     * except extra_issue_type are read without a null check.
     */
    static AutoValue_IssueTypeEntity createFromCursor(android.database.Cursor cursor) {
        final java.lang.String id;
        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        final java.lang.String title;
        title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        final boolean isActive;
        // Only a stored 1 maps to true; 0 and every other integer give false.
        isActive = cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) == 1;
        final int orderIndex;
        orderIndex = cursor.getInt(cursor.getColumnIndexOrThrow("order_index"));
        final java.lang.String issueCategory;
        // The issueCategory field is kept in the column extra_issue_type. This is the one column
        // here checked for NULL, and isNull turns a NULL into null instead of calling getString.
        final int columnIndex4 = cursor.getColumnIndexOrThrow("extra_issue_type");
        if (cursor.isNull(columnIndex4)) {
            issueCategory = null;
        } else {
            issueCategory = cursor.getString(columnIndex4);
        }
        final java.lang.String containerId;
        // Uses container_id with no extra_ prefix, unlike the extra_container_id column of
        // BribeRiaEntity.
        containerId = cursor.getString(cursor.getColumnIndexOrThrow("container_id"));
        return new AutoValue_IssueTypeEntity(
                id,
                title,
                isActive,
                orderIndex,
                issueCategory,
                containerId
        );
    }
}
