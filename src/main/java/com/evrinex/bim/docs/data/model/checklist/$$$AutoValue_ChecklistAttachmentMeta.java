/*
 * Maps the captured_at column of the current cursor row to a ChecklistAttachmentMeta and keeps a
 * NULL column as a null string. MAPPER wraps createFromCursor for code that expects a
 * Mapping.ResultFunction.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistAttachmentMeta extends $$$$AutoValue_ChecklistAttachmentMeta {

  static final Mapping.ResultFunction<Cursor, ChecklistAttachmentMeta> MAPPER =
      new Mapping.ResultFunction<Cursor, ChecklistAttachmentMeta>() {
    @Override
    public AutoValue_ChecklistAttachmentMeta call(Cursor cursor) {
      return $$$AutoValue_ChecklistAttachmentMeta.createFromCursor(cursor);
    }
  };

  $$$AutoValue_ChecklistAttachmentMeta(final String capturedAt) {
    super(capturedAt);
  }

  static AutoValue_ChecklistAttachmentMeta createFromCursor(Cursor cursor) {
    String rCapturedAt;
    // Throws IllegalArgumentException if captured_at is not among the query's columns.
    int indexcapturedAt = cursor.getColumnIndexOrThrow("captured_at");
    if (cursor.isNull(indexcapturedAt)) {
      rCapturedAt = null;
    } else  {
      rCapturedAt = cursor.getString(indexcapturedAt);
    }

    return new AutoValue_ChecklistAttachmentMeta(rCapturedAt);
  }
}
