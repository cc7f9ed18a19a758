package app.dailylog2;

import app.sync.DailyLogRepository;
import app.sync.SessionUserSync;

import app.state.ConnectivityMonitor;

import app.presenters.DailyLogPresenter;

import app.prefs.SettingsRepository;

import app.util.DateUtils;

import app.assignee.AssigneeListManager;

import assignee2.AssigneeRequest;

/**
 * Each get() calls every provider once and builds a new presenter.
 */
public final class LaborWidgetPresenterFactory implements inject.Provider<LaborWidgetPresenter> {
  private final inject.Provider<DailyLogRepository> contextProvider;

  private final inject.Provider<DailyLogPresenter> mvpProvider;

  private final inject.Provider<SettingsRepository> configProvider;

  /**
   * Field names do not match their types. assigneeProvider supplies ConnectivityMonitor,
   * dailyLogProvider supplies SessionUserSync, dbProvider supplies AssigneeListManager, and
   * authProvider supplies DateUtils. Go by the types.
   */
  private final inject.Provider<ConnectivityMonitor> assigneeProvider;

  private final inject.Provider<SessionUserSync> dailyLogProvider;

  private final inject.Provider<AssigneeListManager> dbProvider;

  private final inject.Provider<DateUtils> authProvider;

  private final inject.Provider<AssigneeRequest> repositoryProvider;

  public LaborWidgetPresenterFactory(inject.Provider<DailyLogRepository> contextProvider,
      inject.Provider<DailyLogPresenter> mvpProvider, inject.Provider<SettingsRepository> configProvider,
      inject.Provider<ConnectivityMonitor> assigneeProvider,
      inject.Provider<SessionUserSync> dailyLogProvider, inject.Provider<AssigneeListManager> dbProvider,
      inject.Provider<DateUtils> authProvider,
      inject.Provider<AssigneeRequest> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.mvpProvider = mvpProvider;
    this.configProvider = configProvider;
    this.assigneeProvider = assigneeProvider;
    this.dailyLogProvider = dailyLogProvider;
    this.dbProvider = dbProvider;
    this.authProvider = authProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LaborWidgetPresenter get() {
    // Arguments follow newPresenter's parameter order. All eight types differ, so swapping two
    // arguments fails to compile.
    return newPresenter(
        contextProvider.get(),
        mvpProvider.get(),
        configProvider.get(),
        assigneeProvider.get(),
        dailyLogProvider.get(),
        dbProvider.get(),
        authProvider.get(), 
        repositoryProvider.get());
  }

  public static LaborWidgetPresenterFactory create(
      inject.Provider<DailyLogRepository> contextProvider,
      inject.Provider<DailyLogPresenter> mvpProvider,
      inject.Provider<SettingsRepository> configProvider,
      inject.Provider<ConnectivityMonitor> assigneeProvider,
      inject.Provider<SessionUserSync> dailyLogProvider, inject.Provider<AssigneeListManager> dbProvider,
      inject.Provider<DateUtils> authProvider, inject.Provider<AssigneeRequest> repositoryProvider) {
    return new LaborWidgetPresenterFactory(
        contextProvider,
        mvpProvider,
        configProvider,
        assigneeProvider,
        dailyLogProvider,
        dbProvider, 
        authProvider, 
        repositoryProvider);
  }

  /**
   * Builds a presenter from ready instances without providers. It forwards the arguments in the
   * same order as the LaborWidgetPresenter constructor.
   */
  public static LaborWidgetPresenter newPresenter(DailyLogRepository widgetSource,
      DailyLogPresenter mvpView, SettingsRepository config, ConnectivityMonitor connectivityMonitor,
      SessionUserSync userSession, AssigneeListManager assigneeSource, DateUtils dateUtils,
      AssigneeRequest repository) {
    return new LaborWidgetPresenter(
        widgetSource,
        mvpView,
        config,
        connectivityMonitor,
        userSession,
        assigneeSource,
        dateUtils,
        repository);
  }
}
