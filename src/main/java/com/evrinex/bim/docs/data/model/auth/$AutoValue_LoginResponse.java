/*
 * Immutable holder for the six login-response fields. The constructor rejects any null argument
 * with a NullPointerException. The accessors return the stored values, each tagged with a
 * snake_case column name. equals, hashCode and toString all cover the same six fields, so two
 * instances with equal values behave as the same key in hash-based collections.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_LoginResponse extends LoginResponse {

  private final String accessToken;

  private final Long createdAt;

  private final Long expiresIn;

  private final String mobileEnv;

  private final String refreshToken;

  private final String tokenType;

  /**
   * The checks run in parameter order, so only the first null is reported: passing null for both
   * createdAt and tokenType throws with the message "Null createdAt", and no field is left
   * half-set on a live object.
   */
  $AutoValue_LoginResponse(
      String accessToken,
      Long createdAt,
      Long expiresIn,
      String mobileEnv,
      String refreshToken,
      String tokenType) {
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (expiresIn == null) {
      throw new NullPointerException("Null expiresIn");
    }
    this.expiresIn = expiresIn;
    if (mobileEnv == null) {
      throw new NullPointerException("Null mobileEnv");
    }
    this.mobileEnv = mobileEnv;
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
    if (tokenType == null) {
      throw new NullPointerException("Null tokenType");
    }
    this.tokenType = tokenType;
  }

  @ColumnName("access_token")
  @Override
  public String accessToken() {
    return accessToken;
  }

  @ColumnName("created_at")
  @Override
  public Long createdAt() {
    return createdAt;
  }

  @ColumnName("expires_in")
  @Override
  public Long expiresIn() {
    return expiresIn;
  }

  @ColumnName("mobile_env")
  @Override
  public String mobileEnv() {
    return mobileEnv;
  }

  @ColumnName("refresh_token")
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @ColumnName("token_type")
  @Override
  public String tokenType() {
    return tokenType;
  }

  /**
   * Prints all six fields in declaration order, including both token strings as they are held.
   */
  @Override
  public String toString() {
    return "LoginResponse{"
        + "accessToken=" + accessToken + ", "
        + "createdAt=" + createdAt + ", "
        + "expiresIn=" + expiresIn + ", "
        + "mobileEnv=" + mobileEnv + ", "
        + "refreshToken=" + refreshToken + ", "
        + "tokenType=" + tokenType
        + "}";
  }

  /**
   * Accepts any LoginResponse, not only this class, and compares through the other object's
   * accessors; calling equals on the fields directly is possible because the constructor forbids
   * nulls here.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginResponse) {
      LoginResponse that = (LoginResponse) o;
      return this.accessToken.equals(that.accessToken())
          && this.createdAt.equals(that.createdAt())
          && this.expiresIn.equals(that.expiresIn())
          && this.mobileEnv.equals(that.mobileEnv())
          && this.refreshToken.equals(that.refreshToken())
          && this.tokenType.equals(that.tokenType());
    }
    return false;
  }

  /**
   * Each step multiplies by 1000003 and then XORs in one field's hash, so field order affects the
   * result and int overflow simply wraps; it uses the same fields as equals, which keeps the two
   * consistent.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= accessToken.hashCode();
    h$ *= 1000003;
    h$ ^= createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= expiresIn.hashCode();
    h$ *= 1000003;
    h$ ^= mobileEnv.hashCode();
    h$ *= 1000003;
    h$ ^= refreshToken.hashCode();
    h$ *= 1000003;
    h$ ^= tokenType.hashCode();
    return h$;
  }

}
