/*
 * Builds ProjectSyncRepository for dependency injection. The constructor and create() only store
 * the four providers; get() asks each of them for a value and passes the results to newInstance,
 * so every get() call yields a separate repository.
 */
package sync;

import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

/**
 * Provider for ProjectSyncRepository; each get() builds a new one from freshly obtained
 * dependencies.
 */
public final class ProjectSyncRepositoryFactory implements javax.inject.Provider<ProjectSyncRepository> {
  /**
   * Providers are held instead of values, so nothing is resolved until get() runs, and that
   * happens again on every call.
   */
  private final javax.inject.Provider<RegionalForgeService> forgeServiceProvider;

  private final javax.inject.Provider<RegionalApiProvider> apiProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  public ProjectSyncRepositoryFactory(javax.inject.Provider<RegionalForgeService> forgeServiceProvider,
      javax.inject.Provider<RegionalApiProvider> apiProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    this.forgeServiceProvider = forgeServiceProvider;
    this.apiProvider = apiProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
  }

  @Override
  public ProjectSyncRepository get() {
    // The providers are asked in parameter order: forge service, API provider, database helper,
    // issue data source. If one of them throws, no repository is built.
    return newInstance(forgeServiceProvider.get(), apiProvider.get(), databaseHelperProvider.get(),
        issueLocalDataSourceProvider.get());
  }

  /**
   * Does the same as the constructor and keeps the four providers in the same order.
   */
  public static ProjectSyncRepositoryFactory create(
      javax.inject.Provider<RegionalForgeService> forgeServiceProvider,
      javax.inject.Provider<RegionalApiProvider> apiProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    return new ProjectSyncRepositoryFactory(forgeServiceProvider, apiProvider,
        databaseHelperProvider, issueLocalDataSourceProvider);
  }

  /**
   * Builds a repository directly from dependencies that are already resolved, without going
   * through any provider.
   */
  public static ProjectSyncRepository newInstance(RegionalForgeService forgeService,
      RegionalApiProvider apiProvider, DatabaseHelper databaseHelper,
      IssueLocalDataSource issueLocalDataSource) {
    return new ProjectSyncRepository(forgeService, apiProvider, databaseHelper, issueLocalDataSource);
  }
}
