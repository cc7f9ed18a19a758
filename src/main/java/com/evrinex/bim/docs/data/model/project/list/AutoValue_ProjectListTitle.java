/*
 * Immutable value for a group heading in the project list, holding only the row type and the
 * group. Both fields are required non-null, so equals and hashCode use them directly. Equality
 * holds against any ProjectListTitle with equal type and group.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

final class AutoValue_ProjectListTitle extends ProjectListTitle {

  private final ProjectListItemType type;

  private final ProjectListGroup group;

  AutoValue_ProjectListTitle(
      ProjectListItemType type,
      ProjectListGroup group) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
  }

  @NonNull
  @Override
  public ProjectListItemType type() {
    return type;
  }

  @NonNull
  @Override
  public ProjectListGroup group() {
    return group;
  }

  @Override
  public String toString() {
    return "ProjectListTitle{"
        + "type=" + type + ", "
        + "group=" + group
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProjectListTitle) {
      ProjectListTitle that = (ProjectListTitle) o;
      return (this.type.equals(that.type()))
           && (this.group.equals(that.group()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplies by 1000003 before XOR-ing in each field, so swapping the type and group hashes
    // changes the result.
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= group.hashCode();
    return h$;
  }

}
