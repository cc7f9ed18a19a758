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

/**
 * Supplies AppStatePresenter, pulling all thirteen dependencies from their providers on each
 * get().
 */
public final class AppStatePresenterFactory implements Provider {
    private final Provider<ProjectSelector> accountRepoProvider;

    private final Provider<SyncActionQueueWatcher> syncRepoProvider;

    private final Provider<ViewerAnalyticsTracker> settingsRepoProvider;

    private final Provider<UserPreferences> storageNavigatorProvider;

    private final Provider<SettingsRepository> featureFlagsProvider;

    private final Provider<LbsQueryService> lbsRepoProvider;

    private final Provider<Location2dRepository> lbs2dRepoProvider;

    private final Provider<SessionUserSync> projectServiceProvider;

    private final Provider<BooleanSubject> navigatorProvider;

    private final Provider<AppContextProvider> sessionStoreProvider;

    private final Provider<AppStateManager> loginStateProvider;

    private final Provider<ChecklistRepository> entitlementsRepoProvider;

    private final Provider<ConnectivityMonitor> loginCheckerProvider;

    public AppStatePresenterFactory(Provider<ProjectSelector> accountRepoProvider, Provider<SyncActionQueueWatcher> syncRepoProvider, Provider<ViewerAnalyticsTracker> settingsRepoProvider, Provider<UserPreferences> storageNavigatorProvider, Provider<SettingsRepository> featureFlagsProvider, Provider<LbsQueryService> lbsRepoProvider, Provider<Location2dRepository> lbs2dRepoProvider, Provider<SessionUserSync> projectServiceProvider, Provider<BooleanSubject> navigatorProvider, Provider<AppContextProvider> sessionStoreProvider, Provider<AppStateManager> loginStateProvider, Provider<ChecklistRepository> entitlementsRepoProvider, Provider<ConnectivityMonitor> loginCheckerProvider) {
        this.accountRepoProvider = accountRepoProvider;
        this.syncRepoProvider = syncRepoProvider;
        this.settingsRepoProvider = settingsRepoProvider;
        this.storageNavigatorProvider = storageNavigatorProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.lbsRepoProvider = lbsRepoProvider;
        this.lbs2dRepoProvider = lbs2dRepoProvider;
        this.projectServiceProvider = projectServiceProvider;
        this.navigatorProvider = navigatorProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.loginStateProvider = loginStateProvider;
        this.entitlementsRepoProvider = entitlementsRepoProvider;
        this.loginCheckerProvider = loginCheckerProvider;
    }

    public static AppStatePresenterFactory create(Provider<ProjectSelector> accountRepoProvider, Provider<SyncActionQueueWatcher> syncRepoProvider, Provider<ViewerAnalyticsTracker> settingsRepoProvider, Provider<UserPreferences> storageNavigatorProvider, Provider<SettingsRepository> featureFlagsProvider, Provider<LbsQueryService> lbsRepoProvider, Provider<Location2dRepository> lbs2dRepoProvider, Provider<SessionUserSync> projectServiceProvider, Provider<BooleanSubject> navigatorProvider, Provider<AppContextProvider> sessionStoreProvider, Provider<AppStateManager> loginStateProvider, Provider<ChecklistRepository> entitlementsRepoProvider, Provider<ConnectivityMonitor> loginCheckerProvider) {
        return new AppStatePresenterFactory(accountRepoProvider, syncRepoProvider, settingsRepoProvider, storageNavigatorProvider, featureFlagsProvider, lbsRepoProvider, lbs2dRepoProvider, projectServiceProvider, navigatorProvider, sessionStoreProvider, loginStateProvider, entitlementsRepoProvider, loginCheckerProvider);
    }

    /**
     * The arguments are positional and must match AppStatePresenter's constructor, whose order is
     * not the same as this factory's constructor. The types decide which slot each value fills,
     * not the parameter names.
     */
    public static AppStatePresenter newPresenter(ProjectSelector accountRepo, SyncActionQueueWatcher syncRepo, ViewerAnalyticsTracker settingsRepo, UserPreferences storageNav, SettingsRepository featureFlags, LbsQueryService lbsRepo, Location2dRepository lbs2dRepo, SessionUserSync projectService, BooleanSubject loginStateEmitter, AppContextProvider sessionStore, AppStateManager navigator, ChecklistRepository entitlementsRepo, ConnectivityMonitor loginChecker) {
        return new AppStatePresenter(accountRepo, syncRepo, settingsRepo, storageNav, featureFlags, lbsRepo, lbs2dRepo, projectService, loginStateEmitter, sessionStore, navigator, entitlementsRepo, loginChecker);
    }

    @Override
    public AppStatePresenter get() {
        // navigatorProvider supplies the BooleanSubject and loginStateProvider the
        // AppStateManager. They sit in the loginStateEmitter and navigator slots.
        return newPresenter(this.accountRepoProvider.get(), this.syncRepoProvider.get(), this.settingsRepoProvider.get(), this.storageNavigatorProvider.get(), this.featureFlagsProvider.get(), this.lbsRepoProvider.get(), this.lbs2dRepoProvider.get(), this.projectServiceProvider.get(), this.navigatorProvider.get(), this.sessionStoreProvider.get(), this.loginStateProvider.get(), this.entitlementsRepoProvider.get(), this.loginCheckerProvider.get());
    }
}
