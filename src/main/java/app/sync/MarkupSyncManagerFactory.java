package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.MarkupLocalDataSource;

import javax.inject.Provider;
import app.util.DateUtils;

/**
 * Creates {@link MarkupSyncManager} instances from the providers of their dependencies.
 */
public final class MarkupSyncManagerFactory implements Provider {
  /**
   * Field names differ from the constructor parameters. userSessionProvider is stored in
   * projectSelectorProvider, dbHelperProvider in dbProvider, and localDaoProvider in
   * dbHelperProvider.
   */
  private final Provider<ProjectSelector> projectSelectorProvider;
  private final Provider<DatabaseHelper> dbProvider;
  private final Provider<MarkupLocalDataSource> dbHelperProvider;
  private final Provider<ActionQueueManager> actionQueueManagerProvider;
  private final Provider<SessionUserSync> userSyncProvider;
  private final Provider<DateUtils> dateUtilsProvider;
  private final Provider<MarkupEntityFactory> markupEntityFactoryProvider;
  private final Provider<MarkupFileDownloader> fileDownloaderProvider;

  public MarkupSyncManagerFactory(
      Provider<ProjectSelector> userSessionProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<MarkupLocalDataSource> localDaoProvider,
      Provider<ActionQueueManager> actionManagerProvider,
      Provider<SessionUserSync> userSyncProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<MarkupEntityFactory> markupEntityFactoryProvider,
      Provider<MarkupFileDownloader> fileDownloaderProvider
  ) {
    this.projectSelectorProvider = userSessionProvider;
    this.dbProvider = dbHelperProvider;
    this.dbHelperProvider = localDaoProvider;
    this.actionQueueManagerProvider = actionManagerProvider;
    this.userSyncProvider = userSyncProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.markupEntityFactoryProvider = markupEntityFactoryProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  public static MarkupSyncManagerFactory create(
      Provider<ProjectSelector> userSessionProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<MarkupLocalDataSource> localDaoProvider,
      Provider<ActionQueueManager> actionManagerProvider,
      Provider<SessionUserSync> userSyncProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<MarkupEntityFactory> markupEntityFactoryProvider,
      Provider<MarkupFileDownloader> fileDownloaderProvider) {
    return new MarkupSyncManagerFactory(userSessionProvider, dbHelperProvider, localDaoProvider, actionManagerProvider, userSyncProvider, dateUtilsProvider, markupEntityFactoryProvider, fileDownloaderProvider);
  }

  /**
   * Argument order must match the MarkupSyncManager constructor. Every parameter has a distinct
   * type, so a swapped pair fails to compile rather than wiring the wrong dependency.
   */
  public static MarkupSyncManager newInstance(
      ProjectSelector userSession,
      DatabaseHelper dbHelper,
      MarkupLocalDataSource localDao,
      ActionQueueManager actionManager,
      SessionUserSync userSync,
      DateUtils dateUtils,
      MarkupEntityFactory markupEntityFactory,
      MarkupFileDownloader fileDownloader) {
    return new MarkupSyncManager(userSession, dbHelper, localDao, actionManager, userSync, dateUtils, markupEntityFactory, fileDownloader);
  }

  @Override
  public MarkupSyncManager get() {
    // Each call asks every provider again and builds a new MarkupSyncManager. Nothing is cached
    // here, so any sharing depends on what the providers return.
    return newInstance(projectSelectorProvider.get(), dbProvider.get(), dbHelperProvider.get(), actionQueueManagerProvider.get(), userSyncProvider.get(), dateUtilsProvider.get(), markupEntityFactoryProvider.get(), fileDownloaderProvider.get());
  }
}
