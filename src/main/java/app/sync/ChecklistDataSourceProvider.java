package app.sync;

import app.assignee.UserPreferences;
import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;
import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import sync.ProjectSyncRepository;

/**
 * Each call to get() builds a new ChecklistDataSource, reading every provider at that moment
 * rather than at construction.
 */
public final class ChecklistDataSourceProvider implements javax.inject.Provider {
  private final javax.inject.Provider<RegionalForgeService> sessionProvider;

  private final javax.inject.Provider<UserPreferences> userProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseProvider;

  private final javax.inject.Provider<RegionalApiProvider> projectProvider;

  private final javax.inject.Provider<SettingsRepository> syncProvider;

  private final javax.inject.Provider<ProjectSyncRepository> settingsProvider;

  private final javax.inject.Provider<DailyLogLocalStore> databaseHelperProvider;

  public ChecklistDataSourceProvider(javax.inject.Provider<RegionalForgeService> sessionProvider,
      javax.inject.Provider<UserPreferences> userProvider, javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<RegionalApiProvider> projectProvider,
      javax.inject.Provider<SettingsRepository> syncProvider,
      javax.inject.Provider<ProjectSyncRepository> settingsProvider,
      javax.inject.Provider<DailyLogLocalStore> databaseHelperProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.databaseProvider = databaseProvider;
    this.projectProvider = projectProvider;
    this.syncProvider = syncProvider;
    this.settingsProvider = settingsProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ChecklistDataSource get() {
    // Arguments follow newInstance's parameter order by type, not by name: syncProvider supplies
    // the SettingsRepository and settingsProvider the ProjectSyncRepository.
    return newInstance(sessionProvider.get(), userProvider.get(), databaseProvider.get(), projectProvider.get(), syncProvider.get(), settingsProvider.get(), databaseHelperProvider.get());
  }

  public static ChecklistDataSourceProvider create(javax.inject.Provider<RegionalForgeService> sessionProvider,
      javax.inject.Provider<UserPreferences> userProvider, javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<RegionalApiProvider> projectProvider,
      javax.inject.Provider<SettingsRepository> syncProvider,
      javax.inject.Provider<ProjectSyncRepository> settingsProvider,
      javax.inject.Provider<DailyLogLocalStore> databaseHelperProvider) {
    // Holds the providers only; nothing is resolved until get() is called.
    return new ChecklistDataSourceProvider(sessionProvider, userProvider, databaseProvider, projectProvider, syncProvider, settingsProvider, databaseHelperProvider);
  }

  public static ChecklistDataSource newInstance(RegionalForgeService session, UserPreferences user,
      DatabaseHelper database, RegionalApiProvider project, SettingsRepository sync,
      ProjectSyncRepository settings, DailyLogLocalStore databaseHelper) {
    // Every call creates a separate instance; no instance is cached here.
    return new ChecklistDataSource(session, user, database, project, sync, settings, databaseHelper);
  }
}
