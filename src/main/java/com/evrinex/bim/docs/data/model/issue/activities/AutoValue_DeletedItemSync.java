/*
 * Builds DeletedItemSync values from database cursor rows. MAPPER's call delegates to
 * createFromCursor, which reads the single string column extra_deletion_status from the cursor's
 * current row.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import Mapping.ResultFunction;

final class AutoValue_DeletedItemSync extends $AutoValue_DeletedItemSync {
  static final ResultFunction<Cursor, DeletedItemSync> MAPPER = new ResultFunction<Cursor, DeletedItemSync>() {
    @Override public AutoValue_DeletedItemSync call(Cursor cursor) {
      return AutoValue_DeletedItemSync.createFromCursor(cursor);
    }
  };

  AutoValue_DeletedItemSync(String DELETION_STATUS) {
    super(DELETION_STATUS);
  }

  static AutoValue_DeletedItemSync createFromCursor(Cursor cursor) {
    // getColumnIndexOrThrow throws IllegalArgumentException if the query did not select this
    // column.
    final String DELETION_STATUS = cursor.getString(cursor.getColumnIndexOrThrow("extra_deletion_status"));

    return new AutoValue_DeletedItemSync(
        DELETION_STATUS
       );
  }
}
