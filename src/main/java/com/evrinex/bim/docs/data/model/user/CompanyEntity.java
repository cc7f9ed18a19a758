/*
 * Company variant of the assignee entity, filled from JSON, from a database cursor, or through its
 * builder. It stores rows in the company table and reports itself as the company user type to both
 * user-type APIs.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CompanyEntity extends AssigneeEntity {

  /**
   * Reads a row from the cursor into a new instance; the cursor is expected to be positioned on a
   * company row.
   */
  public static CompanyEntity create(Cursor cursor) {
    return $$$AutoValue_CompanyEntity.createFromCursor(cursor);
  }

  public static Builder builder() {
    return new $$$$AutoValue_CompanyEntity.Builder();
  }

  public static TypeAdapter<CompanyEntity> typeAdapter(Gson gson) {
    return new $AutoValue_CompanyEntity.GsonTypeAdapter(gson);
  }

  // region API Data

  @Override
  @com.google.gson.annotations.SerializedName("id")
  public abstract String id();

  /**
   * oxygen_id is the only field marked nullable here.
   */
  @Override
  @Nullable
  @com.google.gson.annotations.SerializedName("oxygen_id")
  public abstract String oxygenId();

  @Override
  @com.google.gson.annotations.SerializedName("project_id")
  public abstract String projectId();

  @Override
  @com.google.gson.annotations.SerializedName("name")
  public abstract String nameRaw();

  /**
   * ea_company_id belongs only to companies and is not an override.
   */
  @com.google.gson.annotations.SerializedName("ea_company_id")
  public abstract String eaCompanyId();

  public abstract Builder toBuilder();

  /**
   * Returns a new copy with the flag changed and leaves this object as it is, so callers must use
   * the returned value.
   */
  @Override
  public CompanyEntity setIsInherited(boolean isInherited) {
    return toBuilder().setIsInherited(isInherited).build();
  }

  // endregion

  @Override
  public String tableName() {
    // Table name used together with toContentValues when the entity is stored.
    return "company";
  }

  @Override
  public abstract ContentValues toContentValues();

  /**
   * Both type methods return COMPANY, each from its own enum, so callers of either API see the
   * same answer.
   */
  @Override
  public Assignee.UserType getUserType() {
    return Assignee.UserType.COMPANY;
  }

  @NonNull
  @Override
  public app.issue.model.UserType getUserTypeAbs() {
    return app.issue.model.UserType.COMPANY;
  }

  public abstract static class Builder {
    public abstract Builder setId(String id);

    public abstract Builder setOxygenId(String oxygenId);

    public abstract Builder setNameRaw(String nameRaw);

    public abstract Builder setProjectId(String projectId);

    /**
     * Takes a boxed Boolean, so the builder can hold null while setIsInherited above always passes
     * true or false.
     */
    public abstract Builder setIsInherited(Boolean isInherited);

    public abstract Builder setEaCompanyId(String eaCompanyId);

    public abstract CompanyEntity build();
  }
}
