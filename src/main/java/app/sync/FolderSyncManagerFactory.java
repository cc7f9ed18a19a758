/*
 * Builds MetadataRepository instances from nine javax.inject.Provider values, one per repository
 * constructor argument. The constructor only stores the providers. Each call to get resolves all
 * nine and passes them to newInstance, so every call yields a new repository; whether its
 * dependencies are shared depends on what each provider returns. create is a static route to the
 * same constructor, and newInstance builds the repository directly from dependencies a caller
 * already holds.
 */
package app.sync;

import app.network.RegionalForgeService;

import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.squareup.moshi.Moshi;

import app.database.PendingDownloadDao;

/**
 * The provided type is MetadataRepository, not a class named after this factory, so the factory's
 * name says nothing about what get returns.
 */
public final class FolderSyncManagerFactory implements javax.inject.Provider<MetadataRepository> {
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider;

  private final javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider;

  private final javax.inject.Provider<PendingDownloadDao> pendingDownloadDaoProvider;

  private final javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<TokenRefresher> tokenRefresherProvider;

  private final javax.inject.Provider<Bim360RoomDb> bim360RoomDbProvider;

  private final javax.inject.Provider<Moshi> moshiProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public FolderSyncManagerFactory(javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider, javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<PendingDownloadDao> pendingDownloadDaoProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<TokenRefresher> tokenRefresherProvider,
      javax.inject.Provider<Bim360RoomDb> bim360RoomDbProvider, javax.inject.Provider<Moshi> moshiProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    this.pendingDownloadDaoProvider = pendingDownloadDaoProvider;
    this.offlineFilesDaoProvider = offlineFilesDaoProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.bim360RoomDbProvider = bim360RoomDbProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Calls each provider once per call, in field order. A provider that throws stops the build
   * before any repository exists, because newInstance runs only after all nine arguments are
   * evaluated.
   */
  @Override
  public MetadataRepository get() {
    // Arguments follow the MetadataRepository constructor order. That order differs from its field
    // order: there, cacheDatabase is assigned before fileDao and pendingDownloadDao near the end.
    return newInstance(projectSelectorProvider.get(), regionalForgeServiceProvider.get(), fileFolderRepositoryProvider.get(), pendingDownloadDaoProvider.get(), offlineFilesDaoProvider.get(), databaseHelperProvider.get(), tokenRefresherProvider.get(), bim360RoomDbProvider.get(), moshiProvider.get());
  }

  /**
   * Same as calling the constructor with the same nine providers in the same order.
   */
  public static FolderSyncManagerFactory create(javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider, javax.inject.Provider<FileFolderRepository> fileFolderRepositoryProvider,
      javax.inject.Provider<PendingDownloadDao> pendingDownloadDaoProvider,
      javax.inject.Provider<OfflineFilesDao> offlineFilesDaoProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<TokenRefresher> tokenRefresherProvider,
      javax.inject.Provider<Bim360RoomDb> bim360RoomDbProvider, javax.inject.Provider<Moshi> moshiProvider) {
    return new FolderSyncManagerFactory(projectSelectorProvider, regionalForgeServiceProvider, fileFolderRepositoryProvider, pendingDownloadDaoProvider, offlineFilesDaoProvider, databaseHelperProvider, tokenRefresherProvider, bim360RoomDbProvider, moshiProvider);
  }

  /**
   * The positional order must match the MetadataRepository constructor exactly. All nine parameter
   * types differ, so a swapped pair fails to compile rather than wiring the wrong object.
   */
  public static MetadataRepository newInstance(ProjectSelector projectSelector,
      RegionalForgeService regionalForgeService, FileFolderRepository fileFolderRepository,
      PendingDownloadDao pendingDownloadDao, OfflineFilesDao offlineFilesDao,
      DatabaseHelper databaseHelper, TokenRefresher tokenRefresher, Bim360RoomDb bim360RoomDb, Moshi moshi) {
    return new MetadataRepository(projectSelector, regionalForgeService, fileFolderRepository, pendingDownloadDao, offlineFilesDao, databaseHelper, tokenRefresher, bim360RoomDb, moshi);
  }
}
