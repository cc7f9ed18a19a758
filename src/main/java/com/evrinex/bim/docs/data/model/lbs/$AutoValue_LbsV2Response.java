/*
 * Holds one page of LbsEntityInsertionOnlyV2 results as an immutable value: the pagination info
 * and the list of entities on that page. Neither field may be null. Equality and hashing use both
 * fields, pagination first.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.evrinex.bim.docs.data.model.base.PaginationPage;

import java.util.List;

abstract class $AutoValue_LbsV2Response extends LbsV2Response {

  private final PaginationPage pagination;
  private final List<LbsEntityInsertionOnlyV2> results;

  $AutoValue_LbsV2Response(
      PaginationPage pagination,
      List<LbsEntityInsertionOnlyV2> results) {
    if (pagination == null) {
      throw new NullPointerException("Null pagination");
    }
    this.pagination = pagination;
    // An empty results list is allowed; only a null list is rejected with a message naming the
    // field.
    if (results == null) {
      throw new NullPointerException("Null results");
    }
    this.results = results;
  }

  @Override
  public PaginationPage pagination() {
    return pagination;
  }

  @Override
  public List<LbsEntityInsertionOnlyV2> results() {
    return results;
  }

  @Override
  public String toString() {
    return "LbsV2Response{"
        + "pagination=" + pagination + ", "
        + "results=" + results
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsV2Response) {
      LbsV2Response that = (LbsV2Response) o;
      return (this.pagination.equals(that.pagination()))
           && (this.results.equals(that.results()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing in its hash, so swapping
    // the two fields would change the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= pagination.hashCode();
    h$ *= 1000003;
    h$ ^= results.hashCode();
    return h$;
  }

}
