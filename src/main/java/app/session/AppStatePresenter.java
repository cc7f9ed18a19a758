/*
 * Drives the root screen's state machine and starts the background syncs of a logged-in session.
 * attachView watches the ready flag from UserPreferences and the navigator's screen state, and
 * renderAppState turns each screen value into RootView calls. A ready emission of true starts
 * project sync (only with network), project-list watching and current-project loading. Each loaded
 * project then kicks off LBS, 2D location, entitlement and optional checklist syncs, and moves the
 * navigator to MAIN. Every background stream lives in its own Subscription field, is cancelled
 * before being replaced, and is released in detachView.
 */
package app.session;

import R.BasePresenter;
import app.di7.ViewerAnalyticsTracker;
import errors.ErrorInfo;
import app.assignee.AppContextProvider;
import app.assignee.UserPreferences;
import app.prefs.SettingsRepository;
import app.res.ResourceIds2;
import app.state.AppStateManager;
import app.state.BooleanSubject;
import app.state.ConnectivityMonitor;
import app.sync.ChecklistRepository;
import app.sync.LbsQueryService;
import app.sync.Location2dRepository;
import app.sync.ProjectSelector;
import app.sync.SessionUserSync;
import app.sync.SyncActionQueueWatcher;
import logging.AppLogger;
import app.util.AppUtils2;
import app.util.ErrorHandler;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class AppStatePresenter extends BasePresenter<RootView> {
    private final SyncActionQueueWatcher syncRepository;
    private final ViewerAnalyticsTracker viewerAnalyticsTracker;
    private final UserPreferences userPreferences;
    private final SettingsRepository featureFlags;
    private final LbsQueryService lbsRepository;
    private final Location2dRepository lbs2dRepository;
    private final SessionUserSync sessionUserSync;
    /**
     * Receives FALSE on each onViewResumed call.
     */
    private final BooleanSubject loginStateEmitter;
    private final AppStateManager navigator;
    private final AppContextProvider appContextProvider;
    private final ChecklistRepository checklistRepository;
    private final ProjectSelector projectSelector;
    /**
     * One field per background stream. Resubscribing first cancels the old stream, so repeated
     * triggers never stack observers, and detachView can release all eight.
     */
    private Subscription lbs2dSubscription;
    private Subscription checklistSubscription;
    private Subscription loggedInSubscription;
    private Subscription projectSyncSubscription;
    private Subscription projectsSubscription;
    private Subscription entitlementsSubscription;
    private Subscription appStateSubscription;
    private Subscription lbsSubscription;
    private boolean storageRequested = false;
    /**
     * Becomes true only after showLoginScreen actually showed a login. From then on, a logged-out
     * ready emission no longer resets the navigator to WELCOME.
     */
    private boolean loginShown = false;
    private final ConnectivityMonitor connectivityMonitor;

    public AppStatePresenter(ProjectSelector projectSelector,
                             SyncActionQueueWatcher syncRepository,
                             ViewerAnalyticsTracker viewerAnalyticsTracker,
                             UserPreferences userPreferences,
                             SettingsRepository featureFlags,
                             LbsQueryService lbsRepository,
                             Location2dRepository lbs2dRepository,
                             SessionUserSync sessionUserSync,
                             BooleanSubject loginStateEmitter,
                             AppContextProvider appContextProvider,
                             AppStateManager navigator,
                             ChecklistRepository checklistRepository,
                             ConnectivityMonitor connectivityMonitor) {
        this.syncRepository = syncRepository;
        this.viewerAnalyticsTracker = viewerAnalyticsTracker;
        this.userPreferences = userPreferences;
        this.featureFlags = featureFlags;
        this.lbsRepository = lbsRepository;
        this.lbs2dRepository = lbs2dRepository;
        this.sessionUserSync = sessionUserSync;
        this.loginStateEmitter = loginStateEmitter;
        this.appContextProvider = appContextProvider;
        this.navigator = navigator;
        this.checklistRepository = checklistRepository;
        this.projectSelector = projectSelector;
        this.connectivityMonitor = connectivityMonitor;
    }

    private static void logLbsSyncError(String lbsContainerId, Throwable throwable) {
        AppLogger.Logger.error(throwable, "Failed to sync LBS items for LBS container id: %s", lbsContainerId);
    }

    private static void logLocations2dSynced(String lbsContainerId, Boolean result) {
        AppLogger.Logger.debug("Synced Locations 2D Items successfully with id %s", lbsContainerId);
    }

    private static void logLocations2dSyncError(String lbsContainerId, Throwable throwable) {
        AppLogger.Logger.error(throwable, "Failed to sync Locations 2D items for LBS container id: %s", lbsContainerId);
    }

    private static Boolean hasUser(UserEntity userEntity) {
        return userEntity != null;
    }

    /**
     * Expects a non-null user; loadUserProjectAccess filters null users out before calling this.
     * Projects that do have an issue container resolve to a single TRUE with no sync call.
     */
    private Observable<Boolean> checkProjectAccess(ProjectEntity project, UserEntity user) {
        // Projects without an issue container are synced for the current user
        if (AppUtils2.isNullOrEmpty(project.issueContainerId())) {
            return this.sessionUserSync.syncProject(user.id(), project.id());
        }
        return Observable.just(Boolean.TRUE);
    }

    private Observable<Boolean> loadUserProjectAccess(ProjectEntity project) {
        // first() takes only the user current at subscribe time, and a null user ends the stream
        // without emitting. If getCurrentUser completes without any item, RxJava's first() signals
        // NoSuchElementException. That error reaches handleProjectError through syncProjects and,
        // not being an IllegalStateException, is reported with syncProjectsError.
        return this.sessionUserSync.getCurrentUser().first().filter(user -> hasUser(user)).switchMap(user -> checkProjectAccess(project, user));
    }

    /**
     * Without a selected project id this emits TRUE at once. Otherwise it follows the current
     * project, and switchMap drops an unfinished access check when a newer project arrives.
     */
    private Observable<Boolean> syncProjects(Boolean update) {
        if (!this.featureFlags.hasSelectedProjectId()) {
            return Observable.just(Boolean.TRUE);
        }
        return this.projectSelector.currentProject().switchMap(project -> loadUserProjectAccess(project));
    }

    private static void logProjectsSynced(Boolean result) {
        AppLogger.Logger.debug("Synced projects successfully");
    }

    private static Boolean hasEntitlementsUser(UserEntity userEntity) {
        return userEntity != null;
    }

    /**
     * Each string from fetchProjectIds becomes the input of syncEntitlements in the chain built by
     * syncUserEntitlements.
     */
    private Observable<String> fetchUserProfile(UserEntity user) {
        return this.sessionUserSync.fetchProjectIds(user.id());
    }

    private Observable<String> syncEntitlements(String userId) {
        return this.projectSelector.selectedProjectScopes();
    }

    private static void logEntitlementsSynced(String scopes) {
        AppLogger.Logger.debug("User entitlements synced. Scopes = %s", scopes);
    }

    private static void logEntitlementsSyncError(Throwable throwable) {
        AppLogger.Logger.error(throwable, "Failed to sync user entitlements");
    }

    /**
     * This subscription goes to the base class through attachSubscription instead of a field, so
     * detachView's explicit list does not include it. An error only logs, and per Rx rules it ends
     * the stream, so later screen changes are not rendered until the next attachView.
     */
    private void subscribeNavigation() {
        attachSubscription(this.navigator.getScreenState().compose(AppUtils2.getIoMainTransformer()).subscribe(screen -> renderAppState(screen), throwable -> logAppStateError(throwable)));
    }

    /**
     * Passes on only the project lists that hasProjects accepts, and each accepted list moves the
     * navigator to PROJECT_SELECTION.
     */
    private void subscribeAppState() {
        AppUtils2.unsubscribeQuietly(this.appStateSubscription);
        this.appStateSubscription = this.projectSelector.allProjects().filter(projects -> hasProjects(projects)).compose(AppUtils2.getIoMainTransformer()).subscribe(projects -> showProjectSelection(projects), throwable -> logAppStateError(throwable));
    }

    /**
     * Every emission of observeReady is handled, not just the first, so the ready flag turning
     * true later starts the session syncs at that point.
     */
    private void checkLoggedInUser() {
        AppLogger.Logger.debug("Navigating to Storage - checking if user is logged in...");
        AppUtils2.unsubscribeQuietly(this.loggedInSubscription);
        this.loggedInSubscription = this.userPreferences.observeReady().compose(AppUtils2.getIoMainTransformer()).subscribe(loggedIn -> handleLoggedInUser(loggedIn), throwable -> logLoggedInUserError(throwable));
    }

    private void showEmbeddedLogin() {
        AppLogger.Logger.debug("Showing embedded login");
        getMvpView().showWebLogin();
    }

    /**
     * Chooses showChromeTabLogin only when that flag is on and at least one custom-tabs-capable
     * browser is found, and falls back to the embedded login in every other case. Returning early
     * when no view is attached keeps loginShown false, so no login was counted as shown.
     */
    private void showLoginScreen() {
        if (!isViewAttached()) {
            return;
        }
        if (this.featureFlags.isChromeTabsLoginEnabled()) {
            if (!AppUtils2.findCustomTabsBrowsers(this.appContextProvider.getContext()).isEmpty()) {
                AppLogger.Logger.debug("Showing chrome tab login");
                getMvpView().showChromeTabLogin();
            } else {
                showEmbeddedLogin();
            }
        } else {
            showEmbeddedLogin();
        }
        this.loginShown = true;
    }

    /**
     * Example: an id of "abc" with a view attached sets MAIN. An id of "" or null, or a detached
     * view, leaves the screen state unchanged.
     */
    private void showStorageScreen(String projectId) {
        AppLogger.Logger.debug("Loaded projects successfully, showing storage page.");
        if (isViewAttached()) {
            AppLogger.Logger.debug("selected project id is: %s", projectId);
            if (!AppUtils2.isNullOrEmpty(projectId)) {
                this.navigator.setScreenState(AppStateManager.AppScreen.MAIN);
                this.storageRequested = true;
            }
        }
    }

    /**
     * Runs only when onProjectLoaded finds the checklist templates flag on. Failures go to the
     * view through ErrorHandler rather than only to the log.
     */
    private void syncChecklistTemplates() {
        AppUtils2.unsubscribeQuietly(this.checklistSubscription);
        this.checklistSubscription = this.checklistRepository.syncOfflineChecklistActions().compose(AppUtils2.getIoMainTransformer()).subscribe(result -> logChecklistSynced(result), throwable -> handleChecklistError(throwable));
    }

    /**
     * Only a null container id is skipped. An empty string passes the check and is still sent to
     * processAction.
     */
    private void syncLbsItems(final ProjectEntity project) {
        if (this.featureFlags.isLbsEnabled()) {
            final String lbsContainerId = project.lbsContainerId();
            String id = project.id();
            if (lbsContainerId != null) {
                AppUtils2.unsubscribeQuietly(this.lbsSubscription);
                this.lbsSubscription = this.lbsRepository.processAction(lbsContainerId).compose(AppUtils2.getIoMainTransformer()).subscribe(result -> logLbsItemsSynced(lbsContainerId, result), throwable -> logLbsSyncError(lbsContainerId, throwable));
            } else {
                AppLogger.Logger.debug("Lbs Container is empty for project %s ", id);
            }
        }
    }

    /**
     * Uses the same container id as syncLbsItems but its own subscription and flag, so the two
     * syncs run independently and either can be disabled alone.
     */
    private void syncLbs2dItems(final ProjectEntity project) {
        if (this.featureFlags.isLocations2dEnabled()) {
            final String lbsContainerId = project.lbsContainerId();
            String id = project.id();
            if (lbsContainerId != null) {
                AppUtils2.unsubscribeQuietly(this.lbs2dSubscription);
                this.lbs2dSubscription = this.lbs2dRepository.syncLocations2D(lbsContainerId).compose(AppUtils2.getIoMainTransformer()).subscribe(result -> logLocations2dSynced(lbsContainerId, result), throwable -> logLocations2dSyncError(lbsContainerId, throwable));
            } else {
                AppLogger.Logger.debug("Lbs Container is empty for project %s ", id);
            }
        }
    }

    /**
     * Connectivity is checked once per call, and within this class it is checked only from
     * handleLoggedInUser. If offline at that moment, no project sync stream is set up.
     */
    private void syncUserData() {
        if (this.connectivityMonitor.isNetworkAvailable()) {
            AppUtils2.unsubscribeQuietly(this.projectSyncSubscription);
            // Each action-queue emission restarts syncProjects, and switchMap cancels a sync still
            // in flight for the previous emission.
            this.projectSyncSubscription = this.syncRepository.watchActionQueue().switchMap(value -> syncProjects(value)).compose(AppUtils2.getIoMainTransformer()).subscribe(result -> logProjectsSynced(result), throwable -> handleProjectError(throwable));
        }
    }

    private void syncUserEntitlements() {
        AppUtils2.unsubscribeQuietly(this.entitlementsSubscription);
        // Chain: the first current user, with null dropped, then fetchProjectIds for that user,
        // then the selected project scopes. Each switchMap discards its previous inner stream when
        // its upstream emits again.
        this.entitlementsSubscription = this.sessionUserSync.getCurrentUser().first().filter(user -> hasEntitlementsUser(user)).switchMap(user -> fetchUserProfile(user)).switchMap(userId -> syncEntitlements(userId)).compose(AppUtils2.getIoMainTransformer()).subscribe(scopes -> logEntitlementsSynced(scopes), throwable -> logEntitlementsSyncError(throwable));
    }

    /**
     * When logged in, project sync is started before the project-list watcher and the
     * current-project loader are subscribed. When logged out, WELCOME is set only if no login has
     * been shown yet, so an open login UI is not replaced.
     */
    private void handleLoggedInUser(boolean loggedIn) {
        AppLogger.Logger.debug("handleLoggedInUser, got user response. %s", loggedIn);
        if (loggedIn) {
            AppLogger.Logger.debug("User is logged in, syncing projects...");
            syncUserData();
            subscribeAppState();
            loadProjects();
            return;
        }
        if (!this.loginShown) {
            this.navigator.setScreenState(AppStateManager.AppScreen.WELCOME);
        }
    }

    /**
     * WELCOME and LOGIN pass true to setLoadingVisible and MAIN passes false, while the other
     * cases leave it untouched. LOGIN_BIND_SERVICE_ERROR falls back to the embedded login without
     * setting loginShown.
     */
    private void renderAppState(AppStateManager.AppScreen screen) {
        if (!isViewAttached()) {
            return;
        }
        switch (screen) {
            case WELCOME:
                getMvpView().setLoadingVisible(true);
                getMvpView().showWelcomePage();
                break;
            case LOGIN:
                getMvpView().setLoadingVisible(true);
                showLoginScreen();
                break;
            case MAIN:
                getMvpView().setLoadingVisible(false);
                getMvpView().showMainPage();
                break;
            case PROJECT_SELECTION:
                getMvpView().openProjectList();
                break;
            case LOGIN_SUCCESS_REDIRECTION_RECEIVED:
                getMvpView().showLoginSuccess();
                break;
            case LOGIN_BIND_SERVICE_ERROR:
                showEmbeddedLogin();
                break;
            case NO_INTERNET:
                getMvpView().showNoInternetDialog();
                break;
            default:
                break;
        }
    }

    /**
     * An IllegalStateException opens the sync error dialog, but only while a view is attached, and
     * is otherwise dropped. Any other error goes to ErrorHandler with the syncProjectsError
     * message.
     */
    private void handleProjectError(Throwable error) {
        if (error instanceof IllegalStateException) {
            if (isViewAttached()) {
                getMvpView().showSyncErrorDialog();
            }
        } else {
            ErrorHandler.showErrorOnView(this, error, ResourceIds2.syncProjectsError, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        }
    }

    private static void logAppStateError(Throwable throwable) {
        AppLogger.Logger.error(throwable, "Error handling app state");
    }

    /**
     * Example: three projects, the project list screen enabled and no selected project id gives
     * true. Once a project id is selected, every later list is filtered out.
     */
    private Boolean hasProjects(List projects) {
        return projects.size() > 0 && this.featureFlags.isProjectListScreenEnabled() && !this.featureFlags.hasSelectedProjectId();
    }

    private void showProjectSelection(List projects) {
        this.navigator.setScreenState(AppStateManager.AppScreen.PROJECT_SELECTION);
    }

    /**
     * The syncs start before the navigator switches to MAIN. Each sync replaces its own earlier
     * subscription, so loading a new project cancels the previous project's unfinished syncs.
     */
    private void onProjectLoaded(ProjectEntity project) {
        syncLbsItems(project);
        syncLbs2dItems(project);
        syncUserEntitlements();
        showStorageScreen(project.id());
        if (this.featureFlags.isChecklistTemplatesOssSyncEnabled()) {
            syncChecklistTemplates();
        }
    }

    private static void logProjectsLoadError(Throwable throwable) {
        AppLogger.Logger.error(throwable, "Failed to get projects.");
    }

    private static void logLoggedInUserError(Throwable throwable) {
        AppLogger.Logger.error(throwable, "Failed to get logged in user.");
    }

    private static void logChecklistSynced(Boolean result) {
        AppLogger.Logger.debug("Checklist templates sync completed: %s", result);
    }

    private void handleChecklistError(Throwable error) {
        ErrorHandler.showErrorOnView(this, error, ResourceIds2.syncChecklistTemplatesError, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    private static void logLbsItemsSynced(String lbsContainerId, Boolean result) {
        AppLogger.Logger.debug("Synced Lbs Items successfully with id %s", lbsContainerId);
    }

    /**
     * distinctUntilChanged keeps a re-emitted project that equals the previous one from restarting
     * all the per-project syncs.
     */
    public void loadProjects() {
        AppUtils2.unsubscribeQuietly(this.projectsSubscription);
        this.projectsSubscription = this.projectSelector.currentProject().distinctUntilChanged().compose(AppUtils2.getIoMainTransformer()).subscribe(project -> onProjectLoaded(project), throwable -> logProjectsLoadError(throwable));
    }

    /**
     * The ready flag is cleared before the view drops the dialog and calls hideKeyboard, which
     * RootFragment implements as a restart to the launcher.
     */
    public void onDialogRetry() {
        if (isViewAttached()) {
            this.userPreferences.setReady(false);
            getMvpView().clearDialog();
            getMvpView().hideKeyboard();
        }
    }

    public void onViewResumed() {
        this.loginStateEmitter.emit(Boolean.FALSE);
    }

    @Override
    public void detachView() {
        // Cancels all eight field-held subscriptions before the base class detaches the view.
        AppUtils2.unsubscribeAllVarargs(this.loggedInSubscription, this.projectSyncSubscription, this.projectsSubscription, this.lbsSubscription, this.lbs2dSubscription, this.entitlementsSubscription, this.appStateSubscription, this.checklistSubscription);
        super.detachView();
    }

    @Override
    public void attachView(RootView mvpView) {
        // The base attach runs first so the view is registered before either subscription can
        // deliver. The login check is started before the navigation subscription.
        super.attachView(mvpView);
        checkLoggedInUser();
        subscribeNavigation();
    }
}
