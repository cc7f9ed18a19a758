/*
 * Describes a sync of a container's checklist list. Only the container id is required; an optional
 * list of selected ids and two optional Boolean flags qualify the sync. Only containerId maps to a
 * cursor column. equals and hashCode treat null in each optional field as a distinct state and
 * compare the list by its contents.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import java.util.List;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_SyncChecklistListActionData extends SyncChecklistListActionData {

  private final String containerId;

  /**
   * The list is kept as the same reference the constructor received, with no copy.
   */
  @Nullable
  private final List<String> selectedIds;

  /**
   * Both Boolean flags have three states: null (unset), TRUE and FALSE.
   */
  @Nullable
  private final Boolean isPartialSync;

  @Nullable
  private final Boolean isDownloadTabClicked;

  $$AutoValue_SyncChecklistListActionData(
      String containerId,
      @Nullable List<String> selectedIds,
      @Nullable Boolean isPartialSync,
      @Nullable Boolean isDownloadTabClicked) {
    // containerId is the only argument that is checked; null is accepted for the other three.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    // Because the caller's list object itself is stored, later changes made through that reference
    // show up in selectedIds(), equals and hashCode.
    this.selectedIds = selectedIds;
    this.isPartialSync = isPartialSync;
    this.isDownloadTabClicked = isDownloadTabClicked;
  }

  @ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Nullable
  @Override
  public List<String> selectedIds() {
    return selectedIds;
  }

  @Nullable
  @Override
  public Boolean isPartialSync() {
    return isPartialSync;
  }

  @Nullable
  @Override
  public Boolean isDownloadTabClicked() {
    return isDownloadTabClicked;
  }

  @Override
  public String toString() {
    return "SyncChecklistListActionData{"
         + "containerId=" + containerId + ", "
         + "selectedIds=" + selectedIds + ", "
         + "isPartialSync=" + isPartialSync + ", "
         + "isDownloadTabClicked=" + isDownloadTabClicked
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncChecklistListActionData) {
      SyncChecklistListActionData that = (SyncChecklistListActionData) o;
      return (this.containerId.equals(that.containerId()))
           && ((this.selectedIds == null) ? (that.selectedIds() == null) : this.selectedIds.equals(that.selectedIds()))
           && ((this.isPartialSync == null) ? (that.isPartialSync() == null) : this.isPartialSync.equals(that.isPartialSync()))
           && ((this.isDownloadTabClicked == null) ? (that.isDownloadTabClicked() == null) : this.isDownloadTabClicked.equals(that.isDownloadTabClicked()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    // List.hashCode depends on the elements, so changing the list after this object is placed in a
    // hashed collection changes its hash and breaks lookups.
    h$ ^= (selectedIds == null) ? 0 : selectedIds.hashCode();
    h$ *= 1000003;
    h$ ^= (isPartialSync == null) ? 0 : isPartialSync.hashCode();
    h$ *= 1000003;
    // An unset flag contributes 0, while TRUE and FALSE contribute 1231 and 1237 through
    // Boolean.hashCode.
    h$ ^= (isDownloadTabClicked == null) ? 0 : isDownloadTabClicked.hashCode();
    return h$;
  }

}
