/*
 * Represents a row of the project_sync_status table: a project id, a raw sync type string and an
 * end time. Instances come from the builder, a cursor or a Gson adapter, all through generated
 * AutoValue classes, and they can be passed as a Parcelable.
 */
package com.evrinex.bim.docs.data.model.project;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ProjectSyncStatusEntity implements Parcelable, DbEntity {
  public static Builder builder() {
    return new $$$$AutoValue_ProjectSyncStatusEntity.Builder();
  }

  @Override
  public String tableName() {
    return "project_sync_status";
  }

  public abstract String projectId();

  public abstract String syncTypeRaw();

  public abstract Long endTime();

  public static ProjectSyncStatusEntity create(final Cursor cursor) {
    return $$$AutoValue_ProjectSyncStatusEntity.createFromCursor(cursor);
  }

  public static TypeAdapter<ProjectSyncStatusEntity> typeAdapter(final Gson gson) {
    return new $AutoValue_ProjectSyncStatusEntity.GsonTypeAdapter(gson);
  }

  @Override
  public abstract ContentValues toContentValues();

  public abstract static class Builder {
    public abstract Builder setProjectId(String projectId);

    public abstract Builder setSyncTypeRaw(String syncTypeRaw);

    public abstract Builder setEndTime(Long endTime);

    public abstract ProjectSyncStatusEntity build();
  }

  /**
   * Converts the stored string to a SyncType on each call through SyncType.getByValue, while the
   * raw string remains the value that is stored.
   */
  public SyncType syncType() {
    return SyncType.getByValue(syncTypeRaw());
  }
}
