/*
 * Builds MarkupSyncManager objects from eight injected providers. create only wraps the providers.
 * get asks each provider for its current value and passes the values, in a fixed order, to
 * newInstance, which calls the MarkupSyncManager constructor directly. Whether repeated get calls
 * share dependencies depends on what the providers return.
 */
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
   * Each dependency is kept as a provider and read only inside get, so it is resolved when a
   * manager is built, not when the factory is created.
   */
  private final Provider<ProjectSelector> projectSelectorProvider;
  private final Provider<DatabaseHelper> databaseHelperProvider;
  private final Provider<MarkupLocalDataSource> markupLocalDataSourceProvider;
  private final Provider<ActionQueueManager> actionQueueManagerProvider;
  private final Provider<SessionUserSync> sessionUserSyncProvider;
  private final Provider<DateUtils> dateUtilsProvider;
  private final Provider<MarkupEntityFactory> markupEntityFactoryProvider;
  private final Provider<MarkupFileDownloader> markupFileDownloaderProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public MarkupSyncManagerFactory(
      Provider<ProjectSelector> projectSelectorProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<MarkupLocalDataSource> markupLocalDataSourceProvider,
      Provider<ActionQueueManager> actionQueueManagerProvider,
      Provider<SessionUserSync> sessionUserSyncProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<MarkupEntityFactory> markupEntityFactoryProvider,
      Provider<MarkupFileDownloader> markupFileDownloaderProvider
  ) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.markupLocalDataSourceProvider = markupLocalDataSourceProvider;
    this.actionQueueManagerProvider = actionQueueManagerProvider;
    this.sessionUserSyncProvider = sessionUserSyncProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.markupEntityFactoryProvider = markupEntityFactoryProvider;
    this.markupFileDownloaderProvider = markupFileDownloaderProvider;
  }

  /**
   * Static form of the constructor, taking the same arguments in the same order.
   */
  public static MarkupSyncManagerFactory create(
      Provider<ProjectSelector> projectSelectorProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<MarkupLocalDataSource> markupLocalDataSourceProvider,
      Provider<ActionQueueManager> actionQueueManagerProvider,
      Provider<SessionUserSync> sessionUserSyncProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<MarkupEntityFactory> markupEntityFactoryProvider,
      Provider<MarkupFileDownloader> markupFileDownloaderProvider) {
    return new MarkupSyncManagerFactory(projectSelectorProvider, databaseHelperProvider, markupLocalDataSourceProvider, actionQueueManagerProvider, sessionUserSyncProvider, dateUtilsProvider, markupEntityFactoryProvider, markupFileDownloaderProvider);
  }

  /**
   * Lets callers build a manager from ready values without going through providers; the arguments
   * are passed straight through in the constructor's order.
   */
  public static MarkupSyncManager newInstance(
      ProjectSelector projectSelector,
      DatabaseHelper databaseHelper,
      MarkupLocalDataSource markupLocalDataSource,
      ActionQueueManager actionQueueManager,
      SessionUserSync sessionUserSync,
      DateUtils dateUtils,
      MarkupEntityFactory markupEntityFactory,
      MarkupFileDownloader markupFileDownloader) {
    return new MarkupSyncManager(projectSelector, databaseHelper, markupLocalDataSource, actionQueueManager, sessionUserSync, dateUtils, markupEntityFactory, markupFileDownloader);
  }

  @Override
  public MarkupSyncManager get() {
    // Calls every provider once per get, in field order, and builds a new manager from whatever
    // those providers return.
    return newInstance(projectSelectorProvider.get(), databaseHelperProvider.get(), markupLocalDataSourceProvider.get(), actionQueueManagerProvider.get(), sessionUserSyncProvider.get(), dateUtilsProvider.get(), markupEntityFactoryProvider.get(), markupFileDownloaderProvider.get());
  }
}
