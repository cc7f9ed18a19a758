/*
 * Adds reading of a database row to the value class: createFromCursor turns the current row of an
 * action-table cursor into an entity, and the constructor only passes the values up.
 */
package com.evrinex.bim.docs.data.model.action;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

abstract class $$AutoValue_ActionEntity extends $$$AutoValue_ActionEntity {

  $$AutoValue_ActionEntity(
      String id,
      String actionType,
      JsonElementStringWrapper data,
      long timestamp,
      String priority,
      String status,
      String projectId) {
    super(
        id,
        actionType,
        data,
        timestamp,
        priority,
        status,
        projectId);
  }

  /**
   * Columns are looked up by name and a missing column throws. The data column is kept as the
   * plain JSON string.
   */
  static AutoValue_ActionEntity createFromCursor(Cursor cursor) {
    // Reads the row the cursor is positioned on, so the caller must move the cursor to a row
    // first.
    final String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    final String actionType = cursor.getString(cursor.getColumnIndexOrThrow("action_type"));
    final JsonElementStringWrapper data = JsonElementStringWrapper.create(cursor.getString(cursor.getColumnIndexOrThrow("data")));
    final long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
    final String priority = cursor.getString(cursor.getColumnIndexOrThrow("priority"));
    final String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
    final int projectIdColumnIndex = cursor.getColumnIndexOrThrow("project_id");
    // The only column checked for SQL NULL, which maps it to a null project id.
    final String projectId = cursor.isNull(projectIdColumnIndex) ? null : cursor.getString(projectIdColumnIndex);
    return new AutoValue_ActionEntity(
        id,
        actionType,
        data,
        timestamp,
        priority,
        status,
        projectId);
  }

}
