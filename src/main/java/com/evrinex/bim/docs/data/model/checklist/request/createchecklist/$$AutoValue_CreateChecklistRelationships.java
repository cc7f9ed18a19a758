/*
 * Pairs two required DataTypeIdContainer links, container and createdFrom, for a checklist
 * creation request. Both are checked for null in the constructor, container first, so if both are
 * null the message names only container. Equality and hashing combine both fields in declaration
 * order.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;

abstract class $$AutoValue_CreateChecklistRelationships extends CreateChecklistRelationships {

  private final DataTypeIdContainer container;
  private final DataTypeIdContainer createdFrom;

  $$AutoValue_CreateChecklistRelationships(
      DataTypeIdContainer container,
      DataTypeIdContainer createdFrom) {
    if (container == null) {
      throw new NullPointerException("Null container");
    }
    this.container = container;
    if (createdFrom == null) {
      throw new NullPointerException("Null createdFrom");
    }
    this.createdFrom = createdFrom;
  }

  @Override
  public DataTypeIdContainer container() {
    return container;
  }

  @Override
  public DataTypeIdContainer createdFrom() {
    return createdFrom;
  }

  @Override
  public String toString() {
    return "CreateChecklistRelationships{"
        + "container=" + container + ", "
        + "createdFrom=" + createdFrom
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistRelationships) {
      CreateChecklistRelationships that = (CreateChecklistRelationships) o;
      // Both links must be equal. Swapping container and createdFrom gives a different value.
      return (this.container.equals(that.container()))
          && (this.createdFrom.equals(that.createdFrom()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each field is mixed in by multiplying the running value by 1000003 and XORing its hash, so
    // order matters: ((1000003 ^ c) * 1000003) ^ f.
    h ^= container.hashCode();
    h *= 1000003;
    h ^= createdFrom.hashCode();
    return h;
  }

}
