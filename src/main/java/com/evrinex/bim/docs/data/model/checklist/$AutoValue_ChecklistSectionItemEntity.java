/*
 * Turns a checklist section item entity into ContentValues. It covers the identifiers, the parent
 * checklist and section, the sync counters, the error codes, the nested item attributes and
 * string-list columns. Scalars are put directly. attrs, the two string lists and the auto-generate
 * flag each go through a column adapter.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapters.ReadOnlyBooleanColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionItemAttributesAdapter;

import java.util.List;

@SuppressWarnings("all")
abstract class $AutoValue_ChecklistSectionItemEntity extends $$AutoValue_ChecklistSectionItemEntity {

  $AutoValue_ChecklistSectionItemEntity(
      @androidx.annotation.Nullable String id,
      @androidx.annotation.Nullable String containerId,
      @androidx.annotation.Nullable String syncStatus,
      @androidx.annotation.Nullable Integer syncCounter,
      @androidx.annotation.Nullable Integer treeSyncCounter,
      @androidx.annotation.Nullable Integer treeErrorCounter,
      @androidx.annotation.Nullable String checklistId,
      @androidx.annotation.Nullable String sectionId,
      @androidx.annotation.Nullable Integer sectionIndex,
      ChecklistSectionItemAttributes attrs,
      List<String> attachmentsUrnList,
      Boolean autoGenerateIssue,
      String templateItemId,
      Boolean photoSyncStatus,
      @androidx.annotation.Nullable String inputErrorCode,
      @androidx.annotation.Nullable String noteErrorCode,
      List<String> errorMessages) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, checklistId, sectionId, sectionIndex, attrs, attachmentsUrnList, autoGenerateIssue, templateItemId, photoSyncStatus, inputErrorCode, noteErrorCode, errorMessages);
  }

  @Override
  public ContentValues toContentValues() {
    // Seventeen is a capacity hint for seventeen properties. The attrs adapter may write a
    // different number of entries.
    ContentValues contentValues = new ContentValues(17);
    ChecklistSectionItemAttributesAdapter itemAttributesAdapter = new ChecklistSectionItemAttributesAdapter();
    // One string-list adapter serves both extra_template_attachments_ids and errors.
    StringListAdapter attrsAdapter = new StringListAdapter();
    // autoGenerateIssue goes through this boolean column adapter, while photoSyncStatus below is
    // put directly. What the adapter writes for each value is up to the adapter.
    ReadOnlyBooleanColumnAdapter autoGenerateIssueAdapter = new ReadOnlyBooleanColumnAdapter();
    contentValues.put("id", id());
    contentValues.put("extra_container_id", containerId());
    contentValues.put("extra_sync_status", syncStatus());
    contentValues.put("extra_sync_counter", syncCounter());
    contentValues.put("extra_tree_sync_counter", treeSyncCounter());
    contentValues.put("extra_tree_sync_error_counter", treeErrorCounter());
    contentValues.put("extra_checklist_id", checklistId());
    contentValues.put("extra_section_id", sectionId());
    // sectionIndex is stored under "extra_section_idx", alongside its section id.
    contentValues.put("extra_section_idx", sectionIndex());
    // The nested item attributes are written by their own adapter under the "attrs" key.
    itemAttributesAdapter.toContentValues(contentValues, "attrs", attrs());
    attrsAdapter.toContentValues(contentValues, "extra_template_attachments_ids", attachmentsUrnList());
    autoGenerateIssueAdapter.toContentValues(contentValues, "auto_generate", autoGenerateIssue());
    contentValues.put("extra_template_item_id", templateItemId());
    contentValues.put("photo_sync_status", photoSyncStatus());
    contentValues.put("input_error_code", inputErrorCode());
    contentValues.put("note_error_code", noteErrorCode());
    attrsAdapter.toContentValues(contentValues, "errors", errorMessages());
    return contentValues;
  }

}
