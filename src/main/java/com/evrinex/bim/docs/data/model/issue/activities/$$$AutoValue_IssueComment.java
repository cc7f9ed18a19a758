/*
 * Reads an IssueComment from the current row of an Android Cursor. createFromCursor looks up each
 * column by name, turns SQL NULL in the three extra_ columns into Java null, and hands the nested
 * attributes to IssueCommentAttributesAdapter under the "attrs" name. MAPPER wraps that same
 * method as a ResultFunction, so callers can map cursors without naming this class.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.adapter.IssueCommentAttributesAdapter;

import Mapping.ResultFunction;

abstract class $$$AutoValue_IssueComment extends $$$$AutoValue_IssueComment {

  /**
   * Holds no state; each call delegates to createFromCursor, so the cursor must already sit on the
   * wanted row.
   */
  static final ResultFunction<Cursor, IssueComment> MAPPER = new ResultFunction<Cursor, IssueComment>() {
    @Override
    public AutoValue_IssueComment call(Cursor cursor) {
      return $$$AutoValue_IssueComment.createFromCursor(cursor);
    }
  };

  $$$AutoValue_IssueComment(
      String issueType,
      String containerId,
      String id,
      String syncStatus,
      IssueCommentAttributes attrs
  ) {
    super(
        issueType,
        containerId,
        id,
        syncStatus,
        attrs
    );
  }

  static AutoValue_IssueComment createFromCursor(Cursor cursor) {
    IssueCommentAttributesAdapter attrsAdapter = new IssueCommentAttributesAdapter();

    // getColumnIndexOrThrow throws IllegalArgumentException when the query did not select this
    // name, so every column read here must be in the projection.
    int issueTypeIndex = cursor.getColumnIndexOrThrow("extra_issue_type");
    String issueType = !cursor.isNull(issueTypeIndex) ? cursor.getString(issueTypeIndex) : null;

    int containerIdIndex = cursor.getColumnIndexOrThrow("extra_container_id");
    String containerId = !cursor.isNull(containerIdIndex) ? cursor.getString(containerIdIndex) : null;

    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

    int syncStatusIndex = cursor.getColumnIndexOrThrow("extra_sync_status");
    String syncStatus = !cursor.isNull(syncStatusIndex) ? cursor.getString(syncStatusIndex) : null;

    IssueCommentAttributes attrs = attrsAdapter.fromCursor(cursor, "attrs");

    // Arguments are positional and four are Strings, so reordering them still compiles but swaps
    // fields.
    return new AutoValue_IssueComment(
        issueType,
        containerId,
        id,
        syncStatus,
        attrs
    );
  }
}
