package app.sync;

import sync.ProjectSyncManager;

import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import sync.ProjectSyncRepository;

/**
 * Provider for ProjectSyncManager; a new instance is built on every get().
 */
public final class ProjectMetadataSyncFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ProjectSyncRepository> contextProvider;

  private final javax.inject.Provider<DatabaseHelper> dbProvider;

  private final javax.inject.Provider<SessionUserSync> userProvider;

  private final javax.inject.Provider<RegionalForgeService> secureProvider;

  private final javax.inject.Provider<SettingsRepository> settingsProvider;

  private final javax.inject.Provider<ProjectSelector> storeProvider;

  public ProjectMetadataSyncFactory(javax.inject.Provider<ProjectSyncRepository> contextProvider,
      javax.inject.Provider<DatabaseHelper> dbProvider, javax.inject.Provider<SessionUserSync> userProvider,
      javax.inject.Provider<RegionalForgeService> secureProvider,
      javax.inject.Provider<SettingsRepository> settingsProvider,
      javax.inject.Provider<ProjectSelector> storeProvider) {
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
    this.userProvider = userProvider;
    this.secureProvider = secureProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ProjectSyncManager get() {
    // All six dependencies are resolved on each call, so whether they are shared depends on how
    // their providers are scoped.
    return newInstance(contextProvider.get(), dbProvider.get(), userProvider.get(), secureProvider.get(), settingsProvider.get(), storeProvider.get());
  }

  public static ProjectMetadataSyncFactory create(javax.inject.Provider<ProjectSyncRepository> contextProvider,
      javax.inject.Provider<DatabaseHelper> dbProvider, javax.inject.Provider<SessionUserSync> userProvider,
      javax.inject.Provider<RegionalForgeService> secureProvider,
      javax.inject.Provider<SettingsRepository> settingsProvider,
      javax.inject.Provider<ProjectSelector> storeProvider) {
    return new ProjectMetadataSyncFactory(contextProvider, dbProvider, userProvider, secureProvider, settingsProvider, storeProvider);
  }

  /**
   * Order follows the ProjectSyncManager constructor: sync repository, database, SessionUserSync,
   * forge service, settings, ProjectSelector.
   */
  public static ProjectSyncManager newInstance(ProjectSyncRepository a, DatabaseHelper b,
      SessionUserSync c, RegionalForgeService d, SettingsRepository e, ProjectSelector f) {
    return new ProjectSyncManager(a, b, c, d, e, f);
  }
}
