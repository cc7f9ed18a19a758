/*
 * Flattens a comment's six nullable attribute strings into ContentValues under snake_case column
 * names, leaving the stored values in the superclass.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_IssueCommentAttributes extends $$$AutoValue_IssueCommentAttributes {

  $$AutoValue_IssueCommentAttributes(
      @Nullable String createdAt,
      @Nullable String syncedAt,
      @Nullable String updatedAt,
      @Nullable String createdBy,
      @Nullable String body,
      @Nullable String issueId) {
    super(createdAt, syncedAt, updatedAt, createdBy, body, issueId);
  }

  @Override
  public ContentValues toContentValues() {
    // Every key is put even when its value is null, so the row gets an explicit null and the
    // column is not left out.
    ContentValues values = new ContentValues(6);
    values.put("created_at", createdAt());
    values.put("synced_at", syncedAt());
    values.put("updated_at", updatedAt());
    values.put("created_by", createdBy());
    values.put("body", body());
    values.put("issue_id", issueId());
    return values;
  }
}
