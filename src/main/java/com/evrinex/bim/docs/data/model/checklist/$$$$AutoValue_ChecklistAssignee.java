/*
 * Immutable value with four optional properties, oxygenId, type, name and isInherited, each of
 * which may be null. Equality is null-safe and checks every property, and the hash mixes all four
 * in declaration order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_ChecklistAssignee extends ChecklistAssignee {

  private final @Nullable String oxygenId;
  private final @Nullable ChecklistAssigneeType type;
  private final @Nullable String name;
  /**
   * Boxed Boolean gives three states: null, true and false. A null isInherited is not equal to
   * false.
   */
  private final @Nullable Boolean isInherited;

  $$$$AutoValue_ChecklistAssignee(
      @Nullable String oxygenId,
      @Nullable ChecklistAssigneeType type,
      @Nullable String name,
      @Nullable Boolean isInherited) {
    this.oxygenId = oxygenId;
    this.type = type;
    this.name = name;
    this.isInherited = isInherited;
  }

  @Nullable
  @Override
  public String oxygenId() {
    return oxygenId;
  }

  @Nullable
  @Override
  public ChecklistAssigneeType type() {
    return type;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public Boolean isInherited() {
    return isInherited;
  }

  @Override
  public String toString() {
    return "ChecklistAssignee{"
        + "oxygenId=" + oxygenId + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "isInherited=" + isInherited
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistAssignee) {
      ChecklistAssignee that = (ChecklistAssignee) o;
      // type is compared with ChecklistAssigneeType.equals, which compares only its id, so two
      // assignees whose types hold the same id match on that field.
      return ((this.oxygenId == null) ? (that.oxygenId() == null) : this.oxygenId.equals(that.oxygenId()))
          && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.isInherited == null) ? (that.isInherited() == null) : this.isInherited.equals(that.isInherited()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and xors in one property's hash, with 0 for null; equal
    // values therefore produce equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (oxygenId == null) ? 0 : oxygenId.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (isInherited == null) ? 0 : isInherited.hashCode();
    return h;
  }

}
