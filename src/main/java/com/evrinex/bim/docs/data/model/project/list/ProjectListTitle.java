/*
 * Abstract list item for a group heading; create fixes the type to PROJECT_GROUP_TITLE and leaves
 * only a non-null group to choose.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

public abstract class ProjectListTitle implements ProjectListItem {
  public static ProjectListTitle create(ProjectListGroup group) {
    return new AutoValue_ProjectListTitle(ProjectListItemType.PROJECT_GROUP_TITLE, group);
  }

  @Override
  @NonNull
  public abstract ProjectListGroup group();

  @Override
  @NonNull
  public abstract ProjectListItemType type();
}
