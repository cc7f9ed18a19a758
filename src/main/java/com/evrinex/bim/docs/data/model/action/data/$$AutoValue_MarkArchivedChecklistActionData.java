/*
 * Stores the one required container id of a mark-archived-checklist action as an immutable value.
 * The accessor maps to the container_id column, and equals, hashCode and text form depend on that
 * id alone.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_MarkArchivedChecklistActionData extends MarkArchivedChecklistActionData {

  private final String containerId;

  $$AutoValue_MarkArchivedChecklistActionData(
      String containerId) {
    // A null id throws here, so a constructed instance always holds one.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
  }

  @ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MarkArchivedChecklistActionData) {
      MarkArchivedChecklistActionData that = (MarkArchivedChecklistActionData) o;
      return (this.containerId.equals(that.containerId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For example, an id whose String hash is 97 gives 1000003 ^ 97 = 999970.
    h$ ^= containerId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "MarkArchivedChecklistActionData{"
         + "containerId=" + containerId
        + "}";
  }

}
