/*
 * Writes the single captured_at string into ContentValues. A null capture time is stored as SQL
 * NULL.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_ChecklistAttachmentMeta extends $$$AutoValue_ChecklistAttachmentMeta {

  $$AutoValue_ChecklistAttachmentMeta(
      @Nullable String capturedAt) {
    super(capturedAt);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(1);
    values.put("captured_at", capturedAt());
    return values;
  }
}
