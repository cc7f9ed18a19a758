/*
 * Abstract value type for a response that pairs a nullable result string with a nullable data
 * payload of part property objects. create builds the concrete
 * AutoValue_ModelMetadataPartsPropsResponse, and typeAdapter returns the Gson adapter that reads
 * and writes it.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ModelMetadataPartsPropsResponse {

  public static ModelMetadataPartsPropsResponse create(final String result,
      final ModelMetadataPartsPropsResponseData data) {
    return new AutoValue_ModelMetadataPartsPropsResponse(result, data);
  }

  @Nullable
  public abstract String result();

  @Nullable
  public abstract ModelMetadataPartsPropsResponseData data();

  public static TypeAdapter<ModelMetadataPartsPropsResponse> typeAdapter(final Gson gson) {
    return new AutoValue_ModelMetadataPartsPropsResponse.GsonTypeAdapter(gson);
  }
}
