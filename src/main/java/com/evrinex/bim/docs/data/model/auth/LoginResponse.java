/*
 * Public abstract type for a login response, exposing six accessors tagged with column names.
 * Callers build instances through two create factories, one taking typed values and one parsing a
 * string map. typeAdapter hands out the Gson adapter for JSON conversion.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.Map;

public abstract class LoginResponse {

  /**
   * Keys shared by the ColumnName annotations and the map lookups in create(Map), so the two
   * spellings cannot drift apart.
   */
  private static final String ACCESS_TOKEN = "access_token";
  private static final String CREATED_AT = "created_at";
  private static final String EXPIRES_IN = "expires_in";
  private static final String MOBILE_ENV = "mobile_env";
  private static final String REFRESH_TOKEN = "refresh_token";
  private static final String TOKEN_TYPE = "token_type";

  @ColumnName(ACCESS_TOKEN) public abstract String accessToken();
  @ColumnName(CREATED_AT) public abstract Long createdAt();
  @ColumnName(EXPIRES_IN) public abstract Long expiresIn();
  @ColumnName(MOBILE_ENV) public abstract String mobileEnv();
  @ColumnName(REFRESH_TOKEN) public abstract String refreshToken();
  @ColumnName(TOKEN_TYPE) public abstract String tokenType();

  /**
   * Both numeric entries go through Long.parseLong: a missing key passes null and a value such as
   * "abc" is rejected, so each fails with NumberFormatException. A missing string entry instead
   * fails later with NullPointerException from the constructor. For example, "created_at" = "1700"
   * becomes the Long 1700.
   */
  public static LoginResponse create(Map<String, String> map) {
    return LoginResponse.create(
        map.get(ACCESS_TOKEN),
        Long.parseLong(map.get(CREATED_AT)),
        Long.parseLong(map.get(EXPIRES_IN)),
        map.get(MOBILE_ENV),
        map.get(REFRESH_TOKEN),
        map.get(TOKEN_TYPE));
  }

  /**
   * Returns a new adapter on each call; it captures the given Gson to resolve the String and Long
   * adapters.
   */
  public static TypeAdapter<LoginResponse> typeAdapter(Gson gson) {
    return new AutoValue_LoginResponse.GsonTypeAdapter(gson);
  }

  public static LoginResponse create(String accessToken,
                                     Long createdAt,
                                     Long expiresIn,
                                     String mobileEnv,
                                     String refreshToken,
                                     String tokenType) {
    return new AutoValue_LoginResponse(
        accessToken,
        createdAt,
        expiresIn,
        mobileEnv,
        refreshToken,
        tokenType);
  }
}
