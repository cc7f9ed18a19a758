/*
 * Holds an immutable list of issue types with their subtypes, plus optional pagination
 * information. typeAndSubTypeList is read from the "results" column and must be non-null, which
 * the constructor checks. pagination may be null and is compared and hashed null-safely. Two
 * instances are equal when both fields match, whatever concrete subclass the other one is.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationPage;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_IssueTypeAndSubTypeListResponse extends IssueTypeAndSubTypeListResponse {

  @Nullable
  private final PaginationPage pagination;
  private final List<IssueTypeAndSubTypesResponse> typeAndSubTypeList;

  $AutoValue_IssueTypeAndSubTypeListResponse(
      @Nullable PaginationPage pagination,
      List<IssueTypeAndSubTypesResponse> typeAndSubTypeList) {
    this.pagination = pagination;
    // An empty list passes this check; only a null list is rejected.
    if (typeAndSubTypeList == null) {
      throw new NullPointerException("Null typeAndSubTypeList");
    }
    this.typeAndSubTypeList = typeAndSubTypeList;
  }

  /**
   * Return pagination information
   */
  @Nullable
  @Override
  public PaginationPage pagination() {
    return pagination;
  }

  /**
   * Return issue types and subtypes
   */
  @ColumnName("results")
  @Override
  public List<IssueTypeAndSubTypesResponse> typeAndSubTypeList() {
    return typeAndSubTypeList;
  }

  @Override
  public String toString() {
    return "IssueTypeAndSubTypeListResponse{"
        + "pagination=" + pagination + ", "
        + "typeAndSubTypeList=" + typeAndSubTypeList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueTypeAndSubTypeListResponse) {
      IssueTypeAndSubTypeListResponse that = (IssueTypeAndSubTypeListResponse) o;
      return ((this.pagination == null) ? (that.pagination() == null) : this.pagination.equals(that.pagination()))
           && (this.typeAndSubTypeList.equals(that.typeAndSubTypeList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in pagination before the list, the same order in which equals checks them; a null
    // pagination contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (pagination == null) ? 0 : pagination.hashCode();
    h$ *= 1000003;
    h$ ^= typeAndSubTypeList.hashCode();
    return h$;
  }

}
