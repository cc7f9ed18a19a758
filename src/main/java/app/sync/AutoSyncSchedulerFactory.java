/*
 * Builds AutoSyncScheduler instances from eight javax.inject Providers, one per constructor
 * argument. The constructor and create only store the Providers. get() resolves all eight, left to
 * right, and hands them to newInstance, which calls the AutoSyncScheduler constructor. Every get()
 * therefore yields a new scheduler with its own started flag. As a result, start()'s run-once rule
 * holds per scheduler instance, not across instances.
 */
package app.sync;

import app.data.repository.MainPageItemsProvider;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

public final class AutoSyncSchedulerFactory implements javax.inject.Provider<AutoSyncScheduler> {
  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;

  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<MetadataRepository> metadataRepositoryProvider;

  private final javax.inject.Provider<IssueSyncService> issueSyncServiceProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Its DatabaseHelper becomes the scheduler's source of pagination-failure records.
   */
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Its MainPageItemsProvider becomes featureConfig, which the RFI edit check consults.
   */
  private final javax.inject.Provider<MainPageItemsProvider> mainPageItemsProviderProvider;

  /**
   * Its RfiDataRepository becomes the service the scheduler calls to sync RFIs.
   */
  private final javax.inject.Provider<RfiDataRepository> rfiDataRepositoryProvider;

  public AutoSyncSchedulerFactory(
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<MetadataRepository> metadataRepositoryProvider,
      javax.inject.Provider<IssueSyncService> issueSyncServiceProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<MainPageItemsProvider> mainPageItemsProviderProvider,
      javax.inject.Provider<RfiDataRepository> rfiDataRepositoryProvider) {
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.issueSyncServiceProvider = issueSyncServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.mainPageItemsProviderProvider = mainPageItemsProviderProvider;
    this.rfiDataRepositoryProvider = rfiDataRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor; nothing is resolved until get().
   */
  public static AutoSyncSchedulerFactory create(
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<MetadataRepository> metadataRepositoryProvider,
      javax.inject.Provider<IssueSyncService> issueSyncServiceProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<MainPageItemsProvider> mainPageItemsProviderProvider,
      javax.inject.Provider<RfiDataRepository> rfiDataRepositoryProvider) {
    return new AutoSyncSchedulerFactory(actionQueueManagerProvider, projectSelectorProvider, metadataRepositoryProvider, issueSyncServiceProvider, settingsRepositoryProvider, databaseHelperProvider, mainPageItemsProviderProvider, rfiDataRepositoryProvider);
  }

  /**
   * Arguments pass through in the order the scheduler's constructor declares: queue, project
   * selector, metadata, issue sync, settings, database, feature config, then RFI repository.
   */
  public static AutoSyncScheduler newInstance(ActionQueueManager actionQueueManager,
      ProjectSelector projectSelector, MetadataRepository metadataRepository,
      IssueSyncService issueSyncService, SettingsRepository settingsRepository,
      DatabaseHelper databaseHelper, MainPageItemsProvider mainPageItemsProvider, RfiDataRepository rfiDataRepository) {
    return new AutoSyncScheduler(actionQueueManager, projectSelector, metadataRepository, issueSyncService, settingsRepository, databaseHelper, mainPageItemsProvider, rfiDataRepository);
  }

  /**
   * Resolves every Provider anew on each call, so a Provider that throws stops construction before
   * later ones are asked.
   */
  @Override
  public AutoSyncScheduler get() {
    return newInstance(actionQueueManagerProvider.get(), projectSelectorProvider.get(), metadataRepositoryProvider.get(), issueSyncServiceProvider.get(), settingsRepositoryProvider.get(), databaseHelperProvider.get(), mainPageItemsProviderProvider.get(), rfiDataRepositoryProvider.get());
  }
}
