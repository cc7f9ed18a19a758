/*
 * Turns an issue comment into ContentValues for a database row. Four plain columns come from the
 * accessors, and the nested attrs object is handed to IssueCommentAttributesAdapter under the
 * "attrs" key.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.issue.activities.adapter.IssueCommentAttributesAdapter;

abstract class $$AutoValue_IssueComment extends $$$AutoValue_IssueComment {

  $$AutoValue_IssueComment(
      String issueTypeRaw,
      String containerId,
      String id,
      String syncStatus,
      IssueCommentAttributes attrs) {
    super(issueTypeRaw, containerId, id, syncStatus, attrs);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(5);
    IssueCommentAttributesAdapter adapter = new IssueCommentAttributesAdapter();
    values.put("extra_issue_type", issueTypeRaw());
    values.put("extra_container_id", containerId());
    values.put("id", id());
    values.put("extra_sync_status", syncStatus());
    // The adapter decides how attrs is written into these same values.
    adapter.toContentValues(values, "attrs", attrs());
    return  values;
  }
}
