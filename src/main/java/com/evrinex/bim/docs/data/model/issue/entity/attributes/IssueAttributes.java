/*
 * Issue attributes that carry only the base properties. They are built with builder(), read from a
 * Cursor row, or read and written by Gson through typeAdapter. toBuilder, toContentValues and
 * Builder.build narrow the base class's results to this type.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Attributes of an issue that has only the base properties.
 */
public abstract class IssueAttributes extends BaseIssueAttributes {

  public static Builder builder() {
    return new $$$$AutoValue_IssueAttributes.Builder();
  }

  public static IssueAttributes create(Cursor cursor) {
    return $$$AutoValue_IssueAttributes.createFromCursor(cursor);
  }

  public static TypeAdapter<IssueAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_IssueAttributes.GsonTypeAdapter(gson);
  }

  @Override
  public abstract Builder toBuilder();

  @Override
  public abstract ContentValues toContentValues();

  /**
   * Binds BaseBuilder's type parameter to this Builder, so chained base setters keep returning
   * this type and build() yields IssueAttributes.
   */
  public abstract static class Builder extends BaseBuilder<Builder> {
    @Override
    public abstract IssueAttributes build();
  }
}
