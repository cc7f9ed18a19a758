/*
 * Builds an AppStatePresenter from thirteen providers, one for each constructor argument of the
 * presenter. The constructor and create only store providers, and nothing is resolved until get()
 * is called. Each get() reads every provider once, in constructor order, and returns a brand-new
 * presenter. Whether two presenters share a collaborator, such as the navigator or the login state
 * emitter, is decided entirely by the providers passed in.
 */
package app.session;

import app.assignee.AppContextProvider;
import app.assignee.UserPreferences;
import javax.inject.Provider;
import app.di7.ViewerAnalyticsTracker;
import app.prefs.SettingsRepository;
import app.state.AppStateManager;
import app.state.BooleanSubject;
import app.state.ConnectivityMonitor;
import app.sync.ChecklistRepository;
import app.sync.LbsQueryService;
import app.sync.Location2dRepository;
import app.sync.ProjectSelector;
import app.sync.SessionUserSync;
import app.sync.SyncActionQueueWatcher;

public final class AppStatePresenterFactory implements Provider {
    private final Provider<ProjectSelector> projectSelectorProvider;

    private final Provider<SyncActionQueueWatcher> syncRepoProvider;

    private final Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;

    private final Provider<UserPreferences> userPreferencesProvider;

    private final Provider<SettingsRepository> featureFlagsProvider;

    private final Provider<LbsQueryService> lbsRepoProvider;

    private final Provider<Location2dRepository> lbs2dRepoProvider;

    private final Provider<SessionUserSync> sessionUserSyncProvider;

    private final Provider<BooleanSubject> loginStateEmitterProvider;

    private final Provider<AppContextProvider> appContextProviderProvider;

    private final Provider<AppStateManager> navigatorProvider;

    private final Provider<ChecklistRepository> checklistRepositoryProvider;

    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * Stores providers only, so building the factory touches none of the dependencies. The
     * parameter order follows the AppStatePresenter constructor, starting with the project
     * selector and ending with the connectivity monitor.
     */
    public AppStatePresenterFactory(Provider<ProjectSelector> projectSelectorProvider, Provider<SyncActionQueueWatcher> syncRepoProvider, Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider, Provider<UserPreferences> userPreferencesProvider, Provider<SettingsRepository> featureFlagsProvider, Provider<LbsQueryService> lbsRepoProvider, Provider<Location2dRepository> lbs2dRepoProvider, Provider<SessionUserSync> sessionUserSyncProvider, Provider<BooleanSubject> loginStateEmitterProvider, Provider<AppContextProvider> appContextProviderProvider, Provider<AppStateManager> navigatorProvider, Provider<ChecklistRepository> checklistRepositoryProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        this.projectSelectorProvider = projectSelectorProvider;
        this.syncRepoProvider = syncRepoProvider;
        this.viewerAnalyticsTrackerProvider = viewerAnalyticsTrackerProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.lbsRepoProvider = lbsRepoProvider;
        this.lbs2dRepoProvider = lbs2dRepoProvider;
        this.sessionUserSyncProvider = sessionUserSyncProvider;
        this.loginStateEmitterProvider = loginStateEmitterProvider;
        this.appContextProviderProvider = appContextProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.checklistRepositoryProvider = checklistRepositoryProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
    }

    /**
     * Equivalent to the constructor. Each of the thirteen Provider parameters has a different type
     * argument, so passing two of them in swapped positions fails to compile instead of miswiring
     * the presenter.
     */
    public static AppStatePresenterFactory create(Provider<ProjectSelector> projectSelectorProvider, Provider<SyncActionQueueWatcher> syncRepoProvider, Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider, Provider<UserPreferences> userPreferencesProvider, Provider<SettingsRepository> featureFlagsProvider, Provider<LbsQueryService> lbsRepoProvider, Provider<Location2dRepository> lbs2dRepoProvider, Provider<SessionUserSync> sessionUserSyncProvider, Provider<BooleanSubject> loginStateEmitterProvider, Provider<AppContextProvider> appContextProviderProvider, Provider<AppStateManager> navigatorProvider, Provider<ChecklistRepository> checklistRepositoryProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        return new AppStatePresenterFactory(projectSelectorProvider, syncRepoProvider, viewerAnalyticsTrackerProvider, userPreferencesProvider, featureFlagsProvider, lbsRepoProvider, lbs2dRepoProvider, sessionUserSyncProvider, loginStateEmitterProvider, appContextProviderProvider, navigatorProvider, checklistRepositoryProvider, connectivityMonitorProvider);
    }

    /**
     * Builds a presenter from already-resolved dependencies, in the presenter's own constructor
     * order. Callers that manage instances themselves can use it without creating providers.
     */
    public static AppStatePresenter newPresenter(ProjectSelector projectSelector, SyncActionQueueWatcher syncRepo, ViewerAnalyticsTracker viewerAnalyticsTracker, UserPreferences userPreferences, SettingsRepository featureFlags, LbsQueryService lbsRepo, Location2dRepository lbs2dRepo, SessionUserSync sessionUserSync, BooleanSubject loginStateEmitter, AppContextProvider appContextProvider, AppStateManager navigator, ChecklistRepository checklistRepository, ConnectivityMonitor connectivityMonitor) {
        return new AppStatePresenter(projectSelector, syncRepo, viewerAnalyticsTracker, userPreferences, featureFlags, lbsRepo, lbs2dRepo, sessionUserSync, loginStateEmitter, appContextProvider, navigator, checklistRepository, connectivityMonitor);
    }

    @Override
    public AppStatePresenter get() {
        // A provider that throws aborts get() before the presenter is constructed. Through the raw
        // Provider interface this method returns Object, and the AppStatePresenter return type is
        // visible only when the caller holds this factory type.
        return newPresenter(this.projectSelectorProvider.get(), this.syncRepoProvider.get(), this.viewerAnalyticsTrackerProvider.get(), this.userPreferencesProvider.get(), this.featureFlagsProvider.get(), this.lbsRepoProvider.get(), this.lbs2dRepoProvider.get(), this.sessionUserSyncProvider.get(), this.loginStateEmitterProvider.get(), this.appContextProviderProvider.get(), this.navigatorProvider.get(), this.checklistRepositoryProvider.get(), this.connectivityMonitorProvider.get());
    }
}
