/*
 * Writes a checklist's four count fields to ContentValues, with one snake_case key each, for a
 * database write. Each count is a nullable Integer, and a null count is stored as SQL NULL rather
 * than zero.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_ChecklistMeta extends $$$AutoValue_ChecklistMeta {

  $$AutoValue_ChecklistMeta(
      @Nullable Integer totalRequiredSignatures,
      @Nullable Integer totalItems,
      @Nullable Integer totalSignedSignatures,
      @Nullable Integer totalUnsignedSignatures) {
    super(totalRequiredSignatures, totalItems, totalSignedSignatures, totalUnsignedSignatures);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 4 matches the four counts. Keep it in step if a count is added.
    ContentValues values = new ContentValues(4);
    values.put("total_required_signatures", totalRequiredSignatures());
    values.put("total_items", totalItems());
    values.put("total_signed_signatures", totalSignedSignatures());
    values.put("total_unsigned_signatures", totalUnsignedSignatures());
    return values;
  }
}
