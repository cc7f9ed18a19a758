/*
 * Immutable pair of an optional status string and an optional assignee list used to edit a
 * section. Either field may be null. equals treats two nulls as a match and a null against a value
 * as a mismatch, and hashCode counts a null field as 0.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;

import java.util.List;

abstract class $$AutoValue_EditSectionRequestAttributes extends EditSectionRequestAttributes {

  private final @Nullable String status;
  /**
   * The list is stored by reference, not copied, so later changes to the caller's list show up in
   * this object's accessor, equality and hash.
   */
  private final @Nullable List<ChecklistAssignee> assignees;

  $$AutoValue_EditSectionRequestAttributes(
      @Nullable String status,
      @Nullable List<ChecklistAssignee> assignees) {
    this.status = status;
    this.assignees = assignees;
  }

  @Nullable
  @Override
  public String status() {
    return status;
  }

  @Nullable
  @Override
  public List<ChecklistAssignee> assignees() {
    return assignees;
  }

  @Override
  public String toString() {
    return "EditSectionRequestAttributes{"
        + "status=" + status + ", "
        + "assignees=" + assignees
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionRequestAttributes) {
      EditSectionRequestAttributes that = (EditSectionRequestAttributes) o;
      return ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
          && ((this.assignees == null) ? (that.assignees() == null) : this.assignees.equals(that.assignees()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field multiplies the running hash by 1000003 before XORing in its own hash, so the same
    // value in status or in assignees gives different results; with both fields null, h is just 1
    // multiplied twice by 1000003 with int overflow.
    int h = 1;
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    h *= 1000003;
    h ^= (assignees == null) ? 0 : assignees.hashCode();
    return h;
  }

}
