/*
 * Top-level response carrying progress, status and a tree of BubbleChild children, all nullable;
 * create and typeAdapter both route to AutoValue_BubblesResponse, whose adapter reads and writes
 * the JSON form.
 */
package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

public abstract class BubblesResponse {

  public static BubblesResponse create(final String progress,
      final String status,
      final List<BubbleChild> children) {
    return new AutoValue_BubblesResponse(progress, status, children);
  }

  /**
   * Each call builds a fresh adapter bound to the given Gson.
   */
  public static TypeAdapter<BubblesResponse> typeAdapter(Gson gson) {
    return new AutoValue_BubblesResponse.GsonTypeAdapter(gson);
  }

  @Nullable
  @ColumnName("progress")
  public abstract String progress();

  @Nullable
  @ColumnName("status")
  public abstract String status();

  @Nullable
  @ColumnName("children")
  public abstract List<BubbleChild> children();
}
