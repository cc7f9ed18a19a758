/*
 * Carries one page of checklist archive ids: optional pagination metadata plus the required id
 * list. meta may be null, but a null list makes construction fail with NullPointerException, so
 * the list accessor, equals and hashCode can use it without null checks. The ColumnName annotation
 * maps the list to data.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistArchiveIdEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_ChecklistArchiveIdListResponse extends ChecklistArchiveIdListResponse {

  @Nullable
  private final PaginationMetadata meta;
  private final List<ChecklistArchiveIdEntity> checklistArchiveIdList;

  $AutoValue_ChecklistArchiveIdListResponse(@Nullable PaginationMetadata meta,
      List<ChecklistArchiveIdEntity> checklistArchiveIdList) {
    this.meta = meta;
    // Failing here makes a missing list show up at construction rather than later as a null
    // dereference in equals or hashCode; an empty list is accepted.
    if (checklistArchiveIdList == null) {
      throw new NullPointerException("Null checklistArchiveIdList");
    }
    this.checklistArchiveIdList = checklistArchiveIdList;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  @ColumnName("data")
  @Override
  public List<ChecklistArchiveIdEntity> checklistArchiveIdList() {
    return checklistArchiveIdList;
  }

  @Override
  public String toString() {
    return "ChecklistArchiveIdListResponse{"
        + "meta=" + meta + ", "
        + "checklistArchiveIdList=" + checklistArchiveIdList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistArchiveIdListResponse) {
      ChecklistArchiveIdListResponse that = (ChecklistArchiveIdListResponse) o;
      // Matches any ChecklistArchiveIdListResponse: meta by a null-safe comparison, then the id
      // list element by element through List.equals.
      return (this.meta == null ? that.meta() == null : this.meta.equals(that.meta()))
          && this.checklistArchiveIdList.equals(that.checklistArchiveIdList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // meta contributes 0 when null; each step multiplies by 1000003 before XORing in the next
    // field's hash.
    int h = 1;
    h *= 1000003;
    h ^= (meta == null) ? 0 : meta.hashCode();
    h *= 1000003;
    h ^= checklistArchiveIdList.hashCode();
    return h;
  }

}
