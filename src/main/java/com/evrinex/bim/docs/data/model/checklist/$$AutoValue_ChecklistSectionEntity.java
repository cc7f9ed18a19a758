/*
 * Turns one database row, read through an android Cursor, into an immutable checklist section
 * value whose fields are held by the parent class. Column names are looked up on every call, so
 * the query's projection must include each column read here. MAPPER lets row-mapping code use the
 * same logic as createFromCursor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionAttributesAdapter;

abstract class $$AutoValue_ChecklistSectionEntity extends $$$AutoValue_ChecklistSectionEntity {

  $$AutoValue_ChecklistSectionEntity(
          String id,
          String serverProjectId,
          String syncStatus,
          Integer syncCounter,
          Integer treeSyncCounter,
          Integer treeSyncErrorCounter,
          String checklistId,
          ChecklistSectionAttributes attrs) {
    super(id, serverProjectId, syncStatus, syncCounter, treeSyncCounter, treeSyncErrorCounter, checklistId, attrs);
  }

  /**
   * Wraps createFromCursor so row-mapping code can take it as a function. It keeps no state of its
   * own, so one shared instance serves every row.
   */
  static final Mapping.ResultFunction<Cursor, ChecklistSectionEntity> MAPPER =
          new Mapping.ResultFunction<Cursor, ChecklistSectionEntity>() {
            @Override
            public AutoValue_ChecklistSectionEntity call(Cursor cursor) {
              return $$AutoValue_ChecklistSectionEntity.createFromCursor(cursor);
            }
          };

  /**
   * Reads the row the cursor currently points at, so the caller must first move it onto a valid
   * row. getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent from
   * the result set.
   */
  static AutoValue_ChecklistSectionEntity createFromCursor(Cursor cursor) {
    ChecklistSectionAttributesAdapter attrsColumnAdapter = new ChecklistSectionAttributesAdapter();
    String id;
    {
      int index = cursor.getColumnIndexOrThrow("id");
      id = cursor.getString(index);
    }
    String serverProjectId;
    {
      int index = cursor.getColumnIndexOrThrow("extra_container_id");
      // Each extra_ column may be NULL. An SQL NULL becomes a Java null rather than an empty
      // string or 0, which is why the counters are boxed Integers.
      serverProjectId = cursor.isNull(index) ? null : cursor.getString(index);
    }
    String syncStatus;
    {
      int index = cursor.getColumnIndexOrThrow("extra_sync_status");
      syncStatus = cursor.isNull(index) ? null : cursor.getString(index);
    }
    Integer syncCounter;
    {
      int index = cursor.getColumnIndexOrThrow("extra_sync_counter");
      syncCounter = cursor.isNull(index) ? null : cursor.getInt(index);
    }
    Integer treeSyncCounter;
    {
      int index = cursor.getColumnIndexOrThrow("extra_tree_sync_counter");
      treeSyncCounter = cursor.isNull(index) ? null : cursor.getInt(index);
    }
    Integer treeSyncErrorCounter;
    {
      int index = cursor.getColumnIndexOrThrow("extra_tree_sync_error_counter");
      treeSyncErrorCounter = cursor.isNull(index) ? null : cursor.getInt(index);
    }
    String checklistId;
    {
      int index = cursor.getColumnIndexOrThrow("extra_checklist_id");
      checklistId = cursor.isNull(index) ? null : cursor.getString(index);
    }
    // The attributes come from an adapter that is handed the cursor and the column name and builds
    // the whole attributes object itself.
    ChecklistSectionAttributes attrs = attrsColumnAdapter.fromCursor(cursor, "attrs");
    return new AutoValue_ChecklistSectionEntity(
        id,
        serverProjectId,
        syncStatus,
        syncCounter,
        treeSyncCounter,
        treeSyncErrorCounter,
        checklistId,
        attrs);
  }
}
