/*
 * Wraps the "users" list of a JSON reply. Gson reads it through the adapter that typeAdapter
 * returns, and each element becomes a UserEntity.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class UsersResponse {

  public static TypeAdapter<UsersResponse> typeAdapter(Gson gson) {
    return new AutoValue_UsersResponse.GsonTypeAdapter(gson);
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("users")
  public abstract List<UserEntity> users();

}
