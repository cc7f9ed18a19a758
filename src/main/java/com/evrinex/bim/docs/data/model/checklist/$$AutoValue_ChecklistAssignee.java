/*
 * Writes a ChecklistAssignee into ContentValues for a database write. Three fields go to
 * assignee_-prefixed keys, and the type is written by ChecklistAssigneeTypeAdapter.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeTypeAdapter;

abstract class $$AutoValue_ChecklistAssignee extends $$$AutoValue_ChecklistAssignee {

  $$AutoValue_ChecklistAssignee(
      @Nullable String oxygenId,
      @Nullable ChecklistAssigneeType type,
      @Nullable String name,
      @Nullable Boolean isInherited) {
    super(oxygenId, type, name, isInherited);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(4);
    ChecklistAssigneeTypeAdapter typeAdapter = new ChecklistAssigneeTypeAdapter();
    values.put("assignee_oxygen_id", oxygenId());
    // The adapter writes type under the unprefixed key "type" and decides how the value is stored.
    // Readers must use the same key.
    typeAdapter.toContentValues(values, "type", type());
    values.put("assignee_name", name());
    // A null Boolean is put as a null value, so the column stores SQL NULL rather than false.
    values.put("assignee_is_inherited", isInherited());
    return values;
  }
}
