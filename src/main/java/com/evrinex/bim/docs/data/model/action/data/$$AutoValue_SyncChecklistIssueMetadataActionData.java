/*
 * Identifies the checklist-issue metadata sync for one instance in a container, as an immutable
 * pair of required ids. The accessors map to cursor columns, and equals and hashCode use both ids
 * in order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_SyncChecklistIssueMetadataActionData extends SyncChecklistIssueMetadataActionData {

  private final String containerId;

  private final String instanceId;

  $$AutoValue_SyncChecklistIssueMetadataActionData(
      String containerId,
      String instanceId) {
    // Both ids are rejected when null, containerId first, so equals and hashCode can call methods
    // on them directly.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (instanceId == null) {
      throw new NullPointerException("Null instanceId");
    }
    this.instanceId = instanceId;
  }

  @ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  /**
   * This column name is camel case, while containerId uses container_id, so the cursor must expose
   * a column spelled exactly instanceId.
   */
  @ColumnName("instanceId")
  @Override
  public String instanceId() {
    return instanceId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncChecklistIssueMetadataActionData) {
      SyncChecklistIssueMetadataActionData that = (SyncChecklistIssueMetadataActionData) o;
      // Two payloads match only when both ids are equal, so the same instance in another container
      // counts as a different value.
      return (this.containerId.equals(that.containerId()))
           && (this.instanceId.equals(that.instanceId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each id is folded in by multiplying the running value by 1000003 and then XOR-ing its hash,
    // so field order affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= instanceId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SyncChecklistIssueMetadataActionData{"
         + "containerId=" + containerId + ", "
         + "instanceId=" + instanceId
        + "}";
  }

}
