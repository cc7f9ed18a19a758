/*
 * Immutable pair of an id and a raw type string that describes one relationship reference. The
 * constructor throws NullPointerException when either value is null, which lets equals and
 * hashCode use both fields directly without null checks.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_Relationship extends Relationship {

  private final String id;
  private final String typeRaw;

  $$AutoValue_Relationship(String id, String typeRaw) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    // The id is checked first, so when both values are null the exception message names id.
    if (typeRaw == null) {
      throw new NullPointerException("Null typeRaw");
    }
    this.typeRaw = typeRaw;
  }

  @Override
  public String id() {
    return id;
  }

  /**
   * The ColumnName annotation maps typeRaw to a column named type.
   */
  @ColumnName("type")
  @Override
  public String typeRaw() {
    return typeRaw;
  }

  @Override
  public String toString() {
    return "Relationship{"
        + "id=" + id + ", "
        + "typeRaw=" + typeRaw
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Relationship) {
      Relationship that = (Relationship) o;
      return this.id.equals(that.id())
          && this.typeRaw.equals(that.typeRaw());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= typeRaw.hashCode();
    return h;
  }

}
