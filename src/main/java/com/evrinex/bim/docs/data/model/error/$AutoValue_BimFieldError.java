/*
 * Holds the status, code and detail strings of a field error and gives them value semantics. The
 * constructor rejects a null for any of the three with a NullPointerException naming that field,
 * so equals and hashCode can dereference each field without checks. Two errors are equal when all
 * three strings match, and the hash mixes them in the same fixed order.
 */
package com.evrinex.bim.docs.data.model.error;

abstract class $AutoValue_BimFieldError extends BimFieldError {

  private final String status;
  private final String code;
  private final String detail;

  $AutoValue_BimFieldError(
      String status,
      String code,
      String detail) {
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (detail == null) {
      throw new NullPointerException("Null detail");
    }
    this.detail = detail;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String detail() {
    return detail;
  }

  @Override
  public String toString() {
    return "BimFieldError{"
         + "status=" + status + ", "
         + "code=" + code + ", "
         + "detail=" + detail
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any BimFieldError, not only this concrete class.
    if (o instanceof BimFieldError) {
      BimFieldError that = (BimFieldError) o;
      return (this.status.equals(that.status()))
           && (this.code.equals(that.code()))
           && (this.detail.equals(that.detail()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so status "a" gives
    // h = 1000003 ^ 97 before code and detail are folded in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= this.code.hashCode();
    h$ *= 1000003;
    h$ ^= this.detail.hashCode();
    return h$;
  }

}
