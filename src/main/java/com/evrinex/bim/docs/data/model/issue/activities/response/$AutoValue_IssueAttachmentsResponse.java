/*
 * Stores one non-null attachment list and gives IssueAttachmentsResponse value semantics:
 * equality, hashing and the readable string are all computed from that list alone.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_IssueAttachmentsResponse extends IssueAttachmentsResponse {

  private final List<IssueAttachment> attachments;

  $AutoValue_IssueAttachmentsResponse(
      List<IssueAttachment> attachments) {
    // Rejects null up front, so equals, hashCode and toString can use the field without null
    // checks.
    if (attachments == null) {
      throw new NullPointerException("Null attachments");
    }
    this.attachments = attachments;
  }

  @ColumnName("data")
  @Override
  public List<IssueAttachment> attachments() {
    return attachments;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueAttachmentsResponse) {
      IssueAttachmentsResponse that = (IssueAttachmentsResponse) o;
      return (this.attachments.equals(that.attachments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds with 1000003 and XORs in the list hash; an empty list hashes to 1, giving 1000002.
    int h = 1000003;
    h ^= this.attachments.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "IssueAttachmentsResponse{"
        + "attachments=" + attachments
        + "}";
  }

}
