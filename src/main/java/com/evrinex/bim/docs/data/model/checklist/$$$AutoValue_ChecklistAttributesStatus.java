/*
 * Maps the status_id column of the current cursor row to a ChecklistAttributesStatus through
 * createFromCursor, which MAPPER wraps as a Mapping.ResultFunction.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistAttributesStatus
    extends $$$$AutoValue_ChecklistAttributesStatus {

  static final Mapping.ResultFunction<Cursor, ChecklistAttributesStatus> MAPPER =
      new Mapping.ResultFunction<Cursor, ChecklistAttributesStatus>() {
        @Override
        public AutoValue_ChecklistAttributesStatus call(Cursor cursor) {
          return $$$AutoValue_ChecklistAttributesStatus.createFromCursor(cursor);
        }
      };

  $$$AutoValue_ChecklistAttributesStatus(final Integer statusId) {
    super(statusId);
  }

  static AutoValue_ChecklistAttributesStatus createFromCursor(Cursor cursor) {
    Integer rStatusId;
    // The id is boxed from getInt with no isNull check, so it is never null; a missing status_id
    // column throws IllegalArgumentException.
    rStatusId = cursor.getInt(cursor.getColumnIndexOrThrow("status_id"));
    return new AutoValue_ChecklistAttributesStatus(rStatusId);
  }
}
