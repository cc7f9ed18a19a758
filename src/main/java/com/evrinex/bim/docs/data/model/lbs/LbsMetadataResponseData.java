/*
 * The main record of a metadata response. It holds an optional description, a required id, and
 * required relationships that name a root node and child nodes by id.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LbsMetadataResponseData {

  @Nullable
  public abstract String description();

  public abstract String id();

  public abstract LbsRelationships relationships();

  public static LbsMetadataResponseData create(String description, String id, LbsRelationships relationships) {
    return new AutoValue_LbsMetadataResponseData(description, id, relationships);
  }

  public static TypeAdapter<LbsMetadataResponseData> typeAdapter(Gson gson) {
    return new AutoValue_LbsMetadataResponseData.GsonTypeAdapter(gson);
  }
}
