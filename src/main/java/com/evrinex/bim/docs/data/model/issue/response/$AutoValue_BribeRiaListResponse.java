/*
 * Holds an immutable paged list response made of optional pagination metadata, a required list of
 * BribeRiaEntity items and optional included activities. The constructor rejects a null issues
 * list, so issues() never returns null, while meta() and included() may. equals and hashCode
 * handle the two nullable fields null-safely and combine all three fields in the same order, so
 * equal values get equal hashes.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_BribeRiaListResponse extends BribeRiaListResponse {

  @Nullable
  private final PaginationMetadata meta;
  private final List<BribeRiaEntity> issues;
  @Nullable
  private final List<IssueIncludedActivity> included;

  $AutoValue_BribeRiaListResponse(
      @Nullable PaginationMetadata meta,
      List<BribeRiaEntity> issues,
      @Nullable List<IssueIncludedActivity> included) {
    this.meta = meta;
    // A missing "data" list fails here with NullPointerException("Null issues"). This is how the
    // Gson reader in AutoValue_BribeRiaListResponse reports a response that lacks it.
    if (issues == null) {
      throw new NullPointerException("Null issues");
    }
    this.issues = issues;
    this.included = included;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  @ColumnName("data")
  @Override
  public List<BribeRiaEntity> issues() {
    return issues;
  }

  @Nullable
  @Override
  public List<IssueIncludedActivity> included() {
    return included;
  }

  @Override
  public String toString() {
    return "BribeRiaListResponse{"
        + "meta=" + meta + ", "
        + "issues=" + issues + ", "
        + "included=" + included
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any BribeRiaListResponse through its accessors, so the other object need
    // not be this class.
    if (o instanceof BribeRiaListResponse) {
      BribeRiaListResponse that = (BribeRiaListResponse) o;
      return ((this.meta == null) ? (that.meta() == null) : this.meta.equals(that.meta()))
           && (this.issues.equals(that.issues()))
           && ((this.included == null) ? (that.included() == null) : this.included.equals(that.included()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and mixes in each field by multiplying by 1000003 and then XOR-ing the field's
    // hash, using 0 for a null field; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : meta.hashCode();
    h$ *= 1000003;
    h$ ^= issues.hashCode();
    h$ *= 1000003;
    h$ ^= (included == null) ? 0 : included.hashCode();
    return h$;
  }

}
