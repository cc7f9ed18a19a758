/*
 * Public type for the optional permissions block read from the "new" key, with a static factory
 * that supplies its Gson adapter.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Holder for permission container.
 */
public abstract class QualityIssuePermissionContainer {

  @Nullable
  @ColumnName("new")
  public abstract QualityIssuePermissions permissions();

  /**
   * Each call builds a new adapter bound to the given Gson.
   */
  public static TypeAdapter<QualityIssuePermissionContainer> typeAdapter(Gson gson) {
    return new AutoValue_QualityIssuePermissionContainer.GsonTypeAdapter(gson);
  }

}
