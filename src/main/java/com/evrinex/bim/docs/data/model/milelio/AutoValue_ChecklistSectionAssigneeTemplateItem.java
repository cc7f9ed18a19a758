/*
 * Immutable value holder for a single MileLioSectionEntity, with equality and hashing based only
 * on that entity.
 */
package com.evrinex.bim.docs.data.model.milelio;

final class AutoValue_ChecklistSectionAssigneeTemplateItem extends ChecklistSectionAssigneeTemplateItem {

  private final MileLioSectionEntity entity;

  AutoValue_ChecklistSectionAssigneeTemplateItem(
      MileLioSectionEntity entity) {
    // Rejecting null here lets equals and hashCode call entity methods without further checks.
    if (entity == null) {
      throw new NullPointerException("Null entity");
    }
    this.entity = entity;
  }

  @Override
  public MileLioSectionEntity entity() {
    return entity;
  }

  @Override
  public String toString() {
    return "ChecklistSectionAssigneeTemplateItem{"
        + "entity=" + entity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ChecklistSectionAssigneeTemplateItem through its accessor, not just this class,
    // so two items are equal whenever their entities are equal.
    if (o instanceof ChecklistSectionAssigneeTemplateItem) {
      ChecklistSectionAssigneeTemplateItem that = (ChecklistSectionAssigneeTemplateItem) o;
      return this.entity.equals(that.entity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003, then XORs the entity hash; an entity hash of 0 gives
    // 1000003.
    int h = 1;
    h *= 1000003;
    h ^= entity.hashCode();
    return h;
  }

}
