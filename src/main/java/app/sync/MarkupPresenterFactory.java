/*
 * Provider whose get resolves all twelve dependency providers and passes them to newInstance,
 * which constructs a new MarkupActionHandler on each call. Nothing is cached, so each get yields a
 * separate handler built from whatever instances the providers return at that moment. The static
 * create and newInstance let callers build the factory, or the handler directly, without an
 * instance of this class.
 */
package app.sync;

import app.network.NetworkStatus;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.MarkupLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

/**
 * Builds a MarkupActionHandler from twelve providers. Only argument position decides where each
 * one lands. Keep the order identical across the constructor, create, newInstance and get.
 */
public final class MarkupPresenterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<com.evrinex.bim.docs.data.local.db.FileFolderRepository> fileFolderRepositoryProvider;

  private final javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider;

  private final javax.inject.Provider<MarkupLocalDataSource> markupLocalDataSourceProvider;

  /**
   * OfflineRecordRepository, MarkupFileDownloader and ViewerFileStore all reach the handler, and
   * the downloader itself is built from the other two. Whether these are the same instances
   * depends on how those providers are bound.
   */
  private final javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider;

  private final javax.inject.Provider<MarkupFileDownloader> markupFileDownloaderProvider;

  private final javax.inject.Provider<MarkupEntityFactory> markupEntityFactoryProvider;

  private final javax.inject.Provider<NetworkStatus> networkStatusProvider;

  private final javax.inject.Provider<ActionEventBus> actionEventBusProvider;

  private final javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Only stores the providers and calls get on none of them; no dependency is resolved until this
   * factory's get runs.
   */
  public MarkupPresenterFactory(javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<com.evrinex.bim.docs.data.local.db.FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<MarkupLocalDataSource> markupLocalDataSourceProvider,
      javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider,
      javax.inject.Provider<MarkupFileDownloader> markupFileDownloaderProvider,
      javax.inject.Provider<MarkupEntityFactory> markupEntityFactoryProvider, javax.inject.Provider<NetworkStatus> networkStatusProvider,
      javax.inject.Provider<ActionEventBus> actionEventBusProvider, javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.offlineFilesDaoProvider = offlineFilesDaoProvider;
    this.markupLocalDataSourceProvider = markupLocalDataSourceProvider;
    this.offlineRecordRepositoryProvider = offlineRecordRepositoryProvider;
    this.markupFileDownloaderProvider = markupFileDownloaderProvider;
    this.markupEntityFactoryProvider = markupEntityFactoryProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.actionEventBusProvider = actionEventBusProvider;
    this.viewerFileStoreProvider = viewerFileStoreProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * The twelve declared types all differ. Passing two of them out of position here is therefore a
   * compile error, as long as neither type is assignable to the other.
   */
  public static MarkupPresenterFactory create(javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<com.evrinex.bim.docs.data.local.db.FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<MarkupLocalDataSource> markupLocalDataSourceProvider,
      javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider,
      javax.inject.Provider<MarkupFileDownloader> markupFileDownloaderProvider,
      javax.inject.Provider<MarkupEntityFactory> markupEntityFactoryProvider, javax.inject.Provider<NetworkStatus> networkStatusProvider,
      javax.inject.Provider<ActionEventBus> actionEventBusProvider, javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    return new MarkupPresenterFactory(regionalForgeServiceProvider, databaseHelperProvider, fileFolderRepositoryProvider,
        offlineFilesDaoProvider, markupLocalDataSourceProvider, offlineRecordRepositoryProvider, markupFileDownloaderProvider, markupEntityFactoryProvider,
        networkStatusProvider, actionEventBusProvider, viewerFileStoreProvider, settingsRepositoryProvider);
  }

  /**
   * Usable without a factory when all twelve dependencies are already in hand. The order must
   * match MarkupActionHandler's constructor, which the compiler checks only by type.
   */
  public static MarkupActionHandler newInstance(RegionalForgeService regionalForgeService,
      DatabaseHelper databaseHelper,
      com.evrinex.bim.docs.data.local.db.FileFolderRepository fileFolderRepository,
      OfflineFilesDao offlineFilesDao,
      MarkupLocalDataSource markupLocalDataSource,
      OfflineRecordRepository offlineRecordRepository, MarkupFileDownloader markupFileDownloader,
      MarkupEntityFactory markupEntityFactory, NetworkStatus networkStatus, ActionEventBus actionEventBus,
      ViewerFileStore viewerFileStore, SettingsRepository settingsRepository) {
    return new MarkupActionHandler(regionalForgeService, databaseHelper, fileFolderRepository, offlineFilesDao, markupLocalDataSource, offlineRecordRepository,
        markupFileDownloader, markupEntityFactory, networkStatus, actionEventBus, viewerFileStore, settingsRepository);
  }

  @Override
  public MarkupActionHandler get() {
    // Java evaluates these arguments left to right, so each provider is called once per get in
    // declaration order. A provider that creates new objects gives every handler fresh ones.
    return newInstance(regionalForgeServiceProvider.get(), databaseHelperProvider.get(), fileFolderRepositoryProvider.get(), offlineFilesDaoProvider.get(), markupLocalDataSourceProvider.get(), offlineRecordRepositoryProvider.get(), markupFileDownloaderProvider.get(), markupEntityFactoryProvider.get(), networkStatusProvider.get(), actionEventBusProvider.get(), viewerFileStoreProvider.get(), settingsRepositoryProvider.get());
  }
}
