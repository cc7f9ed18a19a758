/*
 * Immutable pair of an optional page and an optional record count, assembled through a Builder
 * whose setters may be called in any order and any number of times. build copies the builder's
 * current fields into a new value. Either field may be null, and equality treats two nulls as a
 * match.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

abstract class $$AutoValue_PaginationMetadata extends PaginationMetadata {

  private final @Nullable PaginationPage page;
  private final @Nullable Integer recordCount;

  $$AutoValue_PaginationMetadata(
      @Nullable PaginationPage page,
      @Nullable Integer recordCount) {
    this.page = page;
    this.recordCount = recordCount;
  }

  @Nullable
  @Override
  public PaginationPage page() {
    return page;
  }

  @Nullable
  @Override
  public Integer recordCount() {
    return recordCount;
  }

  @Override
  public String toString() {
    return "PaginationMetadata{"
        + "page=" + page + ", "
        + "recordCount=" + recordCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaginationMetadata) {
      PaginationMetadata that = (PaginationMetadata) o;
      // Each field matches when both sides are null or equals holds, so a value with a page but no
      // recordCount differs from one whose recordCount is set.
      return ((this.page == null) ? (that.page() == null) : this.page.equals(that.page()))
          && ((this.recordCount == null) ? (that.recordCount() == null) : this.recordCount.equals(that.recordCount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 to the xor, so hashing stays consistent with the null-aware
    // equals.
    h ^= (page == null) ? 0 : page.hashCode();
    h *= 1000003;
    h ^= (recordCount == null) ? 0 : recordCount.hashCode();
    return h;
  }

  /**
   * There are no required fields, so build never throws; any field not set stays null.
   */
  static class Builder extends PaginationMetadata.Builder {
    private PaginationPage page;
    private Integer recordCount;

    Builder() {
    }

    @Override
    public PaginationMetadata.Builder setRecordCount(@Nullable Integer recordCount) {
      this.recordCount = recordCount;
      return this;
    }

    @Override
    public PaginationMetadata.Builder setPage(@Nullable PaginationPage page) {
      this.page = page;
      return this;
    }

    @Override
    public PaginationMetadata build() {
      // Each call returns a new value, so later setter calls on the same builder do not change
      // values already built.
      return new AutoValue_PaginationMetadata(
          this.page,
          this.recordCount);
    }
  }

}
