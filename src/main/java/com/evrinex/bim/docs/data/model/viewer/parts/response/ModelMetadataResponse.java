/*
 * Abstract value type wrapping a single ModelMetadataResponseData payload. create builds the
 * concrete instance, and typeAdapter returns the Gson adapter for it.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ModelMetadataResponse {

  public static ModelMetadataResponse create(final ModelMetadataResponseData data) {
    return new AutoValue_ModelMetadataResponse(data);
  }

  public abstract ModelMetadataResponseData data();

  public static TypeAdapter<ModelMetadataResponse> typeAdapter(final Gson gson) {
    return new AutoValue_ModelMetadataResponse.GsonTypeAdapter(gson);
  }
}
