/*
 * Builds SelranexSyncAction objects for dependency injection. Five dependency providers are
 * stored, and each get() call resolves all of them and passes the instances to the static create
 * overload, which constructs a new SelranexSyncAction.
 */
package app.sync;

import app.network.NetworkStatus;
import app.network.RegionalApiProvider;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import sync.ProjectSyncRepository;

public final class SelranexSyncManagerProvider implements javax.inject.Provider {
  private final javax.inject.Provider<RegionalApiProvider> regionalApiProvider;

  /**
   * Provider of the DatabaseHelper that is passed as the database argument of the action.
   */
  private final javax.inject.Provider<DatabaseHelper> databaseProvider;

  private final javax.inject.Provider<NetworkStatus> networkStatusProvider;

  private final javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider;

  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  /**
   * Keeps the providers unresolved, so constructing this class creates none of the dependencies.
   */
  public SelranexSyncManagerProvider(
      javax.inject.Provider<RegionalApiProvider> regionalApiProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<NetworkStatus> networkStatusProvider,
      javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider) {
    this.regionalApiProvider = regionalApiProvider;
    this.databaseProvider = databaseProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.projectSyncRepositoryProvider = projectSyncRepositoryProvider;
    this.projectSelectorProvider = projectSelectorProvider;
  }

  /**
   * Builds the provider itself; the overload below builds a SelranexSyncAction directly from
   * already resolved dependencies.
   */
  public static SelranexSyncManagerProvider create(
      javax.inject.Provider<RegionalApiProvider> regionalApiProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<NetworkStatus> networkStatusProvider,
      javax.inject.Provider<ProjectSyncRepository> projectSyncRepositoryProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider) {
    return new SelranexSyncManagerProvider(regionalApiProvider, databaseProvider, networkStatusProvider, projectSyncRepositoryProvider, projectSelectorProvider);
  }

  /**
   * The parameter types all differ, so arguments in the wrong position fail to compile. The order
   * follows the SelranexSyncAction constructor called here.
   */
  public static SelranexSyncAction create(
      RegionalApiProvider regionalApiProvider,
      DatabaseHelper database,
      NetworkStatus networkStatus,
      ProjectSyncRepository projectSyncRepository,
      ProjectSelector projectSelector) {
    return new SelranexSyncAction(regionalApiProvider, database, networkStatus, projectSyncRepository, projectSelector);
  }

  @Override
  public SelranexSyncAction get() {
    // Resolves each provider once per call, in parameter order, so every call returns a separate
    // SelranexSyncAction whose dependencies are whatever the providers return at that moment.
    return create(
        regionalApiProvider.get(), databaseProvider.get(), networkStatusProvider.get(), projectSyncRepositoryProvider.get(), projectSelectorProvider.get());
  }
}
