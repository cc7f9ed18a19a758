/*
 * Immutable value for one project row of the project list: its item type, its group, the project
 * and whether it is selected. The constructor rejects null for the three object fields, which is
 * why equals and hashCode can dereference them without checks. equals accepts any
 * ProjectListEntity and compares it through its accessors.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;

final class AutoValue_ProjectListEntity extends ProjectListEntity {

  private final ProjectListItemType type;

  private final ProjectListGroup group;

  private final ProjectEntity projectEntity;

  private final boolean isSelected;

  AutoValue_ProjectListEntity(
      ProjectListItemType type,
      ProjectListGroup group,
      ProjectEntity projectEntity,
      boolean isSelected) {
    // Each check runs before its field is set, so a failure throws NullPointerException naming
    // that field.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
    if (projectEntity == null) {
      throw new NullPointerException("Null projectEntity");
    }
    this.projectEntity = projectEntity;
    this.isSelected = isSelected;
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
  public ProjectEntity projectEntity() {
    return projectEntity;
  }

  @Override
  public boolean isSelected() {
    return isSelected;
  }

  @Override
  public String toString() {
    return "ProjectListEntity{"
        + "type=" + type + ", "
        + "group=" + group + ", "
        + "projectEntity=" + projectEntity + ", "
        + "isSelected=" + isSelected
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProjectListEntity) {
      ProjectListEntity that = (ProjectListEntity) o;
      return (this.type.equals(that.type()))
           && (this.group.equals(that.group()))
           && (this.projectEntity.equals(that.projectEntity()))
           && (this.isSelected == that.isSelected());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying the running hash by 1000003 and XOR-ing in the
    // field's hash; int overflow simply wraps.
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= group.hashCode();
    h$ *= 1000003;
    h$ ^= projectEntity.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= isSelected ? 1231 : 1237;
    return h$;
  }

}
