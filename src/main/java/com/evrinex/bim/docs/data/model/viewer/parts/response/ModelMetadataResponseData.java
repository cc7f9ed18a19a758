/*
 * Abstract value type holding a type string and a list of ModelMetadataResponseMetadata entries.
 * The adapter from typeAdapter leaves type or metadata null when its key is absent or JSON null,
 * even though neither accessor is marked @Nullable.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ModelMetadataResponseData {

  public static ModelMetadataResponseData create(final String type, final List<ModelMetadataResponseMetadata> metadata) {
    return new AutoValue_ModelMetadataResponseData(type, metadata);
  }

  public abstract String type();

  public abstract List<ModelMetadataResponseMetadata> metadata();

  public static TypeAdapter<ModelMetadataResponseData> typeAdapter(final Gson gson) {
    return new AutoValue_ModelMetadataResponseData.GsonTypeAdapter(gson);
  }
}
