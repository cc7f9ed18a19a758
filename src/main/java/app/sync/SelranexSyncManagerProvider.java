package app.sync;

import app.network.NetworkStatus;
import app.network.RegionalApiProvider;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import sync.ProjectSyncRepository;

/**
 * Holds the dependency sources rather than the dependencies, so nothing is looked up until get()
 * runs.
 */
public final class SelranexSyncManagerProvider implements Q9.a_2 {
  private final Q9.a_2<RegionalApiProvider> regionalApiProvider;

  private final Q9.a_2<DatabaseHelper> databaseProvider;

  private final Q9.a_2<NetworkStatus> networkStatusProvider;

  private final Q9.a_2<ProjectSyncRepository> projectSyncRepositoryProvider;

  private final Q9.a_2<ProjectSelector> projectSelectorProvider;

  public SelranexSyncManagerProvider(
      Q9.a_2<RegionalApiProvider> regionalApiProvider,
      Q9.a_2<DatabaseHelper> databaseProvider,
      Q9.a_2<NetworkStatus> networkStatusProvider,
      Q9.a_2<ProjectSyncRepository> projectSyncRepositoryProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider) {
    this.regionalApiProvider = regionalApiProvider;
    this.databaseProvider = databaseProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.projectSyncRepositoryProvider = projectSyncRepositoryProvider;
    this.projectSelectorProvider = projectSelectorProvider;
  }

  /**
   * Builds the provider itself; the overload below builds a SelranexSyncManager directly from
   * already resolved dependencies.
   */
  public static SelranexSyncManagerProvider create(
      Q9.a_2<RegionalApiProvider> regionalApiProvider,
      Q9.a_2<DatabaseHelper> databaseProvider,
      Q9.a_2<NetworkStatus> networkStatusProvider,
      Q9.a_2<ProjectSyncRepository> projectSyncRepositoryProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider) {
    return new SelranexSyncManagerProvider(regionalApiProvider, databaseProvider, networkStatusProvider, projectSyncRepositoryProvider, projectSelectorProvider);
  }

  public static SelranexSyncManager create(
      RegionalApiProvider regionalApiProvider,
      DatabaseHelper database,
      NetworkStatus networkStatus,
      ProjectSyncRepository projectSyncRepository,
      ProjectSelector projectSelector) {
    return new SelranexSyncManager(regionalApiProvider, database, networkStatus, projectSyncRepository, projectSelector);
  }

  @Override
  public SelranexSyncManager get() {
    // Looks up all five dependencies on every call and returns a new manager each time; no
    // instance is kept here.
    return create(
        regionalApiProvider.get(), databaseProvider.get(), networkStatusProvider.get(), projectSyncRepositoryProvider.get(), projectSelectorProvider.get());
  }
}
