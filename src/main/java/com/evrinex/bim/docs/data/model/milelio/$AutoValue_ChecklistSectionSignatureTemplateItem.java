/*
 * Holds one immutable checklist section signature template item with five properties, and gives it
 * value-based equality, hashing and a readable string. Only index must be non-null; the other four
 * may be null. The Builder starts either empty or as a copy of an existing item via toBuilder. It
 * collects properties through setters, and build checks that index is set before it constructs the
 * concrete AutoValue_ChecklistSectionSignatureTemplateItem. Two items made from the same values
 * compare equal and hash alike, and this includes items whose optional properties are null.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.Nullable;

abstract class $AutoValue_ChecklistSectionSignatureTemplateItem extends ChecklistSectionSignatureTemplateItem {

  private final Integer index;

  private final @Nullable
  Integer sectionIndex;

  private final @Nullable
  String requiredBy;

  private final @Nullable
  Boolean isRequired;

  private final @Nullable
  String instructions;

  $AutoValue_ChecklistSectionSignatureTemplateItem(
      Integer index,
      @Nullable Integer sectionIndex,
      @Nullable String requiredBy,
      @Nullable Boolean isRequired,
      @Nullable String instructions) {
    // Rejecting null here means every instance holds a non-null index, so equals and hashCode can
    // call methods on it without a null check.
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    this.sectionIndex = sectionIndex;
    this.requiredBy = requiredBy;
    this.isRequired = isRequired;
    this.instructions = instructions;
  }

  @Override 
  public Integer index() {
    return index;
  }

  @Override @Nullable 
  public Integer sectionIndex() {
    return sectionIndex;
  }

  @Override @Nullable 
  public String requiredBy() {
    return requiredBy;
  }

  @Override @Nullable 
  public Boolean isRequired() {
    return isRequired;
  }

  @Override @Nullable 
  public String instructions() {
    return instructions;
  }

  @Override
  public String toString() {
    return "ChecklistSectionSignatureTemplateItem{"
         + "index=" + index + ", "
         + "sectionIndex=" + sectionIndex + ", "
         + "requiredBy=" + requiredBy + ", "
         + "isRequired=" + isRequired + ", "
         + "instructions=" + instructions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type rather than this class, so any
    // ChecklistSectionSignatureTemplateItem whose accessors return matching values is equal. An
    // optional property matches when both sides are null or when they are equal by equals.
    if (o instanceof ChecklistSectionSignatureTemplateItem) {
      ChecklistSectionSignatureTemplateItem that = (ChecklistSectionSignatureTemplateItem) o;
      return (this.index.equals(that.index()))
           && ((this.sectionIndex == null) ? (that.sectionIndex() == null) : this.sectionIndex.equals(that.sectionIndex()))
           && ((this.requiredBy == null) ? (that.requiredBy() == null) : this.requiredBy.equals(that.requiredBy()))
           && ((this.isRequired == null) ? (that.isRequired() == null) : this.isRequired.equals(that.isRequired()))
           && ((this.instructions == null) ? (that.instructions() == null) : this.instructions.equals(that.instructions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is folded in declaration order: the running value is multiplied by 1000003,
    // then XORed with the property's hash, and a null property contributes 0. For example, index 2
    // gives 1 * 1000003 = 1000003, and 1000003 ^ 2 = 1000001; each following null property only
    // multiplies again. Overflow wraps silently as int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.index.hashCode();
    h$ *= 1000003;
    h$ ^= (sectionIndex == null) ? 0 : this.sectionIndex.hashCode();
    h$ *= 1000003;
    h$ ^= (requiredBy == null) ? 0 : this.requiredBy.hashCode();
    h$ *= 1000003;
    h$ ^= (isRequired == null) ? 0 : this.isRequired.hashCode();
    h$ *= 1000003;
    h$ ^= (instructions == null) ? 0 : this.instructions.hashCode();
    return h$;
  }

  @Override
  public ChecklistSectionSignatureTemplateItem.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Fields start as null. The optional properties accept null freely, while index is guarded both
   * in setIndex and again in build.
   */
  static class Builder extends ChecklistSectionSignatureTemplateItem.Builder {
    private Integer index;
    private Integer sectionIndex;
    private String requiredBy;
    private Boolean isRequired;
    private String instructions;
    Builder() {
    }
    /**
     * Copies all five values from the source, so build on an unchanged copy yields an item equal
     * to the source.
     */
    private Builder(ChecklistSectionSignatureTemplateItem source) {
      this.index = source.index();
      this.sectionIndex = source.sectionIndex();
      this.requiredBy = source.requiredBy();
      this.isRequired = source.isRequired();
      this.instructions = source.instructions();
    }
    @Override
    public ChecklistSectionSignatureTemplateItem.Builder setIndex(Integer index) {
      // Failing here reports a null at the setter call instead of leaving it to surface later.
      if (index == null) {
        throw new NullPointerException("Null index");
      }
      this.index = index;
      return this;
    }
    @Override
    public ChecklistSectionSignatureTemplateItem.Builder setSectionIndex(@Nullable Integer sectionIndex) {
      this.sectionIndex = sectionIndex;
      return this;
    }
    @Override
    public ChecklistSectionSignatureTemplateItem.Builder setRequiredBy(@Nullable String requiredBy) {
      this.requiredBy = requiredBy;
      return this;
    }
    @Override
    public ChecklistSectionSignatureTemplateItem.Builder setIsRequired(@Nullable Boolean isRequired) {
      this.isRequired = isRequired;
      return this;
    }
    @Override
    public ChecklistSectionSignatureTemplateItem.Builder setInstructions(@Nullable String instructions) {
      this.instructions = instructions;
      return this;
    }
    @Override
    public ChecklistSectionSignatureTemplateItem build() {
      // Index is the only required property, so the message can only read "Missing required
      // properties: index". That happens when build is called on a fresh builder that never had
      // setIndex.
      if (this.index == null) {
        String missing = "";
        if (this.index == null) {
          missing += " index";
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ChecklistSectionSignatureTemplateItem(
          this.index,
          this.sectionIndex,
          this.requiredBy,
          this.isRequired,
          this.instructions);
    }
  }

}
