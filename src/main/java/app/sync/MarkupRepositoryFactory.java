/*
 * Builds DailyLogRepository objects for dependency injection from nine stored Providers. The
 * constructor and create only keep the providers. get resolves them all and passes the results to
 * the static provide, which calls the repository constructor by position and returns a new
 * repository each time.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import app.di7.ComponentRegistry;
import app.prefs.SettingsRepository;
import app.util.DateUtils;

/**
 * Factory for creating instances of {@link DailyLogRepository}.
 */
public final class MarkupRepositoryFactory implements javax.inject.Provider<DailyLogRepository> {

  /**
   * The fields are declared in the same order as the parameters of provide, so the get call reads
   * as a one-to-one mapping.
   */
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<DailyLogRequestBuilder> dailyLogRequestBuilderProvider;

  private final javax.inject.Provider<ComponentRegistry> componentRegistryProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<OrphanAttachmentCleaner> orphanAttachmentCleanerProvider;

  private final javax.inject.Provider<DailyLogLocalStore> dailyLogLocalStoreProvider;

  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  /**
   * Stores the providers without calling them, so building this factory constructs no dependency.
   */
  public MarkupRepositoryFactory(javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<DailyLogRequestBuilder> dailyLogRequestBuilderProvider,
      javax.inject.Provider<ComponentRegistry> componentRegistryProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<OrphanAttachmentCleaner> orphanAttachmentCleanerProvider,
      javax.inject.Provider<DailyLogLocalStore> dailyLogLocalStoreProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.dailyLogRequestBuilderProvider = dailyLogRequestBuilderProvider;
    this.componentRegistryProvider = componentRegistryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.orphanAttachmentCleanerProvider = orphanAttachmentCleanerProvider;
    this.dailyLogLocalStoreProvider = dailyLogLocalStoreProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Takes the same parameters, in the same order, as the constructor.
   */
  public static MarkupRepositoryFactory create(javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<DailyLogRequestBuilder> dailyLogRequestBuilderProvider,
      javax.inject.Provider<ComponentRegistry> componentRegistryProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<OrphanAttachmentCleaner> orphanAttachmentCleanerProvider,
      javax.inject.Provider<DailyLogLocalStore> dailyLogLocalStoreProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider) {
    return new MarkupRepositoryFactory(projectSelectorProvider, actionQueueManagerProvider, databaseHelperProvider, dailyLogRequestBuilderProvider, componentRegistryProvider, settingsRepositoryProvider, orphanAttachmentCleanerProvider, dailyLogLocalStoreProvider, dateUtilsProvider);
  }

  /**
   * Parameter names differ from the field names: repository is the ProjectSelector,
   * actionRepository the ActionQueueManager, transformer the DailyLogRequestBuilder and
   * localDataSource the DailyLogLocalStore. Only position matters when get calls this.
   */
  public static DailyLogRepository provide(ProjectSelector repository,
      ActionQueueManager actionRepository, DatabaseHelper databaseHelper,
      DailyLogRequestBuilder transformer, ComponentRegistry componentRegistry,
      SettingsRepository settingsRepository,
      OrphanAttachmentCleaner attachmentCleaner, DailyLogLocalStore localDataSource,
      DateUtils dateUtils) {
    // Returns a new DailyLogRepository on every call; nothing is cached or checked for null here.
    return new DailyLogRepository(repository, actionRepository, databaseHelper, transformer, componentRegistry, settingsRepository, attachmentCleaner, localDataSource, dateUtils);
  }

  @Override
  public DailyLogRepository get() {
    // Arguments are evaluated left to right, so providers resolve in field order, and a provider
    // that throws leaves the later ones unresolved.
    return provide(projectSelectorProvider.get(), actionQueueManagerProvider.get(), databaseHelperProvider.get(), dailyLogRequestBuilderProvider.get(), componentRegistryProvider.get(), settingsRepositoryProvider.get(), orphanAttachmentCleanerProvider.get(), dailyLogLocalStoreProvider.get(), dateUtilsProvider.get());
  }
}
