/*
 * Turns the current row of a database Cursor into an AutoValue_ChecklistSectionAttributes. MAPPER
 * wraps createFromCursor as a ResultFunction so that query code can map each row. createFromCursor
 * reads every column by name. It uses adapters for the list, assignee and signature columns and
 * plain Cursor getters for the rest. The constructor only forwards its fourteen values to the
 * superclass in the same order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSignatureItemsAdapter;

import java.util.List;

import Mapping.ResultFunction;

abstract class $$$AutoValue_ChecklistSectionAttributes extends $$$$AutoValue_ChecklistSectionAttributes {
  // Builds section attributes from the current cursor row.
  static final ResultFunction<Cursor, ChecklistSectionAttributes> MAPPER = new ResultFunction<Cursor, ChecklistSectionAttributes>() {
    @Override
    public AutoValue_ChecklistSectionAttributes call(Cursor cursor) {
      // Delegates on every call, so the mapper keeps no row state of its own; the cursor must
      // already sit on the row to read.
      return $$$AutoValue_ChecklistSectionAttributes.createFromCursor(cursor);
    }
  };

  $$$AutoValue_ChecklistSectionAttributes(List<String> permittedAttributes,
      List<String> permittedActions, String instanceRevision, String uuid, String urn,
      Integer idx, String title, String description, String status,
      List<ChecklistAssignee> assignees, List<ChecklistSignatureItemEntity> signatureIds,
      String errorMessage, String itemError, String itemErrorCopy) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, urn, idx, title, description,
        status, assignees, signatureIds, errorMessage, itemError, itemErrorCopy);
  }

  static AutoValue_ChecklistSectionAttributes createFromCursor(Cursor cursor) {
    // New adapter instances are created for each row mapped.
    StringListAdapter stringListAdapter = new StringListAdapter();
    NoDbStringColumnAdapter stringAdapter = new NoDbStringColumnAdapter();
    ChecklistAssigneeAdapter checklistAssigneeAdapter = new ChecklistAssigneeAdapter();
    ChecklistSignatureItemsAdapter signatureAdapter = new ChecklistSignatureItemsAdapter();

    // Arguments must follow the constructor's parameter order, and getColumnIndexOrThrow throws
    // IllegalArgumentException if a named column is absent. Only uuid, description, error_message
    // and item_error are null-checked and may become null. idx goes through getInt, which returns
    // a primitive, so it is never null here. The last two arguments both read item_error, so
    // itemError and itemErrorCopy start equal.
    return new AutoValue_ChecklistSectionAttributes(
      stringListAdapter.fromCursor(cursor, "permitted_attributes"),
      stringListAdapter.fromCursor(cursor, "permitted_actions"),
      stringAdapter.fromCursor(cursor, "instanceRevision"),
      cursor.isNull(cursor.getColumnIndexOrThrow("uuid")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("uuid")),
      cursor.getString(cursor.getColumnIndexOrThrow("urn")),
      cursor.getInt(cursor.getColumnIndexOrThrow("idx")),
      cursor.getString(cursor.getColumnIndexOrThrow("title")),
      cursor.isNull(cursor.getColumnIndexOrThrow("description")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("description")),
      cursor.getString(cursor.getColumnIndexOrThrow("status")),
      checklistAssigneeAdapter.fromCursor(cursor, "assignees"),
      signatureAdapter.fromCursor(cursor, "signature_ids"),
      cursor.isNull(cursor.getColumnIndexOrThrow("error_message")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("error_message")),
      cursor.isNull(cursor.getColumnIndexOrThrow("item_error")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("item_error")),
      cursor.isNull(cursor.getColumnIndexOrThrow("item_error")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("item_error"))
    );
  }

}
