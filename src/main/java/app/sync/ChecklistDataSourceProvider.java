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
public final class ChecklistDataSourceProvider implements Q9.a_2 {
  private final Q9.a_2<RegionalForgeService> sessionProvider;

  private final Q9.a_2<UserPreferences> userProvider;

  private final Q9.a_2<DatabaseHelper> databaseProvider;

  private final Q9.a_2<RegionalApiProvider> projectProvider;

  private final Q9.a_2<SettingsRepository> syncProvider;

  private final Q9.a_2<ProjectSyncRepository> settingsProvider;

  private final Q9.a_2<DailyLogLocalStore> databaseHelperProvider;

  public ChecklistDataSourceProvider(Q9.a_2<RegionalForgeService> sessionProvider,
      Q9.a_2<UserPreferences> userProvider, Q9.a_2<DatabaseHelper> databaseProvider,
      Q9.a_2<RegionalApiProvider> projectProvider,
      Q9.a_2<SettingsRepository> syncProvider,
      Q9.a_2<ProjectSyncRepository> settingsProvider,
      Q9.a_2<DailyLogLocalStore> databaseHelperProvider) {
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

  public static ChecklistDataSourceProvider create(Q9.a_2<RegionalForgeService> sessionProvider,
      Q9.a_2<UserPreferences> userProvider, Q9.a_2<DatabaseHelper> databaseProvider,
      Q9.a_2<RegionalApiProvider> projectProvider,
      Q9.a_2<SettingsRepository> syncProvider,
      Q9.a_2<ProjectSyncRepository> settingsProvider,
      Q9.a_2<DailyLogLocalStore> databaseHelperProvider) {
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
