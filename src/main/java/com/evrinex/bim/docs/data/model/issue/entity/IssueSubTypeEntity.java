/*
 * Issue sub-type record that adds a parent issue type id to the shared IssueTypeAttr fields and is
 * stored in the "issue_sub_type" table. Instances come from JSON through typeAdapter, from a
 * Cursor row, from create with all five values, or from builder. toBuilder copies an existing one
 * so it can be changed.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class IssueSubTypeEntity extends IssueTypeAttr {

  public static TypeAdapter<IssueSubTypeEntity> typeAdapter(final Gson gson) {
    return new $AutoValue_IssueSubTypeEntity.GsonTypeAdapter(gson);
  }

  @Override
  public String tableName() {
    return "issue_sub_type";
  }

  /**
   * Links the sub-type to its parent issue type by id, and is read from the JSON key
   * "issueTypeId".
   */
  @com.google.gson.annotations.SerializedName("issueTypeId")
  public abstract String issueTypeId();

  public static IssueSubTypeEntity create(
      final String id,
      final String title,
      final boolean isActive,
      final int orderIndex,
      final String issueTypeId){
    return new AutoValue_IssueSubTypeEntity(id, title, isActive, orderIndex, issueTypeId);
  }

  public static IssueSubTypeEntity create(final Cursor cursor) {
    return $$$AutoValue_IssueSubTypeEntity.createFromCursor(cursor);
  }

  /**
   * Setters return IssueSubTypeEntity.Builder, so shared BaseBuilder setters and setIssueTypeId
   * can be chained in any order before build.
   */
  public abstract static class Builder
      extends IssueTypeAttr.BaseBuilder<IssueSubTypeEntity.Builder> {

    public abstract IssueSubTypeEntity.Builder setIssueTypeId(final String val);

    public abstract IssueSubTypeEntity build();
  }

  public static Builder builder() {
    return new $$$$AutoValue_IssueSubTypeEntity.Builder();
  }

  public abstract IssueSubTypeEntity.Builder toBuilder();

  @SuppressWarnings("unchecked")
  @Override
  public abstract ContentValues toContentValues();
}
