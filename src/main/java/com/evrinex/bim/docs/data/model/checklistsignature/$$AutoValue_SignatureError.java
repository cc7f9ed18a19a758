/*
 * An immutable error value made of a status, a code and a title, none of which may be null. It
 * prints, compares and hashes by those three fields, so two errors with equal fields are equal.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

abstract class $$AutoValue_SignatureError extends SignatureError {

  private final String status;
  private final Integer code;
  private final String title;

  $$AutoValue_SignatureError(
      String status,
      Integer code,
      String title) {
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public Integer code() {
    return code;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "SignatureError{"
        + "status=" + status + ", "
        + "code=" + code + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SignatureError, not only this class, and reads the other object through its
    // accessors. Matching values in all three fields are enough for equality.
    if (o instanceof SignatureError) {
      SignatureError that = (SignatureError) o;
      return (this.status.equals(that.status()))
          && (this.code.equals(that.code()))
          && (this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the three field hashes in declaration order, multiplying the running value by 1000003
    // before each XOR. Int overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    return h;
  }

}
