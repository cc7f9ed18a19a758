/*
 * Holds an immutable value with one nullable name, mapped to the "name" cursor column, plus a
 * `Builder` whose `setName` accepts null and whose `build` never throws.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$$$AutoValue_UserCompany extends UserCompany {

  private final @Nullable String name;

   $$$$AutoValue_UserCompany(
      @Nullable String name) {
    this.name = name;
  }

  @ColumnName("name")
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "UserCompany{"
         + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserCompany) {
      UserCompany that = (UserCompany) o;
      return (this.name == null ? that.name() == null : this.name.equals(that.name()));
    }
    return false;
  }

  /**
   * With name null the result is 1 × 1000003 XOR 0 = 1000003. Otherwise the string's hash is XORed
   * into 1000003.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name == null ? 0 : this.name.hashCode();
    return h$;
  }

  /**
   * Each `Builder` here starts with name null, and `build` passes it through as is, so an unset
   * name produces a `UserCompany` with a null name.
   */
  static class Builder extends UserCompany.Builder {
    private String name;
    Builder() {
    }
    @Override
    public UserCompany.Builder setName(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public UserCompany build() {
      return new AutoValue_UserCompany(
          this.name);
    }
  }

}
