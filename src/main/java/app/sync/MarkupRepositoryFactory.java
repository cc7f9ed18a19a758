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
   * The field order matches the constructor parameters and the arguments get passes to provide.
   */
  private final javax.inject.Provider<ProjectSelector> firstProvider;

  private final javax.inject.Provider<ActionQueueManager> secondProvider;

  private final javax.inject.Provider<DatabaseHelper> thirdProvider;

  private final javax.inject.Provider<DailyLogRequestBuilder> fourthProvider;

  private final javax.inject.Provider<ComponentRegistry> fifthProvider;

  private final javax.inject.Provider<SettingsRepository> sixthProvider;

  private final javax.inject.Provider<OrphanAttachmentCleaner> seventhProvider;

  private final javax.inject.Provider<DailyLogLocalStore> eighthProvider;

  private final javax.inject.Provider<DateUtils> ninthProvider;

  /**
   * Only stores the nine providers. None is resolved until get is called.
   */
  public MarkupRepositoryFactory(javax.inject.Provider<ProjectSelector> firstProvider,
      javax.inject.Provider<ActionQueueManager> secondProvider,
      javax.inject.Provider<DatabaseHelper> thirdProvider,
      javax.inject.Provider<DailyLogRequestBuilder> fourthProvider,
      javax.inject.Provider<ComponentRegistry> fifthProvider, javax.inject.Provider<SettingsRepository> sixthProvider,
      javax.inject.Provider<OrphanAttachmentCleaner> seventhProvider,
      javax.inject.Provider<DailyLogLocalStore> eighthProvider,
      javax.inject.Provider<DateUtils> ninthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static MarkupRepositoryFactory create(javax.inject.Provider<ProjectSelector> firstProvider,
      javax.inject.Provider<ActionQueueManager> secondProvider,
      javax.inject.Provider<DatabaseHelper> thirdProvider,
      javax.inject.Provider<DailyLogRequestBuilder> fourthProvider,
      javax.inject.Provider<ComponentRegistry> fifthProvider, javax.inject.Provider<SettingsRepository> sixthProvider,
      javax.inject.Provider<OrphanAttachmentCleaner> seventhProvider,
      javax.inject.Provider<DailyLogLocalStore> eighthProvider,
      javax.inject.Provider<DateUtils> ninthProvider) {
    return new MarkupRepositoryFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider);
  }

  /**
   * The parameter order must follow the DailyLogRepository constructor, because arguments are
   * forwarded by position.
   */
  public static DailyLogRepository provide(ProjectSelector repository,
      ActionQueueManager actionRepository, DatabaseHelper databaseHelper,
      DailyLogRequestBuilder transformer, ComponentRegistry componentRegistry,
      SettingsRepository settingsRepository,
      OrphanAttachmentCleaner attachmentCleaner, DailyLogLocalStore localDataSource,
      DateUtils dateUtils) {
    return new DailyLogRepository(repository, actionRepository, databaseHelper, transformer, componentRegistry, settingsRepository, attachmentCleaner, localDataSource, dateUtils);
  }

  /**
   * Resolves every provider on each call and builds a new DailyLogRepository each time.
   */
  @Override
  public DailyLogRepository get() {
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get());
  }
}
