/*
 * Maps the current Cursor row to an RfiComment the same way as the issue-comment reader, using
 * RfiCommentAttributesAdapter for the nested attributes under the "attrs" name. MAPPER exposes
 * createFromCursor as a ResultFunction, and the constructor hands its five fields unchanged to the
 * superclass.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.activities.adapter.RfiCommentAttributesAdapter;

import Mapping.ResultFunction;

abstract class $$$AutoValue_RfiComment extends $$$$AutoValue_RfiComment {

  static final ResultFunction<Cursor, RfiComment> MAPPER = new ResultFunction<Cursor, RfiComment>() {
    @Override
    public AutoValue_RfiComment call(Cursor cursor) {
      return $$$AutoValue_RfiComment.createFromCursor(cursor);
    }
  };

  $$$AutoValue_RfiComment(
      String issueType,
      String containerId,
      String id,
      String syncStatus,
      RfiCommentAttributes attrs
  ) {
    super(
        issueType,
        containerId,
        id,
        syncStatus,
        attrs
    );
  }

  static AutoValue_RfiComment createFromCursor(Cursor cursor) {
    RfiCommentAttributesAdapter attrsAdapter = new RfiCommentAttributesAdapter();

    // Example: a row whose extra_issue_type is SQL NULL yields issueType null, while a projection
    // without that column throws IllegalArgumentException here.
    int issueTypeIndex = cursor.getColumnIndexOrThrow("extra_issue_type");
    String issueType = !cursor.isNull(issueTypeIndex) ? cursor.getString(issueTypeIndex) : null;

    int containerIdIndex = cursor.getColumnIndexOrThrow("extra_container_id");
    String containerId = !cursor.isNull(containerIdIndex) ? cursor.getString(containerIdIndex) : null;

    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

    int syncStatusIndex = cursor.getColumnIndexOrThrow("extra_sync_status");
    String syncStatus = !cursor.isNull(syncStatusIndex) ? cursor.getString(syncStatusIndex) : null;

    RfiCommentAttributes attrs = attrsAdapter.fromCursor(cursor, "attrs");

    // Fields are positional; keep this order in step with the constructor parameters.
    return new AutoValue_RfiComment(
        issueType,
        containerId,
        id,
        syncStatus,
        attrs
    );
  }
}
