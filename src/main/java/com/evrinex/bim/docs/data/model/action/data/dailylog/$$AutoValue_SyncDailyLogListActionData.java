/*
 * Immutable value pairing a containerId with a lastSyncedTime string. Both are required, and both
 * are held as plain strings with no format check. equals and hashCode read the two fields in the
 * same order, so objects with equal strings hash alike.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncDailyLogListActionData extends SyncDailyLogListActionData {

  private final String containerId;
  private final String lastSyncedTime;

  $$AutoValue_SyncDailyLogListActionData(
      String containerId,
      String lastSyncedTime) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    // Only null is refused; lastSyncedTime may be any other string, including an empty one.
    if (lastSyncedTime == null) {
      throw new NullPointerException("Null lastSyncedTime");
    }
    this.lastSyncedTime = lastSyncedTime;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String lastSyncedTime() {
    return lastSyncedTime;
  }

  @Override
  public String toString() {
    return "SyncDailyLogListActionData{"
        + "containerId=" + containerId + ", "
        + "lastSyncedTime=" + lastSyncedTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncDailyLogListActionData) {
      SyncDailyLogListActionData that = (SyncDailyLogListActionData) o;
      return (this.containerId.equals(that.containerId()))
           && (this.lastSyncedTime.equals(that.lastSyncedTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With two fields the hash is ((1 * 1000003) ^ hash(containerId)) * 1000003 ^
    // hash(lastSyncedTime), computed in int arithmetic that wraps on overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.lastSyncedTime.hashCode();
    return h$;
  }

}
