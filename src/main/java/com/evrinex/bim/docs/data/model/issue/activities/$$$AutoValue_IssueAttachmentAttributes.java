/*
 * Builds IssueAttachmentAttributes values from database rows. createFromCursor reads seventeen
 * columns of the current row by name, and MAPPER exposes it as an rx Func1 for mapping query
 * results. Four columns (created_at, created_by, issue_id, attachment_type) are read without a
 * null check. The rest turn SQL NULL into a Java null.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_IssueAttachmentAttributes extends $$$$AutoValue_IssueAttachmentAttributes {
    /**
     * A shared, stateless mapper. Each call reads only the row the cursor is on now, so the caller
     * moves the cursor.
     */
    static final rx.functions.Func1<Cursor, IssueAttachmentAttributes> MAPPER =
            new rx.functions.Func1<Cursor, IssueAttachmentAttributes>() {
                @Override
                public AutoValue_IssueAttachmentAttributes call(Cursor cursor) {
                    return $$$AutoValue_IssueAttachmentAttributes.createFromCursor(cursor);
                }
            };
    $$$AutoValue_IssueAttachmentAttributes(
            String createdAt,
            @Nullable String syncedAt,
            String createdBy,
            @Nullable String updatedAt,
            String issueId,
            String attachmentType,
            @Nullable String markupMetadata,
            @Nullable String name,
            @Nullable String resourceUrns,
            @Nullable String url,
            @Nullable String urn,
            @Nullable String urnPage,
            @Nullable String urnType,
            @Nullable String urnVersion,
            @Nullable Boolean isRemoved,
            @Nullable String syncStatus,
            @Nullable String deletionStatus) {
        super(createdAt, syncedAt, createdBy, updatedAt, issueId, attachmentType, markupMetadata, name, resourceUrns, url, urn, urnPage, urnType, urnVersion, isRemoved, syncStatus, deletionStatus);
    }

    /**
     * Arguments reach the constructor in its parameter order, which is not the same as the column
     * names' order in the table. Keep both in step when a column is added.
     */
    static AutoValue_IssueAttachmentAttributes createFromCursor(Cursor cursor) {
        // getColumnIndexOrThrow fails with an IllegalArgumentException when the query does not
        // select this column.
        int createdAtIndex = cursor.getColumnIndexOrThrow("created_at");
        String createdAt = cursor.getString(createdAtIndex);
        int syncedAtIndex = cursor.getColumnIndexOrThrow("synced_at");
        String syncedAt = cursor.isNull(syncedAtIndex) ? null : cursor.getString(syncedAtIndex);
        int createdByIndex = cursor.getColumnIndexOrThrow("created_by");
        String createdBy = cursor.getString(createdByIndex);
        int updatedAtIndex = cursor.getColumnIndexOrThrow("updated_at");
        String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
        int issueIdIndex = cursor.getColumnIndexOrThrow("issue_id");
        String issueId = cursor.getString(issueIdIndex);
        int attachmentTypeIndex = cursor.getColumnIndexOrThrow("attachment_type");
        String attachmentType = cursor.getString(attachmentTypeIndex);
        int markupMetadataIndex = cursor.getColumnIndexOrThrow("markup_metadata");
        String markupMetadata = cursor.isNull(markupMetadataIndex) ? null : cursor.getString(markupMetadataIndex);
        int nameIndex = cursor.getColumnIndexOrThrow("name");
        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
        int resourceUrnsIndex = cursor.getColumnIndexOrThrow("resource_urns");
        String resourceUrns = cursor.isNull(resourceUrnsIndex) ? null : cursor.getString(resourceUrnsIndex);
        int urlIndex = cursor.getColumnIndexOrThrow("url");
        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
        int urnIndex = cursor.getColumnIndexOrThrow("urn");
        String urn = cursor.isNull(urnIndex) ? null : cursor.getString(urnIndex);
        int urnPageIndex = cursor.getColumnIndexOrThrow("urn_page");
        String urnPage = cursor.isNull(urnPageIndex) ? null : cursor.getString(urnPageIndex);
        int urnTypeIndex = cursor.getColumnIndexOrThrow("urn_type");
        String urnType = cursor.isNull(urnTypeIndex) ? null : cursor.getString(urnTypeIndex);
        int urnVersionIndex = cursor.getColumnIndexOrThrow("urn_version");
        String urnVersion = cursor.isNull(urnVersionIndex) ? null : cursor.getString(urnVersionIndex);
        int isRemovedIndex = cursor.getColumnIndexOrThrow("extra_is_removed");
        // The stored integer maps to true only when it equals 1. Example: 1 gives TRUE, 0 or 2
        // gives FALSE, and SQL NULL gives null.
        Boolean isRemoved = cursor.isNull(isRemovedIndex) ? null : Boolean.valueOf(cursor.getInt(isRemovedIndex) == 1);
        int syncStatusIndex = cursor.getColumnIndexOrThrow("extra_sync_status");
        String syncStatus = cursor.isNull(syncStatusIndex) ? null : cursor.getString(syncStatusIndex);
        int deletionStatusIndex = cursor.getColumnIndexOrThrow("extra_deletion_status");
        String deletionStatus = cursor.isNull(deletionStatusIndex) ? null : cursor.getString(deletionStatusIndex);
        return new AutoValue_IssueAttachmentAttributes(createdAt, syncedAt, createdBy, updatedAt, issueId,
                attachmentType, markupMetadata, name, resourceUrns, url, urn, urnPage, urnType, urnVersion,
                isRemoved, syncStatus, deletionStatus);
    }
}
