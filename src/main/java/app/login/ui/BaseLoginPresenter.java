package app.login.ui;

import app.state.ConnectivityMonitor;

import com.evrinex.bim.docs.ui.web.base.WebFragmentView;
import com.evrinex.bim.docs.ui.web.base.WebViewPresenter;

/**
 * Base of the web sign-in presenters: the web content is the sign-in page, and the login flow can
 * be started over from it. Tracks whether the flow is loading and whether a token exchange is in
 * progress.
 */
public abstract class BaseLoginPresenter<V extends WebFragmentView> extends WebViewPresenter<V> {

    private boolean loading = false;

    private boolean loginInProgress = false;

    protected BaseLoginPresenter(ConnectivityMonitor connectivityMonitor) {
        super(connectivityMonitor);
    }

    /**
     * Loads the sign-in page into the attached view.
     */
    protected abstract void loadLoginPage();

    @Override
    protected void loadContent() {
        loadLoginPage();
    }

    protected boolean isLoading() {
        return loading;
    }

    protected void setLoading(boolean loading) {
        this.loading = loading;
    }

    protected boolean isLoginInProgress() {
        return loginInProgress;
    }

    /**
     * The progress indicator is shown while a token exchange runs.
     */
    protected void setLoginInProgress(boolean loginInProgress) {
        this.loginInProgress = loginInProgress;
        if (isViewAttached()) {
            getMvpView().setProgressVisible(loginInProgress);
        }
    }

    /**
     * Starts the flow over: the sign-in page is loaded again, and stays in the loading state until
     * the authentication page is reached.
     */
    public void resetLoginFlow() {
        setLoginInProgress(false);
        setLoading(true);
        if (isViewAttached()) {
            loadLoginPage();
        }
    }

    /**
     * Called when the authentication page has finished loading, which ends the loading state.
     */
    protected void onAuthenticationPage() {
        setLoading(false);
    }
}
