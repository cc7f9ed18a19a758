/*
 * Immutable value holding one non-null DataTypeIdContainer; equality, hashing and the text form
 * all come from that one field.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;

abstract class $$AutoValue_CreateDailyLogRelationships extends CreateDailyLogRelationships {

  private final DataTypeIdContainer container;

  /**
   * A null container fails here with NullPointerException rather than later in equals or hashCode,
   * which dereference the field with no null check.
   */
  $$AutoValue_CreateDailyLogRelationships(
      DataTypeIdContainer container) {
    if (container == null) {
      throw new NullPointerException("Null container");
    }
    this.container = container;
  }

  @Override
  public DataTypeIdContainer container() {
    return container;
  }

  @Override
  public String toString() {
    return "CreateDailyLogRelationships{"
        + "container=" + container
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateDailyLogRelationships) {
      CreateDailyLogRelationships that = (CreateDailyLogRelationships) o;
      return (this.container.equals(that.container()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Single-field hash: 1 times 1000003, then XOR with the container's hash.
    int h = 1;
    h *= 1000003;
    h ^= container.hashCode();
    return h;
  }

}
