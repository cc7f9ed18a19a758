/*
 * Reads an IssueCommentAttributes from the current Cursor row and offers that conversion as
 * MAPPER. Only synced_at and updated_at go through an isNull check, so a SQL NULL there becomes
 * Java null; created_at, created_by, body and issue_id are read straight with getString.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import Mapping.ResultFunction;

abstract class $$$AutoValue_IssueCommentAttributes extends $$$$AutoValue_IssueCommentAttributes {

  static final ResultFunction<Cursor, IssueCommentAttributes> MAPPER =
      new ResultFunction<Cursor, IssueCommentAttributes>() {
        @Override
        public AutoValue_IssueCommentAttributes call(Cursor cursor) {
          return $$$AutoValue_IssueCommentAttributes.createFromCursor(cursor);
        }
      };

  $$$AutoValue_IssueCommentAttributes(
      String createdAt,
      String syncedAt,
      String updatedAt,
      String createdBy,
      String body,
      String issueId
  ) {
    super(
        createdAt,
        syncedAt,
        updatedAt,
        createdBy,
        body,
        issueId
    );
  }

  static AutoValue_IssueCommentAttributes createFromCursor(Cursor cursor) {

    // Each lookup uses getColumnIndexOrThrow, so a projection missing any of these six names fails
    // with IllegalArgumentException before an object is built.
    String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));

    int syncedAtIndex = cursor.getColumnIndexOrThrow("synced_at");
    String syncedAt = !cursor.isNull(syncedAtIndex) ? cursor.getString(syncedAtIndex) : null;

    int updatedAtIndex = cursor.getColumnIndexOrThrow("updated_at");
    String updatedAt = !cursor.isNull(updatedAtIndex) ? cursor.getString(updatedAtIndex) : null;

    String createdBy = cursor.getString(cursor.getColumnIndexOrThrow("created_by"));
    String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
    String issueId = cursor.getString(cursor.getColumnIndexOrThrow("issue_id"));

    // Order must match the constructor: createdAt, syncedAt, updatedAt, createdBy, body, issueId;
    // all six are Strings, so a swap still compiles.
    return new AutoValue_IssueCommentAttributes(
        createdAt,
        syncedAt,
        updatedAt,
        createdBy,
        body,
        issueId
    );
  }
}
