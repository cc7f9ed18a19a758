/*
 * Reads one checklist assignee from the current row of a Cursor. createFromCursor takes the oxygen
 * id, name and inherited flag from assignee_* columns, has ChecklistAssigneeTypeAdapter build the
 * type, and passes all four to the AutoValue_ChecklistAssignee constructor. MAPPER wraps that
 * method as a Mapping.ResultFunction.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeTypeAdapter;

abstract class $$$AutoValue_ChecklistAssignee extends $$$$AutoValue_ChecklistAssignee {

  /**
   * Holds no fields, so each call maps only the row the cursor currently points at, and callers
   * must move the cursor between calls.
   */
  static final Mapping.ResultFunction<Cursor, ChecklistAssignee> MAPPER =
      new Mapping.ResultFunction<Cursor, ChecklistAssignee>() {
    @Override
    public AutoValue_ChecklistAssignee call(Cursor cursor) {
      return $$$AutoValue_ChecklistAssignee.createFromCursor(cursor);
    }
  };

  $$$AutoValue_ChecklistAssignee(
      final String oxygenId,
      final ChecklistAssigneeType type,
      final String assigneeName,
      final Boolean isInherited) {
    super(oxygenId, type, assigneeName, isInherited);
  }

  static AutoValue_ChecklistAssignee createFromCursor(Cursor cursor) {
    ChecklistAssigneeTypeAdapter typeAdapter = new ChecklistAssigneeTypeAdapter();

    String rOxygenId;
    // getColumnIndexOrThrow throws IllegalArgumentException if the query did not select this
    // column, so the row fails as a whole.
    int indexoxygenId = cursor.getColumnIndexOrThrow("assignee_oxygen_id");
    if (cursor.isNull(indexoxygenId)) {
      rOxygenId = null;
    } else  {
      rOxygenId = cursor.getString(indexoxygenId);
    }

    ChecklistAssigneeType rType;
    rType = typeAdapter.fromCursor(cursor, "type");

    String rAssigneeName;
    int indexAssigneeName = cursor.getColumnIndexOrThrow("assignee_name");
    if (cursor.isNull(indexAssigneeName)) {
      rAssigneeName = null;
    } else  {
      rAssigneeName = cursor.getString(indexAssigneeName);
    }

    Boolean rIsInherited;
    int indexIsInherited = cursor.getColumnIndexOrThrow("assignee_is_inherited");
    if (cursor.isNull(indexIsInherited)) {
      rIsInherited = null;
    } else  {
      // Three outcomes: SQL NULL stays null, a stored 1 gives true, and 0, 2 or -1 give false.
      rIsInherited = cursor.getInt(indexIsInherited) == 1;
    }

    return new AutoValue_ChecklistAssignee(
        rOxygenId,
        rType,
        rAssigneeName,
        rIsInherited);
  }
}
