/*
 * Immutable pair of type and id strings that rejects null for either one and compares by both. Any
 * DataTypeId whose type and id are equal counts as equal, whatever its concrete class.
 */
package com.evrinex.bim.docs.data.model.base;

abstract class $$AutoValue_DataTypeId extends DataTypeId {

  private final String type;
  private final String id;

  $$AutoValue_DataTypeId(
      String type,
      String id) {
    // Fails fast with a NullPointerException that names the field, which lets equals and hashCode
    // dereference both fields without guards.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "DataTypeId{"
        + "type=" + type + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side through its accessors, so objects of other DataTypeId subclasses
    // compare correctly too.
    if (o instanceof DataTypeId) {
      DataTypeId that = (DataTypeId) o;
      return (this.type.equals(that.type()))
          && (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in order, multiplies by 1000003 and xors in that field's
    // hash; swapping type and id therefore usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    return h;
  }

}
