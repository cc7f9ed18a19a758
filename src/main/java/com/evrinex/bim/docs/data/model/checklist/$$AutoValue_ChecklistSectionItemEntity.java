/*
 * Maps one Cursor row to an immutable checklist section item entity. The identifying and sync
 * columns are read directly, while the item attributes, the string-list columns and auto_generate
 * go through column adapters. The constructor hands all seventeen values to the parent class
 * unchanged. MAPPER gives query code a stateless function that calls createFromCursor once per
 * row.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapters.ReadOnlyBooleanColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionItemAttributesAdapter;

import java.util.List;

abstract class $$AutoValue_ChecklistSectionItemEntity
    extends $$$AutoValue_ChecklistSectionItemEntity {

  /**
   * Parameter order must match both the super call and the new
   * AutoValue_ChecklistSectionItemEntity call in createFromCursor. Many parameters share the
   * String, Integer or Boolean type, so the compiler does not catch a swap.
   */
  $$AutoValue_ChecklistSectionItemEntity(
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      Integer treeSyncCounter,
      Integer treeSyncErrorCounter,
      String checklistId,
      String sectionId,
      Integer sectionIndex,
      ChecklistSectionItemAttributes attrs,
      List<String> extraTemplateAttachmentsIds,
      Boolean autoGenerate,
      String templateItemId,
      Boolean photoSyncStatus,
      String inputErrorCode,
      String noteErrorCode,
      List<String> errors) {
    super(
        id,
        containerId,
        syncStatus,
        syncCounter,
        treeSyncCounter,
        treeSyncErrorCounter,
        checklistId,
        sectionId,
        sectionIndex,
        attrs,
        extraTemplateAttachmentsIds,
        autoGenerate,
        templateItemId,
        photoSyncStatus,
        inputErrorCode,
        noteErrorCode,
        errors);
  }

  /**
   * Delegates to createFromCursor; it holds no fields, so the single static instance can be reused
   * for every row.
   */
  static final Mapping.ResultFunction<Cursor, ChecklistSectionItemEntity> MAPPER =
          new Mapping.ResultFunction<Cursor, ChecklistSectionItemEntity>() {
            @Override
            public AutoValue_ChecklistSectionItemEntity call(Cursor cursor) {
              return $$AutoValue_ChecklistSectionItemEntity.createFromCursor(cursor);
            }
          };

  /**
   * Reads the cursor's current row. A missing column name makes getColumnIndexOrThrow throw
   * IllegalArgumentException, so any query used with this mapper must select every column named
   * below.
   */
  static AutoValue_ChecklistSectionItemEntity createFromCursor(Cursor cursor) {
    ChecklistSectionItemAttributesAdapter attrsColumnAdapter =
            new ChecklistSectionItemAttributesAdapter();
    // This StringListAdapter is also reused for the errors column at the end of the method, where
    // it reads by that column's own name.
    StringListAdapter extraTemplateAttachmentsIdsColumnAdapter = new StringListAdapter();
    ReadOnlyBooleanColumnAdapter autoGenerateColumnAdapter =
            new ReadOnlyBooleanColumnAdapter();
    String id;
    {
      int index = cursor.getColumnIndexOrThrow("id");
      id = cursor.getString(index);
    }
    String containerId;
    {
      int index = cursor.getColumnIndexOrThrow("extra_container_id");
      // containerId comes from extra_container_id, the same column the section entity reads into
      // serverProjectId.
      containerId = cursor.isNull(index) ? null : cursor.getString(index);
    }
    String syncStatus;
    {
      int index = cursor.getColumnIndexOrThrow("extra_sync_status");
      syncStatus = cursor.isNull(index) ? null : cursor.getString(index);
    }
    Integer syncCounter;
    {
      int index = cursor.getColumnIndexOrThrow("extra_sync_counter");
      syncCounter = cursor.isNull(index) ? null : cursor.getInt(index);
    }
    Integer treeSyncCounter;
    {
      int index = cursor.getColumnIndexOrThrow("extra_tree_sync_counter");
      treeSyncCounter = cursor.isNull(index) ? null : cursor.getInt(index);
    }
    Integer treeSyncErrorCounter;
    {
      int index = cursor.getColumnIndexOrThrow("extra_tree_sync_error_counter");
      treeSyncErrorCounter = cursor.isNull(index) ? null : cursor.getInt(index);
    }
    String checklistId;
    {
      int index = cursor.getColumnIndexOrThrow("extra_checklist_id");
      checklistId = cursor.isNull(index) ? null : cursor.getString(index);
    }
    String sectionId;
    {
      int index = cursor.getColumnIndexOrThrow("extra_section_id");
      sectionId = cursor.isNull(index) ? null : cursor.getString(index);
    }
    Integer sectionIndex;
    {
      int index = cursor.getColumnIndexOrThrow("extra_section_idx");
      // sectionIndex stays null when extra_section_idx is NULL. Unboxing it straight to an int
      // would then throw NullPointerException.
      sectionIndex = cursor.isNull(index) ? null : cursor.getInt(index);
    }
    ChecklistSectionItemAttributes attrs =
            attrsColumnAdapter.fromCursor(cursor, "attrs");
    List<String> extraTemplateAttachmentsIds =
            extraTemplateAttachmentsIdsColumnAdapter.fromCursor(
            cursor, "extra_template_attachments_ids");
    // auto_generate goes through an adapter rather than the equals-1 test used for
    // photo_sync_status, so that adapter decides how NULL or other stored values are treated.
    Boolean autoGenerate =
            autoGenerateColumnAdapter.fromCursor(cursor, "auto_generate");
    String templateItemId;
    {
      int index = cursor.getColumnIndexOrThrow("extra_template_item_id");
      templateItemId = cursor.isNull(index) ? null : cursor.getString(index);
    }
    Boolean photoSyncStatus;
    {
      int index = cursor.getColumnIndexOrThrow("photo_sync_status");
      // photoSyncStatus has three states: NULL gives null, 1 gives true, and any other stored
      // number, such as 0 or 2, gives false.
      photoSyncStatus = cursor.isNull(index) ? null : cursor.getInt(index) == 1;
    }
    String inputErrorCode;
    {
      int index = cursor.getColumnIndexOrThrow("input_error_code");
      inputErrorCode = cursor.isNull(index) ? null : cursor.getString(index);
    }
    String noteErrorCode;
    {
      int index = cursor.getColumnIndexOrThrow("note_error_code");
      noteErrorCode = cursor.isNull(index) ? null : cursor.getString(index);
    }
    List<String> errors =
            extraTemplateAttachmentsIdsColumnAdapter.fromCursor(cursor, "errors");
    // Arguments follow the constructor order: sectionIndex comes before attrs, and photoSyncStatus
    // sits between templateItemId and inputErrorCode.
    return new AutoValue_ChecklistSectionItemEntity(
        id,
        containerId,
        syncStatus,
        syncCounter,
        treeSyncCounter,
        treeSyncErrorCounter,
        checklistId,
        sectionId,
        sectionIndex,
        attrs,
        extraTemplateAttachmentsIds,
        autoGenerate,
        templateItemId,
        photoSyncStatus,
        inputErrorCode,
        noteErrorCode,
        errors);
  }
}
