/*
 * Immutable value of three string lists: permitted actions, statuses and attributes, each required
 * to be non-null at construction. Equality and hashing compare the lists in order and element by
 * element through List.equals and List.hashCode. Equality accepts any QualityIssuePermissions
 * implementation as the other side.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

/**
 * Holder of permissions (actions, statuses, attributes).
 */
abstract class $AutoValue_QualityIssuePermissions extends QualityIssuePermissions {

  private final List<String> permittedActions;
  private final List<String> permittedStatuses;
  private final List<String> permittedAttributes;

  $AutoValue_QualityIssuePermissions(
      List<String> permittedActions,
      List<String> permittedStatuses,
      List<String> permittedAttributes) {
    // Each list is checked before it is assigned. A reader that found no value for a key therefore
    // fails here with a NullPointerException naming that field, instead of yielding a half-filled
    // object.
    if (permittedActions == null) {
      throw new NullPointerException("Null permittedActions");
    }
    this.permittedActions = permittedActions;
    if (permittedStatuses == null) {
      throw new NullPointerException("Null permittedStatuses");
    }
    this.permittedStatuses = permittedStatuses;
    if (permittedAttributes == null) {
      throw new NullPointerException("Null permittedAttributes");
    }
    this.permittedAttributes = permittedAttributes;
  }

  @ColumnName("permitted_actions")
  @Override
  public List<String> permittedActions() {
    return permittedActions;
  }

  @ColumnName("permitted_statuses")
  @Override
  public List<String> permittedStatuses() {
    return permittedStatuses;
  }

  @ColumnName("permitted_attributes")
  @Override
  public List<String> permittedAttributes() {
    return permittedAttributes;
  }

  @Override
  public String toString() {
    return "QualityIssuePermissions{"
        + "permittedActions=" + permittedActions + ", "
        + "permittedStatuses=" + permittedStatuses + ", "
        + "permittedAttributes=" + permittedAttributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches on the abstract type, so the other object's accessors are used rather than its
    // fields.
    if (o instanceof QualityIssuePermissions) {
      QualityIssuePermissions that = (QualityIssuePermissions) o;
      return (this.permittedActions.equals(that.permittedActions()))
          && (this.permittedStatuses.equals(that.permittedStatuses()))
          && (this.permittedAttributes.equals(that.permittedAttributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 before XOR-ing in the next list's hash, so swapping two
    // lists changes the result; int overflow simply wraps.
    h$ *= 1000003;
    h$ ^= permittedActions.hashCode();
    h$ *= 1000003;
    h$ ^= permittedStatuses.hashCode();
    h$ *= 1000003;
    h$ ^= permittedAttributes.hashCode();
    return h$;
  }

}
