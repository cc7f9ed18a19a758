/*
 * Abstract list item for a single project. create fixes the type to PROJECT_ENTITY, so callers
 * choose only the group, the project and the selection flag. The concrete class rejects a null
 * group or project.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;

public abstract class ProjectListEntity implements ProjectListItem {
  public static ProjectListEntity create(ProjectListGroup group, ProjectEntity projectEntity,
                                         boolean isSelected) {
    return new AutoValue_ProjectListEntity(ProjectListItemType.PROJECT_ENTITY, group,
        projectEntity, isSelected);
  }

  @Override
  @NonNull
  public abstract ProjectListGroup group();

  public abstract ProjectEntity projectEntity();

  public abstract boolean isSelected();

  @Override
  @NonNull
  public abstract ProjectListItemType type();
}
