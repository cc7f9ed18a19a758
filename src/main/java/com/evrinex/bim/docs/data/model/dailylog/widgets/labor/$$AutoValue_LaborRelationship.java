/*
 * Immutable value holding one non-null DataTypeId. Equality, hashing and toString all depend on
 * that single field, and equals accepts any LaborRelationship implementation through its data()
 * accessor.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.evrinex.bim.docs.data.model.base.DataTypeId;

abstract class $$AutoValue_LaborRelationship extends LaborRelationship {

  private final DataTypeId data;

  $$AutoValue_LaborRelationship(
      DataTypeId data) {
    // A null data fails here, which lets equals and hashCode dereference data without checks.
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
    return "LaborRelationship{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LaborRelationship) {
      LaborRelationship that = (LaborRelationship) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hash example: h starts at 1, is multiplied to 1000003, and is then XORed with
    // data.hashCode(). Equal data values therefore give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
