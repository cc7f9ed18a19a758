/*
 * Models one row of the project_extra_data table, keyed by project id. Each row carries nullable
 * per-project checklist flags, a daily log role and permission, scopes, sticky issue type ids and
 * a JSON containers wrapper. Instances come from the builder, the positional create factory, a
 * database cursor or a Gson type adapter, and each of these delegates to generated AutoValue
 * classes. toContentValues maps an instance back to column values for writing.
 */
package com.evrinex.bim.docs.data.model.project;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.UpdatableDbEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ProjectExtraDataEntity implements UpdatableDbEntity {

  public abstract String projectId();

  @Override
  public String tableName() {
    return "project_extra_data";
  }

  @Override
  public String primaryKeyColumnName() {
    // Together with tableName and primaryKeyValue, this tells the UpdatableDbEntity contract which
    // row to target: the project_id column matched against projectId().
    return "project_id";
  }

  @Override
  public String primaryKeyValue() {
    return this.projectId();
  }

  /**
   * Copies the current values into a builder, so a caller can change some fields and build a new
   * instance.
   */
  public abstract Builder toBuilder();

  public abstract static class Builder {

    public abstract Builder setProjectId(String projectId);

    public abstract Builder setIsCreateChecklistEnabled(Boolean isCreateChecklistEnabled);

    public abstract Builder setIsCreateBribeRiaEnabled(Boolean isCreateBribeRiaEnabled);

    public abstract Builder setDailyLogsRole(String role);

    public abstract Builder setProjectScopes(String scopes);

    public abstract Builder setStickyIssueTypeId(String stickyIssueTypeId);

    public abstract Builder setStickyIssueSubTypeId(String stickyIssueSubTypeId);

    public abstract Builder setDailyLogsPermission(Integer permission);

    public abstract Builder setContainers(JsonElementStringWrapper containers);

    public abstract Builder setIsUpdateChecklistEnabled(Boolean isUpdateChecklistEnabled);

    public abstract ProjectExtraDataEntity build();
  }

  public static Builder builder() {
    // Every property except projectId is marked nullable, so build() can leave those unset.
    return new $$$AutoValue_ProjectExtraDataEntity.Builder();
  }

  @Nullable
  public abstract Boolean isCreateChecklistEnabled();

  @Nullable
  public abstract Boolean isCreateBribeRiaEnabled();

  @Nullable
  public abstract String dailyLogsRole();

  @Nullable
  public abstract String stickyIssueTypeId();

  @Nullable
  public abstract String stickyIssueSubTypeId();

  @Nullable
  public abstract Integer dailyLogsPermission();

  @Nullable
  public abstract String projectScopes();

  @Nullable
  public abstract JsonElementStringWrapper containers();

  @Nullable
  public abstract Boolean isUpdateChecklistEnabled();

  /**
   * Positional factory. dailyLogsPermission is a primitive int here, so instances made this way
   * always carry a non-null permission, unlike the builder path.
   */
  public static ProjectExtraDataEntity create(
      String projectId,
      Boolean isCreateChecklistEnabled,
      Boolean isCreateBribeRiaEnabled,
      String dailyLogsRole,
      String projectScopes,
      String stickyIssueTypeId,
      int dailyLogsPermission,
      String stickyIssueSubTypeId,
      Boolean isUpdateChecklistEnabled,
      JsonElementStringWrapper containers) {
    return new AutoValue_ProjectExtraDataEntity(projectId,
        isCreateBribeRiaEnabled,
        isCreateChecklistEnabled,
        stickyIssueTypeId,
        stickyIssueSubTypeId,
        projectScopes,
        dailyLogsPermission,
        dailyLogsRole,
        isUpdateChecklistEnabled,
        containers);
  }

  public static TypeAdapter<ProjectExtraDataEntity> typeAdapter(Gson gson) {
    return new AutoValue_ProjectExtraDataEntity.GsonTypeAdapter(gson);
  }

  /**
   * Maps a query result row to an entity through the generated cursor helper, the reverse of
   * toContentValues.
   */
  public static ProjectExtraDataEntity create(Cursor cursor) {
    return $$AutoValue_ProjectExtraDataEntity.createFromCursor(cursor);
  }

  @Override
  public abstract ContentValues toContentValues();
}
