/*
 * Holds eleven dependency providers and builds a new DownloadSyncManager from them. get reads one
 * instance from each provider and passes them in a fixed order to newInstance, which calls the
 * DownloadSyncManager constructor. The instance fields hold only the providers, so each get call
 * produces a separate manager.
 */
package app.sync;

import app.database.PendingDownloadDao;
import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.network.NetworkStatus;
import app.network.RegionalDerivativeService;
import app.network.RegionalOssClient;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * The Provider is implemented raw, without a type argument, but get is declared to return
 * DownloadSyncManager, so callers that hold this class directly still see the concrete type.
 */
public final class FilterHelperFactory implements javax.inject.Provider {
  /**
   * Each field supplies one constructor argument of DownloadSyncManager. Whether repeated get
   * calls share the same dependency objects depends on the providers passed in.
   */
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;
  private final javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider;
  private final javax.inject.Provider<NetworkStatus> networkStatusProvider;
  private final javax.inject.Provider<PendingDownloadDao> pendingDownloadDaoProvider;
  private final javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider;
  private final javax.inject.Provider<AppContextProvider> appContextProviderProvider;
  private final javax.inject.Provider<TokenRefresher> tokenRefresherProvider;
  private final javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider;
  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;
  private final javax.inject.Provider<RegionalOssClient> regionalOssClientProvider;
  private final javax.inject.Provider<RegionalDerivativeService> regionalDerivativeServiceProvider;

  /**
   * Only stores the providers, without calling get on any of them, so no dependency is created
   * until get runs.
   */
  public FilterHelperFactory(javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider,
      javax.inject.Provider<NetworkStatus> networkStatusProvider,
      javax.inject.Provider<PendingDownloadDao> pendingDownloadDaoProvider,
      javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider, javax.inject.Provider<AppContextProvider> appContextProviderProvider,
      javax.inject.Provider<TokenRefresher> tokenRefresherProvider,
      javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<RegionalOssClient> regionalOssClientProvider,
      javax.inject.Provider<RegionalDerivativeService> regionalDerivativeServiceProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.offlineRecordRepositoryProvider = offlineRecordRepositoryProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.pendingDownloadDaoProvider = pendingDownloadDaoProvider;
    this.viewerFileStoreProvider = viewerFileStoreProvider;
    this.appContextProviderProvider = appContextProviderProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.geoRegionProviderProvider = geoRegionProviderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.regionalOssClientProvider = regionalOssClientProvider;
    this.regionalDerivativeServiceProvider = regionalDerivativeServiceProvider;
  }

  /**
   * Static shortcut that does the same as calling the constructor, with the providers in the same
   * order.
   */
  public static FilterHelperFactory createFactory(javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<OfflineRecordRepository> offlineRecordRepositoryProvider,
      javax.inject.Provider<NetworkStatus> networkStatusProvider,
      javax.inject.Provider<PendingDownloadDao> pendingDownloadDaoProvider,
      javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider, javax.inject.Provider<AppContextProvider> appContextProviderProvider,
      javax.inject.Provider<TokenRefresher> tokenRefresherProvider,
      javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<RegionalOssClient> regionalOssClientProvider,
      javax.inject.Provider<RegionalDerivativeService> regionalDerivativeServiceProvider) {
    return new FilterHelperFactory(databaseHelperProvider, offlineRecordRepositoryProvider,
        networkStatusProvider, pendingDownloadDaoProvider, viewerFileStoreProvider, appContextProviderProvider,
        tokenRefresherProvider, geoRegionProviderProvider, settingsRepositoryProvider,
        regionalOssClientProvider, regionalDerivativeServiceProvider);
  }

  /**
   * Builds the manager from instances already resolved, bypassing the providers. The arguments
   * have to follow the constructor's order, and adjacent ones of different types cannot be
   * silently swapped because the compiler checks their types.
   */
  public static DownloadSyncManager newInstance(DatabaseHelper databaseHelper,
      OfflineRecordRepository offlineRecordRepository, NetworkStatus networkStatus,
      PendingDownloadDao pendingDownloadDao,
      ViewerFileStore viewerFileStore, AppContextProvider appContextProvider, TokenRefresher tokenRefresher,
      GeoRegionProvider geoRegionProvider, SettingsRepository settingsRepository,
      RegionalOssClient regionalOssClient, RegionalDerivativeService regionalDerivativeService) {
    return new DownloadSyncManager(databaseHelper, offlineRecordRepository, networkStatus, pendingDownloadDao,
        viewerFileStore, appContextProvider, tokenRefresher, geoRegionProvider, settingsRepository,
        regionalOssClient, regionalDerivativeService);
  }

  @Override
  public DownloadSyncManager get() {
    // Calls get on every provider in field order each time, so each call returns a new manager and
    // may also create new dependencies, depending on how each provider behaves.
    return newInstance(databaseHelperProvider.get(), offlineRecordRepositoryProvider.get(),
        networkStatusProvider.get(), pendingDownloadDaoProvider.get(),
        viewerFileStoreProvider.get(), appContextProviderProvider.get(), tokenRefresherProvider.get(),
        geoRegionProviderProvider.get(), settingsRepositoryProvider.get(),
        regionalOssClientProvider.get(), regionalDerivativeServiceProvider.get());
  }
}
