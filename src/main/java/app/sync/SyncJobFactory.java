package app.sync;

import app.network.RegionalForgeService;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Provider for LbsSyncHandler. Each get() asks all four providers afresh and returns a new
 * handler, so no instance is shared between calls.
 */
public final class SyncJobFactory implements javax.inject.Provider<LbsSyncHandler> {
  private final javax.inject.Provider<SettingsRepository> configProvider;

  private final javax.inject.Provider<ProjectSelector> sessionProvider;

  private final javax.inject.Provider<RegionalForgeService> apiProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseProvider;

  public SyncJobFactory(javax.inject.Provider<SettingsRepository> configProvider,
      javax.inject.Provider<ProjectSelector> sessionProvider, javax.inject.Provider<RegionalForgeService> apiProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider) {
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
  public static SyncJobFactory create(javax.inject.Provider<SettingsRepository> configProvider,
      javax.inject.Provider<ProjectSelector> sessionProvider, javax.inject.Provider<RegionalForgeService> apiProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider) {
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
