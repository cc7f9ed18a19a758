/*
 * Holds an immutable single-item response made of optional pagination metadata, one required
 * BribeRiaEntity exposed as issue(), and optional included activities. A null issue is rejected at
 * construction, so equals and hashCode can dereference it without a guard, while meta and included
 * are compared and hashed null-safely. toString prints every field and shows "null" for absent
 * optional ones.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_BribeRiaResponse extends BribeRiaResponse {

  @Nullable
  private final PaginationMetadata meta;
  private final BribeRiaEntity issue;
  @Nullable
  private final List<IssueIncludedActivity> included;

  $AutoValue_BribeRiaResponse(
      @Nullable PaginationMetadata meta,
      BribeRiaEntity issue,
      @Nullable List<IssueIncludedActivity> included) {
    this.meta = meta;
    // Guards the only required field. The Gson reader passes null here when the JSON lacks a
    // non-null "data", so such input fails with NullPointerException("Null issue").
    if (issue == null) {
      throw new NullPointerException("Null issue");
    }
    this.issue = issue;
    this.included = included;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  /**
   * Tagged with column name "data", which is the same key the Gson adapter reads and writes for
   * this field.
   */
  @ColumnName("data")
  @Override
  public BribeRiaEntity issue() {
    return issue;
  }

  @Nullable
  @Override
  public List<IssueIncludedActivity> included() {
    return included;
  }

  @Override
  public String toString() {
    return "BribeRiaResponse{"
        + "meta=" + meta + ", "
        + "issue=" + issue + ", "
        + "included=" + included
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BribeRiaResponse) {
      BribeRiaResponse that = (BribeRiaResponse) o;
      // Any BribeRiaResponse is compared through its accessors, so an instance of another
      // subclass can be equal to this one.
      return ((this.meta == null) ? (that.meta() == null) : this.meta.equals(that.meta()))
           && (this.issue.equals(that.issue()))
           && ((this.included == null) ? (that.included() == null) : this.included.equals(that.included()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes fields in declaration order. For example, with meta and included null the result is
    // ((1000003 * 1000003) ^ issue.hashCode()) * 1000003 in wrapping int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : meta.hashCode();
    h$ *= 1000003;
    h$ ^= issue.hashCode();
    h$ *= 1000003;
    h$ ^= (included == null) ? 0 : included.hashCode();
    return h$;
  }

}
