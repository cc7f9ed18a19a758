package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Wrapper for issue attachment
 */
public class IssueAttachmentResponse {

  /**
   * Public mutable field with no null check, unlike the list wrappers.
   */
  @ColumnName("data")
  public IssueAttachment attachment;
}
