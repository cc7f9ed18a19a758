/*
 * Public entry point for markup update attributes: a factory that builds the concrete value class
 * and a method that exposes its Gson adapter. Only closeVersion and status are declared here; the
 * other accessors the implementation overrides come from the superclass.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.base.BaseMarkupRequestAttributes;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class UpdateMarkupRequestAttributes extends BaseMarkupRequestAttributes {

  /**
   * Takes status first, while the constructor takes it last; the call below reorders the
   * arguments, and a null status still throws NullPointerException.
   */
  public static UpdateMarkupRequestAttributes create(
      String status,
      @Nullable String targetUrn,
      @Nullable Integer startingVersion,
      @Nullable ResourceUrns resourceUrns,
      @Nullable String description,
      @Nullable CreateMarkupRequestAttributesTags tags,
      @Nullable JsonObject markupMetadata,
      @Nullable Integer closeVersion) {
    return new AutoValue_UpdateMarkupRequestAttributes(targetUrn, startingVersion, resourceUrns, description,
        tags, markupMetadata, closeVersion, status);
  }

  public static TypeAdapter<UpdateMarkupRequestAttributes> typeAdapter(Gson gson) {
    return new AutoValue_UpdateMarkupRequestAttributes.GsonTypeAdapter(gson);
  }

  public abstract @ColumnName("close_version") @Nullable Integer closeVersion();

  public abstract @ColumnName("status") String status();
}
