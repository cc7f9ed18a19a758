/*
 * Builds LaborWidgetPresenter instances from eight javax.inject providers, one per constructor
 * argument. Each call to get() reads every provider again and hands the results to newPresenter,
 * which calls the presenter constructor with the same argument order. The static create builds the
 * factory from the same providers, and newPresenter can be used on its own when the dependencies
 * are already at hand.
 */
package app.dailylog2;

import app.sync.DailyLogRepository;
import app.sync.SessionUserSync;

import app.state.ConnectivityMonitor;

import app.presenters.DailyLogPresenter;

import app.prefs.SettingsRepository;

import app.util.DateUtils;

import app.assignee.AssigneeListManager;

import assignee2.AssigneeRequest;

public final class LaborWidgetPresenterFactory implements javax.inject.Provider<LaborWidgetPresenter> {
  /**
   * The provider field names do not match their types; each one is matched to its dependency only
   * by its position in the constructor and in get().
   */
  private final javax.inject.Provider<DailyLogRepository> contextProvider;

  private final javax.inject.Provider<DailyLogPresenter> mvpProvider;

  private final javax.inject.Provider<SettingsRepository> configProvider;

  private final javax.inject.Provider<ConnectivityMonitor> assigneeProvider;

  private final javax.inject.Provider<SessionUserSync> dailyLogProvider;

  private final javax.inject.Provider<AssigneeListManager> dbProvider;

  private final javax.inject.Provider<DateUtils> authProvider;

  private final javax.inject.Provider<AssigneeRequest> repositoryProvider;

  public LaborWidgetPresenterFactory(javax.inject.Provider<DailyLogRepository> contextProvider,
      javax.inject.Provider<DailyLogPresenter> mvpProvider, javax.inject.Provider<SettingsRepository> configProvider,
      javax.inject.Provider<ConnectivityMonitor> assigneeProvider,
      javax.inject.Provider<SessionUserSync> dailyLogProvider, javax.inject.Provider<AssigneeListManager> dbProvider,
      javax.inject.Provider<DateUtils> authProvider,
      javax.inject.Provider<AssigneeRequest> repositoryProvider) {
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
    // Every get() asks each provider anew, so whether two presenters share an instance depends on
    // how each provider is scoped.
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

  /**
   * Same as the constructor; offered as a static entry point that takes the providers in the same
   * order.
   */
  public static LaborWidgetPresenterFactory create(
      javax.inject.Provider<DailyLogRepository> contextProvider,
      javax.inject.Provider<DailyLogPresenter> mvpProvider,
      javax.inject.Provider<SettingsRepository> configProvider,
      javax.inject.Provider<ConnectivityMonitor> assigneeProvider,
      javax.inject.Provider<SessionUserSync> dailyLogProvider, javax.inject.Provider<AssigneeListManager> dbProvider,
      javax.inject.Provider<DateUtils> authProvider, javax.inject.Provider<AssigneeRequest> repositoryProvider) {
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
   * Skips the providers entirely and passes the arguments straight through, in this order, to the
   * LaborWidgetPresenter constructor.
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
