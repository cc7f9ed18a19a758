/*
 * Extends $$$$$AutoValue_RfiCommentAttributes, passing all six values up, and defines final equals
 * and hashCode over createdAt, updatedAt, createdBy, body and rfiId. syncedAt is ignored by both,
 * so attributes that differ only in syncedAt are equal. updatedAt is compared null-safely and the
 * other properties are compared directly.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_RfiCommentAttributes extends $$$$$AutoValue_RfiCommentAttributes {
  $$$$AutoValue_RfiCommentAttributes(
      String createdAt,
      @Nullable String syncedAt,
      @Nullable String updatedAt,
      String createdBy,
      String body,
      String rfiId) {
    super(createdAt, syncedAt, updatedAt, createdBy, body, rfiId);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RfiCommentAttributes) {
      RfiCommentAttributes that = (RfiCommentAttributes) o;
      return (this.createdAt().equals(that.createdAt()))
           && ((this.updatedAt() == null) ? (that.updatedAt() == null) : this.updatedAt().equals(that.updatedAt()))
           && (this.createdBy().equals(that.createdBy()))
           && (this.body().equals(that.body()))
           && (this.rfiId().equals(that.rfiId()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the same five properties as equals, and a null updatedAt adds 0, so equal objects
    // always share a hash.
    int h = 1;
    h *= 1000003;
    h ^= this.createdAt().hashCode();
    h *= 1000003;
    h ^= (this.updatedAt() == null) ? 0 : this.updatedAt().hashCode();
    h *= 1000003;
    h ^= this.createdBy().hashCode();
    h *= 1000003;
    h ^= this.body().hashCode();
    h *= 1000003;
    h ^= this.rfiId().hashCode();
    return h;
  }

}
