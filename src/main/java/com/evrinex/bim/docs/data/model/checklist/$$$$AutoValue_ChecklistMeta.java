/*
 * Carries four optional counts for a checklist as an immutable value: required, signed and
 * unsigned signatures, and total items. The constructor stores each argument without checks, so
 * any of them may be null. Equals, hashCode and toString cover all four. No relation between the
 * counts, such as signed plus unsigned equalling required, is checked here.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_ChecklistMeta extends ChecklistMeta {

  /**
   * Boxed Integer, so a missing count stays null rather than 0; callers must check for null before
   * unboxing.
   */
  @Nullable
  private final Integer totalRequiredSignatures;

  @Nullable
  private final Integer totalItems;

  @Nullable
  private final Integer totalSignedSignatures;

  @Nullable
  private final Integer totalUnsignedSignatures;

  $$$$AutoValue_ChecklistMeta(
      @Nullable Integer totalRequiredSignatures,
      @Nullable Integer totalItems,
      @Nullable Integer totalSignedSignatures,
      @Nullable Integer totalUnsignedSignatures) {
    this.totalRequiredSignatures = totalRequiredSignatures;
    this.totalItems = totalItems;
    this.totalSignedSignatures = totalSignedSignatures;
    this.totalUnsignedSignatures = totalUnsignedSignatures;
  }

  @Nullable
  @Override
  public Integer totalRequiredSignatures() {
    return totalRequiredSignatures;
  }

  @Nullable
  @Override
  public Integer totalItems() {
    return totalItems;
  }

  @Nullable
  @Override
  public Integer totalSignedSignatures() {
    return totalSignedSignatures;
  }

  @Nullable
  @Override
  public Integer totalUnsignedSignatures() {
    return totalUnsignedSignatures;
  }

  @Override
  public String toString() {
    // Null counts print as the text null, so an empty instance reads
    // ChecklistMeta{totalRequiredSignatures=null, totalItems=null, ...}.
    return "ChecklistMeta{"
        + "totalRequiredSignatures=" + totalRequiredSignatures + ", "
        + "totalItems=" + totalItems + ", "
        + "totalSignedSignatures=" + totalSignedSignatures + ", "
        + "totalUnsignedSignatures=" + totalUnsignedSignatures
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ChecklistMeta and compares through its accessors; a null count equals only
    // another null, so null and 0 differ.
    if (o instanceof ChecklistMeta) {
      ChecklistMeta that = (ChecklistMeta) o;
      return (this.totalRequiredSignatures == null ? that.totalRequiredSignatures() == null : this.totalRequiredSignatures.equals(that.totalRequiredSignatures()))
           && (this.totalItems == null ? that.totalItems() == null : this.totalItems.equals(that.totalItems()))
           && (this.totalSignedSignatures == null ? that.totalSignedSignatures() == null : this.totalSignedSignatures.equals(that.totalSignedSignatures()))
           && (this.totalUnsignedSignatures == null ? that.totalUnsignedSignatures() == null : this.totalUnsignedSignatures.equals(that.totalUnsignedSignatures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs each field's hash, using 0 for null. When all four counts are
    // null, the result is 1000003 to the fourth power with int wraparound, which is the same for
    // every such instance.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (totalRequiredSignatures == null) ? 0 : totalRequiredSignatures.hashCode();
    h$ *= 1000003;
    h$ ^= (totalItems == null) ? 0 : totalItems.hashCode();
    h$ *= 1000003;
    h$ ^= (totalSignedSignatures == null) ? 0 : totalSignedSignatures.hashCode();
    h$ *= 1000003;
    h$ ^= (totalUnsignedSignatures == null) ? 0 : totalUnsignedSignatures.hashCode();
    return h$;
  }

}
