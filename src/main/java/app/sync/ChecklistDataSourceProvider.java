/*
 * Builds ChecklistDataSource instances from seven injected dependency providers. The constructor
 * only stores the providers. Each call to get() asks every provider for an instance at that moment
 * and hands the results to newInstance, which calls the ChecklistDataSource constructor with them
 * in a fixed order. Nothing is cached here, so whether two get() calls share a dependency depends
 * on what each provider returns. create is a static shortcut that builds the provider itself.
 */
package app.sync;

import app.assignee.UserPreferences;
import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;
import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import sync.ProjectSyncRepository;

/**
 * Implements the raw Provider type, so get() below may declare ChecklistDataSource as a covariant
 * return in place of Object.
 */
public final class ChecklistDataSourceProvider implements javax.inject.Provider {
  /**
   * Each provider field is resolved only inside get(), never in the constructor, so these lookups
   * wait until an instance is requested.
   */
  private final javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider;

  private final javax.inject.Provider<UserPreferences> userPreferencesProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<RegionalApiProvider> regionalApiProviderProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider;

  private final javax.inject.Provider<DailyLogLocalStore> dailyLogLocalStoreProvider;

  public ChecklistDataSourceProvider(javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider, javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<RegionalApiProvider> regionalApiProviderProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider,
      javax.inject.Provider<DailyLogLocalStore> dailyLogLocalStoreProvider) {
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.regionalApiProviderProvider = regionalApiProviderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.projectSyncRepositoryProvider = projectSyncRepositoryProvider;
    this.dailyLogLocalStoreProvider = dailyLogLocalStoreProvider;
  }

  @Override
  public ChecklistDataSource get() {
    // Each call resolves all seven providers afresh, in the order of the constructor parameters,
    // and returns a new ChecklistDataSource.
    return newInstance(regionalForgeServiceProvider.get(), userPreferencesProvider.get(), databaseHelperProvider.get(), regionalApiProviderProvider.get(), settingsRepositoryProvider.get(), projectSyncRepositoryProvider.get(), dailyLogLocalStoreProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same seven providers.
   */
  public static ChecklistDataSourceProvider create(javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider, javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<RegionalApiProvider> regionalApiProviderProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider,
      javax.inject.Provider<DailyLogLocalStore> dailyLogLocalStoreProvider) {
    return new ChecklistDataSourceProvider(regionalForgeServiceProvider, userPreferencesProvider, databaseHelperProvider, regionalApiProviderProvider, settingsRepositoryProvider, projectSyncRepositoryProvider, dailyLogLocalStoreProvider);
  }

  /**
   * Builds the data source directly from already-resolved dependencies without going through any
   * provider; get() delegates here.
   */
  public static ChecklistDataSource newInstance(RegionalForgeService regionalForgeService, UserPreferences userPreferences,
      DatabaseHelper databaseHelper, RegionalApiProvider regionalApiProvider, SettingsRepository settingsRepository,
      ProjectSyncRepository projectSyncRepository, DailyLogLocalStore dailyLogLocalStore) {
    return new ChecklistDataSource(regionalForgeService, userPreferences, databaseHelper, regionalApiProvider, settingsRepository, projectSyncRepository, dailyLogLocalStore);
  }
}
