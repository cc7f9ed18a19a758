package app.sync;

import app.di7.ComponentRegistry;
import app.util.DateUtils;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

/**
 * Each get() builds a new RfiDataRepository, resolving all eight providers every time.
 */
public final class RfiSyncServiceFactory implements Q9.a_2<RfiDataRepository> {
  private final Q9.a_2<ProjectSelector> projectRepoProvider;

  private final Q9.a_2<SessionUserSync> userStoreProvider;

  private final Q9.a_2<DatabaseHelper> databaseProvider;

  private final Q9.a_2<FileFolderRepository> issueDaoProvider;

  private final Q9.a_2<IssueLocalDataSource> checklistDaoProvider;

  private final Q9.a_2<ActionQueueManager> actionQueueProvider;

  private final Q9.a_2<ComponentRegistry> apiProvider;

  private final Q9.a_2<DateUtils> featureConfigProvider;

  /**
   * Go by the types, not the names: issueDaoProvider supplies a FileFolderRepository,
   * checklistDaoProvider an IssueLocalDataSource and featureConfigProvider a DateUtils.
   */
  public RfiSyncServiceFactory(Q9.a_2<ProjectSelector> projectRepoProvider,
      Q9.a_2<SessionUserSync> userStoreProvider,
      Q9.a_2<DatabaseHelper> databaseProvider,
      Q9.a_2<FileFolderRepository> issueDaoProvider,
      Q9.a_2<IssueLocalDataSource> checklistDaoProvider,
      Q9.a_2<ActionQueueManager> actionQueueProvider, Q9.a_2<ComponentRegistry> apiProvider,
      Q9.a_2<DateUtils> featureConfigProvider) {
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
  public static RfiSyncServiceFactory create(Q9.a_2<ProjectSelector> projectRepoProvider,
      Q9.a_2<SessionUserSync> userStoreProvider,
      Q9.a_2<DatabaseHelper> databaseProvider,
      Q9.a_2<FileFolderRepository> issueDaoProvider,
      Q9.a_2<IssueLocalDataSource> checklistDaoProvider,
      Q9.a_2<ActionQueueManager> actionQueueProvider, Q9.a_2<ComponentRegistry> apiProvider,
      Q9.a_2<DateUtils> featureConfigProvider) {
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
