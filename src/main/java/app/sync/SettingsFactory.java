package app.sync;

import app.network.RegionalForgeService;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

/**
 * Provider whose get() builds a new CalloutSyncManager each time.
 */
public final class SettingsFactory implements di.Provider {
  private final di.Provider<RegionalForgeService> networkProvider;

  private final di.Provider<OfflineFilesDao> daoProvider;

  private final di.Provider<FileFolderRepository> dbProvider;

  private final di.Provider<MetadataRepository> sessionProvider;

  public SettingsFactory(di.Provider<RegionalForgeService> networkProvider,
      di.Provider<OfflineFilesDao> daoProvider, di.Provider<FileFolderRepository> dbProvider,
      di.Provider<MetadataRepository> sessionProvider) {
    this.networkProvider = networkProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CalloutSyncManager get() {
    return newInstance(networkProvider.get(), daoProvider.get(), dbProvider.get(), sessionProvider.get());
  }

  public static SettingsFactory create(di.Provider<RegionalForgeService> networkProvider,
      di.Provider<OfflineFilesDao> daoProvider, di.Provider<FileFolderRepository> dbProvider,
      di.Provider<MetadataRepository> sessionProvider) {
    return new SettingsFactory(networkProvider, daoProvider, dbProvider, sessionProvider);
  }

  /**
   * Argument order matches the CalloutSyncManager constructor: forge service, offline files DAO,
   * file-folder repository, MetadataRepository.
   */
  public static CalloutSyncManager newInstance(RegionalForgeService a, OfflineFilesDao b,
      FileFolderRepository c, MetadataRepository d) {
    return new CalloutSyncManager(a, b, c, d);
  }
}
