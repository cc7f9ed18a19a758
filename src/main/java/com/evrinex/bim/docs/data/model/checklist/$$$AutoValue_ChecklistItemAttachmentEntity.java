/*
 * Turns the current row of an Android Cursor into a ChecklistItemAttachmentEntity, using the same
 * MAPPER and createFromCursor pattern as the other attachment models. Sync columns carry an extra_
 * prefix, the nested attributes come from the "attrs" column through a column adapter, and integer
 * flags become Booleans. The values are passed in constructor order to
 * AutoValue_ChecklistItemAttachmentEntity, and the constructor here only forwards its arguments to
 * the superclass.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistItemAttachmentAttributesColumnAdapter;

abstract class $$$AutoValue_ChecklistItemAttachmentEntity extends $$$$AutoValue_ChecklistItemAttachmentEntity {

  $$$AutoValue_ChecklistItemAttachmentEntity(
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      Integer treeSyncCounter,
      Integer treeErrorCounter,
      ChecklistItemAttachmentAttributes attrs,
      String checklistId,
      String itemId,
      Boolean removedLocally,
      String deletionStatus,
      String tmpLocalId,
      Boolean isDocument) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs, checklistId, itemId, removedLocally, deletionStatus, tmpLocalId, isDocument);
  }

  static final rx.functions.Func1<Cursor, ChecklistItemAttachmentEntity> MAPPER = new rx.functions.Func1<Cursor, ChecklistItemAttachmentEntity>() {
    @Override
    public AutoValue_ChecklistItemAttachmentEntity call(Cursor cursor) {
      return $$$AutoValue_ChecklistItemAttachmentEntity.createFromCursor(cursor);
    }
  };

  static AutoValue_ChecklistItemAttachmentEntity createFromCursor(Cursor cursor) {
    ChecklistItemAttachmentAttributesColumnAdapter attachmentAttributesColumnAdapter = new ChecklistItemAttachmentAttributesColumnAdapter();
    // id, extra_checklist_id, item_id and extra_deletion_status are read without an isNull check,
    // unlike the optional columns around them.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    String containerId = cursor.isNull(cursor.getColumnIndexOrThrow("extra_container_id")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_container_id"));
    String syncStatus = cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_status")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_sync_status"));
    Integer syncCounter = cursor.isNull(cursor.getColumnIndexOrThrow("extra_sync_counter")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("extra_sync_counter"));
    Integer treeSyncCounter = cursor.isNull(cursor.getColumnIndexOrThrow("extra_tree_sync_counter")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("extra_tree_sync_counter"));
    Integer treeErrorCounter = cursor.isNull(cursor.getColumnIndexOrThrow("extra_tree_sync_error_counter")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("extra_tree_sync_error_counter"));
    // The whole attributes object is rebuilt from the single "attrs" column by the adapter created
    // above.
    ChecklistItemAttachmentAttributes attrs = attachmentAttributesColumnAdapter.fromCursor(cursor, "attrs");
    String checklistId = cursor.getString(cursor.getColumnIndexOrThrow("extra_checklist_id"));
    String itemId = cursor.getString(cursor.getColumnIndexOrThrow("item_id"));
    // True only when the stored int is exactly 1, so 0 or 2 both give false, and this value is
    // never null.
    Boolean removedLocally = cursor.getInt(cursor.getColumnIndexOrThrow("extra_is_removed")) == 1;
    String deletionStatus = cursor.getString(cursor.getColumnIndexOrThrow("extra_deletion_status"));
    String tmpLocalId = cursor.isNull(cursor.getColumnIndexOrThrow("extra_tmp_local_id")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_tmp_local_id"));
    // Three states: null when the column is NULL, true when it holds 1, and false for any other
    // number.
    Boolean isDocument = cursor.isNull(cursor.getColumnIndexOrThrow("is_document")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("is_document")) == 1;
    return new AutoValue_ChecklistItemAttachmentEntity(
        id,
        containerId,
        syncStatus,
        syncCounter,
        treeSyncCounter,
        treeErrorCounter,
        attrs,
        checklistId,
        itemId,
        removedLocally,
        deletionStatus,
        tmpLocalId,
        isDocument
    );
  }
}
