/*
 * Watches two Boolean streams from UserPreferences and asks the attached LoginView to show its
 * progress dialog when both are true. logout clears both values, closes the dialog and restarts
 * the app.
 */
package login;

import R.BasePresenter;

import logging.Logger;

import app.util.AppUtils2;

import rx.Observable;

import app.assignee.UserPreferences;

/**
 * Presenter for login status.
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    private final UserPreferences dataManager;

    public LoginPresenter(final UserPreferences dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Unboxes both values, so a null from either stream throws inside combineLatest and reaches
     * logLoginError.
     */
    private static Boolean bothTrue(final Boolean b1, final Boolean b2) {
        return b1 && b2;
    }

    private void handleTokenRefresh(final Boolean isRefreshing) {
        if (isRefreshing && isViewAttached()) {
            getMvpView().showProgress();
        }
    }

    private static void logLoginError(final Throwable e) {
        Logger.error(e,"Failed getting login response or getting boolean indicating if we failed token refresh" );
    }

    @Override
    public void attachView(final LoginView mvpView) {
        super.attachView(mvpView);

        // combineLatest emits once both streams have a value and again on each change.
        // distinctUntilChanged drops repeats: (true,false) gives false, (true,true) gives true and
        // shows the dialog, and a second (true,true) is dropped. handleTokenRefresh ignores false
        // results.
        attachSubscription(Observable.combineLatest(dataManager.observeFlag(), dataManager.observeReady(), (err, ready) -> bothTrue(err, ready))
                .distinctUntilChanged()
                .onBackpressureLatest()
                .compose(AppUtils2.getIoMainTransformer())

                .subscribe(this::handleTokenRefresh, LoginPresenter::logLoginError));
    }

    public void logout() {
        if (isViewAttached()) {
            // Both values are cleared, so bothTrue no longer yields true for the stored state.
            dataManager.setFlag(false);
            dataManager.setReady(false);
            getMvpView().hideProgress();
            getMvpView().logout();
        }
    }
}
