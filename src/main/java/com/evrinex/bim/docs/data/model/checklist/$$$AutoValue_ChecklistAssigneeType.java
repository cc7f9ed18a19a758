/*
 * Maps the assignee_type_id column of the current cursor row to a ChecklistAssigneeType through
 * createFromCursor, and MAPPER exposes that as a Mapping.ResultFunction.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistAssigneeType extends $$$$AutoValue_ChecklistAssigneeType {

  static final Mapping.ResultFunction<Cursor, ChecklistAssigneeType> MAPPER =
      new Mapping.ResultFunction<Cursor, ChecklistAssigneeType>() {
    @Override
    public AutoValue_ChecklistAssigneeType call(Cursor cursor) {
      return $$$AutoValue_ChecklistAssigneeType.createFromCursor(cursor);
    }
  };

  $$$AutoValue_ChecklistAssigneeType(final Integer typeId) {
    super(typeId);
  }

  static AutoValue_ChecklistAssigneeType createFromCursor(Cursor cursor) {
    Integer rTypeId;
    // There is no isNull check, and getInt returns a primitive that is then boxed, so the type id
    // is never null.
    rTypeId = cursor.getInt(
            cursor.getColumnIndexOrThrow("assignee_type_id"));
    return new AutoValue_ChecklistAssigneeType(rTypeId);
  }
}
