/*
 * Holds an immutable value for the abstract SyncIssueActionData type it extends: an issue type, a
 * container id and an issue id, all required, plus three primitive boolean flags. Only the three
 * strings can be null, so only they are checked in the constructor. equals and hashCode cover all
 * six fields in declaration order.
 */
package com.evrinex.bim.docs.data.model.action.data;

abstract class $$AutoValue_SyncIssueActionData extends SyncIssueActionData {

  private final String issueType;

  private final String containerId;

  private final String issueId;

  /**
   * This and the next two flags are primitive booleans, so they can never be null and are stored
   * without checks.
   */
  private final boolean saveIssue;

  private final boolean includeActivities;

  private final boolean overrideLocalChanges;

  $$AutoValue_SyncIssueActionData(
      String issueType,
      String containerId,
      String issueId,
      boolean saveIssue,
      boolean includeActivities,
      boolean overrideLocalChanges) {
    // Only the String arguments are checked; a null in any of them throws a NullPointerException
    // naming it before later fields are set.
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (issueId == null) {
      throw new NullPointerException("Null issueId");
    }
    this.issueId = issueId;
    this.saveIssue = saveIssue;
    this.includeActivities = includeActivities;
    this.overrideLocalChanges = overrideLocalChanges;
  }

  @com.google.gson.annotations.SerializedName("issue_type")
  @Override
  public String issueType() {
    return issueType;
  }

  @com.google.gson.annotations.SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String toString() {
    return "SyncIssueActionData{"
        + "issueType=" + issueType + ", "
        + "containerId=" + containerId + ", "
        + "issueId=" + issueId + ", "
        + "saveIssue=" + saveIssue + ", "
        + "includeActivities=" + includeActivities + ", "
        + "overrideLocalChanges=" + overrideLocalChanges
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncIssueActionData) {
      SyncIssueActionData that = (SyncIssueActionData) o;
      // Strings are compared with equals() and the primitive flags with ==, each read from the
      // other object through its accessor.
      return (this.issueType.equals(that.issueType()))
           && (this.containerId.equals(that.containerId()))
           && (this.issueId.equals(that.issueId()))
           && (this.saveIssue == that.saveIssue())
           && (this.includeActivities == that.includeActivities())
           && (this.overrideLocalChanges == that.overrideLocalChanges());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, in field order, so
    // swapping two fields' values usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= issueType.hashCode();
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= issueId.hashCode();
    h$ *= 1000003;
    // A boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode uses;
    // for example, saveIssue true XORs 1231 into the running hash.
    h$ ^= saveIssue ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= includeActivities ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= overrideLocalChanges ? 1231 : 1237;
    return h$;
  }

  @com.google.gson.annotations.SerializedName("issue_id")
  @Override
  public String issueId() {
    return issueId;
  }

  @com.google.gson.annotations.SerializedName("save_issue")
  @Override
  public boolean saveIssue() {
    return saveIssue;
  }

  @com.google.gson.annotations.SerializedName("include_activities")
  @Override
  public boolean includeActivities() {
    return includeActivities;
  }

  @com.google.gson.annotations.SerializedName("override_local_changes")
  @Override
  public boolean overrideLocalChanges() {
    return overrideLocalChanges;
  }

}
