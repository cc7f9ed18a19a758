/*
 * Holds the payload of a create-checklist request: optional attributes plus required
 * relationships. Both are fixed at construction and read through accessors. toString, equals and
 * hashCode are all based on these two values. The constructor rejects a null relationships object
 * with NullPointerException, while attributes may be null.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import androidx.annotation.Nullable;

abstract class $$AutoValue_CreateChecklistData extends CreateChecklistData {

  private final @Nullable CreateChecklistAttributes attributes;
  private final CreateChecklistRelationships relationships;

  $$AutoValue_CreateChecklistData(
      @Nullable CreateChecklistAttributes attributes,
      CreateChecklistRelationships relationships) {
    this.attributes = attributes;
    // Only relationships is checked. Attributes stay null when absent, and toString, equals and
    // hashCode each handle that case.
    if (relationships == null) {
      throw new NullPointerException("Null relationships");
    }
    this.relationships = relationships;
  }

  @Nullable
  @Override
  public CreateChecklistAttributes attributes() {
    return attributes;
  }

  @Override
  public CreateChecklistRelationships relationships() {
    return relationships;
  }

  @Override
  public String toString() {
    return "CreateChecklistData{"
        + "attributes=" + attributes + ", "
        + "relationships=" + relationships
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistData) {
      CreateChecklistData that = (CreateChecklistData) o;
      // Null attributes match only null attributes; otherwise the comparison is delegated to
      // attributes.equals. The other side is read through its accessors, so any
      // CreateChecklistData with equal values compares equal.
      return ((this.attributes == null) ? (that.attributes() == null) : this.attributes.equals(that.attributes()))
          && (this.relationships.equals(that.relationships()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Absent attributes XOR in 0, so h is still 1000003 before the next multiply.
    h ^= (attributes == null) ? 0 : attributes.hashCode();
    h *= 1000003;
    h ^= relationships.hashCode();
    return h;
  }

}
