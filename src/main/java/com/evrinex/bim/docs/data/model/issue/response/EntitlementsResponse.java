/*
 * Holds one response of project entitlements: the list, marked with the column name "projects",
 * and a next string. create takes both in that order, and typeAdapter exposes the concrete
 * subclass's Gson adapter.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

public abstract class EntitlementsResponse {

  @ColumnName("projects")
  public abstract List<ProjectEntitlementEntity> projectsEntitlements();

  public abstract String next();

  public static EntitlementsResponse create(List<ProjectEntitlementEntity> entitlements, String next) {
    return new AutoValue_EntitlementsResponse(entitlements, next);
  }

  public static TypeAdapter<EntitlementsResponse> typeAdapter(Gson gson) {
    return new AutoValue_EntitlementsResponse.GsonTypeAdapter(gson);
  }
}
