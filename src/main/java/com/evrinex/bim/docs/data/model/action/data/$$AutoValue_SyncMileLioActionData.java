/*
 * Holds an immutable pair of required strings, a container id and a template id, for the abstract
 * SyncMileLioActionData type it extends. The constructor rejects nulls, and equals and hashCode
 * compare and mix both fields in that order.
 */
package com.evrinex.bim.docs.data.model.action.data;

abstract class $$AutoValue_SyncMileLioActionData extends SyncMileLioActionData {

  private final String containerId;

  private final String templateId;

  $$AutoValue_SyncMileLioActionData(
      String containerId,
      String templateId) {
    // containerId is checked first, so when both are null the exception names containerId.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (templateId == null) {
      throw new NullPointerException("Null templateId");
    }
    this.templateId = templateId;
  }

  @com.google.gson.annotations.SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String toString() {
    return "SyncMileLioActionData{"
        + "containerId=" + containerId + ", "
        + "templateId=" + templateId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncMileLioActionData) {
      SyncMileLioActionData that = (SyncMileLioActionData) o;
      // Both ids must match; the other object is read through its accessors, so any
      // SyncMileLioActionData can compare equal.
      return (this.containerId.equals(that.containerId()))
           && (this.templateId.equals(that.templateId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes containerId and then templateId by multiplying by 1000003 and XORing each hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= templateId.hashCode();
    return h$;
  }

  @com.google.gson.annotations.SerializedName("template_id")
  @Override
  public String templateId() {
    return templateId;
  }

}
