/*
 * Turns the current row of a database Cursor into a MileLioAdditionalInfoEntity by reading the
 * template_id, last_selected_time and container_id columns by name. MAPPER wraps createFromCursor
 * as a ResultFunction for code that expects a mapping function. The cursor must already be
 * positioned on a row.
 */
package com.evrinex.bim.docs.data.model.milelio;

import Mapping.ResultFunction;

import android.database.Cursor;

abstract class $AutoValue_MileLioAdditionalInfoEntity extends $$AutoValue_MileLioAdditionalInfoEntity {

  $AutoValue_MileLioAdditionalInfoEntity(
      String id,
      Long lastSelectedLong,
      String containerId) {
    super(id, lastSelectedLong, containerId);
  }

  static final ResultFunction<Cursor, MileLioAdditionalInfoEntity> MAPPER = new ResultFunction<Cursor, MileLioAdditionalInfoEntity>() {
    @Override
    public AutoValue_MileLioAdditionalInfoEntity call(Cursor cursor) {
      return $AutoValue_MileLioAdditionalInfoEntity.createFromCursor(cursor);
    }
  };

  static AutoValue_MileLioAdditionalInfoEntity createFromCursor(Cursor cursor) {
    // getColumnIndexOrThrow throws IllegalArgumentException when a column name is missing from the
    // result set.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("template_id"));
    Long lastSelectedTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_selected_time"));
    String containerId = cursor.getString(cursor.getColumnIndexOrThrow("container_id"));
    return new AutoValue_MileLioAdditionalInfoEntity(id, lastSelectedTime, containerId);
  }
}
