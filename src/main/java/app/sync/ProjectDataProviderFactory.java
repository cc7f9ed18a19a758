package app.sync;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;

import sync.ProjectSyncRepository;

/**
 * Provider for ProjectSelector; get() builds a new instance on each call.
 */
public final class ProjectDataProviderFactory implements javax.inject.Provider {
  private final javax.inject.Provider<SettingsRepository> configProvider;

  private final javax.inject.Provider<FileFolderRepository> dbProvider;

  private final javax.inject.Provider<DatabaseHelper> localDbProvider;

  private final javax.inject.Provider<ProjectSyncRepository> bridgeProvider;

  public ProjectDataProviderFactory(javax.inject.Provider<SettingsRepository> configProvider,
      javax.inject.Provider<FileFolderRepository> dbProvider,
      javax.inject.Provider<DatabaseHelper> localDbProvider,
      javax.inject.Provider<ProjectSyncRepository> bridgeProvider) {
    this.configProvider = configProvider;
    this.dbProvider = dbProvider;
    this.localDbProvider = localDbProvider;
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public ProjectSelector get() {
    // Each dependency is pulled from its provider at call time and passed in the constructor's
    // parameter order.
    return newInstance(configProvider.get(), dbProvider.get(), localDbProvider.get(), bridgeProvider.get());
  }

  public static ProjectDataProviderFactory create(javax.inject.Provider<SettingsRepository> configProvider,
      javax.inject.Provider<FileFolderRepository> dbProvider,
      javax.inject.Provider<DatabaseHelper> localDbProvider,
      javax.inject.Provider<ProjectSyncRepository> bridgeProvider) {
    return new ProjectDataProviderFactory(configProvider, dbProvider, localDbProvider, bridgeProvider);
  }

  /**
   * Argument order must match the ProjectSelector constructor: settings, file-folder
   * repository, database helper, sync repository.
   */
  public static ProjectSelector newInstance(SettingsRepository a, FileFolderRepository b,
      DatabaseHelper c, ProjectSyncRepository d) {
    return new ProjectSelector(a, b, c, d);
  }
}
