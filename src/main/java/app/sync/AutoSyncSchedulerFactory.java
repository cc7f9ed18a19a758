package app.sync;

import app.data.repository.MainPageItemsProvider;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Each get() builds a new AutoSyncScheduler from fresh provider lookups. The started guard is per
 * instance, so two instances each schedule once.
 */
public final class AutoSyncSchedulerFactory implements javax.inject.Provider<AutoSyncScheduler> {
  private final javax.inject.Provider<ActionQueueManager> actionQueueProvider;

  private final javax.inject.Provider<ProjectSelector> projectRepoProvider;

  private final javax.inject.Provider<MetadataRepository> metadataRepoProvider;

  private final javax.inject.Provider<IssueSyncService> issueSettingsProvider;

  private final javax.inject.Provider<SettingsRepository> sessionProvider;

  private final javax.inject.Provider<DatabaseHelper> actionDatabaseProvider;

  private final javax.inject.Provider<MainPageItemsProvider> featureConfigProvider;

  private final javax.inject.Provider<RfiDataRepository> rfiSyncServiceProvider;

  /**
   * Providers are only stored here. They are resolved at get(), not at construction.
   */
  public AutoSyncSchedulerFactory(
      javax.inject.Provider<ActionQueueManager> actionQueueProvider,
      javax.inject.Provider<ProjectSelector> projectRepoProvider,
      javax.inject.Provider<MetadataRepository> metadataRepoProvider,
      javax.inject.Provider<IssueSyncService> issueSettingsProvider,
      javax.inject.Provider<SettingsRepository> sessionProvider,
      javax.inject.Provider<DatabaseHelper> actionDatabaseProvider,
      javax.inject.Provider<MainPageItemsProvider> featureConfigProvider,
      javax.inject.Provider<RfiDataRepository> rfiSyncServiceProvider) {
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
      javax.inject.Provider<ActionQueueManager> actionQueueProvider,
      javax.inject.Provider<ProjectSelector> projectRepoProvider,
      javax.inject.Provider<MetadataRepository> metadataRepoProvider,
      javax.inject.Provider<IssueSyncService> issueSettingsProvider,
      javax.inject.Provider<SettingsRepository> sessionProvider,
      javax.inject.Provider<DatabaseHelper> actionDatabaseProvider,
      javax.inject.Provider<MainPageItemsProvider> featureConfigProvider,
      javax.inject.Provider<RfiDataRepository> rfiSyncServiceProvider) {
    return new AutoSyncSchedulerFactory(actionQueueProvider, projectRepoProvider, metadataRepoProvider, issueSettingsProvider, sessionProvider, actionDatabaseProvider, featureConfigProvider, rfiSyncServiceProvider);
  }

  /**
   * Bypasses the providers. Arguments go to the AutoSyncScheduler constructor in the same order.
   */
  public static AutoSyncScheduler newInstance(ActionQueueManager actionQueue,
      ProjectSelector projectRepository, MetadataRepository metadataRepository,
      IssueSyncService issueSettings, SettingsRepository userSession,
      DatabaseHelper actionDatabase, MainPageItemsProvider featureConfig, RfiDataRepository rfiSyncService) {
    return new AutoSyncScheduler(actionQueue, projectRepository, metadataRepository, issueSettings, userSession, actionDatabase, featureConfig, rfiSyncService);
  }

  @Override
  public AutoSyncScheduler get() {
    return newInstance(actionQueueProvider.get(), projectRepoProvider.get(), metadataRepoProvider.get(), issueSettingsProvider.get(), sessionProvider.get(), actionDatabaseProvider.get(), featureConfigProvider.get(), rfiSyncServiceProvider.get());
  }
}
