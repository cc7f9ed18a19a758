/*
 * Dependency-injection provider for SyncCalloutsActionHandler. It stores four dependency providers
 * and, on each get(), resolves them in the order forge service, offline files DAO, file-folder
 * repository, metadata repository. It then builds a handler from them. Providers are not touched
 * at construction, so sharing between handlers follows each provider's own scope.
 */
package app.sync;

import app.network.RegionalForgeService;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;

/**
 * Provider whose get() builds a new SyncCalloutsActionHandler each time.
 */
public final class SettingsFactory implements javax.inject.Provider {
  /**
   * Each of these four providers is called once per get().
   */
  private final javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider;

  private final javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider;

  private final javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider;

  /**
   * Supplies the MetadataRepository passed last to the handler constructor.
   */
  private final javax.inject.Provider<MetadataRepository> metadataRepositoryProvider;

  /**
   * Stores providers only; no dependency is created here.
   */
  public SettingsFactory(javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider, javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<MetadataRepository> metadataRepositoryProvider) {
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.offlineFilesDaoProvider = offlineFilesDaoProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
  }

  @Override
  public SyncCalloutsActionHandler get() {
    // Resolves the four providers left to right and returns a new handler on each call.
    return newInstance(regionalForgeServiceProvider.get(), offlineFilesDaoProvider.get(), fileFolderRepositoryProvider.get(), metadataRepositoryProvider.get());
  }

  public static SettingsFactory create(javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider, javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<MetadataRepository> metadataRepositoryProvider) {
    // Static equivalent of the constructor with the same argument order.
    return new SettingsFactory(regionalForgeServiceProvider, offlineFilesDaoProvider, fileFolderRepositoryProvider, metadataRepositoryProvider);
  }

  /**
   * Argument order matches the SyncCalloutsActionHandler constructor: forge service, offline files DAO,
   * file-folder repository, MetadataRepository.
   */
  public static SyncCalloutsActionHandler newInstance(RegionalForgeService regionalForgeService, OfflineFilesDao offlineFilesDao,
      FileFolderRepository fileFolderRepository, MetadataRepository metadataRepository) {
    return new SyncCalloutsActionHandler(regionalForgeService, offlineFilesDao, fileFolderRepository, metadataRepository);
  }
}
