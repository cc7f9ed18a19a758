/*
 * Extends $$$$AutoValue_IssueChangeSetAttributes and passes all five values to it. It replaces
 * equals and hashCode with final versions over eventRaw, createdAt, createdBy and changes.
 * syncedAt is ignored, so attributes that differ only in syncedAt compare equal and share a hash
 * code.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

abstract class $$$AutoValue_IssueChangeSetAttributes extends $$$$AutoValue_IssueChangeSetAttributes {

  $$$AutoValue_IssueChangeSetAttributes(
      String eventRaw,
      String createdAt,
      String syncedAt,
      String createdBy,
      IssueChanges changes) {
    super(eventRaw, createdAt, syncedAt, createdBy, changes);
  }

  /**
   * No null guards are needed, because the parent constructor has already rejected nulls for every
   * property compared here.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueChangeSetAttributes) {
      IssueChangeSetAttributes that = (IssueChangeSetAttributes) o;
      return (this.eventRaw().equals(that.eventRaw()))
           && (this.createdAt().equals(that.createdAt()))
           && (this.createdBy().equals(that.createdBy()))
           && (this.changes().equals(that.changes()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.eventRaw().hashCode();
    h *= 1000003;
    h ^= this.createdAt().hashCode();
    h *= 1000003;
    h ^= this.createdBy().hashCode();
    h *= 1000003;
    h ^= this.changes().hashCode();
    return h;
  }

}
