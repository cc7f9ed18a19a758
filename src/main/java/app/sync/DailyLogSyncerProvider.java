/*
 * Builds DailyLogSyncManager objects for dependency injection. The class keeps twelve dependency
 * providers, and each get() call resolves every one of them and hands the results to the static
 * create overload that takes plain instances, which constructs a new manager. The other static
 * create overload only wraps the twelve providers in a new DailyLogSyncerProvider. A caller
 * therefore builds the provider first and then calls get() whenever a manager is needed.
 */
package app.sync;

import sync.DailyLogSyncManager;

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

public final class DailyLogSyncerProvider implements javax.inject.Provider {
  /**
   * Each of these final fields is set once in the constructor and read only in get().
   */
  private final javax.inject.Provider<RegionalForgeService> forgeServiceProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<RegionalOssClient> ossClientProvider;

  private final javax.inject.Provider<NetworkStatus> networkStatusProvider;

  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<ActionEventBus> actionEventBusProvider;

  private final javax.inject.Provider<ComponentRegistry> componentRegistryProvider;

  /**
   * This field holds a provider of RegionalApiProvider, so calling get() on it yields the
   * RegionalApiProvider instance that is passed on to the manager.
   */
  private final javax.inject.Provider<RegionalApiProvider> regionalApiProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<DailyLogLocalStore> dailyLogLocalStoreProvider;

  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  /**
   * This is also a provider: its get() yields the AppContextProvider instance.
   */
  private final javax.inject.Provider<AppContextProvider> appContextProvider;

  /**
   * Stores the twelve providers without calling them, so no dependency is created until get()
   * runs.
   */
  public DailyLogSyncerProvider(
      javax.inject.Provider<RegionalForgeService> forgeServiceProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<RegionalOssClient> ossClientProvider,
      javax.inject.Provider<NetworkStatus> networkStatusProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<ActionEventBus> actionEventBusProvider,
      javax.inject.Provider<ComponentRegistry> componentRegistryProvider,
      javax.inject.Provider<RegionalApiProvider> regionalApiProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DailyLogLocalStore> dailyLogLocalStoreProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider,
      javax.inject.Provider<AppContextProvider> appContextProvider) {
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

  /**
   * Keeps the providers unresolved, so building the manager and its dependencies is put off until
   * get() is called.
   */
  public static DailyLogSyncerProvider create(
      javax.inject.Provider<RegionalForgeService> forgeServiceProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<RegionalOssClient> ossClientProvider,
      javax.inject.Provider<NetworkStatus> networkStatusProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<ActionEventBus> actionEventBusProvider,
      javax.inject.Provider<ComponentRegistry> componentRegistryProvider,
      javax.inject.Provider<RegionalApiProvider> regionalApiProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DailyLogLocalStore> dailyLogLocalStoreProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider,
      javax.inject.Provider<AppContextProvider> appContextProvider) {
    // Static factory for the provider; the overload below is the one that builds a DailyLogSyncManager.
    return new DailyLogSyncerProvider(forgeServiceProvider, databaseHelperProvider, ossClientProvider, networkStatusProvider, projectSelectorProvider, actionEventBusProvider, componentRegistryProvider, regionalApiProvider, settingsRepositoryProvider, dailyLogLocalStoreProvider, dateUtilsProvider, appContextProvider);
  }

  /**
   * All twelve parameter types differ, so an argument in the wrong position is a compile error
   * rather than a silently swapped dependency.
   */
  public static DailyLogSyncManager create(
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
    // Passes dependencies straight through in the order DailyLogSyncManager's constructor takes them.
    return new DailyLogSyncManager(forgeService, databaseHelper, ossClient, networkStatus, projectSelector, actionEventBus, componentRegistry, regionalApiProvider, settingsRepository, dailyLogLocalStore, dateUtils, appContextProvider);
  }

  @Override
  public DailyLogSyncManager get() {
    // Calls get() on every provider once per call, in the same order as the create parameters, so
    // each returned manager is a new object. Whether its dependencies are shared with other
    // managers depends on what those providers return.
    return create(forgeServiceProvider.get(), databaseHelperProvider.get(), ossClientProvider.get(), networkStatusProvider.get(), projectSelectorProvider.get(), actionEventBusProvider.get(), componentRegistryProvider.get(), regionalApiProvider.get(), settingsRepositoryProvider.get(), dailyLogLocalStoreProvider.get(), dateUtilsProvider.get(), appContextProvider.get());
  }
}
