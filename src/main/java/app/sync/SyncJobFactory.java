/*
 * Supplies LbsSyncHandler instances through javax.inject.Provider. The constructor stores four
 * providers. Each get call resolves the settings, project selector, regional service and database
 * helper, in that order, and hands them to newInstance, which runs the LbsSyncHandler constructor.
 * create builds the factory from the same providers, and newInstance can be called directly when
 * the four dependencies are already at hand.
 */
package app.sync;

import app.network.RegionalForgeService;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

public final class SyncJobFactory implements javax.inject.Provider<LbsSyncHandler> {
  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  public SyncJobFactory(javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Builds a new handler on every call; nothing is cached here.
   */
  @Override
  public LbsSyncHandler get() {
    return newInstance(settingsRepositoryProvider.get(), projectSelectorProvider.get(), regionalForgeServiceProvider.get(), databaseHelperProvider.get());
  }

  public static SyncJobFactory create(javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider) {
    return new SyncJobFactory(settingsRepositoryProvider, projectSelectorProvider, regionalForgeServiceProvider, databaseHelperProvider);
  }

  /**
   * Argument order must match the LbsSyncHandler constructor. All four parameter types differ, so
   * a swap fails to compile.
   */
  public static LbsSyncHandler newInstance(SettingsRepository settingsRepository, ProjectSelector projectSelector,
      RegionalForgeService regionalForgeService, DatabaseHelper databaseHelper) {
    return new LbsSyncHandler(settingsRepository, projectSelector, regionalForgeService, databaseHelper);
  }
}
