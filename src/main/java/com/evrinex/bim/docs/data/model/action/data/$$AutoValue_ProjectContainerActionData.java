/*
 * Pairs a container id with a project id as an immutable value, requiring both to be non-null.
 * Each accessor maps to a snake_case cursor column. Two instances are equal only when both ids
 * match.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_ProjectContainerActionData extends ProjectContainerActionData {

  private final String containerId;

  private final String projectId;

  $$AutoValue_ProjectContainerActionData(
      String containerId,
      String projectId) {
    // containerId is checked and stored before projectId, so a call with both null reports
    // containerId.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
  }

  @ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @ColumnName("project_id")
  @Override
  public String projectId() {
    return projectId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProjectContainerActionData) {
      ProjectContainerActionData that = (ProjectContainerActionData) o;
      // Both ids must match, and the other side is read through its accessors, so any
      // ProjectContainerActionData subclass with the same pair compares equal.
      return (this.containerId.equals(that.containerId()))
           && (this.projectId.equals(that.projectId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Because containerId is multiplied again before projectId is XORed in, the pair (a, b) and
    // the pair (b, a) hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ProjectContainerActionData{"
         + "containerId=" + containerId + ", "
         + "projectId=" + projectId
        + "}";
  }

}
