/*
 * Immutable wrapper around one required DataTypeId, with equality, hashing and text form all
 * delegating to that value.
 */
package com.evrinex.bim.docs.data.model.base;

abstract class $$AutoValue_DataTypeIdContainer extends DataTypeIdContainer {

  private final DataTypeId data;

  $$AutoValue_DataTypeIdContainer(
      DataTypeId data) {
    // Null data is rejected at construction, so data() never returns null and equals needs no null
    // guard.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public DataTypeId data() {
    return data;
  }

  @Override
  public String toString() {
    return "DataTypeIdContainer{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataTypeIdContainer) {
      DataTypeIdContainer that = (DataTypeIdContainer) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is (1 * 1000003) ^ data.hashCode(), which depends on data alone, just as equals
    // does.
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
