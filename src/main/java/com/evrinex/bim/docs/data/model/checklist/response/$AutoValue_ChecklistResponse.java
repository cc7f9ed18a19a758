/*
 * Immutable value holding a required checklist entity and an optional list of included items, with
 * equals, hashCode and toString based on those values. The @ColumnName annotations map checklist
 * to the "data" column and includedItems to "included".
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_ChecklistResponse extends ChecklistResponse {

  private final ChecklistEntity checklist;

  private final @Nullable List<IncludedItem> includedItems;

  $AutoValue_ChecklistResponse(
      ChecklistEntity checklist,
      @Nullable List<IncludedItem> includedItems) {
    // checklist is required: a null argument throws NullPointerException at once. As a result,
    // equals and hashCode can call checklist.equals and checklist.hashCode without a null check.
    if (checklist == null) {
      throw new NullPointerException("Null checklist");
    }
    this.checklist = checklist;
    this.includedItems = includedItems;
  }

  @ColumnName("data")
  @Override
  public ChecklistEntity checklist() {
    return checklist;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistResponse) {
      ChecklistResponse that = (ChecklistResponse) o;
      // The other object is read through its accessors, so any ChecklistResponse with equal values
      // counts as equal, whatever its concrete class.
      return (this.checklist.equals(that.checklist()))
           && (this.includedItems == null ? that.includedItems() == null : this.includedItems.equals(that.includedItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash. A null
    // includedItems contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.checklist.hashCode();
    h *= 1000003;
    h ^= (includedItems == null) ? 0 : this.includedItems.hashCode();
    return h;
  }

  @ColumnName("included")
  @Nullable
  @Override
  public List<IncludedItem> includedItems() {
    return includedItems;
  }

  @Override
  public String toString() {
    return "ChecklistResponse{"
         + "checklist=" + checklist + ", "
         + "includedItems=" + includedItems
        + "}";
  }

}
