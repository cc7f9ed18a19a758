/*
 * Public type for three string lists of permitted actions, statuses and attributes, each stored
 * under a snake_case column name, with a static factory returning its Gson adapter.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

/**
 * Holder of permissions (actions, statuses, attributes).
 */
public abstract class QualityIssuePermissions {

  @ColumnName("permitted_actions")
  public abstract List<String> permittedActions();

  @ColumnName("permitted_statuses")
  public abstract List<String> permittedStatuses();

  @ColumnName("permitted_attributes")
  public abstract List<String> permittedAttributes();

  /**
   * The returned adapter requires all three keys when reading.
   */
  public static TypeAdapter<QualityIssuePermissions> typeAdapter(Gson gson) {
    return new AutoValue_QualityIssuePermissions.GsonTypeAdapter(gson);
  }

}
