/*
 * Wraps one ChecklistPermission as the data of a permission response, with optional pagination
 * metadata. Construction fails with NullPointerException when data is null, so data() never
 * returns null on instances built here, and equals and hashCode use it without null checks. Two
 * responses are equal when their meta values match, both null counting as a match, and their data
 * objects are equal.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;

abstract class $AutoValue_ChecklistPermissionResponse extends ChecklistPermissionResponse {

  @Nullable
  private final PaginationMetadata meta;
  private final ChecklistPermission data;

  $AutoValue_ChecklistPermissionResponse(@Nullable PaginationMetadata meta,
      ChecklistPermission data) {
    this.meta = meta;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  @Override
  public ChecklistPermission data() {
    return data;
  }

  @Override
  public String toString() {
    return "ChecklistPermissionResponse{"
        + "meta=" + meta + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistPermissionResponse) {
      ChecklistPermissionResponse that = (ChecklistPermissionResponse) o;
      // Null-safe only for meta; data is compared directly because the constructor rejects null
      // for it.
      return (this.meta == null ? that.meta() == null : this.meta.equals(that.meta()))
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (meta == null) ? 0 : meta.hashCode();
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
