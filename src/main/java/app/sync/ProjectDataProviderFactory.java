/*
 * Dependency-injection provider for ProjectSelector. It holds four dependency providers and
 * resolves all of them on every get(), in the order settings, file-folder repository, database
 * helper, sync repository. It then passes the results straight to newInstance. Because resolution
 * happens per call, whether two selectors share a dependency depends entirely on the providers
 * supplied.
 */
package app.sync;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;

import sync.ProjectSyncRepository;

/**
 * Provider for ProjectSelector; get() builds a new instance on each call.
 */
public final class ProjectDataProviderFactory implements javax.inject.Provider {
  /**
   * None of these providers is called until get() runs.
   */
  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider;

  /**
   * Only stores the providers, so building the factory has no side effects.
   */
  public ProjectDataProviderFactory(javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.projectSyncRepositoryProvider = projectSyncRepositoryProvider;
  }

  @Override
  public ProjectSelector get() {
    // Resolves the four providers left to right and returns a new selector each time.
    return newInstance(settingsRepositoryProvider.get(), fileFolderRepositoryProvider.get(), databaseHelperProvider.get(), projectSyncRepositoryProvider.get());
  }

  public static ProjectDataProviderFactory create(javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider) {
    // Same as the constructor; it exists so callers can build the factory without new.
    return new ProjectDataProviderFactory(settingsRepositoryProvider, fileFolderRepositoryProvider, databaseHelperProvider, projectSyncRepositoryProvider);
  }

  /**
   * Argument order must match the ProjectSelector constructor: settings, file-folder
   * repository, database helper, sync repository.
   */
  public static ProjectSelector newInstance(SettingsRepository settingsRepository, FileFolderRepository fileFolderRepository,
      DatabaseHelper databaseHelper, ProjectSyncRepository projectSyncRepository) {
    return new ProjectSelector(settingsRepository, fileFolderRepository, databaseHelper, projectSyncRepository);
  }
}
