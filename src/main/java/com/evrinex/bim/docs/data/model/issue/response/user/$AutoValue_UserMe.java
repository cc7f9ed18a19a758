/*
 * Immutable user record pairing a non-null string id with non-null attributes; equality and
 * hashing combine both fields in that order.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Main holder for user me response.
 */
abstract class $AutoValue_UserMe extends UserMe {

  private final String id;
  private final UserMeAttributes attrs;

  $AutoValue_UserMe(
      String id,
      UserMeAttributes attrs) {
    // A missing id or missing attributes fails construction with a NullPointerException naming the
    // field, so the accessors never return null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @Override
  public String id() {
    return id;
  }

  /**
   * The column and JSON key for this field is "attributes", not the accessor name.
   */
  @ColumnName("attributes")
  @Override
  public UserMeAttributes attrs() {
    return attrs;
  }

  @Override
  public String toString() {
    return "UserMe{"
        + "id=" + id + ", "
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserMe) {
      UserMe that = (UserMe) o;
      return (this.id.equals(that.id()))
          && (this.attrs.equals(that.attrs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= attrs.hashCode();
    return h$;
  }

}
