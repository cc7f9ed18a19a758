/*
 * Dependency-injection provider for ProjectSyncManager. It keeps six dependency providers,
 * resolves them all on each get(), and hands the results to newInstance in constructor order.
 * Nothing is resolved at construction time. Whether two managers share a repository, database,
 * session sync, forge service, settings or selector therefore depends on how each supplied
 * provider is scoped.
 */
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
  /**
   * Held unresolved like the other five fields; each is called once per get().
   */
  private final javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Supplies the SessionUserSync passed as the third constructor argument.
   */
  private final javax.inject.Provider<SessionUserSync> sessionUserSyncProvider;

  private final javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The ProjectSelector comes from this provider's get() at build time, so it is shared with other
   * consumers only if this provider returns a shared instance.
   */
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  /**
   * Stores references only; a null provider surfaces later, when get() calls it.
   */
  public ProjectMetadataSyncFactory(javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider) {
    this.projectSyncRepositoryProvider = projectSyncRepositoryProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.sessionUserSyncProvider = sessionUserSyncProvider;
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.projectSelectorProvider = projectSelectorProvider;
  }

  @Override
  public ProjectSyncManager get() {
    // Resolves the six providers in field order and returns a new manager per call.
    return newInstance(projectSyncRepositoryProvider.get(), databaseHelperProvider.get(), sessionUserSyncProvider.get(), regionalForgeServiceProvider.get(), settingsRepositoryProvider.get(), projectSelectorProvider.get());
  }

  public static ProjectMetadataSyncFactory create(javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider) {
    // Static twin of the constructor, taking the same six providers in the same order.
    return new ProjectMetadataSyncFactory(projectSyncRepositoryProvider, databaseHelperProvider, sessionUserSyncProvider, regionalForgeServiceProvider, settingsRepositoryProvider, projectSelectorProvider);
  }

  /**
   * Order follows the ProjectSyncManager constructor: sync repository, database, SessionUserSync,
   * forge service, settings, ProjectSelector.
   */
  public static ProjectSyncManager newInstance(ProjectSyncRepository projectSyncRepository, DatabaseHelper databaseHelper,
      SessionUserSync sessionUserSync, RegionalForgeService regionalForgeService, SettingsRepository settingsRepository, ProjectSelector projectSelector) {
    return new ProjectSyncManager(projectSyncRepository, databaseHelper, sessionUserSync, regionalForgeService, settingsRepository, projectSelector);
  }
}
