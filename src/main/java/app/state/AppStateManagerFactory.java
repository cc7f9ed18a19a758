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
 * Builds a new AppStateManager on each get call from the providers' current values. Each instance
 * subscribes to the main page id in its constructor.
 */
public final class AppStateManagerFactory implements Q9.a_2<AppStateManager> {
  private final Q9.a_2<SettingsRepository> userSessionProvider;

  private final Q9.a_2<StorageScreenStore> mainPageProvider;

  private final Q9.a_2<FieldIssuesPresenter> handlerProvider;

  private final Q9.a_2<RfiPresenter> navigationProvider;

  private final Q9.a_2<ChecklistPresenter> sessionProvider;

  private final Q9.a_2<DailyLogPresenter> selectorProvider;

  private final Q9.a_2<SelranexListModel> appStateProvider;

  private final Q9.a_2<ViewerState2> viewerStateProvider;

  private final Q9.a_2<NoOpSyncListener> analyticsProvider;

  private final Q9.a_2<NoOpListener> storageProvider;

  /**
   * Field names do not match the roles they fill; for example, appStateProvider supplies
   * submittals and analyticsProvider supplies the sync listener.
   */
  public AppStateManagerFactory(Q9.a_2<SettingsRepository> userSessionProvider,
      Q9.a_2<StorageScreenStore> mainPageProvider,
      Q9.a_2<FieldIssuesPresenter> handlerProvider,
      Q9.a_2<RfiPresenter> navigationProvider,
      Q9.a_2<ChecklistPresenter> sessionProvider,
      Q9.a_2<DailyLogPresenter> selectorProvider,
      Q9.a_2<SelranexListModel> appStateProvider,
      Q9.a_2<ViewerState2> viewerStateProvider,
      Q9.a_2<NoOpSyncListener> analyticsProvider,
      Q9.a_2<NoOpListener> storageProvider) {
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
    // Argument order must match the AppStateManager constructor, from settings through storage
    // listener.
    return newInstance(userSessionProvider.get(), mainPageProvider.get(), handlerProvider.get(), navigationProvider.get(), sessionProvider.get(), selectorProvider.get(), appStateProvider.get(), viewerStateProvider.get(), analyticsProvider.get(), storageProvider.get());
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static AppStateManagerFactory create(
      Q9.a_2<SettingsRepository> userSessionProvider,
      Q9.a_2<StorageScreenStore> mainPageProvider,
      Q9.a_2<FieldIssuesPresenter> handlerProvider,
      Q9.a_2<RfiPresenter> navigationProvider,
      Q9.a_2<ChecklistPresenter> sessionProvider,
      Q9.a_2<DailyLogPresenter> selectorProvider,
      Q9.a_2<SelranexListModel> appStateProvider,
      Q9.a_2<ViewerState2> viewerStateProvider,
      Q9.a_2<NoOpSyncListener> analyticsProvider, Q9.a_2<NoOpListener> storageProvider) {
    return new AppStateManagerFactory(userSessionProvider, mainPageProvider, handlerProvider, navigationProvider, sessionProvider, selectorProvider, appStateProvider, viewerStateProvider, analyticsProvider, storageProvider);
  }

  /**
   * Builds an AppStateManager directly from resolved dependencies, in the constructor's parameter
   * order.
   */
  public static AppStateManager newInstance(SettingsRepository userSession,
      StorageScreenStore mainPage, FieldIssuesPresenter fieldIssues, RfiPresenter rfi,
      ChecklistPresenter checklists, DailyLogPresenter dailyLogs,
      SelranexListModel submittals, ViewerState2 viewerState, NoOpSyncListener sync,
      NoOpListener storage) {
    return new AppStateManager(userSession, mainPage, fieldIssues, rfi, checklists, dailyLogs, submittals, viewerState, sync, storage);
  }
}
