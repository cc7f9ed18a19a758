/*
 * The set of calls AppStatePresenter makes on the root screen: page switches, login variants,
 * dialogs and container visibility. RootFragment implements them.
 */
package app.session;

import R.MvpView;

public interface RootView extends MvpView {
    void showWebLogin();

    void showMainPage();

    void showSyncErrorDialog();

    void showNoInternetDialog();

    void setLoadingVisible(boolean visible);

    void hideKeyboard();

    void showChromeTabLogin();

    void clearDialog();

    void showWelcomePage();

    void openProjectList();

    void showLoginSuccess();
}
