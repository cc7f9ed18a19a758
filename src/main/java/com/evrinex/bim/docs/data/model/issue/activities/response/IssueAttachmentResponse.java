/*
 * Holds one attachment, which Gson maps from and to the JSON key "data".
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

/**
 * Wrapper for issue attachment
 */
public class IssueAttachmentResponse {

  @com.google.gson.annotations.SerializedName("data")
  public IssueAttachment attachment;
}
