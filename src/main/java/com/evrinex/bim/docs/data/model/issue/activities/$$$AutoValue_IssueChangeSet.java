/*
 * Extends $$$$AutoValue_IssueChangeSet and passes all four values to it. It replaces that class's
 * equality with final equals and hashCode that leave out containerId. As a result, two change sets
 * that differ only in containerId are equal and hash alike.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_IssueChangeSet extends $$$$AutoValue_IssueChangeSet {

  $$$AutoValue_IssueChangeSet(
        String issueTypeRaw,
        @Nullable String containerId,
        String id,
        IssueChangeSetAttributes attrs) {
    super(issueTypeRaw, containerId, id, attrs);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueChangeSet) {
      IssueChangeSet that = (IssueChangeSet) o;
      return ((this.issueTypeRaw() == null)
           ? (that.issueTypeRaw() == null)
           : this.issueTypeRaw().equals(that.issueTypeRaw()))
        && (this.id().equals(that.id()))
        && (this.attrs().equals(that.attrs()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes issueTypeRaw (0 when null), id and attrs, in the same order as equals, so the hash
    // agrees with the narrower equality.
    int h = 1;
    h *= 1000003;
    h ^= (this.issueTypeRaw() == null) ? 0 : this.issueTypeRaw().hashCode();
    h *= 1000003;
    h ^= this.id().hashCode();
    h *= 1000003;
    h ^= this.attrs().hashCode();
    return h;
  }

}
