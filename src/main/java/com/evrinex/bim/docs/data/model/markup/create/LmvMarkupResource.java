/*
 * One resource of an LMV markup, a type string plus optional data, with a Gson adapter from
 * typeAdapter.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class LmvMarkupResource {

  @ColumnName("type")
  public abstract String type();

  /**
   * May be null; LmvMarkupsData.create passes its optional SVG here unchanged under the type svg.
   */
  @Nullable
  @ColumnName("data")
  public abstract String data();

  public static LmvMarkupResource create(String type,
                                         @Nullable String data) {
    return new AutoValue_LmvMarkupResource(type, data);
  }
  public static TypeAdapter<LmvMarkupResource> typeAdapter(Gson gson) {
    return new AutoValue_LmvMarkupResource.GsonTypeAdapter(gson);
  }
}
