/*
 * Abstract value type wrapping a nullable collection of PartPropObject entries, used as the data
 * payload of ModelMetadataPartsPropsResponse. create returns the concrete
 * AutoValue_ModelMetadataPartsPropsResponseData instance, and typeAdapter returns its nested Gson
 * adapter.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ModelMetadataPartsPropsResponseData {

  public static ModelMetadataPartsPropsResponseData create(final List<PartPropObject> collection) {
    return new AutoValue_ModelMetadataPartsPropsResponseData(collection);
  }

  @Nullable
  public abstract List<PartPropObject> collection();

  public static TypeAdapter<ModelMetadataPartsPropsResponseData> typeAdapter(final Gson gson) {
    return new AutoValue_ModelMetadataPartsPropsResponseData.GsonTypeAdapter(gson);
  }
}
