/*
 * Flattens a checklist item attachment's attributes into 13 ContentValues keys for a row write.
 * Simple fields are put directly under snake_case keys. The permission lists, instance revision,
 * upload status, URL and attachment metadata go through column adapters that are created on each
 * call and write under the key they are given.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistItemAttachmentAttributesUrlColumnAdapter;

import java.util.List;

abstract class $$AutoValue_ChecklistItemAttachmentAttributes extends $$$AutoValue_ChecklistItemAttachmentAttributes {

  $$AutoValue_ChecklistItemAttachmentAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      @Nullable String uuid,
      String name,
      @Nullable ChecklistItemAttachmentUrl url,
      String createdAt,
      @Nullable String uploadStatus,
      @Nullable String createdBy,
      @Nullable String updatedAt,
      @Nullable String updatedBy,
      @Nullable ChecklistAttachmentMeta attachmentMeta,
      @Nullable String mimeType) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, name, url, createdAt, uploadStatus, createdBy, updatedAt, updatedBy, attachmentMeta, mimeType);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 13 matches the 13 fields, with one key each.
    ContentValues values = new ContentValues(13);
    StringListAdapter permittedAttributesAdapter = new StringListAdapter();
    StringListAdapter permittedActionsAdapter = new StringListAdapter();
    NoDbStringColumnAdapter instanceRevisionAdapter = new NoDbStringColumnAdapter();
    ChecklistItemAttachmentAttributesUrlColumnAdapter urlAdapter = new ChecklistItemAttachmentAttributesUrlColumnAdapter();
    // uploadStatus uses its own NoDbStringColumnAdapter instance, separate from the one for
    // instanceRevision, and is written under the camelCase key "uploadStatus".
    NoDbStringColumnAdapter uploadStatusAdapter = new NoDbStringColumnAdapter();
    ChecklistAttachmentMetaAdapter attachmentMetaAdapter = new ChecklistAttachmentMetaAdapter();
    permittedAttributesAdapter.toContentValues(values, "permitted_attributes", permittedAttributes());
    permittedActionsAdapter.toContentValues(values, "permitted_actions", permittedActions());
    instanceRevisionAdapter.toContentValues(values, "instanceRevision", instanceRevision());
    values.put("uuid", uuid());
    values.put("name", name());
    // url is a nested ChecklistItemAttachmentUrl, so its adapter decides how the object is stored
    // under "url".
    urlAdapter.toContentValues(values, "url", url());
    values.put("created_at", createdAt());
    uploadStatusAdapter.toContentValues(values, "uploadStatus", uploadStatus());
    values.put("created_by", createdBy());
    values.put("updated_at", updatedAt());
    values.put("updated_by", updatedBy());
    // attachmentMeta is a nested ChecklistAttachmentMeta written by ChecklistAttachmentMetaAdapter
    // under "attachmentMeta".
    attachmentMetaAdapter.toContentValues(values, "attachmentMeta", attachmentMeta());
    values.put("mime_type", mimeType());
    return values;
  }
}
