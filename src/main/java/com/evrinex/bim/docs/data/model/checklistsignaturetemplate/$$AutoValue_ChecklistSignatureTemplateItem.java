/*
 * Value type for one signature slot in a checklist template: a required index plus an optional
 * display index and required-by text. Equality, hashing and text form come from all three. The
 * nested builder accepts fields in any order and validates only in build(). toBuilder seeds a
 * builder with an existing item's values, so a copy can be changed one field at a time while the
 * source stays unchanged.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import androidx.annotation.Nullable;

abstract class $$AutoValue_ChecklistSignatureTemplateItem extends ChecklistSignatureTemplateItem {

  private final Integer index;
  @Nullable
  private final Integer displayIndex;
  @Nullable
  private final String requiredBy;

  $$AutoValue_ChecklistSignatureTemplateItem(
      Integer index,
      @Nullable Integer displayIndex,
      @Nullable String requiredBy) {
    // index is the only mandatory field. Rejecting null here matters because equals, hashCode and
    // compareTo call methods on it without checking.
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    this.displayIndex = displayIndex;
    this.requiredBy = requiredBy;
  }

  @Override
  public Integer index() {
    return index;
  }

  @Nullable
  @Override
  public Integer displayIndex() {
    return displayIndex;
  }

  @Nullable
  @Override
  public String requiredBy() {
    return requiredBy;
  }

  @Override
  public String toString() {
    return "ChecklistSignatureTemplateItem{"
        + "index=" + index + ", "
        + "displayIndex=" + displayIndex + ", "
        + "requiredBy=" + requiredBy
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistSignatureTemplateItem) {
      ChecklistSignatureTemplateItem that = (ChecklistSignatureTemplateItem) o;
      // Each nullable field is equal when both sides are null or when equals holds, so a null
      // display index never matches 0.
      return (this.index.equals(that.index()))
           && ((this.displayIndex == null) ? (that.displayIndex() == null) : this.displayIndex.equals(that.displayIndex()))
           && ((this.requiredBy == null) ? (that.requiredBy() == null) : this.requiredBy.equals(that.requiredBy()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= index.hashCode();
    h$ *= 1000003;
    h$ ^= (displayIndex == null) ? 0 : displayIndex.hashCode();
    h$ *= 1000003;
    h$ ^= (requiredBy == null) ? 0 : requiredBy.hashCode();
    return h$;
  }

  @Override
  public ChecklistSignatureTemplateItem.Builder toBuilder() {
    return new $$AutoValue_ChecklistSignatureTemplateItem.Builder(this);
  }

  static class Builder extends ChecklistSignatureTemplateItem.Builder {
    private Integer index;
    private Integer displayIndex;
    private String requiredBy;
    Builder() {
    }
    /**
     * Copies all three fields from any item. For example,
     * item.toBuilder().setRequiredBy("x").build() gives a changed copy.
     */
    private Builder(ChecklistSignatureTemplateItem source) {
      this.index = source.index();
      this.displayIndex = source.displayIndex();
      this.requiredBy = source.requiredBy();
    }
    @Override
    public ChecklistSignatureTemplateItem.Builder setIndex(Integer index) {
      // The setter rejects null right away, so the builder's index can be null only if setIndex
      // was never called.
      if (index == null) {
        throw new NullPointerException("Null index");
      }
      this.index = index;
      return this;
    }
    @Override
    public ChecklistSignatureTemplateItem.Builder setDisplayIndex(@Nullable Integer displayIndex) {
      this.displayIndex = displayIndex;
      return this;
    }
    @Override
    public ChecklistSignatureTemplateItem.Builder setRequiredBy(@Nullable String requiredBy) {
      this.requiredBy = requiredBy;
      return this;
    }
    @Override
    public ChecklistSignatureTemplateItem build() {
      // Collects the names of unset required fields. With index as the only required one, a fresh
      // builder fails with "Missing required properties: index".
      String missing = "";
      if (this.index == null) {
        missing += " index";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Builds the Parcelable subclass, so any built item can be written to a Parcel.
      return new AutoValue_ChecklistSignatureTemplateItem(
          this.index,
          this.displayIndex,
          this.requiredBy);
    }
  }

}
