/*
 * Immutable value holder for a paged list response: an optional pagination block plus a required
 * list of entities. The constructor enforces the non-null list, and equals and hashCode are built
 * from both fields so instances behave as map keys and compare by content.
 */
package com.evrinex.bim.docs.data.model.milelio.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_MileLioListResponse extends MileLioListResponse {

  private final PaginationMetadata meta;
  private final List<MileLioEntity> templateList;

  /**
   * meta may be null, but a null templateList throws NullPointerException here, so any instance
   * always has a list.
   */
  $AutoValue_MileLioListResponse(
      @Nullable PaginationMetadata meta,
      List<MileLioEntity> templateList) {
    this.meta = meta;
    if (templateList == null) {
      throw new NullPointerException("Null templateList");
    }
    this.templateList = templateList;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  /**
   * The column name marks the list as stored under the key "data", matching the JSON key used by
   * the Gson adapter.
   */
  @ColumnName("data")

  @Override
  public List<MileLioEntity> templateList() {
    return templateList;
  }

  @Override
  public String toString() {
    return "MileLioListResponse{"
        + "meta=" + meta + ", "
        + "templateList=" + templateList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any MileLioListResponse and compares through its accessors, so another
    // subclass with equal fields is equal.
    if (o instanceof MileLioListResponse) {
      MileLioListResponse that = (MileLioListResponse) o;
      // Null meta equals only null meta; otherwise the two metas and lists are compared with
      // equals.
      return ((this.meta == null) ? (that.meta() == null) : this.meta.equals(that.meta()))
           && (this.templateList.equals(that.templateList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, with null meta
    // contributing 0, so equal objects hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : this.meta.hashCode();
    h$ *= 1000003;
    h$ ^= this.templateList.hashCode();
    return h$;
  }

}
