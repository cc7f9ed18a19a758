package app.sync;

import app.network.NetworkStatus;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.MarkupLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

/**
 * Builds a MarkupActionHandler from twelve providers. The provider names do not follow the types
 * they supply: contextProvider holds a RegionalForgeService, settingsProvider a NetworkStatus,
 * networkProvider a SettingsRepository. Only argument position decides where each one lands. Keep
 * the order identical across the constructor, create, newInstance and get.
 */
public final class MarkupPresenterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<RegionalForgeService> contextProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseProvider;

  private final javax.inject.Provider<com.evrinex.bim.docs.data.local.db.FileFolderRepository> cacheProvider;

  private final javax.inject.Provider<OfflineFilesDao> localStoreProvider;

  private final javax.inject.Provider<MarkupLocalDataSource> syncStoreProvider;

  private final javax.inject.Provider<OfflineRecordRepository> storageProvider;

  private final javax.inject.Provider<MarkupFileDownloader> downloaderProvider;

  private final javax.inject.Provider<MarkupEntityFactory> sessionProvider;

  private final javax.inject.Provider<NetworkStatus> settingsProvider;

  private final javax.inject.Provider<ActionEventBus> userProvider;

  private final javax.inject.Provider<ViewerFileStore> fileProvider;

  private final javax.inject.Provider<SettingsRepository> networkProvider;

  public MarkupPresenterFactory(javax.inject.Provider<RegionalForgeService> contextProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<com.evrinex.bim.docs.data.local.db.FileFolderRepository> cacheProvider,
      javax.inject.Provider<OfflineFilesDao> localStoreProvider,
      javax.inject.Provider<MarkupLocalDataSource> syncStoreProvider,
      javax.inject.Provider<OfflineRecordRepository> storageProvider,
      javax.inject.Provider<MarkupFileDownloader> downloaderProvider,
      javax.inject.Provider<MarkupEntityFactory> sessionProvider, javax.inject.Provider<NetworkStatus> settingsProvider,
      javax.inject.Provider<ActionEventBus> userProvider, javax.inject.Provider<ViewerFileStore> fileProvider,
      javax.inject.Provider<SettingsRepository> networkProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
    this.localStoreProvider = localStoreProvider;
    this.syncStoreProvider = syncStoreProvider;
    this.storageProvider = storageProvider;
    this.downloaderProvider = downloaderProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.fileProvider = fileProvider;
    this.networkProvider = networkProvider;
  }

  public static MarkupPresenterFactory create(javax.inject.Provider<RegionalForgeService> contextProvider,
      javax.inject.Provider<DatabaseHelper> databaseProvider,
      javax.inject.Provider<com.evrinex.bim.docs.data.local.db.FileFolderRepository> cacheProvider,
      javax.inject.Provider<OfflineFilesDao> localStoreProvider,
      javax.inject.Provider<MarkupLocalDataSource> syncStoreProvider,
      javax.inject.Provider<OfflineRecordRepository> storageProvider,
      javax.inject.Provider<MarkupFileDownloader> downloaderProvider,
      javax.inject.Provider<MarkupEntityFactory> sessionProvider, javax.inject.Provider<NetworkStatus> settingsProvider,
      javax.inject.Provider<ActionEventBus> userProvider, javax.inject.Provider<ViewerFileStore> fileProvider,
      javax.inject.Provider<SettingsRepository> networkProvider) {
    return new MarkupPresenterFactory(contextProvider, databaseProvider, cacheProvider,
        localStoreProvider, syncStoreProvider, storageProvider, downloaderProvider, sessionProvider,
        settingsProvider, userProvider, fileProvider, networkProvider);
  }

  /**
   * Constructs the handler directly from already resolved dependencies, in the same order as the
   * MarkupActionHandler constructor.
   */
  public static MarkupActionHandler newInstance(RegionalForgeService context,
      DatabaseHelper database,
      com.evrinex.bim.docs.data.local.db.FileFolderRepository cache,
      OfflineFilesDao localStore,
      MarkupLocalDataSource syncStore,
      OfflineRecordRepository storage, MarkupFileDownloader downloader,
      MarkupEntityFactory session, NetworkStatus settings, ActionEventBus user,
      ViewerFileStore file, SettingsRepository network) {
    return new MarkupActionHandler(context, database, cache, localStore, syncStore, storage,
        downloader, session, settings, user, file, network);
  }

  /**
   * Resolves every provider and builds a new handler on each call; nothing is cached here.
   */
  @Override
  public MarkupActionHandler get() {
    return newInstance(contextProvider.get(), databaseProvider.get(), cacheProvider.get(), localStoreProvider.get(), syncStoreProvider.get(), storageProvider.get(), downloaderProvider.get(), sessionProvider.get(), settingsProvider.get(), userProvider.get(), fileProvider.get(), networkProvider.get());
  }
}
