package app.injection2

import app.di7.ViewerAnalyticsTracker
import errors.ErrorInfo
import R.BasePresenter
import app.prefs.SettingsRepository
import app.published.PublishedSubject
import app.res.ResourceIds2
import app.state.AppStateManager
import app.state.ConnectivityMonitor
import app.sync.SessionUserSync
import app.util.AppUtils2
import app.util.ErrorHandler
import com.evrinex.bim.docs.data.model.LoginFailureHelper
import com.evrinex.bim.docs.data.model.user.UserEntity
import rx.Subscription
import androidx.browser.customtabs.CustomTabsCallback

/** Presenter for the [LoginFragment]. */
class LoginPresenter(
    private val networkStateManager: ConnectivityMonitor,
    private val userDataProvider: SessionUserSync,
    private val loginResponseSubject: PublishedSubject,
    private val appPreferencesProvider: SettingsRepository,
    private val analyticsManager: ViewerAnalyticsTracker,
    private val appStateManager: AppStateManager
) : BasePresenter<LoginView>() {

    /** The login subscription. */
    private var loginSubscription: Subscription? = null

    /** Connectivity subscription. */
    private var connectivitySubscription: Subscription? = null

    /** Login response subscription. */
    private var loginResponseSubscription: Subscription? = null

    /** Holds the data of a login failure. */
    private var loginFailureHelper: LoginFailureHelper

    /** True if a page was loaded. */
    private var pageLoaded = false

    /** Redirect timeout subscription. */
    private var redirectTimeoutSubscription: Subscription? = null

    /** Part of the work around for redirect timeout. */
    private var redirectTimeoutResetSubscription: Subscription? = null

    private val connectivitySubject = rx.subjects.BehaviorSubject.create(false)

    private var chromeLoginUrl = ""

    private var loginError = ""

    init {
        // The failure helper is built with the app install unique id, read once when the presenter
        // is constructed.
        loginFailureHelper =
            LoginFailureHelper(appPreferencesProvider.observeAppInstallUniqueId().toBlocking().first())
    }

    /**
     * Returns false for URLs that fail the b3docsoauth check and leaves them unhandled. Every
     * handled URL resets the redirect timeout first. Success is tested before failure.
     */
    private fun handleRedirectUrl(url: String): Boolean {
        when {
            url.startsWith("b3docsoauth") -> {
                // Ensure timeout is reset.
                resetRedirectTimeout()

                when {
                    url.contains(AUTH_REDIRECT_LOGIN_SUCCESS) -> {

                        appStateManager.setScreenState(
                            AppStateManager.AppScreen.LOGIN_SUCCESS_REDIRECTION_RECEIVED
                        )

                        timber.log.Timber.d("Logged in successfully")

                        // Hide the Chrome tab while the session is started.
                        if (isViewAttached()) mvpView.hideChromeTab()

                        // Unsubscribe from existing login request if it exists.
                        AppUtils2.unsubscribeQuietly(loginSubscription)

                        // Get the user for the redirect url to start the session.
                        loginSubscription =
                            userDataProvider.loginWithToken(url)
                                .compose(AppUtils2.getIoMainTransformer())
                                .ofType(UserEntity::class.java)
                                .filter { isViewAttached() }
                                .first().subscribe({
                                // After a successful session start, screen capture is allowed
                                // again and the recorded failure state is cleared.
                                analyticsManager.onViewerReady()
                                mvpView.setSecureFlag(false)
                                loginFailureHelper.reset()
                            }, { error ->
                                loginFailureHelper.setFailedUrl(url)
                                // Only an IllegalStateException whose message exactly equals the
                                // no-entitlements text shows the dialog. Any other
                                // IllegalStateException is handled as a general failure.
                                if (error is IllegalStateException &&
                                    AUTH_REDIRECT_NO_ENTITLEMENTS == error.message) {
                                        loginFailureHelper.setFailureMessageStatus(
                                            LoginFailureHelper.LoginFailureStatus
                                                .NO_ENTITLEMENTS
                                        )
                                        showNoEntitlements()
                                } else {
                                    // All other errors are recorded as a general failure and shown
                                    // as a login error.
                                    loginFailureHelper.setError(error)
                                    loginFailureHelper.setFailureMessageStatus(
                                        LoginFailureHelper
                                            .LoginFailureStatus.GENERAL_FAILURE
                                    )
                                    reportLoginError()
                                }
                            })
                    }

                    url.contains(AUTH_REDIRECT_LOGIN_FAILED) -> {
                        loginFailureHelper.setFailedUrl(url)
                        timber.log.Timber.d("Failed to log in")

                        // We have to show an error message, get it from redirect url.
                        val loginErrorString: String? =
                            when {
                                // The user-not-found reason is checked before the
                                // no-active-project reason.
                                url.contains(AUTH_REDIRECT_FAILED_NO_USER) ->
                                {
                                    AUTH_REDIRECT_FAILED_NO_USER
                                }
                                url.contains(AUTH_REDIRECT_FAILED_NO_PROJECT) ->
                                {
                                    AUTH_REDIRECT_FAILED_NO_PROJECT
                                }
                                else -> {
                                    null
                                }
                            }

                        // A known reason shows the failure dialog and is reported as a non-fatal
                        // error together with that reason.
                        if (loginErrorString != null) {
                            setLoginError(loginErrorString)
                            showLoginFailed()
                            loginFailureHelper.setFailureMessageStatus(
                                LoginFailureHelper
                                    .LoginFailureStatus.AUTHENTICATION_FAILURE
                            )
                            // Non-fatal errors
                            ErrorHandler.report(
                                Throwable(AUTH_REDIRECT_LOGIN_FAILED +
                                    " with url " + url), ErrorInfo.ErrorCategory.LOGIN_ERROR,
                                loginErrorString
                            )
                        } else {

                            // For an unknown reason, the raw URL is stored as the login error.
                            setLoginError(url)

                            // Unknown error, show error toast.
                            loginFailureHelper.setError(
                                RuntimeException(
                                    "Login failed with url " +
                                    url
                                )
                            )

                            reportLoginError()
                        }
                    }

                    else -> {
                        // Reached when the URL passes the b3docsoauth check but carries neither
                        // the success marker nor the failure marker.
                        setLoginError(AUTH_REDIRECT_UNKNOWN_ERROR)
                        loginFailureHelper.setError(
                            RuntimeException("unrecognized response" +
                                " in url $url")
                        )
                        reportLoginError()
                    }
                }

                timber.log.Timber.d(url)

                return true
            }

            else -> return false
        }
    }

    /**
     * Every URL from the response subject goes through handleRedirectUrl, and whether it was
     * handled is logged.
     */
    private fun subscribeLoginResponses() {
        AppUtils2.unsubscribeQuietly(loginResponseSubscription)
        loginResponseSubscription = loginResponseSubject.subject
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe { url ->
                val handled = handleRedirectUrl(url)
                timber.log.Timber.d(
                    "Chrome Tabs Login Response %s",
                    handled
                )
            }
    }

    private fun subscribeConnectivity() {
        // Unsubscribe from any existing subscriptions.
        AppUtils2.unsubscribeQuietly(connectivitySubscription)

        // The mapped value is true when offline or when no network is available, so
        // handleConnectivity receives its negation, which is true only when connected.
        connectivitySubscription = networkStateManager
            .offlineStream()
            .map { isOffline ->

                // True when offline or when no network is available.
                isOffline || !networkStateManager.isNetworkAvailable()
            }
            .distinctUntilChanged()
            .compose(AppUtils2.getIoMainTransformer()).subscribe { isOnline -> handleConnectivity(!isOnline) }

        attachSubscription(connectivitySubscription)
    }

    private fun handleConnectivity(isConnected: Boolean) {
        if (isViewAttached()) {

            if (isConnected) {
                timber.log.Timber.d("Has network, loading chrome login")

                // The tab is opened only until a page has loaded, so regaining connectivity
                // afterwards does not reopen it. Each open fetches a fresh sign-in URL and clears
                // the previous error.
                if (!pageLoaded) {
                    // Get a new sign in URL.
                    chromeLoginUrl = userDataProvider.signinUrl

                    // Clear error state from previous session.
                    loginError = ""

                    timber.log.Timber.d("Chrome Tab Login url: %s", chromeLoginUrl)

                    // Open the sign in urls in chrome tabs
                    mvpView.openChromeTab(chromeLoginUrl)
                }
            } else {
                timber.log.Timber.d("No network, showing no connectivity view.")
            }
        }
    }

    /** Reset any previously established Authentication Redirect timeout. */
    private fun resetRedirectTimeout() {
        timber.log.Timber.d(
            "Redirection timeout reset reached"
        )

        AppUtils2.unsubscribeAllVarargs(
                redirectTimeoutSubscription,
                redirectTimeoutResetSubscription
            )
    }

    /** Store the error if received. */
    private fun setLoginError(error: String) {
        // Reset the redirect timeout since a response has been received.
        resetRedirectTimeout()
        this.loginError = error
    }

    /** To set if page has been loaded or not. */
    private fun setPageLoaded(isLoaded: Boolean) {
        this.pageLoaded = isLoaded
    }

    /** Show failed login dialog. */
    private fun showLoginFailed() {
        if (isViewAttached()) mvpView.showLoginFailedDialog()
    }

    /** Report login error. */
    private fun reportLoginError() {
        ErrorHandler.showErrorOnView(
            this, loginFailureHelper.error,
            ResourceIds2.login_error, ErrorInfo.ErrorCategory.LOGIN_ERROR
        )
    }

    /** Show no entitlements dialog. */
    private fun showNoEntitlements() {
        if (isViewAttached()) mvpView.showNoEntitlements()
    }

    /**
     * To attach the presenter to the view.
     * @param mvpView mvpView
     */
    override fun attachView(mvpView: LoginView?) {
        super.attachView(mvpView)
        // Connectivity is subscribed first. When connected, it opens the Chrome tab, whose
        // redirects then arrive through the login responses.
        subscribeConnectivity()
        subscribeLoginResponses()
    }

    /** To detach view. */
    override fun detachView() {
        // The connectivity and login response subscriptions are ended here, before the view is released.
        AppUtils2.unsubscribeQuietly(connectivitySubscription)
        AppUtils2.unsubscribeQuietly(loginResponseSubscription)
        super.detachView()
    }

    /** True if secure screen flag is enabled. */
    fun isSecureScreenEnabled(): Boolean {
        return appPreferencesProvider.isScreenCaptureEnabled()
    }

    /** To handle service bind error. */
    fun onBindServiceError() {
        appStateManager.setScreenState(AppStateManager.AppScreen.LOGIN_BIND_SERVICE_ERROR)
    }

    /** Open the url. */
    fun openAuthUrl() {
        if (isViewAttached()) {
            // The learn-more URL is read from preferences each time the button is clicked.
            val learnMoreUrl = appPreferencesProvider.observeLoginLearnMore().toBlocking()
                .first()

            mvpView.openUri(learnMoreUrl)
        }
    }

    /**
     * To handle navigation events.
     * @param event navigation event
     */
    fun onChromeTabEvent(event: Int) {
        if (isViewAttached()) {
            // A started navigation is ignored. A finished one marks the page as loaded and resets the
            // timeout. A failed one only resets the timeout. Any other value is logged.
            when (event) {
                CustomTabsCallback.NAVIGATION_STARTED -> {}

                CustomTabsCallback.NAVIGATION_FINISHED -> {
                    // Mark the page as loaded.
                    setPageLoaded(true)

                    resetRedirectTimeout()

                }

                CustomTabsCallback.NAVIGATION_FAILED -> {
                    resetRedirectTimeout()
                }

                else -> timber.log.Timber.d(
                    "Unknown Custom Tabs event $event"
                )
            }
        }
    }

    /** Clear the current session. */
    fun clearSession() {
        // Logs out first, then clears the recorded failure data.
        userDataProvider.logout()
        loginFailureHelper.reset()
    }

    companion object {

        /**
         * These markers are matched against redirect URLs.
         */
        private const val AUTH_REDIRECT_LOGIN_SUCCESS = "login_success"
        private const val AUTH_REDIRECT_LOGIN_FAILED = "login_failed"
        private const val AUTH_REDIRECT_FAILED_NO_USER = "user_not_found"
        private const val AUTH_REDIRECT_FAILED_NO_PROJECT = "no_active_project"
        /**
         * Compared against the exception message for exact equality, not matched against the URL.
         */
        private const val AUTH_REDIRECT_NO_ENTITLEMENTS = "No Entitlements Received"
        private const val AUTH_REDIRECT_UNKNOWN_ERROR = "general error"
    }
}
