/*
 * Drives web-based sign-in. It loads the sign-in URL, watches redirects with a short and a long
 * timer, and spots callback URLs that start with b3docsoauth. A login_success callback is
 * exchanged for a user through SessionUserSync. Failures are recorded in a LoginFailureHelper, so
 * when a view attaches again restoreFailureState can show the same dialog and then reset the flow.
 * redirectionUrlSubject carries each redirect URL to the timers. onPageFinished or a handled
 * callback cancels both timers, and detachView drops them.
 */
package app.login.ui;

import java.util.concurrent.TimeUnit;

import com.evrinex.bim.docs.data.model.GeoRegion;
import com.evrinex.bim.docs.data.model.LoginFailureHelper;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import R.BasePresenter;
import app.di7.Screen;
import app.di7.ViewerAnalyticsTracker;
import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.prefs.SettingsRepository;
import app.res.ResourceIds2;
import app.state.ConnectivityMonitor;
import app.sync.CrashReportingInitializer;
import app.sync.SessionUserSync;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.ErrorHandler;

import errors.ErrorInfo;

import rx.Observable;
import rx.Subscription;

public class LoginPresenter extends BaseLoginPresenter<LoginView> {

    /**
     * Holds the last failed URL, the error and the failure status to show again. It is seeded with
     * the app install unique id.
     */
    private LoginFailureHelper failureHelper;

    /**
     * The token login in flight. It is unsubscribed and replaced on each login_success callback.
     */
    private Subscription loginSubscription;

    private Subscription shortRedirectionSubscription;

    private Subscription longRedirectionSubscription;

    /**
     * The latest redirect URL. It starts as null, which both timers filter out, and a new
     * subscriber first receives the current value.
     */
    private rx.subjects.BehaviorSubject<String> redirectionUrlSubject;

    /**
     * The region seen at the last attach. It is null before the first attach, so the first attach
     * never resets failures.
     */
    private GeoRegion lastRegion;

    private final SessionUserSync loginRepository;

    private final SettingsRepository configRepository;

    private final ViewerAnalyticsTracker userSession;

    private final AppContextProvider tokenStore;

    private final CrashReportingInitializer schedulersProvider;

    private final GeoRegionProvider regionProvider;

    private final DateUtils entitlementStore;

    public LoginPresenter(final SessionUserSync loginRepository,
                          final ConnectivityMonitor schedulersProvider,
                          final ViewerAnalyticsTracker userSession,
                          final SettingsRepository configRepository,
                          final AppContextProvider tokenStore,
                          final CrashReportingInitializer entitlementsProvider,
                          final GeoRegionProvider regionProvider,
                          final DateUtils entitlementStore) {
        super(schedulersProvider);
        this.loginRepository = loginRepository;
        this.userSession = userSession;
        this.configRepository = configRepository;
        this.tokenStore = tokenStore;
        // The CrashReportingInitializer argument is stored in the field named schedulersProvider,
        // and the ConnectivityMonitor goes to the base class.
        this.schedulersProvider = entitlementsProvider;
        this.regionProvider = regionProvider;
        this.entitlementStore = entitlementStore;
        // Blocks the constructing thread until the settings repository emits the install unique
        // id.
        this.failureHelper = new LoginFailureHelper(configRepository.observeAppInstallUniqueId().toBlocking().first());
        this.redirectionUrlSubject = rx.subjects.BehaviorSubject.create((String) null);
    }

    private static void logRedirectionSuccess( String url) {
        timber.log.Timber.d("Redirection success ! %s", url);
    }

    /**
     * The timeout is reported even without a view; only the dialog needs an attached view.
     */
    private void onLongRedirectionTimeout( Throwable t) {
        timber.log.Timber.d("Long redirection reached");
        ErrorHandler.report(new Throwable("Long redirection reached"),
                ErrorInfo.ErrorCategory.LOGIN_ERROR,
                "long redirection");
        if (this.isViewAttached()) {
            this.getMvpView().showLongRedirectionDialog();
        }
    }

    private static void onShortRedirectionSuccess(String url) {
    }

