package app.dailylog.widget;

import app.sync.ActionEventBus;
import app.sync.DailyLogRepository;
import app.sync.SessionUserSync;

import app.state.FilterModel;

import app.presenters.DailyLogPresenter;

import app.util.DateUtils;

import app.prefs.SettingsRepository;

import app.events.EventBus;

import app.ui.picker.RfiDateRequest;

import app.assignee.AppContextProvider;

import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

/**
 * Builds a new DailyLogWidgetPresenter on every get, pulling each dependency from its provider at
 * that moment.
 */
public final class DailyLogWidgetPresenterProvider implements Q9.a_2 {
  private final Q9.a_2<DailyLogPresenter> dailyLogStoreProvider;

  private final Q9.a_2<DrawerLockedSubject> drawerLockProvider;

  private final Q9.a_2<AppContextProvider> sessionProvider;

  private final Q9.a_2<RfiDateRequest> requestHandlerProvider;

  private final Q9.a_2<DateUtils> dateFormatterProvider;

  private final Q9.a_2<DailyLogRepository> dailyLogRepositoryProvider;

  private final Q9.a_2<SessionUserSync> permissionSourceProvider;

  private final Q9.a_2<SettingsRepository> featureFlagsProvider;

  private final Q9.a_2<EventBus> dailyLogActionsProvider;

  private final Q9.a_2<ActionEventBus> actionEventBusProvider;

  private final Q9.a_2<FilterModel> filterModelProvider;

  public DailyLogWidgetPresenterProvider(Q9.a_2<DailyLogPresenter> dailyLogStoreProvider,
      Q9.a_2<DrawerLockedSubject> drawerLockProvider,
      Q9.a_2<AppContextProvider> sessionProvider,
      Q9.a_2<RfiDateRequest> requestHandlerProvider,
      Q9.a_2<DateUtils> dateFormatterProvider,
      Q9.a_2<DailyLogRepository> dailyLogRepositoryProvider,
      Q9.a_2<SessionUserSync> permissionSourceProvider,
      Q9.a_2<SettingsRepository> featureFlagsProvider,
      Q9.a_2<EventBus> dailyLogActionsProvider,
      Q9.a_2<ActionEventBus> actionEventBusProvider,
      Q9.a_2<FilterModel> filterModelProvider) {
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
   * Static equivalent of the constructor. The providers are stored, and none is called until get.
   */
  public static DailyLogWidgetPresenterProvider create(
      Q9.a_2<DailyLogPresenter> dailyLogStoreProvider,
      Q9.a_2<DrawerLockedSubject> drawerLockProvider,
      Q9.a_2<AppContextProvider> sessionProvider,
      Q9.a_2<RfiDateRequest> requestHandlerProvider,
      Q9.a_2<DateUtils> dateFormatterProvider,
      Q9.a_2<DailyLogRepository> dailyLogRepositoryProvider,
      Q9.a_2<SessionUserSync> permissionSourceProvider,
      Q9.a_2<SettingsRepository> featureFlagsProvider,
      Q9.a_2<EventBus> dailyLogActionsProvider,
      Q9.a_2<ActionEventBus> actionEventBusProvider,
      Q9.a_2<FilterModel> filterModelProvider) {
    return new DailyLogWidgetPresenterProvider(dailyLogStoreProvider, drawerLockProvider, sessionProvider, requestHandlerProvider, dateFormatterProvider, dailyLogRepositoryProvider, permissionSourceProvider, featureFlagsProvider, dailyLogActionsProvider, actionEventBusProvider, filterModelProvider);
  }

  /**
   * Takes the same eleven arguments, in the same order, as the presenter constructor.
   */
  public static DailyLogWidgetPresenter newPresenter(DailyLogPresenter dailyLogStore,
      DrawerLockedSubject globalModal, AppContextProvider preferences,
      RfiDateRequest requestHandler, DateUtils dateFormatter,
      DailyLogRepository dailyLogRepository, SessionUserSync permissionSource,
      SettingsRepository featureFlags, EventBus dailyLogActions, ActionEventBus actionEventBus,
      FilterModel filterModel) {
    return new DailyLogWidgetPresenter(dailyLogStore, globalModal, preferences, requestHandler, dateFormatter, dailyLogRepository, permissionSource, featureFlags, dailyLogActions, actionEventBus, filterModel);
  }

  @Override
  public DailyLogWidgetPresenter get() {
    // Arguments are matched by position, not by name. drawerLockProvider feeds globalModal,
    // sessionProvider feeds preferences and permissionSourceProvider feeds permissionSource, so
    // the order must follow the constructor.
    return newPresenter(dailyLogStoreProvider.get(), drawerLockProvider.get(), sessionProvider.get(), requestHandlerProvider.get(), dateFormatterProvider.get(), dailyLogRepositoryProvider.get(), permissionSourceProvider.get(), featureFlagsProvider.get(), dailyLogActionsProvider.get(), actionEventBusProvider.get(), filterModelProvider.get());
  }
}
