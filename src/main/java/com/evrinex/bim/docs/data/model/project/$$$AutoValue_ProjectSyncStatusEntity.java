/*
 * Maps a sync status cursor row (project id, sync type, end time) into an
 * AutoValue_ProjectSyncStatusEntity. MAPPER wraps createFromCursor as an Rx Func1, and the
 * constructor only forwards its three values to the superclass.
 */
package com.evrinex.bim.docs.data.model.project;

import rx.functions.Func1;

import android.database.Cursor;

abstract class $$$AutoValue_ProjectSyncStatusEntity extends $$$$AutoValue_ProjectSyncStatusEntity {

  $$$AutoValue_ProjectSyncStatusEntity(String projectId, String syncType, Long endTime) {
    super(projectId, syncType, endTime);
  }

  static final Func1<Cursor, ProjectSyncStatusEntity> MAPPER =
      new Func1<Cursor, ProjectSyncStatusEntity>() {
        @Override
        public AutoValue_ProjectSyncStatusEntity call(Cursor cursor) {
          return $$$AutoValue_ProjectSyncStatusEntity.createFromCursor(cursor);
        }
      };

  /**
   * Every column is looked up with getColumnIndexOrThrow, so a projection without project_id,
   * sync_type or end_time throws IllegalArgumentException.
   */
  static AutoValue_ProjectSyncStatusEntity createFromCursor(Cursor cursor) {
    String _projectId = cursor.getString(cursor.getColumnIndexOrThrow("project_id"));
    String _syncType = cursor.getString(cursor.getColumnIndexOrThrow("sync_type"));
    // getLong returns a primitive long, which is boxed into Long here, and no isNull guard is
    // applied.
    Long _endTime = cursor.getLong(cursor.getColumnIndexOrThrow("end_time"));
    return new AutoValue_ProjectSyncStatusEntity(_projectId, _syncType, _endTime);
  }
}
