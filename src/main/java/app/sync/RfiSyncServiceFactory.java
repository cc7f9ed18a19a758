package app.sync;

import app.di7.ComponentRegistry;
import app.util.DateUtils;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

/**
 * Each get() builds a new RfiDataRepository, resolving all eight providers every time.
 */
public final class RfiSyncServiceFactory implements javax.inject.Provider<RfiDataRepository> {
  private final javax.inject.Provider<ProjectSelector> projectRepoProvider;

  private final javax.inject.Provider<SessionUserSync> userStoreProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseProvider;

  private final javax.inject.Provider<FileFolderRepository> issueDaoProvider;

  private final javax.inject.Provider<IssueLocalDataSource> checklistDaoProvider;

  private final javax.inject.Provider<ActionQueueManager> actionQueueProvider;

  private final javax.inject.Provider<ComponentRegistry> apiProvider;

  private final javax.inject.Provider<DateUtils> featureConfigProvider;

  /**
   * Go by the types, not the names: issueDaoProvider supplies a FileFolderRepository,
   * checklistDaoProvider an IssueLocalDataSource and featureConfigProvider a DateUtils.
   */
  public RfiSyncServiceFactory(javax.inject.Provider<ProjectSelector> projectRepoProvider,
      javax.inject.Provider<SessionUserSync> userStoreProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<FileFolderRepository> issueDaoProvider,
      javax.inject.Provider<IssueLocalDataSource> checklistDaoProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueProvider, javax.inject.Provider<ComponentRegistry> apiProvider,
      javax.inject.Provider<DateUtils> featureConfigProvider) {
    this.projectRepoProvider = projectRepoProvider;
    this.userStoreProvider = userStoreProvider;
    this.databaseProvider = databaseProvider;
    this.issueDaoProvider = issueDaoProvider;
    this.checklistDaoProvider = checklistDaoProvider;
    this.actionQueueProvider = actionQueueProvider;
    this.apiProvider = apiProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static RfiSyncServiceFactory create(javax.inject.Provider<ProjectSelector> projectRepoProvider,
      javax.inject.Provider<SessionUserSync> userStoreProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<FileFolderRepository> issueDaoProvider,
      javax.inject.Provider<IssueLocalDataSource> checklistDaoProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueProvider, javax.inject.Provider<ComponentRegistry> apiProvider,
      javax.inject.Provider<DateUtils> featureConfigProvider) {
    return new RfiSyncServiceFactory(projectRepoProvider, userStoreProvider, databaseProvider, issueDaoProvider, checklistDaoProvider, actionQueueProvider, apiProvider, featureConfigProvider);
  }

  /**
   * Bypasses the providers. Arguments pass to RfiDataRepository in this exact order.
   */
  public static RfiDataRepository newInstance(ProjectSelector projectRepository,
      SessionUserSync userStore, DatabaseHelper database, FileFolderRepository issueDao,
      IssueLocalDataSource checklistDao, ActionQueueManager actionQueue, ComponentRegistry api,
      DateUtils featureConfig) {
    return new RfiDataRepository(projectRepository, userStore, database, issueDao, checklistDao, actionQueue, api, featureConfig);
  }

  @Override
  public RfiDataRepository get() {
    return newInstance(projectRepoProvider.get(), userStoreProvider.get(), databaseProvider.get(), issueDaoProvider.get(), checklistDaoProvider.get(), actionQueueProvider.get(), apiProvider.get(), featureConfigProvider.get());
  }
}
