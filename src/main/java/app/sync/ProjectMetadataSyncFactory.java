package app.sync;

import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import sync.ProjectSyncRepository;

/**
 * Provider for ProjectMetadataSync; a new instance is built on every get().
 */
public final class ProjectMetadataSyncFactory implements di.Provider {
  private final di.Provider<ProjectSyncRepository> contextProvider;

  private final di.Provider<DatabaseHelper> dbProvider;

  private final di.Provider<SessionUserSync> userProvider;

  private final di.Provider<RegionalForgeService> secureProvider;

  private final di.Provider<SettingsRepository> settingsProvider;

  private final di.Provider<ProjectDataProvider> storeProvider;

  public ProjectMetadataSyncFactory(di.Provider<ProjectSyncRepository> contextProvider,
      di.Provider<DatabaseHelper> dbProvider, di.Provider<SessionUserSync> userProvider,
      di.Provider<RegionalForgeService> secureProvider,
      di.Provider<SettingsRepository> settingsProvider,
      di.Provider<ProjectDataProvider> storeProvider) {
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
    this.userProvider = userProvider;
    this.secureProvider = secureProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ProjectMetadataSync get() {
    // All six dependencies are resolved on each call, so whether they are shared depends on how
    // their providers are scoped.
    return newInstance(contextProvider.get(), dbProvider.get(), userProvider.get(), secureProvider.get(), settingsProvider.get(), storeProvider.get());
  }

  public static ProjectMetadataSyncFactory create(di.Provider<ProjectSyncRepository> contextProvider,
      di.Provider<DatabaseHelper> dbProvider, di.Provider<SessionUserSync> userProvider,
      di.Provider<RegionalForgeService> secureProvider,
      di.Provider<SettingsRepository> settingsProvider,
      di.Provider<ProjectDataProvider> storeProvider) {
    return new ProjectMetadataSyncFactory(contextProvider, dbProvider, userProvider, secureProvider, settingsProvider, storeProvider);
  }

  /**
   * Order follows the ProjectMetadataSync constructor: sync repository, database, SessionUserSync,
   * forge service, settings, ProjectDataProvider.
   */
  public static ProjectMetadataSync newInstance(ProjectSyncRepository a, DatabaseHelper b,
      SessionUserSync c, RegionalForgeService d, SettingsRepository e, ProjectDataProvider f) {
    return new ProjectMetadataSync(a, b, c, d, e, f);
  }
}
