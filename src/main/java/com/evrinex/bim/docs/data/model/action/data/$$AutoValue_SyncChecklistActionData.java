/*
 * Describes the sync of one checklist in a container as an immutable value. It holds two required
 * ids, a primitive flag for skipping sections and items, and an optional Boolean marking a
 * download action. equals and hashCode compare the primitive directly and treat a null Boolean as
 * a state of its own.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_SyncChecklistActionData extends SyncChecklistActionData {

  private final String containerId;

  private final String checklistId;

  /**
   * This is a primitive, so it is always true or false, and the constructor does not check it.
   */
  private final boolean ignoreSectionsItems;

  /**
   * This flag has three states: null (unset), TRUE and FALSE. Callers must handle null before
   * unboxing it.
   */
  @Nullable
  private final Boolean isDownloadAction;

  $$AutoValue_SyncChecklistActionData(
      String containerId,
      String checklistId,
      boolean ignoreSectionsItems,
      @Nullable Boolean isDownloadAction) {
    // Only the two ids are null-checked; the flags are stored exactly as passed.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (checklistId == null) {
      throw new NullPointerException("Null checklistId");
    }
    this.checklistId = checklistId;
    this.ignoreSectionsItems = ignoreSectionsItems;
    this.isDownloadAction = isDownloadAction;
  }

  @ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @ColumnName("checklist_id")
  @Override
  public String checklistId() {
    return checklistId;
  }

  @ColumnName("ignore_sections_items")
  @Override
  public boolean ignoreSectionsItems() {
    return ignoreSectionsItems;
  }

  @Nullable
  @Override
  public Boolean isDownloadAction() {
    return isDownloadAction;
  }

  @Override
  public String toString() {
    return "SyncChecklistActionData{"
         + "containerId=" + containerId + ", "
         + "checklistId=" + checklistId + ", "
         + "ignoreSectionsItems=" + ignoreSectionsItems + ", "
         + "isDownloadAction=" + isDownloadAction
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncChecklistActionData) {
      SyncChecklistActionData that = (SyncChecklistActionData) o;
      // The primitive flag is compared with ==, while the Boolean uses a null-safe equals, so null
      // and FALSE count as different.
      return (this.containerId.equals(that.containerId()))
           && (this.checklistId.equals(that.checklistId()))
           && (this.ignoreSectionsItems == that.ignoreSectionsItems())
           && ((this.isDownloadAction == null) ? (that.isDownloadAction() == null) : this.isDownloadAction.equals(that.isDownloadAction()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= checklistId.hashCode();
    h$ *= 1000003;
    // The values 1231 and 1237 are the ones Boolean.hashCode returns for true and false, so the
    // primitive hashes the same way a boxed Boolean would.
    h$ ^= ignoreSectionsItems ? 1231 : 1237;
    h$ *= 1000003;
    // An unset isDownloadAction contributes 0, which differs from both 1231 and 1237, so null,
    // TRUE and FALSE each give a different contribution.
    h$ ^= (isDownloadAction == null) ? 0 : isDownloadAction.hashCode();
    return h$;
  }

}
