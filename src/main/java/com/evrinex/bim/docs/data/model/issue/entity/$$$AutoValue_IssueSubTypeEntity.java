/*
 * Builds an IssueSubTypeEntity from the cursor's current row. MAPPER exposes createFromCursor as a
 * reusable Cursor-to-entity function, and the constructor forwards its values to the superclass.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import Mapping.ResultFunction;

import android.database.Cursor;

abstract class $$$AutoValue_IssueSubTypeEntity extends $$$$AutoValue_IssueSubTypeEntity {

    static final ResultFunction<Cursor, IssueSubTypeEntity> MAPPER = new ResultFunction<Cursor, IssueSubTypeEntity>() {
        @Override
        public AutoValue_IssueSubTypeEntity call(android.database.Cursor cursor) {
            return $$$AutoValue_IssueSubTypeEntity.createFromCursor(cursor);
        }
    };

    $$$AutoValue_IssueSubTypeEntity(
            java.lang.String id,
            java.lang.String title,
            boolean isActive,
            int orderIndex,
            java.lang.String issueTypeId) {
        super(id, title, isActive, orderIndex, issueTypeId);
    }

    /**
     * Reads every column without an isNull check. Any column missing from the cursor makes
     * getColumnIndexOrThrow throw.
     */
    static AutoValue_IssueSubTypeEntity createFromCursor(android.database.Cursor cursor) {
        final java.lang.String id;
        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        final java.lang.String title;
        title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        final boolean isActive;
        // Turns the stored integer into a boolean by comparing it with 1. A 1 gives true, while 0
        // or any other number, such as 2, gives false.
        isActive = cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) == 1;
        final int orderIndex;
        orderIndex = cursor.getInt(cursor.getColumnIndexOrThrow("order_index"));
        final java.lang.String issueTypeId;
        issueTypeId = cursor.getString(cursor.getColumnIndexOrThrow("issue_type_id"));
        return new AutoValue_IssueSubTypeEntity(
                id,
                title,
                isActive,
                orderIndex,
                issueTypeId
        );
    }
}
