package app.sync;

import app.network.RegionalForgeService;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Provider for LbsSyncHandler. Each get() asks all four providers afresh and returns a new
 * handler, so no instance is shared between calls.
 */
public final class SyncJobFactory implements inject.Provider<LbsSyncHandler> {
  private final inject.Provider<SettingsRepository> configProvider;

  private final inject.Provider<ProjectSelector> sessionProvider;

  private final inject.Provider<RegionalForgeService> apiProvider;

  private final inject.Provider<DatabaseHelper> databaseProvider;

  public SyncJobFactory(inject.Provider<SettingsRepository> configProvider,
      inject.Provider<ProjectSelector> sessionProvider, inject.Provider<RegionalForgeService> apiProvider,
      inject.Provider<DatabaseHelper> databaseProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LbsSyncHandler get() {
    return newInstance(configProvider.get(), sessionProvider.get(), apiProvider.get(), databaseProvider.get());
  }

  /**
   * create() only wraps the providers; nothing is resolved until get().
   */
  public static SyncJobFactory create(inject.Provider<SettingsRepository> configProvider,
      inject.Provider<ProjectSelector> sessionProvider, inject.Provider<RegionalForgeService> apiProvider,
      inject.Provider<DatabaseHelper> databaseProvider) {
    return new SyncJobFactory(configProvider, sessionProvider, apiProvider, databaseProvider);
  }

  /**
   * Argument order follows the LbsSyncHandler constructor: config, session, api, database.
   */
  public static LbsSyncHandler newInstance(SettingsRepository config, ProjectSelector session,
      RegionalForgeService api, DatabaseHelper database) {
    return new LbsSyncHandler(config, session, api, database);
  }
}
