/*
 * Holds an immutable value for the abstract UpdateChecklistActionData type it extends: a required
 * container id, a required checklist string and optional ChecklistAttachmentAttributes. The
 * constructor rejects nulls in the two strings only. Equality and hashing rely on
 * ChecklistAttachmentAttributes' own equals and hashCode when attributes is present.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;

abstract class $$AutoValue_UpdateChecklistActionData extends UpdateChecklistActionData {

  private final String containerId;

  private final String checklist;

  /**
   * Optional: stored without a check, and null is equal only to null in equals.
   */
  private final @Nullable ChecklistAttachmentAttributes attributes;

  $$AutoValue_UpdateChecklistActionData(
      String containerId,
      String checklist,
      @Nullable ChecklistAttachmentAttributes attributes) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (checklist == null) {
      throw new NullPointerException("Null checklist");
    }
    this.checklist = checklist;
    // Stored as the reference given, so the result is only as immutable as the attributes object
    // itself.
    this.attributes = attributes;
  }

  @com.google.gson.annotations.SerializedName("attributes")
  @Nullable
  @Override
  public ChecklistAttachmentAttributes attributes() {
    return attributes;
  }

  /**
   * Unlike the other accessors, this one has no SerializedName annotation.
   */
  @Override
  public String checklist() {
    return checklist;
  }

  @com.google.gson.annotations.SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String toString() {
    return "UpdateChecklistActionData{"
        + "containerId=" + containerId + ", "
        + "checklist=" + checklist + ", "
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateChecklistActionData) {
      UpdateChecklistActionData that = (UpdateChecklistActionData) o;
      return (this.containerId.equals(that.containerId()))
           && (this.checklist.equals(that.checklist()))
           && ((this.attributes == null) ? (that.attributes() == null) : this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= checklist.hashCode();
    h$ *= 1000003;
    // A null attributes adds 0; otherwise that object's hashCode is mixed in.
    h$ ^= (attributes == null) ? 0 : attributes.hashCode();
    return h$;
  }

}
