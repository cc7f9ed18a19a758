/*
 * Flattens an IssueAttachment into ContentValues for a database write, putting its own fields
 * under fixed column names and letting IssueAttachmentAttributesAdapter add the nested attributes
 * under the "attrs" name.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.issue.activities.adapter.IssueAttachmentAttributesAdapter;

abstract class $$AutoValue_IssueAttachment extends $$$AutoValue_IssueAttachment {

  $$AutoValue_IssueAttachment(
      String issueType,
      String containerId,
      String id,
      IssueAttachmentAttributes attrs,
      String tmpLocalId
  ) {
    super(
        issueType,
        containerId,
        id,
        attrs,
        tmpLocalId
    );
  }

  @Override
  public ContentValues toContentValues() {
    // 5 is only an initial capacity; ContentValues grows if the adapter adds more keys.
    ContentValues values = new ContentValues(5);
    IssueAttachmentAttributesAdapter attrsAdapter = new IssueAttachmentAttributesAdapter();

    values.put("extra_issue_type", issueTypeRaw());
    values.put("extra_container_id", containerId());

    values.put("id", id());
    attrsAdapter.toContentValues(values, "attrs", attrs());
    values.put("extra_tmp_local_id", tmpLocalId());
    return values;
  }

}
