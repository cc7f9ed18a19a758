/*
 * Writes a MileLioTypeRaw as ContentValues using the same two column keys as MileLioType, but with
 * an Integer id instead of a String.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;

abstract class $$AutoValue_MileLioTypeRaw extends $$$AutoValue_MileLioTypeRaw {

  $$AutoValue_MileLioTypeRaw(
      Integer id,
      String name) {
    super(id, name);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(2);
    // The Integer id goes under the key template_type_id.
    values.put("template_type_id", id());
    values.put("template_type_name", name());
    return values;
  }
}
