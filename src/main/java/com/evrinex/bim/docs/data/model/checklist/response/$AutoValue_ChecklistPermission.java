/*
 * Describes the permissions of one checklist: optional pagination metadata, a required id, and
 * required attributes that the ColumnName annotation maps to attributes. The constructor throws
 * NullPointerException for a null id or attributes, checked in that order, so when both are null
 * the message names id. equals, hashCode and toString cover all three fields, and only meta is
 * treated as possibly null.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_ChecklistPermission extends ChecklistPermission {

  @Nullable
  private final PaginationMetadata meta;
  private final String id;
  private final ChecklistPermissionAttributes attrs;

  $AutoValue_ChecklistPermission(@Nullable PaginationMetadata meta,
      String id,
      ChecklistPermissionAttributes attrs) {
    this.meta = meta;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    // A permission without attributes is rejected, so attrs() never returns null on instances
    // built through this constructor.
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  @Override
  public String id() {
    return id;
  }

  @ColumnName("attributes")
  @Override
  public ChecklistPermissionAttributes attrs() {
    return attrs;
  }

  @Override
  public String toString() {
    return "ChecklistPermission{"
        + "meta=" + meta + ", "
        + "id=" + id + ", "
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistPermission) {
      ChecklistPermission that = (ChecklistPermission) o;
      // meta is compared null-safely, while id and attrs are compared directly because
      // construction ruled out null for both.
      return (this.meta == null ? that.meta() == null : this.meta.equals(that.meta()))
          && this.id.equals(that.id())
          && this.attrs.equals(that.attrs());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes meta, id and attrs in that order, with only meta able to contribute 0 for null.
    int h = 1;
    h *= 1000003;
    h ^= (meta == null) ? 0 : meta.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

}
