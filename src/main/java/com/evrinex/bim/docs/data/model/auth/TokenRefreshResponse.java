/*
 * Public abstract type for a token-refresh response with two accessors, a Gson adapter factory and
 * a create factory.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class TokenRefreshResponse {

  @ColumnName("token") public abstract String token();
  @ColumnName("token_expiration") public abstract Long tokenExpiration();

  public static TypeAdapter<TokenRefreshResponse> typeAdapter(Gson gson) {
    return new AutoValue_TokenRefreshResponse.GsonTypeAdapter(gson);
  }

  /**
   * Delegates to the checked constructor, so a null for either argument throws
   * NullPointerException.
   */
  public static TokenRefreshResponse create(String token, Long tokenExpiration) {
    return new AutoValue_TokenRefreshResponse(token, tokenExpiration);
  }
}
