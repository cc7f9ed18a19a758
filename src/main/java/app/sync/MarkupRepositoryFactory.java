package app.sync;

import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import app.di7.ComponentRegistry;
import app.prefs.SettingsRepository;
import app.util.DateUtils;

/**
 * Factory for creating instances of {@link DailyLogRepository}.
 */
public final class MarkupRepositoryFactory implements Q9.a_2<DailyLogRepository> {

  /**
   * The field order matches the constructor parameters and the arguments get passes to provide.
   */
  private final Q9.a_2<ProjectSelector> firstProvider;

  private final Q9.a_2<ActionQueueManager> secondProvider;

  private final Q9.a_2<DatabaseHelper> thirdProvider;

  private final Q9.a_2<DailyLogRequestBuilder> fourthProvider;

  private final Q9.a_2<ComponentRegistry> fifthProvider;

  private final Q9.a_2<SettingsRepository> sixthProvider;

  private final Q9.a_2<OrphanAttachmentCleaner> seventhProvider;

  private final Q9.a_2<DailyLogLocalStore> eighthProvider;

  private final Q9.a_2<DateUtils> ninthProvider;

  /**
   * Only stores the nine providers. None is resolved until get is called.
   */
  public MarkupRepositoryFactory(Q9.a_2<ProjectSelector> firstProvider,
      Q9.a_2<ActionQueueManager> secondProvider,
      Q9.a_2<DatabaseHelper> thirdProvider,
      Q9.a_2<DailyLogRequestBuilder> fourthProvider,
      Q9.a_2<ComponentRegistry> fifthProvider, Q9.a_2<SettingsRepository> sixthProvider,
      Q9.a_2<OrphanAttachmentCleaner> seventhProvider,
      Q9.a_2<DailyLogLocalStore> eighthProvider,
      Q9.a_2<DateUtils> ninthProvider) {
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
  public static MarkupRepositoryFactory create(Q9.a_2<ProjectSelector> firstProvider,
      Q9.a_2<ActionQueueManager> secondProvider,
      Q9.a_2<DatabaseHelper> thirdProvider,
      Q9.a_2<DailyLogRequestBuilder> fourthProvider,
      Q9.a_2<ComponentRegistry> fifthProvider, Q9.a_2<SettingsRepository> sixthProvider,
      Q9.a_2<OrphanAttachmentCleaner> seventhProvider,
      Q9.a_2<DailyLogLocalStore> eighthProvider,
      Q9.a_2<DateUtils> ninthProvider) {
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
