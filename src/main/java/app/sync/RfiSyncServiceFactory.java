/*
 * Builds RfiDataRepository instances, the RFI service AutoSyncScheduler calls, from eight
 * javax.inject Providers. The constructor and create only store the Providers. get() resolves all
 * eight in parameter order and passes them to newInstance, which calls the RfiDataRepository
 * constructor. Every get() therefore returns a new repository; whether its dependencies are shared
 * depends on what each Provider returns.
 */
package app.sync;

import app.di7.ComponentRegistry;
import app.util.DateUtils;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

public final class RfiSyncServiceFactory implements javax.inject.Provider<RfiDataRepository> {
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  /**
   * Its SessionUserSync is handed to the repository as the second constructor argument.
   */
  private final javax.inject.Provider<SessionUserSync> sessionUserSyncProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider;

  private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;

  /**
   * Its ComponentRegistry is passed through unchanged as the seventh constructor argument.
   */
  private final javax.inject.Provider<ComponentRegistry> componentRegistryProvider;

  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  public RfiSyncServiceFactory(javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider, javax.inject.Provider<ComponentRegistry> componentRegistryProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.sessionUserSyncProvider = sessionUserSyncProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.componentRegistryProvider = componentRegistryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Static equivalent of the constructor; nothing is resolved until get().
   */
  public static RfiSyncServiceFactory create(javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider, javax.inject.Provider<ComponentRegistry> componentRegistryProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider) {
    return new RfiSyncServiceFactory(projectSelectorProvider, sessionUserSyncProvider, databaseHelperProvider, fileFolderRepositoryProvider, issueLocalDataSourceProvider, actionQueueManagerProvider, componentRegistryProvider, dateUtilsProvider);
  }

  /**
   * Argument order must follow the RfiDataRepository constructor: project selector, session user
   * sync, database, file/folder repository, issue local data source, action queue, component
   * registry, then date utils.
   */
  public static RfiDataRepository newInstance(ProjectSelector projectSelector,
      SessionUserSync sessionUserSync, DatabaseHelper databaseHelper, FileFolderRepository fileFolderRepository,
      IssueLocalDataSource issueLocalDataSource, ActionQueueManager actionQueueManager, ComponentRegistry componentRegistry,
      DateUtils dateUtils) {
    return new RfiDataRepository(projectSelector, sessionUserSync, databaseHelper, fileFolderRepository, issueLocalDataSource, actionQueueManager, componentRegistry, dateUtils);
  }

  /**
   * Calls each Provider's get() on every invocation, left to right. If one throws, no repository
   * is built and later Providers are never asked.
   */
  @Override
  public RfiDataRepository get() {
    return newInstance(projectSelectorProvider.get(), sessionUserSyncProvider.get(), databaseHelperProvider.get(), fileFolderRepositoryProvider.get(), issueLocalDataSourceProvider.get(), actionQueueManagerProvider.get(), componentRegistryProvider.get(), dateUtilsProvider.get());
  }
}
