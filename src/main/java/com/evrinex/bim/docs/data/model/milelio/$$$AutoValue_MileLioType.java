/*
 * Turns the current row of a database cursor into a MileLioType. createFromCursor reads the
 * template_type_id and template_type_name columns by name and builds an AutoValue_MileLioType from
 * them, and MAPPER offers the same conversion as a ResultFunction.
 */
package com.evrinex.bim.docs.data.model.milelio;

import Mapping.ResultFunction;

import android.database.Cursor;

abstract class $$$AutoValue_MileLioType extends $$$$AutoValue_MileLioType {

  /**
   * Maps the cursor's current row to a MileLioType and does not move the cursor.
   */
  static final ResultFunction<Cursor, MileLioType> MAPPER = new ResultFunction<Cursor, MileLioType>() {
    @Override
    public AutoValue_MileLioType call(
        Cursor cursor) {
      return $$$AutoValue_MileLioType.createFromCursor(cursor);
    }
  };

  $$$AutoValue_MileLioType(String templateTypeId, String templateTypeName) {
    super(templateTypeId, templateTypeName);
  }

  /**
   * Column positions are looked up on every call, and getColumnIndexOrThrow throws
   * IllegalArgumentException if either name is absent. A SQL NULL becomes a null String.
   */
  static AutoValue_MileLioType createFromCursor(Cursor cursor) {
    final int templateTypeIdColumnIndex = cursor.getColumnIndexOrThrow("template_type_id");
    final String templateTypeId = cursor.isNull(templateTypeIdColumnIndex) ? null : cursor.getString(templateTypeIdColumnIndex);
    final int templateTypeNameColumnIndex = cursor.getColumnIndexOrThrow("template_type_name");
    final String templateTypeName = cursor.isNull(templateTypeNameColumnIndex) ? null : cursor.getString(templateTypeNameColumnIndex);
    return new AutoValue_MileLioType(templateTypeId, templateTypeName);
  }
}
