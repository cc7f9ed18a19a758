/*
 * Turns a checklist section entity into ContentValues for a database row. The identifiers and sync
 * counters go in directly under their column names, and the nested attributes are handed to
 * ChecklistSectionAttributesAdapter under "attrs".
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionAttributesAdapter;

@SuppressWarnings("all")
abstract class $AutoValue_ChecklistSectionEntity extends $$AutoValue_ChecklistSectionEntity {

  $AutoValue_ChecklistSectionEntity(
      @androidx.annotation.Nullable String id,
      @androidx.annotation.Nullable String containerId,
      @androidx.annotation.Nullable String syncStatus,
      @androidx.annotation.Nullable Integer syncCounter,
      @androidx.annotation.Nullable Integer treeSyncCounter,
      @androidx.annotation.Nullable Integer treeErrorCounter,
      @androidx.annotation.Nullable String checklistId,
      ChecklistSectionAttributes attrs) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, checklistId, attrs);
  }

  @Override
  public ContentValues toContentValues() {
    // Eight is only an initial capacity hint. The attrs adapter may add any number of entries.
    ContentValues contentValues = new ContentValues(8);
    // A new attributes adapter is created on every call, and nothing outside this method keeps it.
    ChecklistSectionAttributesAdapter attrsAdapter = new ChecklistSectionAttributesAdapter();
    contentValues.put("id", id());
    contentValues.put("extra_container_id", containerId());
    contentValues.put("extra_sync_status", syncStatus());
    contentValues.put("extra_sync_counter", syncCounter());
    contentValues.put("extra_tree_sync_counter", treeSyncCounter());
    contentValues.put("extra_tree_sync_error_counter", treeErrorCounter());
    contentValues.put("extra_checklist_id", checklistId());
    // The adapter decides what the "attrs" key holds and how a null attrs value is written.
    attrsAdapter.toContentValues(contentValues, "attrs", attrs());
    return contentValues;
  }

}
