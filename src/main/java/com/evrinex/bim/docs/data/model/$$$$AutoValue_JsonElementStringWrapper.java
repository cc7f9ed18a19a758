/*
 * Immutable holder for one nullable string that provides value equality, hashing and a text form,
 * plus a builder whose build() returns the concrete AutoValue_JsonElementStringWrapper subclass.
 */
package com.evrinex.bim.docs.data.model;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_JsonElementStringWrapper extends JsonElementStringWrapper {

  private final @Nullable String value;

  $$$$AutoValue_JsonElementStringWrapper(@Nullable String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return "JsonElementStringWrapper{"
         + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JsonElementStringWrapper) {
      JsonElementStringWrapper that = (JsonElementStringWrapper) o;
      // Matches any JsonElementStringWrapper through its value() accessor, and two null values
      // count as equal.
      return ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With a null value the hash stays 1 * 1000003 = 1000003; otherwise it is that number XOR the
    // string's hash.
    h ^= (value == null) ? 0 : this.value.hashCode();
    return h;
  }

  @Override
  public @Nullable String value() {
    return value;
  }

  static class Builder extends JsonElementStringWrapper.Builder {
    private String value;
    @Override
    public JsonElementStringWrapper.Builder setValue(@Nullable String value) {
      this.value = value;
      return this;
    }
    @Override
    public JsonElementStringWrapper build() {
      // A builder whose value was never set produces a wrapper with a null value.
      return new AutoValue_JsonElementStringWrapper(this.value);
    }
  }

}
