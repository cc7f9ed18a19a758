/*
 * Holds an immutable paged query for the abstract SyncIssuesActionData type it extends: a required
 * issue type and project id, an optional file URN, a page limit, a page offset and an activities
 * flag. The constructor checks only the two required strings. equals and hashCode treat a null
 * fileUrn as a value of its own.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

abstract class $$AutoValue_SyncIssuesActionData extends SyncIssuesActionData {

  private final String issueType;

  private final String projectId;

  /**
   * The only reference field that may be null; it is stored as given and handled separately in
   * equals and hashCode.
   */
  private final @Nullable String fileUrn;

  /**
   * No range check: zero, negative or very large limits are kept exactly as passed, and the same
   * holds for pageOffset.
   */
  private final int pageLimit;

  private final int pageOffset;

  private final boolean includeActivities;

  $$AutoValue_SyncIssuesActionData(
      String issueType,
      String projectId,
      @Nullable String fileUrn,
      int pageLimit,
      int pageOffset,
      boolean includeActivities) {
    // The null checks cover issueType and projectId only; fileUrn and the primitives are assigned
    // unchecked.
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    this.fileUrn = fileUrn;
    this.pageLimit = pageLimit;
    this.pageOffset = pageOffset;
    this.includeActivities = includeActivities;
  }

  @com.google.gson.annotations.SerializedName("issue_type")
  @Override
  public String issueType() {
    return issueType;
  }

  @com.google.gson.annotations.SerializedName("project_id")
  @Override
  public String projectId() {
    return projectId;
  }

  @com.google.gson.annotations.SerializedName("file_urn")
  @Nullable
  @Override
  public String fileUrn() {
    return fileUrn;
  }

  @com.google.gson.annotations.SerializedName("page_limit")
  @Override
  public int pageLimit() {
    return pageLimit;
  }

  @com.google.gson.annotations.SerializedName("page_offset")
  @Override
  public int pageOffset() {
    return pageOffset;
  }

  @com.google.gson.annotations.SerializedName("include_activities")
  @Override
  public boolean includeActivities() {
    return includeActivities;
  }

  @Override
  public String toString() {
    return "SyncIssuesActionData{"
        + "issueType=" + issueType + ", "
        + "projectId=" + projectId + ", "
        + "fileUrn=" + fileUrn + ", "
        + "pageLimit=" + pageLimit + ", "
        + "pageOffset=" + pageOffset + ", "
        + "includeActivities=" + includeActivities
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncIssuesActionData) {
      SyncIssuesActionData that = (SyncIssuesActionData) o;
      // Two values match when both fileUrns are null or both are equal strings; a null on just one
      // side makes them unequal.
      return (this.issueType.equals(that.issueType()))
           && (this.projectId.equals(that.projectId()))
           && ((this.fileUrn == null) ? (that.fileUrn() == null) : this.fileUrn.equals(that.fileUrn()))
           && (this.pageLimit == that.pageLimit())
           && (this.pageOffset == that.pageOffset())
           && (this.includeActivities == that.includeActivities());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= issueType.hashCode();
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    h$ *= 1000003;
    // A null fileUrn adds 0 to the hash, so it stays consistent with equals, which treats two
    // nulls as equal.
    h$ ^= (fileUrn == null) ? 0 : fileUrn.hashCode();
    h$ *= 1000003;
    // Int fields are XORed in directly; for example, a pageLimit of 50 XORs 50 into the running
    // hash, and pageOffset does the same on the next step.
    h$ ^= pageLimit;
    h$ *= 1000003;
    h$ ^= pageOffset;
    h$ *= 1000003;
    // true adds 1231 and false adds 1237, as Boolean.hashCode does.
    h$ ^= includeActivities ? 1231 : 1237;
    return h$;
  }

}
