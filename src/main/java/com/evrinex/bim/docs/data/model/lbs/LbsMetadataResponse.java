/*
 * Pairs a top-level LbsMetadataResponseData with the included list of LbsEntity records, and
 * neither field is nullable. The Gson adapter reads both from one JSON object, so one response
 * yields the root record and its related nodes together.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class LbsMetadataResponse {

  public abstract LbsMetadataResponseData data();

  public abstract List<LbsEntity> included();

  public static LbsMetadataResponse create(LbsMetadataResponseData data, List<LbsEntity> lbsEntities) {
    return new AutoValue_LbsMetadataResponse(data, lbsEntities);
  }

  public static TypeAdapter<LbsMetadataResponse> typeAdapter(Gson gson) {
    return new AutoValue_LbsMetadataResponse.GsonTypeAdapter(gson);
  }
}
