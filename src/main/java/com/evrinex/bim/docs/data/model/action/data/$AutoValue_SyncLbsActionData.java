/*
 * Holds one containerId string that must be non-null and defines value equality, hashing and a
 * readable string on it.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_SyncLbsActionData extends SyncLbsActionData {

  private final String containerId;

  $AutoValue_SyncLbsActionData(
      String containerId) {
    // Null is rejected here, so equals and hashCode can call methods on containerId directly.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
  }

  /**
   * The annotation names the key containerId in camel case, while the adapters elsewhere in this
   * package use container_id.
   */
  @SerializedName("containerId")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String toString() {
    return "SyncLbsActionData{"
        + "containerId=" + containerId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncLbsActionData) {
      SyncLbsActionData that = (SyncLbsActionData) o;
      return (this.containerId.equals(that.containerId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For a containerId whose hashCode() is 0, the result is 1 * 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.containerId.hashCode();
    return h;
  }

}
