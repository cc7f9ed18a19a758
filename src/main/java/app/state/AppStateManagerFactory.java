/*
 * Builds AppStateManager objects for a javax.inject provider graph. create and the constructor
 * only store the ten providers; get resolves each provider at call time and hands the results to
 * newInstance, which calls the AppStateManager constructor. Each get therefore makes a new
 * manager, and that constructor registers the page handlers, may throw IllegalStateException from
 * its item check, and subscribes to the selected main page stream.
 */
package app.state;

import app.di.NoOpListener;
import app.discard.NoOpSyncListener;
import app.presenters.ChecklistPresenter;
import app.presenters.DailyLogPresenter;
import app.presenters.FieldIssuesPresenter;
import app.presenters.RfiPresenter;
import app.prefs.SettingsRepository;

import dailylog.di.SelranexListModel;

/**
 * The provider field names do not match the roles they feed. handlerProvider supplies the field
 * issues presenter, navigationProvider the RFI presenter, sessionProvider the checklists,
 * selectorProvider the daily logs, appStateProvider the submittals model and analyticsProvider the
 * sync listener.
 */
public final class AppStateManagerFactory implements javax.inject.Provider<AppStateManager> {
  private final javax.inject.Provider<SettingsRepository> userSessionProvider;

  private final javax.inject.Provider<StorageScreenStore> mainPageProvider;

  private final javax.inject.Provider<FieldIssuesPresenter> handlerProvider;

  private final javax.inject.Provider<RfiPresenter> navigationProvider;

  private final javax.inject.Provider<ChecklistPresenter> sessionProvider;

  private final javax.inject.Provider<DailyLogPresenter> selectorProvider;

  private final javax.inject.Provider<SelranexListModel> appStateProvider;

  private final javax.inject.Provider<ViewerState> viewerStateProvider;

  private final javax.inject.Provider<NoOpSyncListener> analyticsProvider;

  private final javax.inject.Provider<NoOpListener> storageProvider;

  public AppStateManagerFactory(javax.inject.Provider<SettingsRepository> userSessionProvider,
      javax.inject.Provider<StorageScreenStore> mainPageProvider,
      javax.inject.Provider<FieldIssuesPresenter> handlerProvider,
      javax.inject.Provider<RfiPresenter> navigationProvider,
      javax.inject.Provider<ChecklistPresenter> sessionProvider,
      javax.inject.Provider<DailyLogPresenter> selectorProvider,
      javax.inject.Provider<SelranexListModel> appStateProvider,
      javax.inject.Provider<ViewerState> viewerStateProvider,
      javax.inject.Provider<NoOpSyncListener> analyticsProvider,
      javax.inject.Provider<NoOpListener> storageProvider) {
    this.userSessionProvider = userSessionProvider;
    this.mainPageProvider = mainPageProvider;
    this.handlerProvider = handlerProvider;
    this.navigationProvider = navigationProvider;
    this.sessionProvider = sessionProvider;
    this.selectorProvider = selectorProvider;
    this.appStateProvider = appStateProvider;
    this.viewerStateProvider = viewerStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AppStateManager get() {
    // Providers are read left to right in the AppStateManager constructor's parameter order. The
    // mainPage store fills both the STORAGE_NAVIGATION and DOWNLOADS slots. The sync listener is
    // resolved even when the sync screen is disabled and the manager never registers it.
    return newInstance(userSessionProvider.get(), mainPageProvider.get(), handlerProvider.get(), navigationProvider.get(), sessionProvider.get(), selectorProvider.get(), appStateProvider.get(), viewerStateProvider.get(), analyticsProvider.get(), storageProvider.get());
  }

  public static AppStateManagerFactory create(
      javax.inject.Provider<SettingsRepository> userSessionProvider,
      javax.inject.Provider<StorageScreenStore> mainPageProvider,
      javax.inject.Provider<FieldIssuesPresenter> handlerProvider,
      javax.inject.Provider<RfiPresenter> navigationProvider,
      javax.inject.Provider<ChecklistPresenter> sessionProvider,
      javax.inject.Provider<DailyLogPresenter> selectorProvider,
      javax.inject.Provider<SelranexListModel> appStateProvider,
      javax.inject.Provider<ViewerState> viewerStateProvider,
      javax.inject.Provider<NoOpSyncListener> analyticsProvider, javax.inject.Provider<NoOpListener> storageProvider) {
    return new AppStateManagerFactory(userSessionProvider, mainPageProvider, handlerProvider, navigationProvider, sessionProvider, selectorProvider, appStateProvider, viewerStateProvider, analyticsProvider, storageProvider);
  }

  /**
   * Skips the providers entirely, so a caller must pass already built dependencies. The same
   * StorageScreenStore and every presenter passed here become the stores that the manager clears
   * on a main page change.
   */
  public static AppStateManager newInstance(SettingsRepository userSession,
      StorageScreenStore mainPage, FieldIssuesPresenter fieldIssues, RfiPresenter rfi,
      ChecklistPresenter checklists, DailyLogPresenter dailyLogs,
      SelranexListModel submittals, ViewerState viewerState, NoOpSyncListener sync,
      NoOpListener storage) {
    return new AppStateManager(userSession, mainPage, fieldIssues, rfi, checklists, dailyLogs, submittals, viewerState, sync, storage);
  }
}
