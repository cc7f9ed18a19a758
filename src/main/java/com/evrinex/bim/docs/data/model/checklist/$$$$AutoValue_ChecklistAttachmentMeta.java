/*
 * Immutable holder of one optional capturedAt string. The string is stored unparsed, so two
 * strings that describe the same moment in different formats are not equal.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_ChecklistAttachmentMeta extends ChecklistAttachmentMeta {

  private final @Nullable String capturedAt;

  $$$$AutoValue_ChecklistAttachmentMeta(
      @Nullable String capturedAt) {
    // No check or normalisation is done; null is allowed and means the property is absent.
    this.capturedAt = capturedAt;
  }

  @Nullable
  @Override
  public String capturedAt() {
    return capturedAt;
  }

  @Override
  public String toString() {
    return "ChecklistAttachmentMeta{"
        + "capturedAt=" + capturedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistAttachmentMeta) {
      ChecklistAttachmentMeta that = (ChecklistAttachmentMeta) o;
      // Plain string comparison: null matches only null, and any difference in text makes the
      // values unequal.
      return ((this.capturedAt == null) ? (that.capturedAt() == null) : this.capturedAt.equals(that.capturedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (capturedAt == null) ? 0 : capturedAt.hashCode();
    return h;
  }

}
