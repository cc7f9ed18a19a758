/*
 * Holds an immutable value for the abstract SyncMarkupsActionData type it extends: a required
 * container id, file URN and boxed syncData flag, plus an optional boxed isPullToRefresh flag. The
 * constructor rejects nulls in the three required fields only. equals and hashCode handle the
 * optional flag with explicit null branches.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

abstract class $$AutoValue_SyncMarkupsActionData extends SyncMarkupsActionData {

  private final String containerId;

  private final String fileUrn;

  /**
   * Boxed and required: it is null-checked in the constructor and compared with equals(), so the
   * values are only true or false.
   */
  private final Boolean syncData;

  /**
   * Boxed and optional, so it has three states: null, true or false; null is equal only to another
   * null.
   */
  private final @Nullable Boolean isPullToRefresh;

  $$AutoValue_SyncMarkupsActionData(
      String containerId,
      String fileUrn,
      Boolean syncData,
      @Nullable Boolean isPullToRefresh) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (fileUrn == null) {
      throw new NullPointerException("Null fileUrn");
    }
    this.fileUrn = fileUrn;
    if (syncData == null) {
      throw new NullPointerException("Null syncData");
    }
    this.syncData = syncData;
    // Stored without a check, unlike the three fields above.
    this.isPullToRefresh = isPullToRefresh;
  }

  @com.google.gson.annotations.SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @com.google.gson.annotations.SerializedName("file_urn")
  @Override
  public String fileUrn() {
    return fileUrn;
  }

  @com.google.gson.annotations.SerializedName("sync_data")
  @Override
  public Boolean syncData() {
    return syncData;
  }

  @com.google.gson.annotations.SerializedName("isPullToRefresh")
  @Nullable
  @Override
  public Boolean isPullToRefresh() {
    return isPullToRefresh;
  }

  @Override
  public String toString() {
    return "SyncMarkupsActionData{"
        + "containerId=" + containerId + ", "
        + "fileUrn=" + fileUrn + ", "
        + "syncData=" + syncData + ", "
        + "isPullToRefresh=" + isPullToRefresh
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncMarkupsActionData) {
      SyncMarkupsActionData that = (SyncMarkupsActionData) o;
      // The three required fields are compared directly; only isPullToRefresh needs the null-aware
      // branch.
      return (this.containerId.equals(that.containerId()))
           && (this.fileUrn.equals(that.fileUrn()))
           && (this.syncData.equals(that.syncData()))
           && ((this.isPullToRefresh == null) ? (that.isPullToRefresh() == null) : this.isPullToRefresh.equals(that.isPullToRefresh()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= fileUrn.hashCode();
    h$ *= 1000003;
    h$ ^= syncData.hashCode();
    h$ *= 1000003;
    // A null isPullToRefresh adds 0, while a Boolean adds 1231 or 1237, so null, true and false
    // usually hash differently.
    h$ ^= (isPullToRefresh == null) ? 0 : isPullToRefresh.hashCode();
    return h$;
  }

}
