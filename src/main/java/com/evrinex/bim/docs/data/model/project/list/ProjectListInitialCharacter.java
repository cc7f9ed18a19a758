/*
 * Abstract list item for a letter header in the project list.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

public abstract class ProjectListInitialCharacter implements ProjectListItem {

  /**
   * create always files these headers under ALL_PROJECTS; a null startingChar makes the concrete
   * constructor throw NullPointerException.
   */
  public static ProjectListInitialCharacter create(Character startingChar) {
    return new AutoValue_ProjectListInitialCharacter(ProjectListItemType.INITIAL_CHARACTER,
        ProjectListItem.ProjectListGroup.ALL_PROJECTS, startingChar);
  }

  public abstract Character character();

  @Override
  @NonNull
  public abstract ProjectListGroup group();

  @Override
  @NonNull
  public abstract ProjectListItemType type();
}
