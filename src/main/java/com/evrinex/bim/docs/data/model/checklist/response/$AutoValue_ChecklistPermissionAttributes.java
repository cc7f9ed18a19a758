/*
 * Holds the actions that a checklist permission allows as a list of strings, with optional
 * pagination metadata. A null list is rejected with NullPointerException at construction, while an
 * empty list is kept and means no actions are listed. equals matches any
 * ChecklistPermissionAttributes whose meta matches, both null counting as a match, and whose
 * action strings are the same and in the same order, because it relies on List.equals.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;

import java.util.List;

abstract class $AutoValue_ChecklistPermissionAttributes extends ChecklistPermissionAttributes {

  @Nullable
  private final PaginationMetadata meta;
  private final List<String> permittedActions;

  $AutoValue_ChecklistPermissionAttributes(@Nullable PaginationMetadata meta,
      List<String> permittedActions) {
    this.meta = meta;
    if (permittedActions == null) {
      throw new NullPointerException("Null permittedActions");
    }
    this.permittedActions = permittedActions;
  }

  @Nullable
  @Override
  public PaginationMetadata meta() {
    return meta;
  }

  @Override
  public List<String> permittedActions() {
    return permittedActions;
  }

  @Override
  public String toString() {
    return "ChecklistPermissionAttributes{"
        + "meta=" + meta + ", "
        + "permittedActions=" + permittedActions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistPermissionAttributes) {
      ChecklistPermissionAttributes that = (ChecklistPermissionAttributes) o;
      return (this.meta == null ? that.meta() == null : this.meta.equals(that.meta()))
          && this.permittedActions.equals(that.permittedActions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines meta, as 0 when null, and then the list's hash, multiplying by 1000003 before each
    // XOR.
    int h = 1;
    h *= 1000003;
    h ^= (meta == null) ? 0 : meta.hashCode();
    h *= 1000003;
    h ^= permittedActions.hashCode();
    return h;
  }

}
