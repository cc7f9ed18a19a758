/*
 * Supplies the value-class constructor and a toContentValues conversion for a checklist signature
 * entity. The id, container id, sync status and three counters become column values, and the
 * nested attributes are handed to ChecklistSignatureAttributesAdapter under the attrs name.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.checklistsignature.adapter.ChecklistSignatureAttributesAdapter;

abstract class $AutoValue_ChecklistSignatureEntity extends $$AutoValue_ChecklistSignatureEntity {

  $AutoValue_ChecklistSignatureEntity(
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      Integer treeSyncCounter,
      Integer treeErrorCounter,
      ChecklistSignatureAttributes attrs) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs);
  }

  @Override
  public ContentValues toContentValues() {
    // The initial capacity of 7 matches the seven properties and is only a sizing hint for the
    // map.
    ContentValues contentValues = new ContentValues(7);
    ChecklistSignatureAttributesAdapter __adapter = new ChecklistSignatureAttributesAdapter();
    contentValues.put("id", id());
    contentValues.put("extra_container_id", containerId());
    contentValues.put("extra_sync_status", syncStatus());
    contentValues.put("extra_sync_counter", syncCounter());
    contentValues.put("extra_tree_sync_counter", treeSyncCounter());
    contentValues.put("extra_tree_sync_error_counter", treeErrorCounter());
    // A fresh adapter is created on each call, and how attrs is stored under the "attrs" key is
    // decided by that adapter.
    __adapter.toContentValues(contentValues, "attrs", attrs());
    return contentValues;
  }
}
