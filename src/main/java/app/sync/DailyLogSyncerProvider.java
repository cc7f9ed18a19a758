package app.sync;

import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.network.NetworkStatus;
import app.network.RegionalOssClient;
import app.prefs.SettingsRepository;
import app.util.DateUtils;
import app.assignee.AppContextProvider;
import app.di7.ComponentRegistry;

import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Stores twelve dependency sources and resolves them only when get() runs, so construction does no
 * lookups.
 */
public final class DailyLogSyncerProvider implements Q9.a_2 {
  private final Q9.a_2<RegionalForgeService> forgeServiceProvider;

  private final Q9.a_2<DatabaseHelper> databaseHelperProvider;

  private final Q9.a_2<RegionalOssClient> ossClientProvider;

  private final Q9.a_2<NetworkStatus> networkStatusProvider;

  private final Q9.a_2<ProjectSelector> projectSelectorProvider;

  private final Q9.a_2<ActionEventBus> actionEventBusProvider;

  private final Q9.a_2<ComponentRegistry> componentRegistryProvider;

  private final Q9.a_2<RegionalApiProvider> regionalApiProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  private final Q9.a_2<DailyLogLocalStore> dailyLogLocalStoreProvider;

  private final Q9.a_2<DateUtils> dateUtilsProvider;

  private final Q9.a_2<AppContextProvider> appContextProvider;

  /**
   * Parameter order here, in both create methods and in get must stay aligned; the lists are kept
   * in the same sequence.
   */
  public DailyLogSyncerProvider(
      Q9.a_2<RegionalForgeService> forgeServiceProvider,
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<RegionalOssClient> ossClientProvider,
      Q9.a_2<NetworkStatus> networkStatusProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<ActionEventBus> actionEventBusProvider,
      Q9.a_2<ComponentRegistry> componentRegistryProvider,
      Q9.a_2<RegionalApiProvider> regionalApiProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<DailyLogLocalStore> dailyLogLocalStoreProvider,
      Q9.a_2<DateUtils> dateUtilsProvider,
      Q9.a_2<AppContextProvider> appContextProvider) {
    this.forgeServiceProvider = forgeServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.ossClientProvider = ossClientProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.actionEventBusProvider = actionEventBusProvider;
    this.componentRegistryProvider = componentRegistryProvider;
    this.regionalApiProvider = regionalApiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dailyLogLocalStoreProvider = dailyLogLocalStoreProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.appContextProvider = appContextProvider;
  }

  public static DailyLogSyncerProvider create(
      Q9.a_2<RegionalForgeService> forgeServiceProvider,
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<RegionalOssClient> ossClientProvider,
      Q9.a_2<NetworkStatus> networkStatusProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<ActionEventBus> actionEventBusProvider,
      Q9.a_2<ComponentRegistry> componentRegistryProvider,
      Q9.a_2<RegionalApiProvider> regionalApiProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<DailyLogLocalStore> dailyLogLocalStoreProvider,
      Q9.a_2<DateUtils> dateUtilsProvider,
      Q9.a_2<AppContextProvider> appContextProvider) {
    // Static factory for the provider; the overload below is the one that builds a DailyLogSyncer.
    return new DailyLogSyncerProvider(forgeServiceProvider, databaseHelperProvider, ossClientProvider, networkStatusProvider, projectSelectorProvider, actionEventBusProvider, componentRegistryProvider, regionalApiProvider, settingsRepositoryProvider, dailyLogLocalStoreProvider, dateUtilsProvider, appContextProvider);
  }

  public static DailyLogSyncer create(
      RegionalForgeService forgeService,
      DatabaseHelper databaseHelper,
      RegionalOssClient ossClient,
      NetworkStatus networkStatus,
      ProjectSelector projectSelector,
      ActionEventBus actionEventBus,
      ComponentRegistry componentRegistry,
      RegionalApiProvider regionalApiProvider,
      SettingsRepository settingsRepository,
      DailyLogLocalStore dailyLogLocalStore,
      DateUtils dateUtils,
      AppContextProvider appContextProvider) {
    // Passes dependencies straight through in the order DailyLogSyncer's constructor takes them.
    return new DailyLogSyncer(forgeService, databaseHelper, ossClient, networkStatus, projectSelector, actionEventBus, componentRegistry, regionalApiProvider, settingsRepository, dailyLogLocalStore, dateUtils, appContextProvider);
  }

  @Override
  public DailyLogSyncer get() {
    // Resolves every source afresh and returns a new syncer on each call; no instance is kept, so
    // two calls give two syncers.
    return create(forgeServiceProvider.get(), databaseHelperProvider.get(), ossClientProvider.get(), networkStatusProvider.get(), projectSelectorProvider.get(), actionEventBusProvider.get(), componentRegistryProvider.get(), regionalApiProvider.get(), settingsRepositoryProvider.get(), dailyLogLocalStoreProvider.get(), dateUtilsProvider.get(), appContextProvider.get());
  }
}
