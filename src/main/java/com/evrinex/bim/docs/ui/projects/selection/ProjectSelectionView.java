package com.evrinex.bim.docs.ui.projects.selection;

import com.evrinex.bim.docs.data.model.user.UserEntity;

import R.MvpView;

/**
 * The project selection screen: the project list with search, the navigation drawer and the
 * project sync panel.
 */
public interface ProjectSelectionView extends MvpView {

  /**
   * Adds the project list. Calling it again keeps the list that is shown.
   */
  void showProjectList();

  void setSearchQuery(String query);

  /**
   * Shows the signed-in user in the drawer header.
   */
  void showCurrentUser(UserEntity currentUser);

  /**
   * In root mode the drawer can be opened from the toolbar; outside it (while searching) the
   * toolbar shows a back arrow and the drawer stays closed.
   */
  void setRootMode(boolean isRoot);

  void hideKeyboard();

  void openSettings();

  /**
   * Shows or hides the project sync panel.
   */
  void showProjectSync(boolean show);
}
