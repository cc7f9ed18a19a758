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
public final class MarkupPresenterFactory implements Q9.a_2 {
  private final Q9.a_2<RegionalForgeService> contextProvider;

  private final Q9.a_2<DatabaseHelper> databaseProvider;

  private final Q9.a_2<com.evrinex.bim.docs.data.local.db.FileFolderRepository> cacheProvider;

  private final Q9.a_2<OfflineFilesDao> localStoreProvider;

  private final Q9.a_2<MarkupLocalDataSource> syncStoreProvider;

  private final Q9.a_2<FileDownloadRepository> storageProvider;

  private final Q9.a_2<MarkupFileDownloader> downloaderProvider;

  private final Q9.a_2<MarkupEntityFactory> sessionProvider;

  private final Q9.a_2<NetworkStatus> settingsProvider;

  private final Q9.a_2<ActionEventBus> userProvider;

  private final Q9.a_2<ViewerFileStore> fileProvider;

  private final Q9.a_2<SettingsRepository> networkProvider;

  public MarkupPresenterFactory(Q9.a_2<RegionalForgeService> contextProvider,
      Q9.a_2<DatabaseHelper> databaseProvider,
      Q9.a_2<com.evrinex.bim.docs.data.local.db.FileFolderRepository> cacheProvider,
      Q9.a_2<OfflineFilesDao> localStoreProvider,
      Q9.a_2<MarkupLocalDataSource> syncStoreProvider,
      Q9.a_2<FileDownloadRepository> storageProvider,
      Q9.a_2<MarkupFileDownloader> downloaderProvider,
      Q9.a_2<MarkupEntityFactory> sessionProvider, Q9.a_2<NetworkStatus> settingsProvider,
      Q9.a_2<ActionEventBus> userProvider, Q9.a_2<ViewerFileStore> fileProvider,
      Q9.a_2<SettingsRepository> networkProvider) {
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

  public static MarkupPresenterFactory create(Q9.a_2<RegionalForgeService> contextProvider,
      Q9.a_2<DatabaseHelper> databaseProvider,
      Q9.a_2<com.evrinex.bim.docs.data.local.db.FileFolderRepository> cacheProvider,
      Q9.a_2<OfflineFilesDao> localStoreProvider,
      Q9.a_2<MarkupLocalDataSource> syncStoreProvider,
      Q9.a_2<FileDownloadRepository> storageProvider,
      Q9.a_2<MarkupFileDownloader> downloaderProvider,
      Q9.a_2<MarkupEntityFactory> sessionProvider, Q9.a_2<NetworkStatus> settingsProvider,
      Q9.a_2<ActionEventBus> userProvider, Q9.a_2<ViewerFileStore> fileProvider,
      Q9.a_2<SettingsRepository> networkProvider) {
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
      FileDownloadRepository storage, MarkupFileDownloader downloader,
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
