/*
 * Immutable holder for a token string and its expiration. Both must be non-null at construction,
 * and equals, hashCode and toString cover exactly these two fields.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_TokenRefreshResponse extends TokenRefreshResponse {

  private final String token;

  private final Long tokenExpiration;

  /**
   * The token is checked first, so if both arguments are null the exception says "Null token".
   */
  $AutoValue_TokenRefreshResponse(
      String token,
      Long tokenExpiration) {
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (tokenExpiration == null) {
      throw new NullPointerException("Null tokenExpiration");
    }
    this.tokenExpiration = tokenExpiration;
  }

  @ColumnName("token")
  @Override
  public String token() {
    return token;
  }

  @ColumnName("token_expiration")
  @Override
  public Long tokenExpiration() {
    return tokenExpiration;
  }

  @Override
  public String toString() {
    return "TokenRefreshResponse{"
        + "token=" + token + ", "
        + "tokenExpiration=" + tokenExpiration
        + "}";
  }

  /**
   * Matches any TokenRefreshResponse through its accessors; field equals calls are safe from nulls
   * because of the constructor checks.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TokenRefreshResponse) {
      TokenRefreshResponse that = (TokenRefreshResponse) o;
      return this.token.equals(that.token())
          && this.tokenExpiration.equals(that.tokenExpiration());
    }
    return false;
  }

  /**
   * Same multiply-then-XOR scheme as the login response, using the token hash first and then the
   * expiration hash.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= token.hashCode();
    h$ *= 1000003;
    h$ ^= tokenExpiration.hashCode();
    return h$;
  }

}
