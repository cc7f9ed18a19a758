package app.main.ui;

import R.MvpView;

import com.evrinex.bim.docs.data.model.user.UserEntity;

public interface MainNavigationView extends MvpView {

    /**
     * Show user details on a drawer header
     */
    void showCurrentUser(UserEntity user);

    /**
     * Shows or hides the projects sync fragment
     */
    void setProjectSelectionVisible(boolean visible);

    /**
     * Callers may call this repeatedly; it only adds the list when none exists.
     */
    void showDefaultFragment();

    /**
     * Opens the settings
     */
    void openSettings();

    /**
     * Shows the login screen
     */
    void navigateToLogin();

    void setSearchQuery(String query);

    /**
     * Disabling locks the drawer closed.
     */
    void setDrawerEnabled(boolean enabled);

}
