/*
 * Writes a ChecklistAttributesStatus as a single status_id entry. The constructor just forwards
 * the id to the parent.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistAttributesStatus extends $$$AutoValue_ChecklistAttributesStatus {

  $$AutoValue_ChecklistAttributesStatus(
      Integer id) {
    super(id);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(1);
    values.put("status_id", id());
    return values;
  }
}
