/*
 * Holds an immutable, required container id for the abstract SyncMileLioListActionData type it
 * extends, with equality and hashing based on that one field.
 */
package com.evrinex.bim.docs.data.model.action.data;

abstract class $$AutoValue_SyncMileLioListActionData extends SyncMileLioListActionData {

  private final String containerId;

  $$AutoValue_SyncMileLioListActionData(
      String containerId) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
  }

  @com.google.gson.annotations.SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String toString() {
    return "SyncMileLioListActionData{"
        + "containerId=" + containerId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncMileLioListActionData) {
      SyncMileLioListActionData that = (SyncMileLioListActionData) o;
      // Equality rests only on containerId, read from the other object through its accessor.
      return (this.containerId.equals(that.containerId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: for a containerId of "a", whose hash is 97, the result is 1000003 XOR 97, which is
    // 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    return h$;
  }

}
