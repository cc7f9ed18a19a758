/*
 * Holds one metadata record as an immutable value: an id, an optional description and its
 * relationships. The id and relationships must be non-null, while the description may be null.
 * Equality and hashing use the same three fields, and two null descriptions count as equal.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

abstract class $AutoValue_LbsMetadataResponseData extends LbsMetadataResponseData {

  private final String id;
  @Nullable private final String description;
  private final LbsRelationships relationships;

  $AutoValue_LbsMetadataResponseData(
      String id,
      @Nullable String description,
      LbsRelationships relationships) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    // Description is the only field stored without a null check, which is why equals and hashCode
    // treat it specially.
    this.description = description;
    if (relationships == null) {
      throw new NullPointerException("Null relationships");
    }
    this.relationships = relationships;
  }

  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Override
  public LbsRelationships relationships() {
    return relationships;
  }

  @Override
  public String toString() {
    return "LbsMetadataResponseData{"
        + "id=" + id + ", "
        + "description=" + description + ", "
        + "relationships=" + relationships
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsMetadataResponseData) {
      LbsMetadataResponseData that = (LbsMetadataResponseData) o;
      return (this.id.equals(that.id()))
           && (this.description == null ? that.description() == null : this.description.equals(that.description()))
           && (this.relationships.equals(that.relationships()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    // A null description contributes 0 before the next multiply, so the hash stays defined; with a
    // null description the value depends only on id and relationships.
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= relationships.hashCode();
    return h$;
  }

}
