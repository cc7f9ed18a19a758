/*
 * Common interface for the three kinds of project list rows, each reporting its row type and the
 * group it belongs to. Each group carries the string resource id of its heading.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.ids.StringIds;
public interface ProjectListItem {

  enum ProjectListItemType {

    PROJECT_ENTITY, INITIAL_CHARACTER, PROJECT_GROUP_TITLE;

    public static ProjectListItemType findByValue(int i) {
      // Maps an ordinal back to its type, e.g. 1 gives INITIAL_CHARACTER; anything outside 0 to 2
      // throws ArrayIndexOutOfBoundsException.
      return ProjectListItemType.values()[i];
    }
  }

  enum ProjectListGroup {
    RECENT_PROJECTS(StringIds.recent_projects),
    ALL_PROJECTS(StringIds.all_projects);

    @StringRes
    private final int mTitleResId;

    ProjectListGroup(@StringRes int titleResId) {
      mTitleResId = titleResId;
    }

    @StringRes
    public int titleResId() {
      return mTitleResId;
    }
  }

  @NonNull
  ProjectListItemType type();

  @NonNull
  ProjectListGroup group();
}
