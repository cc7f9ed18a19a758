/*
 * Builds IssueActionQueueManager instances for dependency injection from five providers. get()
 * resolves each provider once, in constructor order, and passes the instances to the static
 * createDataSource, which calls the IssueActionQueueManager constructor, so every call yields a
 * new manager. create() is a static alternative to the constructor. The providers are stored
 * unresolved, so no dependency is obtained before the first get().
 */
package app.briberia;

import app.sync.ProjectSelector;



import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import app.issue.sync.IssueActionSyncMapper;

public final class IssueDataSourceFactory implements javax.inject.Provider<IssueActionQueueManager> {
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;
  private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  /**
   * The result store is also a dependency of BribeRiaRepository; whether both receive one shared
   * instance depends on the provider passed in.
   */
  private final javax.inject.Provider<IssueActionResultStore> actionResultStoreProvider;

  private final javax.inject.Provider<IssueActionSyncMapper> actionSyncMapperProvider;
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  public IssueDataSourceFactory(javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider, javax.inject.Provider<IssueActionResultStore> actionResultStoreProvider, javax.inject.Provider<IssueActionSyncMapper> actionSyncMapperProvider, javax.inject.Provider<ProjectSelector> projectSelectorProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.issueLocalDataSourceProvider=  issueLocalDataSourceProvider;
    this.actionResultStoreProvider = actionResultStoreProvider;
    this.actionSyncMapperProvider = actionSyncMapperProvider;
    this.projectSelectorProvider = projectSelectorProvider;
  }

  @Override
  public IssueActionQueueManager get() {
    // Resolution order is database helper, local data source, result store, sync mapper, then
    // project selector; a provider that throws stops the build.
    return createDataSource(databaseHelperProvider.get(), issueLocalDataSourceProvider.get(),actionResultStoreProvider.get(),actionSyncMapperProvider.get(), projectSelectorProvider.get());
  }

  public static IssueDataSourceFactory create(javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,javax.inject.Provider<IssueActionResultStore> actionResultStoreProvider, javax.inject.Provider<IssueActionSyncMapper> actionSyncMapperProvider,javax.inject.Provider<ProjectSelector> projectSelectorProvider) {
    return new IssueDataSourceFactory(databaseHelperProvider, issueLocalDataSourceProvider,actionResultStoreProvider, actionSyncMapperProvider,projectSelectorProvider);
  }

  /**
   * Takes already resolved instances and forwards them positionally, in the same order, to the
   * IssueActionQueueManager constructor.
   */
  public static IssueActionQueueManager createDataSource(DatabaseHelper databaseHelper, IssueLocalDataSource issueLocalDataSource,IssueActionResultStore actionResultStore, IssueActionSyncMapper actionSyncMapper, ProjectSelector projectSelector) {
    return new IssueActionQueueManager(databaseHelper, issueLocalDataSource, actionResultStore, actionSyncMapper, projectSelector);
  }
}
