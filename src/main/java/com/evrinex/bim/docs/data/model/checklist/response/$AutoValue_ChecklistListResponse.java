/*
 * Carries one page of checklists from a list response: optional pagination metadata, the required
 * checklist list and optional included items. Only the checklist list is checked for null at
 * construction, so meta and includedItems may be absent while checklistList can be used directly
 * by equals and hashCode. Column names map the list to data and the included items to included.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_ChecklistListResponse extends ChecklistListResponse {

  @Nullable
  private final PaginationMetadata meta;
  private final List<ChecklistEntity> checklistList;
  @Nullable
  private final List<IncludedItem> includedItems;

  $AutoValue_ChecklistListResponse(@Nullable PaginationMetadata meta,
      List<ChecklistEntity> checklistList,
      @Nullable List<IncludedItem> includedItems) {
    this.meta = meta;
    // A missing list throws NullPointerException here, while an empty list is accepted as a page
    // with no checklists.
    if (checklistList == null) {
      throw new NullPointerException("Null checklistList");
    }
    this.checklistList = checklistList;
    // includedItems is stored without a check, so a response without included entries keeps null
    // here.
    this.includedItems = includedItems;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  @ColumnName("data")
  @Override
  public List<ChecklistEntity> checklistList() {
    return checklistList;
  }

  @ColumnName("included")
  @Nullable
  @Override
  public List<IncludedItem> includedItems() {
    return includedItems;
  }

  @Override
  public String toString() {
    return "ChecklistListResponse{"
        + "meta=" + meta + ", "
        + "checklistList=" + checklistList + ", "
        + "includedItems=" + includedItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistListResponse) {
      ChecklistListResponse that = (ChecklistListResponse) o;
      // Accepts any ChecklistListResponse and checks the fields in declaration order. The
      // checklist list is compared directly because the constructor guarantees it is non-null,
      // while meta and includedItems are compared null-safely.
      return (this.meta == null ? that.meta() == null : this.meta.equals(that.meta()))
          && this.checklistList.equals(that.checklistList())
          && (this.includedItems == null ? that.includedItems()
          == null : this.includedItems.equals(that.includedItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the three fields in declaration order, multiplying by 1000003 before each XOR; the
    // nullable meta and includedItems count as 0 when absent.
    int h = 1;
    h *= 1000003;
    h ^= (meta == null) ? 0 : meta.hashCode();
    h *= 1000003;
    h ^= checklistList.hashCode();
    h *= 1000003;
    h ^= (includedItems == null) ? 0 : includedItems.hashCode();
    return h;
  }

}
