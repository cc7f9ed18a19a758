/*
 * Callbacks FolderPresenter makes on its page whenever the project title changes.
 */
package app.folder;

import R.MvpView;

interface FolderView extends MvpView {

    void showListFragment();

    void showHomeNavigation();

    void refreshToolbar();

}
