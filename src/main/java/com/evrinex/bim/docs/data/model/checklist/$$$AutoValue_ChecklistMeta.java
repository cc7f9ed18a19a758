/*
 * Reads the four checklist signature and item counts from a cursor row into a ChecklistMeta,
 * exposing this through MAPPER for RxJava mapping. The constructor only forwards the counts to its
 * superclass.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistMeta extends $$$$AutoValue_ChecklistMeta {

  $$$AutoValue_ChecklistMeta(
      Integer totalRequiredSignatures,
      Integer totalItems,
      Integer totalSignedSignatures,
      Integer totalUnsignedSignatures) {
    super(totalRequiredSignatures, totalItems, totalSignedSignatures, totalUnsignedSignatures);
  }

  static final rx.functions.Func1<Cursor, ChecklistMeta> MAPPER = new rx.functions.Func1<Cursor, ChecklistMeta>() {
    @Override
    public AutoValue_ChecklistMeta call(Cursor cursor) {
      return $$$AutoValue_ChecklistMeta.createFromCursor(cursor);
    }
  };

  static AutoValue_ChecklistMeta createFromCursor(Cursor cursor) {
    // Each count becomes null when its column is NULL rather than defaulting to 0, so a missing
    // count stays distinct from a real zero; callers must handle null before unboxing.
    Integer totalRequiredSignatures = cursor.isNull(cursor.getColumnIndexOrThrow("total_required_signatures")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("total_required_signatures"));
    Integer totalItems = cursor.isNull(cursor.getColumnIndexOrThrow("total_items")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("total_items"));
    Integer totalSignedSignatures = cursor.isNull(cursor.getColumnIndexOrThrow("total_signed_signatures")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("total_signed_signatures"));
    Integer totalUnsignedSignatures = cursor.isNull(cursor.getColumnIndexOrThrow("total_unsigned_signatures")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("total_unsigned_signatures"));
    return new AutoValue_ChecklistMeta(
        totalRequiredSignatures,
        totalItems,
        totalSignedSignatures,
        totalUnsignedSignatures
    );
  }
}
