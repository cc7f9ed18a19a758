/*
 * Holds an immutable value of three required fields for the abstract
 * SyncChecklistSignatureActionData type it extends: a container id, an instance id and a boxed
 * force-update flag. The constructor rejects every null, so equals, hashCode and toString can use
 * the fields directly with no null checks.
 */
package com.evrinex.bim.docs.data.model.action.data;

abstract class $$AutoValue_SyncChecklistSignatureActionData extends SyncChecklistSignatureActionData {

  private final String containerId;

  private final String instanceId;

  /**
   * Boxed Boolean rather than boolean, so it needs its own null check in the constructor, and
   * equals compares it with equals() instead of ==.
   */
  private final Boolean forceUpdate;

  $$AutoValue_SyncChecklistSignatureActionData(
      String containerId,
      String instanceId,
      Boolean forceUpdate) {
    // Checks run in parameter order, so when several arguments are null the exception names the
    // first one, containerId.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (instanceId == null) {
      throw new NullPointerException("Null instanceId");
    }
    this.instanceId = instanceId;
    if (forceUpdate == null) {
      throw new NullPointerException("Null forceUpdate");
    }
    this.forceUpdate = forceUpdate;
  }

  @com.google.gson.annotations.SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String toString() {
    return "SyncChecklistSignatureActionData{"
        + "containerId=" + containerId + ", "
        + "instanceId=" + instanceId + ", "
        + "forceUpdate=" + forceUpdate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncChecklistSignatureActionData) {
      SyncChecklistSignatureActionData that = (SyncChecklistSignatureActionData) o;
      // The other side is read through its accessors, so any SyncChecklistSignatureActionData with
      // the same three values counts as equal, not only instances of this class.
      return (this.containerId.equals(that.containerId()))
           && (this.instanceId.equals(that.instanceId()))
           && (this.forceUpdate.equals(that.forceUpdate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in the
    // same order equals compares them, so equal values give equal hashes; int overflow just wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= instanceId.hashCode();
    h$ *= 1000003;
    h$ ^= forceUpdate.hashCode();
    return h$;
  }

  @com.google.gson.annotations.SerializedName("instanceId")
  @Override
  public String instanceId() {
    return instanceId;
  }

  @com.google.gson.annotations.SerializedName("forceUpdate")
  @Override
  public Boolean forceUpdate() {
    return forceUpdate;
  }

}
