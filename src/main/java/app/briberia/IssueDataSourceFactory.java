package app.briberia;

import app.sync.ProjectSelector;

import Q9.a_2;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import app.issue.sync.IssueActionSyncMapper;

/**
 * Provider of IssueActionQueueManager. Each get() resolves all five providers and builds a new
 * manager.
 */
public final class IssueDataSourceFactory implements a_2<IssueActionQueueManager> {
  private final a_2<DatabaseHelper> databaseHelperProvider;
  private final a_2<IssueLocalDataSource> issueLocalDataSourceProvider;

  private final a_2<IssueActionResultStore> actionResultStoreProvider;

  private final a_2<IssueActionSyncMapper> actionSyncMapperProvider;
  private final a_2<ProjectSelector> projectSelectorProvider;

  public IssueDataSourceFactory(a_2<DatabaseHelper> databaseHelperProvider, a_2<IssueLocalDataSource> issueLocalDataSourceProvider, a_2<IssueActionResultStore> actionResultStoreProvider, a_2<IssueActionSyncMapper> actionSyncMapperProvider, a_2<ProjectSelector> projectSelectorProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.issueLocalDataSourceProvider=  issueLocalDataSourceProvider;
    this.actionResultStoreProvider = actionResultStoreProvider;
    this.actionSyncMapperProvider = actionSyncMapperProvider;
    this.projectSelectorProvider = projectSelectorProvider;
  }

  @Override
  public IssueActionQueueManager get() {
    // Argument order follows createDataSource: database helper, local issue source, result store,
    // sync mapper, project selector.
    return createDataSource(databaseHelperProvider.get(), issueLocalDataSourceProvider.get(),actionResultStoreProvider.get(),actionSyncMapperProvider.get(), projectSelectorProvider.get());
  }

  public static IssueDataSourceFactory create(a_2<DatabaseHelper> databaseHelperProvider, a_2<IssueLocalDataSource> issueLocalDataSourceProvider,a_2<IssueActionResultStore> actionResultStoreProvider, a_2<IssueActionSyncMapper> actionSyncMapperProvider,a_2<ProjectSelector> projectSelectorProvider) {
    return new IssueDataSourceFactory(databaseHelperProvider, issueLocalDataSourceProvider,actionResultStoreProvider, actionSyncMapperProvider,projectSelectorProvider);
  }

  /**
   * Builds a manager from already resolved instances, without going through the providers.
   */
  public static IssueActionQueueManager createDataSource(DatabaseHelper databaseHelper, IssueLocalDataSource issueLocalDataSource,IssueActionResultStore actionResultStore, IssueActionSyncMapper actionSyncMapper, ProjectSelector projectSelector) {
    return new IssueActionQueueManager(databaseHelper, issueLocalDataSource, actionResultStore, actionSyncMapper, projectSelector);
  }
}
