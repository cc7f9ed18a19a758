/*
 * Immutable holder for an optional list of Relationship. The list reference is stored as passed
 * rather than copied, so later changes to that list show up through data(), equals and hashCode.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_RelationshipList extends RelationshipList {

  private final @Nullable List<Relationship> data;

  $$AutoValue_RelationshipList(
      @Nullable List<Relationship> data) {
    this.data = data;
  }

  @Nullable
  @Override
  public List<Relationship> data() {
    return data;
  }

  @Override
  public String toString() {
    return "RelationshipList{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RelationshipList) {
      RelationshipList that = (RelationshipList) o;
      // List equality goes element by element in order; null matches only null, and an empty list
      // is not equal to null.
      return ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list contributes 0, while an empty list contributes its own List hash.
    h ^= (data == null) ? 0 : data.hashCode();
    return h;
  }

}
