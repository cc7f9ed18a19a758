package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;

/**
 * Five sources are stored and each is resolved on every get().
 */
public final class Location2dRepositoryProvider implements Q9.a_2 {
  private final Q9.a_2<DatabaseHelper> databaseHelperProvider;

  private final Q9.a_2<FileFolderRepository> fileFolderRepositoryProvider;

  private final Q9.a_2<ActionQueueManager> actionQueueManagerProvider;

  private final Q9.a_2<ProjectSelector> projectSelectorProvider;

  private final Q9.a_2<LbsQueryService> lbsQueryServiceProvider;

  public Location2dRepositoryProvider(
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<FileFolderRepository> fileFolderRepositoryProvider,
      Q9.a_2<ActionQueueManager> actionQueueManagerProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<LbsQueryService> lbsQueryServiceProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.lbsQueryServiceProvider = lbsQueryServiceProvider;
  }

  public static Location2dRepositoryProvider create(
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<FileFolderRepository> fileFolderRepositoryProvider,
      Q9.a_2<ActionQueueManager> actionQueueManagerProvider,
      Q9.a_2<ProjectSelector> projectSelectorProvider,
      Q9.a_2<LbsQueryService> lbsQueryServiceProvider) {
    return new Location2dRepositoryProvider(databaseHelperProvider, fileFolderRepositoryProvider, actionQueueManagerProvider, projectSelectorProvider, lbsQueryServiceProvider);
  }

  /**
   * Builds the repository from already resolved dependencies, bypassing the stored sources.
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
    // A new repository per call; any sharing of dependencies depends on what the sources
    // themselves return.
    return create(databaseHelperProvider.get(), fileFolderRepositoryProvider.get(), actionQueueManagerProvider.get(), projectSelectorProvider.get(), lbsQueryServiceProvider.get());
  }
}
