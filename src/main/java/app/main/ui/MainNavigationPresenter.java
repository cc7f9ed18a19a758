/*
 * Drives the main navigation screen. On attach it sets the drawer state and shows the project
 * list. When no project is selected yet it loads the current user, and it follows the project sync
 * state to show or hide the project selection. The search text lives in a shared
 * SelectedValueStore: filterProjects writes the lower-cased query and observeSearchQueries reads
 * distinct string values back to refill the search view. The sync subscription is kept in its own
 * field and disposed in detachView, while the other subscriptions go through attachSubscription.
 */
package app.main.ui;

import app.sync.ProjectSelector;
import app.sync.SessionUserSync;

import app.state.ProjectSyncStore;
import app.state.SelectedValueStore;

import R.BackPressHandler;
import R.BasePresenter;

import logging.Logger;

import com.evrinex.bim.docs.data.model.user.UserEntity;

import app.di7.ViewerAnalyticsTracker;

import app.util.AppUtils;
import app.util.AppUtils2;

import app.threading.SchedulersIo;
import app.scheduling.MainScheduler;

import io.reactivex.disposables.Disposable;

/**
 * The MainNavigationFragment Presenter.
 */
public class MainNavigationPresenter extends BasePresenter<MainNavigationView> implements BackPressHandler {

    private final SelectedValueStore repository;
    private final ProjectSelector userManager;
    private final SessionUserSync sessionManager;
    private final ViewerAnalyticsTracker navigator;
    private final ProjectSyncStore syncManager;
    
    private Disposable syncSubscription;

    public MainNavigationPresenter(SelectedValueStore repository,
                                   ProjectSelector userManager,
                                   SessionUserSync sessionManager,
                                   ViewerAnalyticsTracker navigator,
                                   ProjectSyncStore syncManager) {
        this.repository = repository;
        this.userManager = userManager;
        this.sessionManager = sessionManager;
        this.navigator = navigator;
        this.syncManager = syncManager;
    }

    @Override
    public void attachView(final MainNavigationView view) {
        super.attachView(view);
        // When a project id is already selected, setDrawerEnabled receives false and the user
        // details are not loaded; otherwise it receives true and the drawer header gets filled.
        boolean isInitialized = userManager.hasSelectedProjectId();
        getMvpView().setDrawerEnabled(!isInitialized);
        getMvpView().showDefaultFragment();
        if (!isInitialized) {
            observeCurrentUser();
        }
        // Runs on every attach whatever the selection, so a sync still under way is shown again
        // when the view returns.
        observeSyncState();
    }

    @Override
    public boolean handleBackPress(boolean consumed) {
        // The consumed flag is not read; only an active sync decides whether the back press is
        // taken.
        if (syncManager.isActive()) {
            syncManager.cancel();
            return true;
        }
        return false;
    }

    @Override
    public void detachView() {
        // Disposed by hand because this subscription is not registered through attachSubscription.
        AppUtils.safeDispose(syncSubscription);
        // Only a finished sync is cleared; one still running keeps its state for the next attach.
        if (syncManager.isFinished()) {
            syncManager.clear();
        }
        super.detachView();
    }

    /**
     * Performs a logout and navigates to login screen.
     */
    public void logout() {
        // Tracking and logout run even with no view attached; only the navigation to login needs
        // the view.
        navigator.trackViewerClosed();
        sessionManager.logout();

        if (isViewAttached()) {
            getMvpView().navigateToLogin();
        }
    }

    /**
     * Observe for project search query.
     */
    public void observeSearchQueries() {
        // ofType skips any non-string value in the store, and distinctUntilChanged drops repeats,
        // so the same query is not pushed to the view twice in a row.
        attachSubscription(repository.getSubject()
                .asObservable()
                .ofType(String.class)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onSearchQueryChanged));
    }

    public void openSearch() {
        navigator.trackChecklistSelect();
    }

    public void filterProjects(String query) {
        // Lower-casing makes "Tower A" and "tower a" store the same value, "tower a".
        repository.setValue(query.toLowerCase());
    }

    /**
     * Triggers the settings screen to be shown.
     */
    public void openSettings() {
        if (isViewAttached()) {
            getMvpView().openSettings();
        }
    }

    /**
     * Used as a stream filter so that sync states arriving with no view attached are dropped; the
     * state itself is not inspected.
     */
    private boolean isAttached(ProjectSyncStore.ProjectSyncState projectSyncState) throws Exception {
        return isViewAttached();
    }

    private void handleSyncState(ProjectSyncStore.ProjectSyncState projectSyncState) throws Exception {
        // FINISHED first selects the sync's initial project at the stored position, then joins the
        // visible branch; IDLE and CANCELED hide the selection.
        switch (projectSyncState.getSyncStage()) {
            case FINISHED:
                userManager.selectProject(projectSyncState.getInitialProject(), projectSyncState.getSelectedProjectPosition());
                // falls through: the project selection stays visible
            case STARTING:
            case IN_PROGRESS:
            case FAILED:
                getMvpView().setProjectSelectionVisible(true);
                break;
            case IDLE:
            case CANCELED:
                getMvpView().setProjectSelectionVisible(false);
                break;
        }
    }

    private static void onCurrentUserSynced(final UserEntity user) {
        Logger.debug("Current user sync completed");
    }

    private static void onCurrentUserSyncFailed(final Throwable error) {
        Logger.error(error, "Failed to sync current user data.");
    }

    private void onCurrentUserLoaded(UserEntity user) {
        if (user != null && isViewAttached()) {
            getMvpView().showCurrentUser(user);
        }
    }

    private static void onCurrentUserLoadFailed(final Throwable error) {
        Logger.error(error, "Failed to get current user data.");
    }

    private void onSearchQueryChanged(String query) {
        // Empty queries are skipped, so clearing the stored text does not expand the search view.
        if (isViewAttached() && query.length() > 0) {
            getMvpView().setSearchQuery(query);
        }
    }

    private void observeSyncState() {
        // distinctUntilChanged, placed after the attach filter, keeps an equal state from being
        // handled twice in a row.
        syncSubscription = syncManager.observeState()
                .subscribeOn(SchedulersIo.io())
                .observeOn(MainScheduler.mainThread())
                .filter(this::isAttached)
                .distinctUntilChanged()
                .subscribe(this::handleSyncState);
    }

    /**
     * Two separate streams: the user details sync only logs how it ended, while getCurrentUser
     * fills the drawer header and ignores a null user.
     */
    private void observeCurrentUser() {
        attachSubscription(sessionManager.syncUserDetails()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(MainNavigationPresenter::onCurrentUserSynced, MainNavigationPresenter::onCurrentUserSyncFailed));

        attachSubscription(sessionManager.getCurrentUser()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onCurrentUserLoaded, MainNavigationPresenter::onCurrentUserLoadFailed));
    }

}
