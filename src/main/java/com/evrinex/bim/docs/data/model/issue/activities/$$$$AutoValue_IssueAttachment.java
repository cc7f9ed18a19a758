/*
 * Passes the five attachment values to its superclass unchanged and in the same order, adding no
 * state or behaviour of its own.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_IssueAttachment extends $$$$$AutoValue_IssueAttachment {

  $$$$AutoValue_IssueAttachment(
      @Nullable String issueTypeRaw,
      @Nullable String containerId,
      String id,
      IssueAttachmentAttributes attrs,
      @Nullable String tmpLocalId) {
    super(issueTypeRaw, containerId, id, attrs, tmpLocalId);
  }
}
