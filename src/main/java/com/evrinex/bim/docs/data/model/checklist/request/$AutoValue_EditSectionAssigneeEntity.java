/*
 * Immutable value holding an assignee's oxygenId, which must be non-null, and an optional name,
 * with equality, hashing and toString built from both fields.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_EditSectionAssigneeEntity extends EditSectionAssigneeEntity {

  private final String oxygenId;

  private final @Nullable String name;

  $AutoValue_EditSectionAssigneeEntity(String oxygenId, @Nullable String name) {
    if (oxygenId == null) {
      throw new NullPointerException("Null oxygenId");
    }
    this.oxygenId = oxygenId;
    this.name = name;
  }

  /**
   * Cursor-reading code maps this value from a column named assigneeId rather than oxygenId.
   */
  @ColumnName("assigneeId")
  @Override
  public String oxygenId() {
    return oxygenId;
  }

  @Override
  public @Nullable String name() {
    return name;
  }

  @Override
  public String toString() {
    return "EditSectionAssigneeEntity{"
        + "oxygenId=" + oxygenId + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EditSectionAssigneeEntity counts as equal when its accessors return matching values, not
    // only instances of this class; a null name equals only a null name.
    if (o instanceof EditSectionAssigneeEntity) {
      EditSectionAssigneeEntity that = (EditSectionAssigneeEntity) o;
      return (this.oxygenId.equals(that.oxygenId()))
           && (this.name == null ? that.name() == null : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= oxygenId.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    return h$;
  }

}
