/*
 * One page of the V2 node listing: pagination details plus a list of flat LbsEntityInsertionOnlyV2
 * records. The adapter from typeAdapter handles the JSON mapping. create(String) instead parses
 * through the Gson that AppUtils2.getGson() returns, so its result depends on how that instance is
 * configured.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import app.util.AppUtils2;

@AutoValue
public abstract class LbsV2Response {

  public abstract PaginationPage pagination();

  public abstract List<LbsEntityInsertionOnlyV2> results();

  public static LbsV2Response create(PaginationPage pagination,
      List<LbsEntityInsertionOnlyV2> results) {
    return new AutoValue_LbsV2Response(pagination, results);
  }

  public static TypeAdapter<LbsV2Response> typeAdapter(Gson gson) {
    return new AutoValue_LbsV2Response.GsonTypeAdapter(gson);
  }

  /**
   * Parses a raw JSON string into a response; the work is done by the app-wide Gson instance, not
   * by the adapter above.
   */
  public static LbsV2Response create(String json) {
    return AppUtils2.getGson().fromJson(json, LbsV2Response.class);
  }
}
