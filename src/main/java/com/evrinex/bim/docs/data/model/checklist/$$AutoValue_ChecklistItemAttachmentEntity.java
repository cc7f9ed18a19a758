/*
 * Converts a checklist item attachment entity into ContentValues for its table row. The id, the
 * sync bookkeeping, the owning checklist and item ids and the removal state are put directly, and
 * attrs is written by ChecklistItemAttachmentAttributesColumnAdapter under "attrs".
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistItemAttachmentAttributesColumnAdapter;

abstract class $$AutoValue_ChecklistItemAttachmentEntity extends $$$AutoValue_ChecklistItemAttachmentEntity {

  $$AutoValue_ChecklistItemAttachmentEntity(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      ChecklistItemAttachmentAttributes attrs,
      String checklistId,
      String itemId,
      Boolean isRemoved,
      String deletionStatus,
      @Nullable String tmpLocalId,
      @Nullable Boolean isDocument) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs, checklistId, itemId, isRemoved, deletionStatus, tmpLocalId, isDocument);
  }

  @Override
  public ContentValues toContentValues() {
    // Sized for the 13 keys put below.
    ContentValues values = new ContentValues(13);
    ChecklistItemAttachmentAttributesColumnAdapter attrsAdapter = new ChecklistItemAttachmentAttributesColumnAdapter();
    values.put("id", id());
    // Most bookkeeping keys carry the extra_ prefix. item_id and is_document do not, so check each
    // key against the cursor reader.
    values.put("extra_container_id", containerId());
    values.put("extra_sync_status", syncStatus());
    values.put("extra_sync_counter", syncCounter());
    values.put("extra_tree_sync_counter", treeSyncCounter());
    values.put("extra_tree_sync_error_counter", treeErrorCounter());
    // The nested attributes object is written by the adapter under the single key "attrs".
    attrsAdapter.toContentValues(values, "attrs", attrs());
    values.put("extra_checklist_id", checklistId());
    values.put("item_id", itemId());
    values.put("extra_is_removed", isRemoved());
    values.put("extra_deletion_status", deletionStatus());
    values.put("extra_tmp_local_id", tmpLocalId());
    values.put("is_document", isDocument());
    return values;
  }
}
