/*
 * Holds the single required container id of a clear-archived-checklist action as an immutable
 * value. Equality, hashing and the text form all derive from that id, and @ColumnName binds the
 * accessor to the container_id cursor column.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_ClearArchivedChecklistActionData extends ClearArchivedChecklistActionData {

  private final String containerId;

  $$AutoValue_ClearArchivedChecklistActionData(
      String containerId) {
    // The null check runs before assignment, so any built instance has a non-null id, and equals
    // and hashCode dereference it without guards.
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
    if (o instanceof ClearArchivedChecklistActionData) {
      ClearArchivedChecklistActionData that = (ClearArchivedChecklistActionData) o;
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
    return "ClearArchivedChecklistActionData{"
         + "containerId=" + containerId
        + "}";
  }

}
