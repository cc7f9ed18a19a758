/*
 * Builds DailyLogWidgetPresenter instances for dependency injection. get reads one value from each
 * of the eleven providers and passes them, in constructor order, to newPresenter, which calls the
 * constructor; create only wraps the providers. Each get call therefore constructs a new
 * presenter, while whether its dependencies are shared depends on how their providers are bound.
 */
package app.dailylog.widget;

import app.sync.ActionEventBus;
import app.sync.DailyLogRepository;
import app.sync.SessionUserSync;

import app.state.FilterModel;

import app.presenters.DailyLogPresenter;

import app.util.DateUtils;

import app.prefs.SettingsRepository;

import app.di7.EventBus;

import app.ui.picker.RfiDateRequest;

import app.assignee.AppContextProvider;

import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

/**
 * Implements the raw Provider type, so get returning DailyLogWidgetPresenter is a covariant
 * override of a method returning Object.
 */
public final class DailyLogWidgetPresenterProvider implements javax.inject.Provider {
  private final javax.inject.Provider<DailyLogPresenter> dailyLogStoreProvider;

  /**
   * Supplies the DrawerLockedSubject that the presenter receives as globalModal and hands to its
   * base class.
   */
  private final javax.inject.Provider<DrawerLockedSubject> drawerLockProvider;

  /**
   * Supplies the AppContextProvider that the presenter keeps as preferences and reads in
   * isBlocked.
   */
  private final javax.inject.Provider<AppContextProvider> sessionProvider;

  private final javax.inject.Provider<RfiDateRequest> requestHandlerProvider;

  private final javax.inject.Provider<DateUtils> dateFormatterProvider;

  private final javax.inject.Provider<DailyLogRepository> dailyLogRepositoryProvider;

  private final javax.inject.Provider<SessionUserSync> permissionSourceProvider;

  /**
   * The presenter also reads this once in its constructor to fix the date selection modal type.
   */
  private final javax.inject.Provider<SettingsRepository> featureFlagsProvider;

  private final javax.inject.Provider<EventBus> dailyLogActionsProvider;

  private final javax.inject.Provider<ActionEventBus> actionEventBusProvider;

  private final javax.inject.Provider<FilterModel> filterModelProvider;

  public DailyLogWidgetPresenterProvider(javax.inject.Provider<DailyLogPresenter> dailyLogStoreProvider,
      javax.inject.Provider<DrawerLockedSubject> drawerLockProvider,
      javax.inject.Provider<AppContextProvider> sessionProvider,
      javax.inject.Provider<RfiDateRequest> requestHandlerProvider,
      javax.inject.Provider<DateUtils> dateFormatterProvider,
      javax.inject.Provider<DailyLogRepository> dailyLogRepositoryProvider,
      javax.inject.Provider<SessionUserSync> permissionSourceProvider,
      javax.inject.Provider<SettingsRepository> featureFlagsProvider,
      javax.inject.Provider<EventBus> dailyLogActionsProvider,
      javax.inject.Provider<ActionEventBus> actionEventBusProvider,
      javax.inject.Provider<FilterModel> filterModelProvider) {
    this.dailyLogStoreProvider = dailyLogStoreProvider;
    this.drawerLockProvider = drawerLockProvider;
    this.sessionProvider = sessionProvider;
    this.requestHandlerProvider = requestHandlerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.dailyLogRepositoryProvider = dailyLogRepositoryProvider;
    this.permissionSourceProvider = permissionSourceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.dailyLogActionsProvider = dailyLogActionsProvider;
    this.actionEventBusProvider = actionEventBusProvider;
    this.filterModelProvider = filterModelProvider;
  }

  /**
   * Static entry point equal to the constructor; it stores the providers without calling any of
   * them.
   */
  public static DailyLogWidgetPresenterProvider create(
      javax.inject.Provider<DailyLogPresenter> dailyLogStoreProvider,
      javax.inject.Provider<DrawerLockedSubject> drawerLockProvider,
      javax.inject.Provider<AppContextProvider> sessionProvider,
      javax.inject.Provider<RfiDateRequest> requestHandlerProvider,
      javax.inject.Provider<DateUtils> dateFormatterProvider,
      javax.inject.Provider<DailyLogRepository> dailyLogRepositoryProvider,
      javax.inject.Provider<SessionUserSync> permissionSourceProvider,
      javax.inject.Provider<SettingsRepository> featureFlagsProvider,
      javax.inject.Provider<EventBus> dailyLogActionsProvider,
      javax.inject.Provider<ActionEventBus> actionEventBusProvider,
      javax.inject.Provider<FilterModel> filterModelProvider) {
    return new DailyLogWidgetPresenterProvider(dailyLogStoreProvider, drawerLockProvider, sessionProvider, requestHandlerProvider, dateFormatterProvider, dailyLogRepositoryProvider, permissionSourceProvider, featureFlagsProvider, dailyLogActionsProvider, actionEventBusProvider, filterModelProvider);
  }

  public static DailyLogWidgetPresenter newPresenter(DailyLogPresenter dailyLogStore,
      DrawerLockedSubject globalModal, AppContextProvider preferences,
      RfiDateRequest requestHandler, DateUtils dateFormatter,
      DailyLogRepository dailyLogRepository, SessionUserSync permissionSource,
      SettingsRepository featureFlags, EventBus dailyLogActions, ActionEventBus actionEventBus,
      FilterModel filterModel) {
    // Passes its arguments straight to the presenter constructor in the same order.
    return new DailyLogWidgetPresenter(dailyLogStore, globalModal, preferences, requestHandler, dateFormatter, dailyLogRepository, permissionSource, featureFlags, dailyLogActions, actionEventBus, filterModel);
  }

  @Override
  public DailyLogWidgetPresenter get() {
    // Each provider is called in parameter order on every get, so a provider that creates objects
    // yields fresh ones for each presenter.
    return newPresenter(dailyLogStoreProvider.get(), drawerLockProvider.get(), sessionProvider.get(), requestHandlerProvider.get(), dateFormatterProvider.get(), dailyLogRepositoryProvider.get(), permissionSourceProvider.get(), featureFlagsProvider.get(), dailyLogActionsProvider.get(), actionEventBusProvider.get(), filterModelProvider.get());
  }
}