    /**
     * Shows only a toast; the long timer keeps running.
     */
    private void onShortRedirectionTimeout( Throwable t) {
        timber.log.Timber.d("Short redirection reached");
        if (this.isViewAttached()) {
            this.getMvpView().showRedirectionToast();
        }
    }

    /**
     * Each call restarts both timers rather than stacking them, because the old subscription is
     * dropped first. Delays are in seconds from settings. timeout fails when no non-empty URL
     * arrives within the delay after subscribing or after the last URL. For example, with delays
     * of 5 and 30, a redirect followed by 5 quiet seconds shows the toast, and 30 quiet seconds
     * shows the long-redirection dialog, unless something cancels the timers first.
     */
    private void startRedirectionTimeouts() {
        int shortDelay = this.configRepository.getRedirectionShortTimeout();
        int longDelay = this.configRepository.getRedirectionLongTimeout();
        AppUtils2.unsubscribeQuietly(this.shortRedirectionSubscription);
        Observable<String> shortTimeout = this.redirectionUrlSubject.compose(AppUtils2.getIoMainTransformer())
                .filter((url) -> isNonBlankUrl(url));
        TimeUnit unit = TimeUnit.SECONDS;
        this.shortRedirectionSubscription = shortTimeout.timeout(shortDelay, unit)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((url) -> onShortRedirectionSuccess(url),
                        (error) -> onShortRedirectionTimeout(error));
        AppUtils2.unsubscribeQuietly(this.longRedirectionSubscription);
        // Each URL that reaches the long timer is recorded as the failed URL, so the helper holds
        // the last redirect seen before a timeout.
        this.longRedirectionSubscription = this.redirectionUrlSubject.compose(AppUtils2.getIoMainTransformer())
                .filter((url) -> isNonBlank(url))
                .map( (url) -> recordFailedUrl(url)).timeout(longDelay, unit)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((url) -> LoginPresenter.logRedirectionSuccess(url),
                        (error) -> onLongRedirectionTimeout(error));
    }

    private static Boolean isNonBlank(String url) {
        return !AppUtils2.isNullOrEmpty(url);
    }

    private static Boolean isNonBlankUrl(String url) {
        return !AppUtils2.isNullOrEmpty(url);
    }

    /**
     * Called when a page finishes or a callback URL is handled; after unsubscribing, neither timer
     * can fire.
     */
    private void resetRedirectionTimeout() {
        timber.log.Timber.d("Redirection timeout reset reached");
        AppUtils2.unsubscribeAllVarargs(this.shortRedirectionSubscription, this.longRedirectionSubscription);
    }

    /**
     * Loading is set before the help dialog opens. The fragment's showAuthenticationHelp resets
     * the login flow itself.
     */
    private void onAuthenticationFailure() {
        this.setLoading(true);
        if (this.isViewAttached()) {
            this.getMvpView().showAuthenticationHelp();
        }
    }

    /**
     * Shows the error stored in failureHelper, so callers set that error first.
     */
    private void reportGeneralError() {
        ErrorHandler.showErrorOnView(this, this.failureHelper.getError(),
                ResourceIds2.tc,
                ErrorInfo.ErrorCategory.LOGIN_ERROR);
    }

    private void showNoActiveProjects() {
        if (this.isViewAttached()) {
            this.getMvpView().showNoActiveProjectsDialog();
        }
    }

    private void showNoEntitlements() {
        if (this.isViewAttached()) {
            this.getMvpView().showNoEntitlementsDialog();
        }
    }

    private void showSslError() {
        this.setLoading(true);
        if (this.isViewAttached()) {
            this.getMvpView().showSslErrorDialog();
        }
    }

