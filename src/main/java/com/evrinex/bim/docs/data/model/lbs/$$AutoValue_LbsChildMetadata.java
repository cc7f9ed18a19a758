/*
 * Holds one nullable id for LbsChildMetadata and gives the type value semantics. Equality, hash
 * code and text form all depend only on that id, so two instances with the same id, or both with
 * none, compare equal.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

abstract class $$AutoValue_LbsChildMetadata extends LbsChildMetadata {

  private final @Nullable String id;

  $$AutoValue_LbsChildMetadata(
      @Nullable String id) {
    this.id = id;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "LbsChildMetadata{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsChildMetadata) {
      LbsChildMetadata that = (LbsChildMetadata) o;
      // This is a null-aware comparison: a null id matches only another null id. A non-null id is
      // compared with String.equals.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The hash of a null id folds in as 0.
    h ^= (id == null) ? 0 : id.hashCode();
    return h;
  }

}
