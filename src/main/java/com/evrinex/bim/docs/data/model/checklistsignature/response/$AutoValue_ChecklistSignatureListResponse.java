/*
 * Immutable holder for a paged list of checklist signatures. It stores optional pagination
 * metadata and a required signature list, and builds equals, hashCode and toString from those two
 * values only.
 */
package com.evrinex.bim.docs.data.model.checklistsignature.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_ChecklistSignatureListResponse extends ChecklistSignatureListResponse {

  @Nullable
  private final PaginationMetadata meta;
  private final List<ChecklistSignatureEntity> signatures;

  $AutoValue_ChecklistSignatureListResponse(
      @Nullable PaginationMetadata meta,
      List<ChecklistSignatureEntity> signatures) {
    this.meta = meta;
    // The list must not be null. It is rejected here because equals and hashCode call methods on
    // it without checking for null.
    if (signatures == null) {
      throw new NullPointerException("Null signatures");
    }
    this.signatures = signatures;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  @ColumnName("data")
  @Override
  public List<ChecklistSignatureEntity> signatures() {
    return signatures;
  }

  @Override
  public String toString() {
    return "ChecklistSignatureListResponse{"
        + "meta=" + meta + ", "
        + "signatures=" + signatures
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ChecklistSignatureListResponse through its accessors, not just this class, so
    // any implementation with equal meta and list compares equal.
    if (o instanceof ChecklistSignatureListResponse) {
      ChecklistSignatureListResponse that = (ChecklistSignatureListResponse) o;
      return ((this.meta == null) ? (that.meta() == null) : this.meta.equals(that.meta()))
           && (this.signatures.equals(that.signatures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in turn by multiplying by 1000003 and then XOR-ing the field hash. A null
    // meta contributes 0, and int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : meta.hashCode();
    h$ *= 1000003;
    h$ ^= signatures.hashCode();
    return h$;
  }

}