    /**
     * Runs on every attach. A region change since the previous attach first clears the recorded
     * failures. The stored status then picks the dialog to show again, and each case that shows
     * something asks for a reset afterwards. For example, NO_ENTITLEMENTS after a rotation shows
     * the no-entitlements dialog and then calls resetLoginFlow. NOT_SHOWING keeps whatever the
     * region check decided.
     */
    private void restoreFailureState() {
        GeoRegion currentRegion = this.regionProvider.getRegion();
        boolean shouldResetFailures = false;
        if (!currentRegion.equals(this.lastRegion) && this.lastRegion != null) {
            shouldResetFailures = true;
            this.failureHelper.reset();
            this.lastRegion = currentRegion;
        }
        this.lastRegion = currentRegion;

        LoginFailureHelper.LoginFailureStatus failureMessageStatus = this.failureHelper.getFailureMessageStatus();
        switch(failureMessageStatus) {
            case SSL_ERROR:
                this.showSslError();
                shouldResetFailures = true;
                break;
            case NO_ACTIVE_PROJECTS:
                this.showNoActiveProjects();
                shouldResetFailures = true;
                break;
            case NO_ENTITLEMENTS:
                this.showNoEntitlements();
                shouldResetFailures = true;
                break;
            case GENERAL_FAILURE:
                this.reportGeneralError();
                shouldResetFailures = true;
                break;
            case AUTHENTICATION_FAILURE:
                this.onAuthenticationFailure();
                shouldResetFailures = true;
                break;
            case NOT_SHOWING:
                break;
            // Any other status logs and forces no reset, even after a region change.
            default:
                timber.log.Timber.d("Dialog of type %s is not supported on rotations", failureMessageStatus.name());
                shouldResetFailures = false;
                break;
        }

        if (shouldResetFailures) {
            this.resetLoginFlow();
        }

    }

    /**
     * Lifts the secure-screen flag after login; the fragment still applies it only when
     * isLoginEnabled is true.
     */
    private void onLoginSuccess(UserEntity userEntity) {
        this.setLoginInProgress(false);
        this.userSession.onViewerReady();
        if (this.isViewAttached()) {
            this.getMvpView().setSecureScreen(false);
        }
        this.failureHelper.reset();
    }

    /**
     * The callback URL becomes the failed URL. Only an IllegalStateException with the exact
     * message "No Entitlements Received" counts as no entitlements; that path shows the dialog and
     * leaves the flow as it is. Every other error shows the general error and resets the flow.
     */
    private void onLoginError(String originalUrl, Throwable throwable) {
        this.setLoginInProgress(false);
        this.failureHelper.setFailedUrl(originalUrl);
        // A missing entitlement is reported as an IllegalStateException
        if (throwable instanceof IllegalStateException && "No Entitlements Received".equals(throwable.getMessage())) {
                this.failureHelper.setFailureMessageStatus(LoginFailureHelper.LoginFailureStatus.NO_ENTITLEMENTS);
                this.showNoEntitlements();
        } else {
            this.failureHelper.setError(throwable);
            this.failureHelper.setFailureMessageStatus(LoginFailureHelper.LoginFailureStatus.GENERAL_FAILURE);
            this.reportGeneralError();
            this.resetLoginFlow();
        }
    }

    public void openHelpUrl() {
        if (this.isViewAttached()) {
            // Blocks until the settings repository emits the help URL; nothing happens without an
            // attached view.
            String helpUrl = this.configRepository.observeLoginLearnMore().toBlocking().first();
            this.getMvpView().openUrl(helpUrl);
        }

    }

    /**
     * Logs out and clears the failure record before restarting, so the next attach has nothing to
     * show again.
     */
    public void retryLogin() {
        this.loginRepository.logout();
        this.failureHelper.reset();
        this.resetLoginFlow();
    }

    public void dismissFailureDialog() {
        this.resetLoginFlow();
    }

    public void onRedirectUrlReceived(String url) {
        this.startRedirectionTimeouts();
        // The new URL reaches the freshly restarted timers through the subject.
        this.redirectionUrlSubject.onNext(url);
    }

    @Override
    protected void loadLoginPage() {
        if (this.isViewAttached()) {
            String signinUrl = this.loginRepository.getSigninUrl();
            Object[] logArgs = new Object[]{signinUrl};
            timber.log.Timber.d("Login url: %s", logArgs);
            // The timers start before the page loads, so they also cover the first load.
            this.startRedirectionTimeouts();
            this.getMvpView().loadUrl(signinUrl);
        }

    }

