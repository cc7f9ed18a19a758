package app.sync;

import app.data.repository.DateFormatter;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Each get() builds a new AutoSyncScheduler from fresh provider lookups. The started guard is per
 * instance, so two instances each schedule once.
 */
public final class AutoSyncSchedulerFactory implements Q9.a_2<AutoSyncScheduler> {
  private final Q9.a_2<ActionQueueManager> actionQueueProvider;

  private final Q9.a_2<ProjectSelector> projectRepoProvider;

  private final Q9.a_2<FolderSyncManager> metadataRepoProvider;

  private final Q9.a_2<IssueSyncService> issueSettingsProvider;

  private final Q9.a_2<SettingsRepository> sessionProvider;

  private final Q9.a_2<DatabaseHelper> actionDatabaseProvider;

  private final Q9.a_2<DateFormatter> featureConfigProvider;

  private final Q9.a_2<RfiDataRepository> rfiSyncServiceProvider;

  /**
   * Providers are only stored here. They are resolved at get(), not at construction.
   */
  public AutoSyncSchedulerFactory(
      Q9.a_2<ActionQueueManager> actionQueueProvider,
      Q9.a_2<ProjectSelector> projectRepoProvider,
      Q9.a_2<FolderSyncManager> metadataRepoProvider,
      Q9.a_2<IssueSyncService> issueSettingsProvider,
      Q9.a_2<SettingsRepository> sessionProvider,
      Q9.a_2<DatabaseHelper> actionDatabaseProvider,
      Q9.a_2<DateFormatter> featureConfigProvider,
      Q9.a_2<RfiDataRepository> rfiSyncServiceProvider) {
    this.actionQueueProvider = actionQueueProvider;
    this.projectRepoProvider = projectRepoProvider;
    this.metadataRepoProvider = metadataRepoProvider;
    this.issueSettingsProvider = issueSettingsProvider;
    this.sessionProvider = sessionProvider;
    this.actionDatabaseProvider = actionDatabaseProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.rfiSyncServiceProvider = rfiSyncServiceProvider;
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static AutoSyncSchedulerFactory create(
      Q9.a_2<ActionQueueManager> actionQueueProvider,
      Q9.a_2<ProjectSelector> projectRepoProvider,
      Q9.a_2<FolderSyncManager> metadataRepoProvider,
      Q9.a_2<IssueSyncService> issueSettingsProvider,
      Q9.a_2<SettingsRepository> sessionProvider,
      Q9.a_2<DatabaseHelper> actionDatabaseProvider,
      Q9.a_2<DateFormatter> featureConfigProvider,
      Q9.a_2<RfiDataRepository> rfiSyncServiceProvider) {
    return new AutoSyncSchedulerFactory(actionQueueProvider, projectRepoProvider, metadataRepoProvider, issueSettingsProvider, sessionProvider, actionDatabaseProvider, featureConfigProvider, rfiSyncServiceProvider);
  }

  /**
   * Bypasses the providers. Arguments go to the AutoSyncScheduler constructor in the same order.
   */
  public static AutoSyncScheduler newInstance(ActionQueueManager actionQueue,
      ProjectSelector projectRepository, FolderSyncManager metadataRepository,
      IssueSyncService issueSettings, SettingsRepository userSession,
      DatabaseHelper actionDatabase, DateFormatter featureConfig, RfiDataRepository rfiSyncService) {
    return new AutoSyncScheduler(actionQueue, projectRepository, metadataRepository, issueSettings, userSession, actionDatabase, featureConfig, rfiSyncService);
  }

  @Override
  public AutoSyncScheduler get() {
    return newInstance(actionQueueProvider.get(), projectRepoProvider.get(), metadataRepoProvider.get(), issueSettingsProvider.get(), sessionProvider.get(), actionDatabaseProvider.get(), featureConfigProvider.get(), rfiSyncServiceProvider.get());
  }
}
