/*
 * Immutable value holding an optional set of quality-issue permissions, with equality, hashing and
 * text form all based on that one field. Each of these handles the null case, since the value may
 * be absent.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Holder for permission container.
 */
abstract class $AutoValue_QualityIssuePermissionContainer extends
    QualityIssuePermissionContainer {

  /**
   * May be null: the Gson reader leaves it null when the "new" key is missing or holds JSON null.
   */
  @Nullable
  private final QualityIssuePermissions permissions;

  $AutoValue_QualityIssuePermissionContainer(
      @Nullable QualityIssuePermissions permissions) {
    this.permissions = permissions;
  }

  @ColumnName("new")
  @Nullable
  @Override
  public QualityIssuePermissions permissions() {
    return permissions;
  }

  @Override
  public String toString() {
    return "QualityIssuePermissionContainer{"
        + "permissions=" + permissions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QualityIssuePermissionContainer) {
      QualityIssuePermissionContainer that = (QualityIssuePermissionContainer) o;
      return (this.permissions == null ? that.permissions() == null
          : this.permissions.equals(that.permissions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With null permissions the hash is 1 * 1000003 ^ 0 = 1000003.
    h$ ^= (permissions == null) ? 0 : permissions.hashCode();
    return h$;
  }

}
