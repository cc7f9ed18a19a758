/*
 * Supplies DailyLogDetailPresenter instances for dependency injection. The factory keeps the
 * fourteen providers it receives through its constructor or through create. Each get() call asks
 * every provider for a value and passes the results to newInstance, which calls the presenter
 * constructor with them unchanged. The factory caches nothing itself, so whether repeated get()
 * calls share a dependency depends only on how each supplied provider is scoped.
 */
package app.dailylog.presenter;

import app.sync.DailyLogRepository;
import app.sync.ProjectSelector;
import app.sync.SessionUserSync;
import app.sync.ActionEventBus;

import app.presenters.DailyLogPresenter;

import dailylog.DailyLogDetailPresenter;

import app.state.ConnectivityMonitor;

import app.ui.popup.PhotoReviewPresenter;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import app.util.DateUtils;

import app.di7.ViewerAnalyticsTracker;

import app.assignee.AssigneeListManager;
import app.assignee.AppContextProvider;

import app.modal.PublishedBooleanSubject;

import app.prefs.SettingsRepository;

/**
 * Builds a DailyLogDetailPresenter from fourteen providers. The field names do not describe the types
 * they hold; only the type and its position in the argument list matter.
 */
public final class DailyLogPresenter_Factory implements javax.inject.Provider {
  /**
   * Every provider field is set once in the constructor and read on each get(). Nothing here
   * checks for null, so a null provider fails only when get() runs.
   */
  private final javax.inject.Provider<DailyLogRepository> dataSourceProvider;

  private final javax.inject.Provider<DailyLogPresenter> networkProvider;

  private final javax.inject.Provider<ProjectSelector> cacheProvider;

  private final javax.inject.Provider<ConnectivityMonitor> mapperProvider;

  private final javax.inject.Provider<PhotoSelectedSubject> photoSubjectProvider;

  private final javax.inject.Provider<AppContextProvider> accountProvider;

  private final javax.inject.Provider<AssigneeListManager> preferencesProvider;

  private final javax.inject.Provider<DateUtils> contextProvider;

  private final javax.inject.Provider<PublishedBooleanSubject> analyticsProvider;

  private final javax.inject.Provider<SettingsRepository> flagsProvider;

  private final javax.inject.Provider<SessionUserSync> settingsProvider;

  private final javax.inject.Provider<PhotoReviewPresenter> schedulerProvider;

  private final javax.inject.Provider<ViewerAnalyticsTracker> toastProvider;

  private final javax.inject.Provider<ActionEventBus> navigatorProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved while the factory is
   * being built; resolution waits until get().
   */
  public DailyLogPresenter_Factory(javax.inject.Provider<DailyLogRepository> dataSourceProvider,
      javax.inject.Provider<DailyLogPresenter> networkProvider, javax.inject.Provider<ProjectSelector> cacheProvider,
      javax.inject.Provider<ConnectivityMonitor> mapperProvider,
      javax.inject.Provider<PhotoSelectedSubject> photoSubjectProvider,
      javax.inject.Provider<AppContextProvider> accountProvider,
      javax.inject.Provider<AssigneeListManager> preferencesProvider, javax.inject.Provider<DateUtils> contextProvider,
      javax.inject.Provider<PublishedBooleanSubject> analyticsProvider, javax.inject.Provider<SettingsRepository> flagsProvider,
      javax.inject.Provider<SessionUserSync> settingsProvider,
      javax.inject.Provider<PhotoReviewPresenter> schedulerProvider,
      javax.inject.Provider<ViewerAnalyticsTracker> toastProvider,
      javax.inject.Provider<ActionEventBus> navigatorProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
    this.photoSubjectProvider = photoSubjectProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.flagsProvider = flagsProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
    this.toastProvider = toastProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static form of the constructor that takes the same fourteen providers in the same order, for
   * callers that create factories through a static method.
   */
  public static DailyLogPresenter_Factory create(javax.inject.Provider<DailyLogRepository> dataSourceProvider,
      javax.inject.Provider<DailyLogPresenter> networkProvider, javax.inject.Provider<ProjectSelector> cacheProvider,
      javax.inject.Provider<ConnectivityMonitor> mapperProvider,
      javax.inject.Provider<PhotoSelectedSubject> photoSubjectProvider,
      javax.inject.Provider<AppContextProvider> accountProvider,
      javax.inject.Provider<AssigneeListManager> preferencesProvider, javax.inject.Provider<DateUtils> contextProvider,
      javax.inject.Provider<PublishedBooleanSubject> analyticsProvider, javax.inject.Provider<SettingsRepository> flagsProvider,
      javax.inject.Provider<SessionUserSync> settingsProvider,
      javax.inject.Provider<PhotoReviewPresenter> schedulerProvider,
      javax.inject.Provider<ViewerAnalyticsTracker> toastProvider,
      javax.inject.Provider<ActionEventBus> navigatorProvider) {
    return new DailyLogPresenter_Factory(dataSourceProvider, networkProvider, cacheProvider, mapperProvider, photoSubjectProvider, accountProvider, preferencesProvider, contextProvider, analyticsProvider, flagsProvider, settingsProvider, schedulerProvider, toastProvider, navigatorProvider);
  }

  /**
   * Arguments go to the DailyLogDetailPresenter constructor in the same order they arrive. All fourteen
   * types are distinct, so a reorder only compiles if the constructor's parameter types change to
   * match.
   */
  public static DailyLogDetailPresenter newInstance(DailyLogRepository dataSource, DailyLogPresenter network,
      ProjectSelector cache, ConnectivityMonitor mapper, PhotoSelectedSubject photoSubject,
      AppContextProvider account, AssigneeListManager preferences, DateUtils context,
      PublishedBooleanSubject analytics, SettingsRepository flags, SessionUserSync settings,
      PhotoReviewPresenter scheduler, ViewerAnalyticsTracker toast, ActionEventBus navigator) {
    // newInstance uses no providers, so code that already holds all fourteen dependencies can
    // build a presenter directly, without a factory instance.
    return new DailyLogDetailPresenter(dataSource, network, cache, mapper, photoSubject, account, preferences, context, analytics, flags, settings, scheduler, toast, navigator);
  }

  /**
   * Each call resolves all fourteen providers again and returns a new presenter. Java evaluates
   * the arguments left to right, so the providers are called in the order listed; if one throws,
   * the later ones are not called and no presenter is built.
   */
  @Override
  public DailyLogDetailPresenter get() {
    return newInstance(dataSourceProvider.get(), networkProvider.get(), cacheProvider.get(), mapperProvider.get(), photoSubjectProvider.get(), accountProvider.get(), preferencesProvider.get(), contextProvider.get(), analyticsProvider.get(), flagsProvider.get(), settingsProvider.get(), schedulerProvider.get(), toastProvider.get(), navigatorProvider.get());
  }
}
