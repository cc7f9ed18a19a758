/*
 * Immutable holder of four optional Integer pagination figures, with null-aware equality, hashing
 * and text form, plus a Builder that assembles one. No property is required, and no check relates
 * them to one another. Values are stored exactly as given, so an offset larger than total or a
 * negative limit is accepted.
 */
package com.evrinex.bim.docs.data.model.base;

import androidx.annotation.Nullable;

abstract class $$AutoValue_PaginationPage extends PaginationPage {

  /**
   * Boxed so that "not provided" (null) stays distinct from 0.
   */
  private final @Nullable Integer offset;
  private final @Nullable Integer limit;
  private final @Nullable Integer total;
  private final @Nullable Integer totalResults;

  $$AutoValue_PaginationPage(
      @Nullable Integer offset,
      @Nullable Integer limit,
      @Nullable Integer total,
      @Nullable Integer totalResults) {
    this.offset = offset;
    this.limit = limit;
    this.total = total;
    this.totalResults = totalResults;
  }

  @Nullable
  @Override
  public Integer offset() {
    return offset;
  }

  @Nullable
  @Override
  public Integer limit() {
    return limit;
  }

  @Nullable
  @Override
  public Integer total() {
    return total;
  }

  @Nullable
  @Override
  public Integer totalResults() {
    return totalResults;
  }

  @Override
  public String toString() {
    return "PaginationPage{"
        + "offset=" + offset + ", "
        + "limit=" + limit + ", "
        + "total=" + total + ", "
        + "totalResults=" + totalResults
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaginationPage) {
      PaginationPage that = (PaginationPage) o;
      // Integer.equals compares numeric values, so two separately boxed 20s match; null matches
      // only null, and all four fields must agree.
      return ((this.offset == null) ? (that.offset() == null) : this.offset.equals(that.offset()))
          && ((this.limit == null) ? (that.limit() == null) : this.limit.equals(that.limit()))
          && ((this.total == null) ? (that.total() == null) : this.total.equals(that.total()))
          && ((this.totalResults == null) ? (that.totalResults() == null) : this.totalResults.equals(that.totalResults()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The int multiplications wrap on overflow, and the result only has to agree with equals: each
    // null field contributes 0, and each non-null one contributes its value's hash.
    int h = 1;
    h *= 1000003;
    h ^= (offset == null) ? 0 : offset.hashCode();
    h *= 1000003;
    h ^= (limit == null) ? 0 : limit.hashCode();
    h *= 1000003;
    h ^= (total == null) ? 0 : total.hashCode();
    h *= 1000003;
    h ^= (totalResults == null) ? 0 : totalResults.hashCode();
    return h;
  }

  /**
   * Any subset of the setters may be used, and build never throws; each setter returns the same
   * builder so calls can be chained.
   */
  static class Builder extends PaginationPage.Builder {
    private Integer offset;
    private Integer limit;
    private Integer total;
    private Integer totalResults;

    Builder() {
    }

    @Override
    public PaginationPage.Builder setLimit(@Nullable Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public PaginationPage.Builder setOffset(@Nullable Integer offset) {
      this.offset = offset;
      return this;
    }

    @Override
    public PaginationPage.Builder setTotal(@Nullable Integer total) {
      this.total = total;
      return this;
    }

    @Override
    public PaginationPage.Builder setTotalResults(@Nullable Integer totalResults) {
      this.totalResults = totalResults;
      return this;
    }

    @Override
    public PaginationPage build() {
      // Arguments go in constructor order (offset, limit, total, totalResults), which differs from
      // the order of the setters above.
      return new AutoValue_PaginationPage(
          this.offset,
          this.limit,
          this.total,
          this.totalResults);
    }
  }

}
