/*
 * Issue type record stored in the "issue_type" table, adding a container id and an optional issue
 * category to the IssueTypeAttr fields. It is built from JSON via typeAdapter, from a Cursor row,
 * from create with all six values, or through builder. toBuilder copies an instance so it can be
 * changed.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class IssueTypeEntity extends IssueTypeAttr {

  public static TypeAdapter<IssueTypeEntity> typeAdapter(final Gson gson) {
    return new $AutoValue_IssueTypeEntity.GsonTypeAdapter(gson);
  }

  @Override
  public String tableName() {
    return "issue_type";
  }

  public static IssueTypeEntity create(
      final String id,
      final String title,
      final boolean isActive,
      final int orderIndex,
      final String containerId,
      final String issueCategory){
    return new AutoValue_IssueTypeEntity(id, title, isActive, orderIndex, issueCategory, containerId);
  }

  public static IssueTypeEntity create(final Cursor cursor) {
    return $$$AutoValue_IssueTypeEntity.createFromCursor(cursor);
  }

  abstract public String containerId();

  @Nullable
  abstract public String issueCategory();

  /**
   * Setters return this Builder type, so setContainerId and setIssueCategory chain with the shared
   * setters before build.
   */
  public abstract static class Builder extends IssueTypeAttr.BaseBuilder<IssueTypeEntity.Builder> {

    abstract public Builder setContainerId(final String val);

    abstract public Builder setIssueCategory(final String val);

    abstract public IssueTypeEntity build();
  }

  public static Builder builder() {
    return new $$$$AutoValue_IssueTypeEntity.Builder();
  }

  public abstract Builder toBuilder();

  @SuppressWarnings("unchecked")
  @Override
  public abstract ContentValues toContentValues();
}
