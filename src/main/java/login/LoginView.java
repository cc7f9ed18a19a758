package login;

import R.MvpView;

/**
 * View to display the status of a login transaction.
 */
public interface LoginView extends MvpView {
    /**
     * Shows the non-cancelable dialog; its positive button calls {@link LoginPresenter#logout()}.
     */
    void showProgress();

    /**
     * Dismisses the dialog and drops it.
     */
    void hideProgress();

    /**
     * Restarts the app after the login state has been reset.
     */
    void logout();
}
