/*
 * Public envelope around a single user record under "data". create builds an instance directly,
 * and typeAdapter supplies the Gson adapter used to parse it.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Main holder for user me response.
 */
public abstract class UserMeResponse {

  @ColumnName("data")
  public abstract UserMe data();

  public static UserMeResponse create(UserMe data) {
    return new AutoValue_UserMeResponse(data);
  }

  public static TypeAdapter<UserMeResponse> typeAdapter(Gson gson) {
    return new AutoValue_UserMeResponse.GsonTypeAdapter(gson);
  }

}
