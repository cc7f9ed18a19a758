package app.sync;

import app.network.RegionalForgeService;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

/**
 * Provider whose get() builds a new SyncCalloutsActionHandler each time.
 */
public final class SettingsFactory implements javax.inject.Provider {
  private final javax.inject.Provider<RegionalForgeService> networkProvider;

  private final javax.inject.Provider<OfflineFilesDao> daoProvider;

  private final javax.inject.Provider<FileFolderRepository> dbProvider;

  private final javax.inject.Provider<MetadataRepository> sessionProvider;

  public SettingsFactory(javax.inject.Provider<RegionalForgeService> networkProvider,
      javax.inject.Provider<OfflineFilesDao> daoProvider, javax.inject.Provider<FileFolderRepository> dbProvider,
      javax.inject.Provider<MetadataRepository> sessionProvider) {
    this.networkProvider = networkProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SyncCalloutsActionHandler get() {
    return newInstance(networkProvider.get(), daoProvider.get(), dbProvider.get(), sessionProvider.get());
  }

  public static SettingsFactory create(javax.inject.Provider<RegionalForgeService> networkProvider,
      javax.inject.Provider<OfflineFilesDao> daoProvider, javax.inject.Provider<FileFolderRepository> dbProvider,
      javax.inject.Provider<MetadataRepository> sessionProvider) {
    return new SettingsFactory(networkProvider, daoProvider, dbProvider, sessionProvider);
  }

  /**
   * Argument order matches the SyncCalloutsActionHandler constructor: forge service, offline files DAO,
   * file-folder repository, MetadataRepository.
   */
  public static SyncCalloutsActionHandler newInstance(RegionalForgeService a, OfflineFilesDao b,
      FileFolderRepository c, MetadataRepository d) {
    return new SyncCalloutsActionHandler(a, b, c, d);
  }
}
