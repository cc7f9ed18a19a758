/*
 * Turns an IssueAttachmentAttributes into ContentValues with one entry per field, seventeen in
 * all, so a single insert or update can write the row. The constructor forwards its arguments
 * unchanged to the superclass.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;

abstract class $$AutoValue_IssueAttachmentAttributes extends $$$AutoValue_IssueAttachmentAttributes {

  /**
   * Parameter order differs from the comment attributes: createdBy comes before updatedAt here,
   * and all but isRemoved are Strings, so a misordered call still compiles.
   */
  $$AutoValue_IssueAttachmentAttributes(String createdAt, String syncedAt,
                                        String createdBy,
                                        String updatedAt,
                                        String issueId,
                                        String attachmentType,
                                        String markupMetadata,
                                        String name,
                                        String resourceUrns,
                                        String url,
                                        String urn,
                                        String urnPage,
                                        String urnType,
                                        String urnVersion,
                                        Boolean isRemoved,
                                        String syncStatus,
                                        String deletionStatus) {
    super(createdAt,
        syncedAt,
        createdBy,
        updatedAt,
        issueId,
        attachmentType,
        markupMetadata,
        name,
        resourceUrns,
        url,
        urn,
        urnPage,
        urnType,
        urnVersion,
        isRemoved,
        syncStatus,
        deletionStatus);
  }

  @Override
  public ContentValues toContentValues() {
    // 17 matches the number of put calls below and serves as the initial capacity.
    ContentValues values = new ContentValues(17);

    // Field names map to snake_case columns; the last three use the extra_ prefix, the same prefix
    // the cursor readers use for sync status.
    values.put("created_at", createdAt());
    values.put("synced_at", syncedAt());
    values.put("created_by", createdBy());
    values.put("updated_at", updatedAt());
    values.put("issue_id", issueId());
    values.put("attachment_type", attachmentType());
    values.put("markup_metadata", markupMetadata());
    values.put("name", name());
    values.put("resource_urns", resourceUrns());
    values.put("url", url());
    values.put("urn", urn());
    values.put("urn_page", urnPage());
    values.put("urn_type", urnType());
    values.put("urn_version", urnVersion());
    // isRemoved is a Boolean and goes in through ContentValues.put(String, Boolean); a null value
    // is kept as a null entry.
    values.put("extra_is_removed", isRemoved());
    values.put("extra_sync_status", syncStatus());
    values.put("extra_deletion_status", deletionStatus());

    return values;
  }
}
