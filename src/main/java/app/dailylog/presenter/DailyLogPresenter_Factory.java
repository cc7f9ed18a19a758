package app.dailylog.presenter;

import app.sync.DailyLogRepository;
import app.sync.ProjectSelector;
import app.sync.SessionUserSync;
import app.sync.ActionEventBus;

import app.network.NetworkManager;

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
 * Builds a DailyLogPresenter from fourteen providers. The field names do not describe the types
 * they hold; only the type and its position in the argument list matter.
 */
public final class DailyLogPresenter_Factory implements Q9.a_2 {
  private final Q9.a_2<DailyLogRepository> dataSourceProvider;

  private final Q9.a_2<NetworkManager> networkProvider;

  private final Q9.a_2<ProjectSelector> cacheProvider;

  private final Q9.a_2<ConnectivityMonitor> mapperProvider;

  private final Q9.a_2<PhotoSelectedSubject> photoSubjectProvider;

  private final Q9.a_2<AppContextProvider> accountProvider;

  private final Q9.a_2<AssigneeListManager> preferencesProvider;

  private final Q9.a_2<DateUtils> contextProvider;

  private final Q9.a_2<PublishedBooleanSubject> analyticsProvider;

  private final Q9.a_2<SettingsRepository> flagsProvider;

  private final Q9.a_2<SessionUserSync> settingsProvider;

  private final Q9.a_2<PhotoReviewPresenter> schedulerProvider;

  private final Q9.a_2<ViewerAnalyticsTracker> toastProvider;

  private final Q9.a_2<ActionEventBus> navigatorProvider;

  public DailyLogPresenter_Factory(Q9.a_2<DailyLogRepository> dataSourceProvider,
      Q9.a_2<NetworkManager> networkProvider, Q9.a_2<ProjectSelector> cacheProvider,
      Q9.a_2<ConnectivityMonitor> mapperProvider,
      Q9.a_2<PhotoSelectedSubject> photoSubjectProvider,
      Q9.a_2<AppContextProvider> accountProvider,
      Q9.a_2<AssigneeListManager> preferencesProvider, Q9.a_2<DateUtils> contextProvider,
      Q9.a_2<PublishedBooleanSubject> analyticsProvider, Q9.a_2<SettingsRepository> flagsProvider,
      Q9.a_2<SessionUserSync> settingsProvider,
      Q9.a_2<PhotoReviewPresenter> schedulerProvider,
      Q9.a_2<ViewerAnalyticsTracker> toastProvider,
      Q9.a_2<ActionEventBus> navigatorProvider) {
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

  public static DailyLogPresenter_Factory create(Q9.a_2<DailyLogRepository> dataSourceProvider,
      Q9.a_2<NetworkManager> networkProvider, Q9.a_2<ProjectSelector> cacheProvider,
      Q9.a_2<ConnectivityMonitor> mapperProvider,
      Q9.a_2<PhotoSelectedSubject> photoSubjectProvider,
      Q9.a_2<AppContextProvider> accountProvider,
      Q9.a_2<AssigneeListManager> preferencesProvider, Q9.a_2<DateUtils> contextProvider,
      Q9.a_2<PublishedBooleanSubject> analyticsProvider, Q9.a_2<SettingsRepository> flagsProvider,
      Q9.a_2<SessionUserSync> settingsProvider,
      Q9.a_2<PhotoReviewPresenter> schedulerProvider,
      Q9.a_2<ViewerAnalyticsTracker> toastProvider,
      Q9.a_2<ActionEventBus> navigatorProvider) {
    return new DailyLogPresenter_Factory(dataSourceProvider, networkProvider, cacheProvider, mapperProvider, photoSubjectProvider, accountProvider, preferencesProvider, contextProvider, analyticsProvider, flagsProvider, settingsProvider, schedulerProvider, toastProvider, navigatorProvider);
  }

  /**
   * Arguments go to the DailyLogPresenter constructor in the same order they arrive. All fourteen
   * types are distinct, so a reorder only compiles if the constructor's parameter types change to
   * match.
   */
  public static DailyLogPresenter newInstance(DailyLogRepository dataSource, NetworkManager network,
      ProjectSelector cache, ConnectivityMonitor mapper, PhotoSelectedSubject photoSubject,
      AppContextProvider account, AssigneeListManager preferences, DateUtils context,
      PublishedBooleanSubject analytics, SettingsRepository flags, SessionUserSync settings,
      PhotoReviewPresenter scheduler, ViewerAnalyticsTracker toast, ActionEventBus navigator) {
    return new DailyLogPresenter(dataSource, network, cache, mapper, photoSubject, account, preferences, context, analytics, flags, settings, scheduler, toast, navigator);
  }

  @Override
  public DailyLogPresenter get() {
    // Each provider is read on every call, and a new presenter is built every time, so two calls
    // never return the same instance.
    return newInstance(dataSourceProvider.get(), networkProvider.get(), cacheProvider.get(), mapperProvider.get(), photoSubjectProvider.get(), accountProvider.get(), preferencesProvider.get(), contextProvider.get(), analyticsProvider.get(), flagsProvider.get(), settingsProvider.get(), schedulerProvider.get(), toastProvider.get(), navigatorProvider.get());
  }
}
