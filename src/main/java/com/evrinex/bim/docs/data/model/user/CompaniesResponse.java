/*
 * Wrapper for a JSON object holding a companies list, exposing a factory and the Gson adapter for
 * registration.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class CompaniesResponse {

  // region API Data

  @com.google.gson.annotations.SerializedName("companies")
  public abstract List<CompanyEntity> companies();

  // endregion

  public static CompaniesResponse create(List<CompanyEntity> companyEntities) {
    return new AutoValue_CompaniesResponse(companyEntities);
  }

  /**
   * Returns a fresh adapter bound to the given Gson on each call.
   */
  public static TypeAdapter<CompaniesResponse> typeAdapter(final Gson gson) {
    return new AutoValue_CompaniesResponse.GsonTypeAdapter(gson);
  }

}
