/*
 * Describes a project member as a row of the "user" table. @ColumnName ties each mapped accessor
 * to a column, and create, typeAdapter and builder produce instances from a Cursor, from JSON or
 * from code. Every accessor except id may return null. accessType and statusInProject keep their
 * raw strings, and getAccessType turns the first into a ProjectAccessType when called. Instances
 * are immutable, so setIsInherited returns a new object made through toBuilder.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.gabrielittner.auto.value.cursor.ColumnName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

import androidx.annotation.NonNull;

public abstract class UserEntity extends AssigneeEntity implements app.issue.model.User {

  public static final String TABLE_NAME = "user";

  /**
   * A user's status in a project, as the server reports it.
   */
  public enum StatusInProject {
    /**
     * statusInProject() returns the raw string; getValue() gives "active" or "pending" to compare
     * it with.
     */
    ACTIVE("active"),
    PENDING("pending");

    private final String mValue;

    StatusInProject(String value) {
      mValue = value;
    }

    public String getValue() {
      return mValue;
    }
  }


  public static Builder builder() {
    return new $$$$AutoValue_UserEntity.Builder();
  }

  public static UserEntity create(Cursor cursor) {
    return $$$AutoValue_UserEntity.createFromCursor(cursor);
  }

  public static TypeAdapter<UserEntity> typeAdapter(Gson gson) {
    return new $AutoValue_UserEntity.GsonTypeAdapter(gson);
  }

  @Nullable
  @Override
  public abstract Boolean isInherited();

  @ColumnName("id")
  @Override
  public abstract String id();

  /**
   * The column is extra_project_id, not project_id as in the role table.
   */
  @ColumnName("extra_project_id")
  @Nullable
  @Override
  public abstract String projectId();

  @ColumnName("name")
  @Nullable
  @Override
  public abstract String nameRaw();

  @ColumnName("first_name")
  @Nullable
  public abstract String firstName();

  @ColumnName("last_name")
  @Nullable
  public abstract String lastName();

  @ColumnName("email")
  @Nullable
  public abstract String email();

  @ColumnName("oxygen_id")
  @Nullable
  @Override
  public abstract String oxygenId();

  /**
   * profileImageSmall reads profile_img_20 and profileImageLarge reads profile_img_50;
   * getProfileImageUrl returns only the latter.
   */
  @ColumnName("profile_img_20")
  @Nullable
  public abstract String profileImageSmall();

  @ColumnName("profile_img_50")
  @Nullable
  public abstract String profileImageLarge();

  @ColumnName("access_type")
  @Nullable
  public abstract String accessType();

  @ColumnName("project_status")
  @Nullable
  public abstract String statusInProject();

  @ColumnName("analytics_id")
  @Nullable
  public abstract String analyticsId();

  @ColumnName("company")
  @Nullable
  public abstract UserCompany company();

  @Nullable
  public abstract List<String> roleIds();

  @ColumnName("roles")
  @Nullable
  public abstract List<RoleEntity> roles();

  public abstract Builder toBuilder();

  @Override
  public abstract ContentValues toContentValues();

  @Override
  public UserEntity setIsInherited(boolean isInherited) {
    return toBuilder().setIsInherited(isInherited).build();
  }

  public ProjectAccessType getAccessType() {
    // The conversion runs again on each call. What a null or unknown accessType gives depends on
    // ProjectAccessType.getByValue.
    return ProjectAccessType.getByValue(accessType());
  }

  @Override
  public String tableName() {
    return TABLE_NAME;
  }

  @Nullable
  @Override
  public String getProfileImageUrl() {
    // Returns the profile_img_50 image. It is null whenever that value is null, even if
    // profileImageSmall is set.
    return profileImageLarge();
  }

  @NonNull
  @Override
  public Assignee.UserType getUserType() {
    return Assignee.UserType.USER;
  }

  @NonNull
  @Override
  public app.issue.model.UserType getUserTypeAbs() {
    return app.issue.model.UserType.USER;
  }

  public abstract static class Builder {
    public abstract Builder setIsInherited(@Nullable Boolean isInherited);

    public abstract Builder setId(String id);

    public abstract Builder setProjectId(@Nullable String projectId);

    public abstract Builder setNameRaw(@Nullable String nameRaw);

    public abstract Builder setFirstName(@Nullable String firstName);

    public abstract Builder setLastName(@Nullable String lastName);

    public abstract Builder setEmail(@Nullable String email);

    public abstract Builder setOxygenId(@Nullable String oxygenId);

    public abstract Builder setProfileImageSmall(@Nullable String profileImageSmall);

    public abstract Builder setProfileImageLarge(@Nullable String profileImageLarge);

    public abstract Builder setAccessType(@Nullable String accessType);

    public abstract Builder setStatusInProject(@Nullable String statusInProject);

    public abstract Builder setAnalyticsId(@Nullable String analyticsId);

    public abstract Builder setCompany(@Nullable UserCompany company);

    public abstract Builder setRoleIds(@Nullable List<String> roleIds);

    public abstract Builder setRoles(@Nullable List<RoleEntity> roles);

    public abstract UserEntity build();
  }
}
