/*
 * Abstract value type for one metadata entry with a name and a guid string. The adapter from
 * typeAdapter reads both from matching JSON keys and leaves either one null when its key is
 * missing or JSON null.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ModelMetadataResponseMetadata {

  public static ModelMetadataResponseMetadata create(final String name, final String guid) {
    return new AutoValue_ModelMetadataResponseMetadata(name, guid);
  }

  public abstract String name();

  public abstract String guid();

  public static TypeAdapter<ModelMetadataResponseMetadata> typeAdapter(final Gson gson) {
    return new AutoValue_ModelMetadataResponseMetadata.GsonTypeAdapter(gson);
  }
}
