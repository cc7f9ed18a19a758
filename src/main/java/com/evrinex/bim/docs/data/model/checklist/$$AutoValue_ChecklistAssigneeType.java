/*
 * Stores the assignee type's id under the single key "assignee_type_id" for a database write.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_ChecklistAssigneeType extends $$$AutoValue_ChecklistAssigneeType {

  $$AutoValue_ChecklistAssigneeType(
      Integer id) {
    super(id);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 1 matches the one key put below.
    ContentValues values = new ContentValues(1);
    values.put("assignee_type_id", id());
    return values;
  }
}
