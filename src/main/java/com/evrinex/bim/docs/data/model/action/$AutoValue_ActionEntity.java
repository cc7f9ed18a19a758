/*
 * Adds writing to the database: toContentValues turns an entity into a row with the keys that
 * createFromCursor reads back.
 */
package com.evrinex.bim.docs.data.model.action;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

abstract class $AutoValue_ActionEntity extends $$AutoValue_ActionEntity {

  $AutoValue_ActionEntity(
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
   * The keys are the column names createFromCursor reads; data is stored as its JSON string.
   */
  @Override
  public ContentValues toContentValues() {
    // The capacity of seven matches the seven columns that follow.
    ContentValues contentValues = new ContentValues(7);
    contentValues.put("id", id());
    contentValues.put("action_type", actionType());
    contentValues.put("data", data().value());
    contentValues.put("timestamp", timestamp());
    contentValues.put("priority", priority());
    contentValues.put("status", status());
    // A null project id is stored as SQL NULL, which createFromCursor turns back into null.
    contentValues.put("project_id", projectId());
    return contentValues;
  }

}
