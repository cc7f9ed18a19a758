/*
 * Flattens attachment attributes into four attachment_-prefixed ContentValues keys. Each field may
 * be null and is put as it is, so a null becomes SQL NULL.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_ChecklistAttachmentAttributes extends $$$AutoValue_ChecklistAttachmentAttributes {

  $$AutoValue_ChecklistAttachmentAttributes(
      @Nullable String lineageUrn,
      @Nullable Integer version,
      @Nullable String instanceId,
      @Nullable String id) {
    super(lineageUrn, version, instanceId, id);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 4 matches the number of keys written. A new field needs both a new put and a
    // larger size.
    ContentValues values = new ContentValues(4);
    values.put("attachment_lineage_urn", lineageUrn());
    values.put("attachment_version", version());
    values.put("attachment_instance_id", instanceId());
    values.put("attachment_id", id());
    return values;
  }
}