    private String recordFailedUrl(String url) {
        this.failureHelper.setFailedUrl(url);
        return url;
    }

    @Override
    public void onPageFinished(String url) {
        // Any finished page cancels both timers. History is cleared only when not loading. A URL
        // containing "Authentication" (case-sensitive) goes on to onAuthenticationPage.
        this.resetRedirectionTimeout();
        if (!this.isLoading() && this.isViewAttached()) {
            this.getMvpView().clearNavigationHistory();
        }

        if (url.contains("Authentication")) {
            this.onAuthenticationPage();
        }

    }

    @Override
    public void detachView() {
        AppUtils2.unsubscribeAllVarargs(this.shortRedirectionSubscription, this.longRedirectionSubscription);
        super.detachView();
    }

    @Override
    public void attachView(LoginView mvpView) {
        // Analytics is told the screen is Login, and then any stored failure is shown again to the
        // new view.
        super.attachView(mvpView);
        this.userSession.onViewerModeChanged(Screen.Login);
        this.restoreFailureState();
    }

    public boolean isAccountCreationEnabled() {
        return this.configRepository.isRemoveCreateAccountButton();
    }

    /**
     * Returns true only for URLs starting with b3docsoauth, and the fragment then stops the web
     * view from loading them; other URLs return false. A matching URL cancels the timers and is
     * sorted by substring. login_success starts the token login. login_failed with user_not_found
     * or no_active_project shows the authentication help. Any other login_failed reports a general
     * error and resets the flow. Any other URL reports a general error without a reset.
     */
    public boolean handleLoginRedirect( String redirectedUrl) {
        if (redirectedUrl.startsWith("b3docsoauth")) {
            this.resetRedirectionTimeout();
            if (redirectedUrl.contains("login_success")) {
                timber.log.Timber.d("Logged in successfully");
                AppUtils2.unsubscribeQuietly(this.loginSubscription);
                this.setLoginInProgress(true);
                // Any previous token login is dropped first. Only the first UserEntity emitted is
                // used, and errors go to onLoginError with this callback URL.
                this.loginSubscription = this.loginRepository.loginWithToken(redirectedUrl).compose(AppUtils2.getIoMainTransformer())
                        .ofType(UserEntity.class).first().subscribe((userEntity)-> onLoginSuccess(userEntity),
                                (throwable ) -> LoginPresenter.this.onLoginError(redirectedUrl, throwable));
            } else {
                String niceError;
                if (redirectedUrl.contains("login_failed")) {
                    this.failureHelper.setFailedUrl(redirectedUrl);
                    timber.log.Timber.d("Failed to log in");
                    niceError = null;
                    // user_not_found is checked first, so a URL that holds both markers is
                    // reported as user_not_found.
                    if (redirectedUrl.contains("user_not_found")) {
                        niceError = "user_not_found";
                    } else if (redirectedUrl.contains("no_active_project")) {
                        niceError = "no_active_project";
                    }

                    if (niceError != null) {
                        this.onAuthenticationFailure();
                        this.failureHelper.setFailureMessageStatus(LoginFailureHelper.LoginFailureStatus.AUTHENTICATION_FAILURE);
                        ErrorHandler.report(new Throwable("login_failed with url " + redirectedUrl),
                                ErrorInfo.ErrorCategory.LOGIN_ERROR,
                                niceError);
                    } else {
                        this.failureHelper.setError(new RuntimeException("Login failed with url " + redirectedUrl));
                        this.reportGeneralError();
                        this.resetLoginFlow();
                    }
                } else {
                    // This branch does not reset the login flow.
                    this.failureHelper.setError(new RuntimeException("unrecognized response in url " + redirectedUrl));
                    this.reportGeneralError();
                }
            }

            timber.log.Timber.d(redirectedUrl);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads isScreenCaptureEnabled from the config; the fragment's setSecureScreen does nothing
     * when this returns false.
     */
    public boolean isLoginEnabled() {
        return this.configRepository.isScreenCaptureEnabled();
    }
}
