/*
 * Wraps a non-null section entity as a value whose equality, hash and text form depend only on
 * that entity. The constructor throws NullPointerException on null, which lets equals and hashCode
 * use the field without checks.
 */
package com.evrinex.bim.docs.data.model.checklist;

final class AutoValue_ChecklistSectionAssigneeItem extends ChecklistSectionAssigneeItem {

  private final ChecklistSectionEntity entity;

  AutoValue_ChecklistSectionAssigneeItem(
      ChecklistSectionEntity entity) {
    if (entity == null) {
      throw new NullPointerException("Null entity");
    }
    this.entity = entity;
  }

  @Override
  public ChecklistSectionEntity entity() {
    return entity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChecklistSectionAssigneeItem implementation matches when its entity() is equal, not only
    // this class.
    if (o instanceof ChecklistSectionAssigneeItem) {
      ChecklistSectionAssigneeItem that = (ChecklistSectionAssigneeItem) o;
      return this.entity.equals(that.entity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= entity.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ChecklistSectionAssigneeItem{"
        + "entity=" + entity
        + "}";
  }
}
