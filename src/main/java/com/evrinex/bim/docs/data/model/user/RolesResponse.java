/*
 * Wraps the "roles" list of a JSON reply. Gson reads it through the adapter that typeAdapter
 * returns, and each element becomes a RoleEntity.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class RolesResponse {

  public static TypeAdapter<RolesResponse> typeAdapter(Gson gson) {
    return new AutoValue_RolesResponse.GsonTypeAdapter(gson);
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("roles")
  public abstract List<RoleEntity> roles();

}
