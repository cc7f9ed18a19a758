/*
 * Holds an immutable, required project id for the abstract SyncProjectUsersActionData type it
 * extends, with equality and hashing based on that one field.
 */
package com.evrinex.bim.docs.data.model.action.data;

abstract class $$AutoValue_SyncProjectUsersActionData extends SyncProjectUsersActionData {

  private final String projectId;

  $$AutoValue_SyncProjectUsersActionData(
      String projectId) {
    // A null projectId throws here, so every other method can dereference the field without a
    // check.
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
  }

  @com.google.gson.annotations.SerializedName("project_id")
  @Override
  public String projectId() {
    return projectId;
  }

  @Override
  public String toString() {
    return "SyncProjectUsersActionData{"
        + "projectId=" + projectId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncProjectUsersActionData) {
      SyncProjectUsersActionData that = (SyncProjectUsersActionData) o;
      return (this.projectId.equals(that.projectId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 XOR projectId.hashCode(); as a result, two values share a
    // hash only when their ids' string hashes match.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    return h$;
  }

}
