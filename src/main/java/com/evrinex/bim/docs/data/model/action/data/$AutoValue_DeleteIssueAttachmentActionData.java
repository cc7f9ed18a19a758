/*
 * Immutable value holding three identifiers for deleting an issue attachment, all of which must be
 * non-null. Because the constructor rejects any null, equals and hashCode can call methods on the
 * fields without null checks.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_DeleteIssueAttachmentActionData extends DeleteIssueAttachmentActionData {

  private final String issueType;
  private final String containerId;
  private final String attachmentId;

  $AutoValue_DeleteIssueAttachmentActionData(
      String issueType,
      String containerId,
      String attachmentId) {
    // Arguments are checked in order, so when several are null the message names only the first,
    // e.g. "Null issueType".
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (attachmentId == null) {
      throw new NullPointerException("Null attachmentId");
    }
    this.attachmentId = attachmentId;
  }

  @SerializedName("issue_type")
  @Override
  public String issueType() {
    return issueType;
  }

  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String attachmentId() {
    return attachmentId;
  }

  @Override
  public String toString() {
    return "DeleteIssueAttachmentActionData{"
        + "issueType=" + issueType + ", "
        + "containerId=" + containerId + ", "
        + "attachmentId=" + attachmentId
        + "}";
  }

  /**
   * Accepts any DeleteIssueAttachmentActionData, not only this class, and compares field by field
   * through the other object's accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteIssueAttachmentActionData) {
      DeleteIssueAttachmentActionData that = (DeleteIssueAttachmentActionData) o;
      return (this.issueType.equals(that.issueType()))
          && (this.containerId.equals(that.containerId()))
          && (this.attachmentId.equals(that.attachmentId()));
    }
    return false;
  }

  /**
   * Combines the fields in order by multiplying by 1000003 and XOR-ing in each field's hash; int
   * overflow wraps silently, and swapping two field values generally changes the result.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.issueType.hashCode();
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.attachmentId.hashCode();
    return h$;
  }
}
