/*
 * Immutable holder for an included item's relationships, carrying one optional RelationshipList
 * with value equality over it. equals accepts any DailyLogIncludedItemRelationships and compares
 * through its items() accessor, so instances of other subclasses with an equal list are equal too.
 * hashCode mixes the same single field, so equal objects hash alike.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.RelationshipList;

abstract class $$AutoValue_DailyLogIncludedItemRelationships extends DailyLogIncludedItemRelationships {

  @Nullable
  private final RelationshipList items;

  $$AutoValue_DailyLogIncludedItemRelationships(
      @Nullable RelationshipList items) {
    this.items = items;
  }

  @Nullable
  @Override
  public RelationshipList items() {
    return items;
  }

  @Override
  public String toString() {
    return "DailyLogIncludedItemRelationships{"
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLogIncludedItemRelationships) {
      DailyLogIncludedItemRelationships that = (DailyLogIncludedItemRelationships) o;
      return (this.items == null ? that.items() == null : this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // A null list contributes 0, so a holder with no items hashes to exactly 1000003.
    h ^= (items == null) ? 0 : this.items.hashCode();
    return h;
  }

}
