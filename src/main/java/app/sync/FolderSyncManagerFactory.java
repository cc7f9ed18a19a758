package app.sync;

import app.network.RegionalForgeService;

import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.squareup.moshi.Moshi;

import app.database.PendingDownloadDao;

/**
 * Provider for MetadataRepository. Each get() resolves all nine dependencies and constructs a new
 * repository; no instance is kept here, so sharing one is up to the caller.
 */
public final class FolderSyncManagerFactory implements javax.inject.Provider<MetadataRepository> {
  private final javax.inject.Provider<ProjectSelector> sessionProvider;

  private final javax.inject.Provider<RegionalForgeService> apiProvider;

  private final javax.inject.Provider<FileFolderRepository> fileDaoProvider;

  private final javax.inject.Provider<PendingDownloadDao> permissionHelperProvider;

  private final javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider;

  private final javax.inject.Provider<DatabaseHelper> cacheDatabaseProvider;

  private final javax.inject.Provider<TokenRefresher> tokenStoreProvider;

  private final javax.inject.Provider<Bim360RoomDb> roomDatabaseProvider;

  private final javax.inject.Provider<Moshi> moshiProvider;

  public FolderSyncManagerFactory(javax.inject.Provider<ProjectSelector> sessionProvider,
      javax.inject.Provider<RegionalForgeService> apiProvider, javax.inject.Provider<FileFolderRepository> fileDaoProvider,
      javax.inject.Provider<PendingDownloadDao> permissionHelperProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<DatabaseHelper> cacheDatabaseProvider,
      javax.inject.Provider<TokenRefresher> tokenStoreProvider,
      javax.inject.Provider<Bim360RoomDb> roomDatabaseProvider, javax.inject.Provider<Moshi> moshiProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.fileDaoProvider = fileDaoProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.offlineFilesDaoProvider = offlineFilesDaoProvider;
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MetadataRepository get() {
    // Arguments follow the MetadataRepository constructor order. That order differs from its field
    // order: there, cacheDatabase is assigned before fileDao and permissionHelper near the end.
    return newInstance(sessionProvider.get(), apiProvider.get(), fileDaoProvider.get(), permissionHelperProvider.get(), offlineFilesDaoProvider.get(), cacheDatabaseProvider.get(), tokenStoreProvider.get(), roomDatabaseProvider.get(), moshiProvider.get());
  }

  /**
   * create() only keeps the providers; none of them is called until get().
   */
  public static FolderSyncManagerFactory create(javax.inject.Provider<ProjectSelector> sessionProvider,
      javax.inject.Provider<RegionalForgeService> apiProvider, javax.inject.Provider<FileFolderRepository> fileDaoProvider,
      javax.inject.Provider<PendingDownloadDao> permissionHelperProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<DatabaseHelper> cacheDatabaseProvider,
      javax.inject.Provider<TokenRefresher> tokenStoreProvider,
      javax.inject.Provider<Bim360RoomDb> roomDatabaseProvider, javax.inject.Provider<Moshi> moshiProvider) {
    return new FolderSyncManagerFactory(sessionProvider, apiProvider, fileDaoProvider, permissionHelperProvider, offlineFilesDaoProvider, cacheDatabaseProvider, tokenStoreProvider, roomDatabaseProvider, moshiProvider);
  }

  /**
   * Builds straight from already resolved dependencies, in the same order the MetadataRepository
   * constructor takes them.
   */
  public static MetadataRepository newInstance(ProjectSelector projectRepository,
      RegionalForgeService apiService, FileFolderRepository fileDao,
      PendingDownloadDao permissionHelper, OfflineFilesDao offlineFilesDao,
      DatabaseHelper cacheDatabase, TokenRefresher tokenStore, Bim360RoomDb roomDatabase, Moshi moshi) {
    return new MetadataRepository(projectRepository, apiService, fileDao, permissionHelper, offlineFilesDao, cacheDatabase, tokenStore, roomDatabase, moshi);
  }
}
