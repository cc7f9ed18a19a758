/*
 * Writes a MileLioType's id and name into ContentValues under template_type_id and
 * template_type_name. Either value may be null.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_MileLioType extends $$$AutoValue_MileLioType {

  $$AutoValue_MileLioType(
      @Nullable String id,
      @Nullable String name) {
    super(id, name);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 2 matches the two keys put below.
    ContentValues values = new ContentValues(2);
    values.put("template_type_id", id());
    values.put("template_type_name", name());
    return values;
  }
}
