/*
 * Reads an RfiCommentAttributes from the current Cursor row with the same column names and null
 * handling as the issue-comment attributes reader; MAPPER delegates to createFromCursor on each
 * call.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import Mapping.ResultFunction;

abstract class $$$AutoValue_RfiCommentAttributes extends $$$$AutoValue_RfiCommentAttributes {

  static final ResultFunction<Cursor, RfiCommentAttributes> MAPPER =
      new ResultFunction<Cursor, RfiCommentAttributes>() {
        @Override
        public AutoValue_RfiCommentAttributes call(Cursor cursor) {
          return $$$AutoValue_RfiCommentAttributes.createFromCursor(cursor);
        }
      };

  $$$AutoValue_RfiCommentAttributes(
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

  static AutoValue_RfiCommentAttributes createFromCursor(Cursor cursor) {

    String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));

    // The two timestamps synced_at and updated_at are treated as optional: isNull maps a SQL NULL
    // to Java null instead of calling getString.
    int syncedAtIndex = cursor.getColumnIndexOrThrow("synced_at");
    String syncedAt = !cursor.isNull(syncedAtIndex) ? cursor.getString(syncedAtIndex) : null;

    int updatedAtIndex = cursor.getColumnIndexOrThrow("updated_at");
    String updatedAt = !cursor.isNull(updatedAtIndex) ? cursor.getString(updatedAtIndex) : null;

    // created_by, body and issue_id, like created_at above, are read directly with no isNull
    // guard.
    String createdBy = cursor.getString(cursor.getColumnIndexOrThrow("created_by"));
    String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
    String issueId = cursor.getString(cursor.getColumnIndexOrThrow("issue_id"));

    // All six arguments are Strings, so their order is checked only by eye.
    return new AutoValue_RfiCommentAttributes(
        createdAt,
        syncedAt,
        updatedAt,
        createdBy,
        body,
        issueId
    );
  }
}
