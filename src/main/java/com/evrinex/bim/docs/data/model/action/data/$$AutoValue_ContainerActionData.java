/*
 * Wraps one required container id as an immutable value, with equals, hashCode and toString all
 * computed from that id alone and the accessor mapped to the container_id column.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_ContainerActionData extends ContainerActionData {

  private final String containerId;

  $$AutoValue_ContainerActionData(
      String containerId) {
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
    // The instanceof test is against the abstract parent, and the other side is read through its
    // accessor, so any ContainerActionData subclass holding an equal id compares equal.
    if (o instanceof ContainerActionData) {
      ContainerActionData that = (ContainerActionData) o;
      return (this.containerId.equals(that.containerId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ContainerActionData{"
         + "containerId=" + containerId
        + "}";
  }

}
