/*
 * Abstract value type for a parts response, pairing a nullable result string with nullable data
 * that holds the part tree. create builds the concrete instance, and typeAdapter returns the
 * nested Gson adapter used to parse or write it.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ModelMetadataPartsResponse {

  public static ModelMetadataPartsResponse create(final String result,
      final ModelMetadataPartsResponseData data) {
    return new AutoValue_ModelMetadataPartsResponse(result, data);
  }

  @Nullable
  public abstract String result();

  @Nullable
  public abstract ModelMetadataPartsResponseData data();

  public static TypeAdapter<ModelMetadataPartsResponse> typeAdapter(final Gson gson) {
    return new AutoValue_ModelMetadataPartsResponse.GsonTypeAdapter(gson);
  }
}
