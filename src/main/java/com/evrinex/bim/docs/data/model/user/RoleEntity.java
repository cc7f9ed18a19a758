/*
 * Describes a role that can take the place of a user as an assignee. @ColumnName ties each mapped
 * accessor to a column of the "role" table. Instances come from a Cursor through create, from JSON
 * through typeAdapter, or from builder(). The object is immutable, so setIsInherited returns a new
 * copy made through toBuilder. getUserType and getUserTypeAbs both answer ROLE, each in its own
 * UserType enum.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.gabrielittner.auto.value.cursor.ColumnName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import androidx.annotation.NonNull;

public abstract class RoleEntity extends AssigneeEntity {

  public static final String TABLE_NAME = "role";

  /**
   * A role's status in a project, as the server reports it.
   */
  public enum Status {
    /**
     * status() holds the raw string; Status.ACTIVE.value(), which is "active", is the form to
     * compare it with.
     */
    ACTIVE("active");

    private final String mValue;

    Status(String value) {
      mValue = value;
    }

    public String value() {
      return mValue;
    }
  }


  public static Builder builder() {
    return new $$$$AutoValue_RoleEntity.Builder();
  }

  public static RoleEntity create(Cursor cursor) {
    return $$$AutoValue_RoleEntity.createFromCursor(cursor);
  }

  public static TypeAdapter<RoleEntity> typeAdapter(Gson gson) {
    return new $AutoValue_RoleEntity.GsonTypeAdapter(gson);
  }

  @ColumnName("id")
  @Override
  public abstract String id();

  @ColumnName("name")
  @Override
  public abstract String nameRaw();

  @ColumnName("project_id")
  @Override
  public abstract String projectId();

  @ColumnName("ea_role_id")
  public abstract String eaRoleId();

  @ColumnName("oxygen_id")
  @Nullable
  @Override
  public abstract String oxygenId();

  @ColumnName("status")
  public abstract String status();

  @Nullable
  @Override
  public abstract Boolean isInherited();

  public abstract Builder toBuilder();

  @Override
  public abstract ContentValues toContentValues();

  @Override
  public RoleEntity setIsInherited(boolean isInherited) {
    return toBuilder().setIsInherited(isInherited).build();
  }

  @Override
  public String tableName() {
    return TABLE_NAME;
  }

  @NonNull
  @Override
  public Assignee.UserType getUserType() {
    return Assignee.UserType.ROLE;
  }

  @NonNull
  @Override
  public app.issue.model.UserType getUserTypeAbs() {
    return app.issue.model.UserType.ROLE;
  }

  public abstract static class Builder {
    public abstract Builder setId(String id);

    public abstract Builder setNameRaw(String nameRaw);

    public abstract Builder setProjectId(String projectId);

    public abstract Builder setEaRoleId(String eaRoleId);

    public abstract Builder setOxygenId(String oxygenId);

    public abstract Builder setStatus(String status);

    /**
     * Takes a nullable Boolean; setIsInherited above passes a primitive boolean, which is boxed on
     * the way in.
     */
    public abstract Builder setIsInherited(@Nullable Boolean isInherited);

    public abstract RoleEntity build();
  }
}
