/*
 * Immutable relationship made of a required id and a required typeRaw string. Equality and hashing
 * use both strings.
 */
package com.evrinex.bim.docs.data.model.base;

abstract class $$AutoValue_Relationship extends Relationship {

  private final String id;
  private final String typeRaw;

  $$AutoValue_Relationship(
      String id,
      String typeRaw) {
    // id is checked first, so when both arguments are null the exception message is "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (typeRaw == null) {
      throw new NullPointerException("Null typeRaw");
    }
    this.typeRaw = typeRaw;
  }

  @Override
  public String id() {
    return id;
  }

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
      // Compares through the other object's accessors, so any Relationship implementation with
      // matching strings is equal.
      return (this.id.equals(that.id()))
          && (this.typeRaw.equals(that.typeRaw()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hash combines id, then typeRaw, multiplying by 1000003 before each xor.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= typeRaw.hashCode();
    return h;
  }

}
