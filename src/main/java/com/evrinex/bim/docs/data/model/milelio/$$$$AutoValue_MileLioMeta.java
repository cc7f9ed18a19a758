/*
 * Value type for three optional metadata fields: an item total, a section total and a shared-from
 * status string. Equality compares each field null-safely, in order. The hash folds in the same
 * fields in the same order, so equal objects always get equal hashes.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_MileLioMeta extends MileLioMeta {

  private final @Nullable Integer totalItems;
  private final @Nullable Integer totalSections;
  private final @Nullable String sharedFromStatus;

  $$$$AutoValue_MileLioMeta(
      @Nullable Integer totalItems,
      @Nullable Integer totalSections,
      @Nullable String sharedFromStatus) {
    this.totalItems = totalItems;
    this.totalSections = totalSections;
    this.sharedFromStatus = sharedFromStatus;
  }

  @Nullable
  @Override
  public Integer totalItems() {
    return totalItems;
  }

  @Nullable
  @Override
  public Integer totalSections() {
    return totalSections;
  }

  @Nullable
  @Override
  public String sharedFromStatus() {
    return sharedFromStatus;
  }

  @Override
  public String toString() {
    return "MileLioMeta{"
        + "totalItems=" + totalItems + ", "
        + "totalSections=" + totalSections + ", "
        + "sharedFromStatus=" + sharedFromStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MileLioMeta) {
      MileLioMeta that = (MileLioMeta) o;
      // Boxed integers are compared with equals, not ==, so values such as 1000 match by value
      // even when they are distinct Integer objects.
      return ((this.totalItems == null) ? (that.totalItems() == null) : this.totalItems.equals(that.totalItems()))
          && ((this.totalSections == null) ? (that.totalSections() == null) : this.totalSections.equals(that.totalSections()))
          && ((this.sharedFromStatus == null) ? (that.sharedFromStatus() == null) : this.sharedFromStatus.equals(that.sharedFromStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: with all fields null, h becomes 1 multiplied by 1000003 three times, with int
    // overflow wrapping, and each step xors in 0. Any non-null field changes the bits at its own
    // step.
    int h = 1;
    h *= 1000003;
    h ^= (totalItems == null) ? 0 : totalItems.hashCode();
    h *= 1000003;
    h ^= (totalSections == null) ? 0 : totalSections.hashCode();
    h *= 1000003;
    h ^= (sharedFromStatus == null) ? 0 : sharedFromStatus.hashCode();
    return h;
  }

}
