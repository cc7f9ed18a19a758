/*
 * Immutable value holding two required strings, a container id and a markup id. The constructor
 * rejects null for either one, so the accessors, equals, hashCode and toString use the fields with
 * no null checks. Equality is by value against any SyncMarkupActionData, and the hash mixes both
 * fields in declaration order.
 */
package com.evrinex.bim.docs.data.model.action.data;

abstract class $AutoValue_SyncMarkupActionData extends SyncMarkupActionData {

  private final String containerId;

  private final String markupId;

  $AutoValue_SyncMarkupActionData(
      String containerId,
      String markupId) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (markupId == null) {
      throw new NullPointerException("Null markupId");
    }
    this.markupId = markupId;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("markup_id")
  @Override
  public String markupId() {
    return markupId;
  }

  @Override
  public String toString() {
    return "SyncMarkupActionData{"
         + "containerId=" + containerId + ", "
         + "markupId=" + markupId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncMarkupActionData) {
      SyncMarkupActionData that = (SyncMarkupActionData) o;
      return (this.containerId.equals(that.containerId()))
           && (this.markupId.equals(that.markupId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, then for each field multiply by 1000003 and XOR in that field's hash; int
    // overflow wraps silently. After the first field, h$ is 1000003 ^ containerId.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.markupId.hashCode();
    return h$;
  }
}
