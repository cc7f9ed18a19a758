/*
 * Immutable value that identifies callouts to sync by project ID, folder URN and file URN, all
 * three required. The constructor's null checks let equals and hashCode use the fields directly.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_SyncCalloutsActionData extends SyncCalloutsActionData {

  private final String projectId;
  private final String folderUrn;
  private final String fileUrn;

  $AutoValue_SyncCalloutsActionData(
      String projectId,
      String folderUrn,
      String fileUrn) {
    // Checks run in declaration order, so when several arguments are null only the first is named,
    // e.g. "Null projectId".
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    if (folderUrn == null) {
      throw new NullPointerException("Null folderUrn");
    }
    this.folderUrn = folderUrn;
    if (fileUrn == null) {
      throw new NullPointerException("Null fileUrn");
    }
    this.fileUrn = fileUrn;
  }

  /**
   * These serialized names stay in camel case and match the accessor names.
   */
  @SerializedName("projectId")
  @Override
  public String projectId() {
    return projectId;
  }

  @SerializedName("folderUrn")
  @Override
  public String folderUrn() {
    return folderUrn;
  }

  @SerializedName("fileUrn")
  @Override
  public String fileUrn() {
    return fileUrn;
  }

  @Override
  public String toString() {
    return "SyncCalloutsActionData{"
        + "projectId=" + projectId + ", "
        + "folderUrn=" + folderUrn + ", "
        + "fileUrn=" + fileUrn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SyncCalloutsActionData by comparing accessor results, so equality does not
    // depend on the concrete subclass.
    if (o instanceof SyncCalloutsActionData) {
      SyncCalloutsActionData that = (SyncCalloutsActionData) o;
      return (this.projectId.equals(that.projectId()))
          && (this.folderUrn.equals(that.folderUrn()))
          && (this.fileUrn.equals(that.fileUrn()));
    }
    return false;
  }

  /**
   * Field order matters: the same three strings assigned to different fields generally give a
   * different hash.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.projectId.hashCode();
    h$ *= 1000003;
    h$ ^= this.folderUrn.hashCode();
    h$ *= 1000003;
    h$ ^= this.fileUrn.hashCode();
    return h$;
  }
}
