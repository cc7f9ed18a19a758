/*
 * Abstract value type holding the nullable top-level list of PartObject roots, each of which may
 * carry its own child objects. create returns the concrete class, and typeAdapter returns its Gson
 * adapter.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ModelMetadataPartsResponseData {

  public static ModelMetadataPartsResponseData create(final List<PartObject> objects) {
    return new AutoValue_ModelMetadataPartsResponseData(objects);
  }

  @Nullable
  public abstract List<PartObject> objects();

  public static TypeAdapter<ModelMetadataPartsResponseData> typeAdapter(final Gson gson) {
    return new AutoValue_ModelMetadataPartsResponseData.GsonTypeAdapter(gson);
  }
}
