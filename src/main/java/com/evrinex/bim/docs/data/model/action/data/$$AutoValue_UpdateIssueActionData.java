/*
 * Holds an immutable value of three required strings, an issue type, a container id and an issue,
 * for the abstract UpdateIssueActionData type it extends. The constructor rejects any null, so
 * equals and hashCode use the fields directly, comparing and mixing them in that order.
 */
package com.evrinex.bim.docs.data.model.action.data;

abstract class $$AutoValue_UpdateIssueActionData extends UpdateIssueActionData {

  private final String issueType;

  private final String containerId;

  private final String issue;

  $$AutoValue_UpdateIssueActionData(
      String issueType,
      String containerId,
      String issue) {
    // issueType is checked first, so the exception names the first null among issueType,
    // containerId and issue.
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (issue == null) {
      throw new NullPointerException("Null issue");
    }
    this.issue = issue;
  }

  @com.google.gson.annotations.SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String toString() {
    return "UpdateIssueActionData{"
        + "issueType=" + issueType + ", "
        + "containerId=" + containerId + ", "
        + "issue=" + issue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateIssueActionData) {
      UpdateIssueActionData that = (UpdateIssueActionData) o;
      // All three strings must match, read from the other object through its accessors.
      return (this.issueType.equals(that.issueType()))
           && (this.containerId.equals(that.containerId()))
           && (this.issue.equals(that.issue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes issueType, containerId and issue in that order by multiplying by 1000003 and XORing
    // each hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= issueType.hashCode();
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= issue.hashCode();
    return h$;
  }

  @com.google.gson.annotations.SerializedName("issue_type")
  @Override
  public String issueType() {
    return issueType;
  }

  /**
   * Unlike the other two accessors, this one has no SerializedName annotation.
   */
  @Override
  public String issue() {
    return issue;
  }

}
