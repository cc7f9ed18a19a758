/*
 * Immutable value holding a processed checklist section: completed and total item counts, a
 * completable flag, the item list and the section entity. The constructor rejects any null
 * argument. equals, hashCode and toString all use the same five fields in the same order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import java.util.List;

final class AutoValue_ProcessedChecklistSectionEntity extends ProcessedChecklistSectionEntity {

  private final Integer completedItems;
  private final Integer totalItems;
  private final Boolean isCompletable;
  private final List<ChecklistSectionItemEntity> items;
  private final ChecklistSectionEntity entity;

  AutoValue_ProcessedChecklistSectionEntity(
          final Integer completedItems,
          final Integer totalItems,
          final Boolean isCompletable,
          final List<ChecklistSectionItemEntity> items,
          final ChecklistSectionEntity entity) {
    // Each argument is checked in turn, so the exception message names the first null one and the
    // object is never returned.
    if (completedItems == null) {
      throw new NullPointerException("Null completedItems");
    }
    this.completedItems = completedItems;
    if (totalItems == null) {
      throw new NullPointerException("Null totalItems");
    }
    this.totalItems = totalItems;
    if (isCompletable == null) {
      throw new NullPointerException("Null isCompletable");
    }
    this.isCompletable = isCompletable;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
    if (entity == null) {
      throw new NullPointerException("Null entity");
    }
    this.entity = entity;
  }

  @Override
  public Integer completedItems() {
    return completedItems;
  }

  @Override
  public Integer totalItems() {
    return totalItems;
  }

  @Override
  public Boolean isCompletable() {
    return isCompletable;
  }

  @Override
  public List<ChecklistSectionItemEntity> items() {
    return items;
  }

  @Override
  public ChecklistSectionEntity entity() {
    return entity;
  }

  @Override
  public String toString() {
    return "ProcessedChecklistSectionEntity{"
            + "completedItems=" + completedItems + ", "
            + "totalItems=" + totalItems + ", "
            + "isCompletable=" + isCompletable + ", "
            + "items=" + items + ", "
            + "entity=" + entity
            + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ProcessedChecklistSectionEntity, not only this class, and compares through the
    // other object's accessors.
    if (o instanceof ProcessedChecklistSectionEntity) {
      ProcessedChecklistSectionEntity that = (ProcessedChecklistSectionEntity) o;
      return this.completedItems.equals(that.completedItems())
              && this.totalItems.equals(that.totalItems())
              && this.isCompletable.equals(that.isCompletable())
              && this.items.equals(that.items())
              && this.entity.equals(that.entity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying then xoring over the same fields that equals compares keeps equal objects at
    // equal hashes. Example for completedItems 3: 1 * 1000003 = 1000003, then 1000003 ^ 3 =
    // 1000000 before the next field. Overflow on later steps simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= completedItems.hashCode();
    h *= 1000003;
    h ^= totalItems.hashCode();
    h *= 1000003;
    h ^= isCompletable.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    h *= 1000003;
    h ^= entity.hashCode();
    return h;
  }
}
