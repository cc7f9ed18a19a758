/*
 * Public type exposing the permission container stored under "quality_issues", with a static
 * factory returning its Gson adapter.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Attributes holder.
 */
public abstract class UserMeAttributes {

  @ColumnName("quality_issues")
  public abstract QualityIssuePermissionContainer entity();

  /**
   * Reading through this adapter fails if that key is missing.
   */
  public static TypeAdapter<UserMeAttributes> typeAdapter(Gson gson) {
    return new AutoValue_UserMeAttributes.GsonTypeAdapter(gson);
  }

}
