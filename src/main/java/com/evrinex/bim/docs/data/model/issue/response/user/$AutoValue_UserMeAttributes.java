/*
 * Immutable wrapper around one required permission container, stored under the name
 * "quality_issues"; equality and hash delegate to that container.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Attributes holder.
 */
abstract class $AutoValue_UserMeAttributes extends UserMeAttributes {

  private final QualityIssuePermissionContainer entity;

  $AutoValue_UserMeAttributes(
      QualityIssuePermissionContainer entity) {
    // Null is rejected, so a JSON object lacking a usable "quality_issues" value cannot be built
    // into this type.
    if (entity == null) {
      throw new NullPointerException("Null entity");
    }
    this.entity = entity;
  }

  @ColumnName("quality_issues")
  @Override
  public QualityIssuePermissionContainer entity() {
    return entity;
  }

  @Override
  public String toString() {
    return "UserMeAttributes{"
        + "entity=" + entity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserMeAttributes) {
      UserMeAttributes that = (UserMeAttributes) o;
      return (this.entity.equals(that.entity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The result is 1000003 XOR the container's hash. For a container with null permissions that
    // is 1000003 ^ 1000003 = 0.
    h$ ^= entity.hashCode();
    return h$;
  }

}
