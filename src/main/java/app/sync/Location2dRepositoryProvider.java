/*
 * Builds Location2dRepository objects for dependency injection. Five dependency providers are
 * stored, and each get() call resolves them and passes the instances to the static create
 * overload, which constructs a new repository. The create overload that takes providers only wraps
 * the five providers in a new Location2dRepositoryProvider.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;

public final class Location2dRepositoryProvider implements javax.inject.Provider {
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider;

  /**
   * Resolved only inside get(), so no ActionQueueManager is requested until a repository is built.
   */
  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;

  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<LbsQueryService> lbsQueryServiceProvider;

  public Location2dRepositoryProvider(
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<LbsQueryService> lbsQueryServiceProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.lbsQueryServiceProvider = lbsQueryServiceProvider;
  }

  public static Location2dRepositoryProvider create(
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<LbsQueryService> lbsQueryServiceProvider) {
    return new Location2dRepositoryProvider(databaseHelperProvider, fileFolderRepositoryProvider, actionQueueManagerProvider, projectSelectorProvider, lbsQueryServiceProvider);
  }

  /**
   * The repository receives the resolved DatabaseHelper, here named database, as its first
   * argument. The five parameter types differ, so a swapped argument is a compile error.
   */
  public static Location2dRepository create(
      DatabaseHelper database,
      FileFolderRepository fileFolderRepository,
      ActionQueueManager actionQueueManager,
      ProjectSelector projectSelector,
      LbsQueryService lbsQueryService) {
    return new Location2dRepository(database, fileFolderRepository, actionQueueManager, projectSelector, lbsQueryService);
  }

  @Override
  public Location2dRepository get() {
    // Each call yields a new Location2dRepository, with dependencies fetched in the same order as
    // the create parameters.
    return create(databaseHelperProvider.get(), fileFolderRepositoryProvider.get(), actionQueueManagerProvider.get(), projectSelectorProvider.get(), lbsQueryServiceProvider.get());
  }
}
