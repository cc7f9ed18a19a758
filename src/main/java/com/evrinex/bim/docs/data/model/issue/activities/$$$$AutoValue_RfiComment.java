/*
 * Extends $$$$$AutoValue_RfiComment, passing all five constructor values to it, and defines final
 * equals and hashCode through the accessors. containerId is left out of both, so comments that
 * differ only in containerId are equal and hash the same. issueTypeRaw and syncStatus are compared
 * null-safely.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_RfiComment extends $$$$$AutoValue_RfiComment {
  $$$$AutoValue_RfiComment(
        String issueTypeRaw,
        @Nullable String containerId,
        String id,
        @Nullable String syncStatus,
        RfiCommentAttributes attrs) {
    super(issueTypeRaw, containerId, id, syncStatus, attrs);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RfiComment) {
      RfiComment that = (RfiComment) o;
      return ((this.issueTypeRaw() == null)
           ? (that.issueTypeRaw() == null)
           : this.issueTypeRaw().equals(that.issueTypeRaw()))
        && (this.id().equals(that.id()))
        && ((this.syncStatus() == null) ? (that.syncStatus() == null) : this.syncStatus().equals(that.syncStatus()))
        && (this.attrs().equals(that.attrs()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Covers exactly the four properties compared in equals, in the same order, which keeps equal
    // comments at equal hash codes.
    int h = 1;
    h *= 1000003;
    h ^= (this.issueTypeRaw() == null) ? 0 : this.issueTypeRaw().hashCode();
    h *= 1000003;
    h ^= this.id().hashCode();
    h *= 1000003;
    h ^= (this.syncStatus() == null) ? 0 : this.syncStatus().hashCode();
    h *= 1000003;
    h ^= this.attrs().hashCode();
    return h;
  }

}
