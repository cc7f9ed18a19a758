/*
 * Builds DocumentLocationNavigationPresenter instances from fifteen dependency providers.
 * Construction and create only record the providers. get() does the work: it calls each provider
 * once, in the order of the presenter constructor's parameters, and passes the values to
 * newInstance, the one place the presenter is built. Callers that already hold the dependencies
 * can call newInstance directly and skip the providers. Every parameter type is distinct, so a
 * swapped argument is a compile error. Adding or removing a dependency means editing the fields,
 * the constructor, create, newInstance and get together, keeping one order across all of them.
 */
package app.di.factories;

import app.fileopen.FileOpener;
import app.prefs.SettingsRepository;
import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.LbsSelectionHolderFactory;
import app.state.StorageScreenStore;
import app.state.ViewerState;
import app.sync.OfflineRecordRepository;
import app.sync.IssueSyncService;
import app.sync.OfflineDownloadManager;
import app.sync.ViewerFileStore;

import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

public final class StorageListFactory implements javax.inject.Provider {
  /**
   * Source of the OfflineRecordRepository passed as the presenter's first argument.
   */
  private final javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider;

  /**
   * All fields are final and set only in the constructor, so one factory always delegates to the
   * same fifteen providers.
   */
  private final javax.inject.Provider<IssueSyncService> issueSyncServiceProvider;

  private final javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider;

  private final javax.inject.Provider<ViewerState> viewerStateProvider;

  private final javax.inject.Provider<FilterModel> filterModelProvider;

  private final javax.inject.Provider<StorageScreenStore> storageScreenStoreProvider;

  private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Supplies the ViewerAnalyticsTracker, eighth in the presenter's argument list.
   */
  private final javax.inject.Provider<ViewerAnalyticsTracker> analyticsTrackerProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<OfflineDownloadManager> offlineDownloadManagerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it is still a provider. get()
   * calls get() on it to obtain the AppContextProvider instance.
   */
  private final javax.inject.Provider<AppContextProvider> appContextProvider;

  /**
   * This field and sortTypeProvider supply the StorageViewFormatSubject and
   * StorageSortTypeSubject, twelfth and thirteenth in the presenter's arguments.
   */
  private final javax.inject.Provider<StorageViewFormatSubject> viewFormatProvider;

  private final javax.inject.Provider<StorageSortTypeSubject> sortTypeProvider;

  private final javax.inject.Provider<FileOpener> fileOpenerProvider;

  /**
   * Last argument to the presenter. It provides a factory, so get() yields the
   * LbsSelectionHolderFactory itself and not a holder.
   */
  private final javax.inject.Provider<LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider;

  /**
   * Stores all fifteen providers without calling any of them, so no dependency is created while
   * the graph is being wired.
   */
  public StorageListFactory(javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
      javax.inject.Provider<IssueSyncService> issueSyncServiceProvider, javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider,
      javax.inject.Provider<ViewerState> viewerStateProvider, javax.inject.Provider<FilterModel> filterModelProvider,
      javax.inject.Provider<StorageScreenStore> storageScreenStoreProvider, javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
      javax.inject.Provider<ViewerAnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<OfflineDownloadManager> offlineDownloadManagerProvider, javax.inject.Provider<AppContextProvider> appContextProvider,
      javax.inject.Provider<StorageViewFormatSubject> viewFormatProvider,
      javax.inject.Provider<StorageSortTypeSubject> sortTypeProvider, javax.inject.Provider<FileOpener> fileOpenerProvider,
      javax.inject.Provider<LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider) {
    // Assignments only. A null provider is stored as is and fails with a NullPointerException the
    // first time get() calls it.
    this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
    this.issueSyncServiceProvider = issueSyncServiceProvider;
    this.viewerFileStoreProvider = viewerFileStoreProvider;
    this.viewerStateProvider = viewerStateProvider;
    this.filterModelProvider = filterModelProvider;
    this.storageScreenStoreProvider = storageScreenStoreProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.offlineDownloadManagerProvider = offlineDownloadManagerProvider;
    this.appContextProvider = appContextProvider;
    this.viewFormatProvider = viewFormatProvider;
    this.sortTypeProvider = sortTypeProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.lbsSelectionHolderFactoryProvider = lbsSelectionHolderFactoryProvider;
  }

  /**
   * Static shorthand for the constructor, taking the same providers in the same order.
   */
  public static StorageListFactory create(javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
      javax.inject.Provider<IssueSyncService> issueSyncServiceProvider, javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider,
      javax.inject.Provider<ViewerState> viewerStateProvider, javax.inject.Provider<FilterModel> filterModelProvider,
      javax.inject.Provider<StorageScreenStore> storageScreenStoreProvider, javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
      javax.inject.Provider<ViewerAnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<OfflineDownloadManager> offlineDownloadManagerProvider, javax.inject.Provider<AppContextProvider> appContextProvider,
      javax.inject.Provider<StorageViewFormatSubject> viewFormatProvider,
      javax.inject.Provider<StorageSortTypeSubject> sortTypeProvider, javax.inject.Provider<FileOpener> fileOpenerProvider,
      javax.inject.Provider<LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider) {
    return new StorageListFactory(fileDownloadRepositoryProvider, issueSyncServiceProvider, viewerFileStoreProvider, viewerStateProvider, filterModelProvider, storageScreenStoreProvider, connectivityMonitorProvider, analyticsTrackerProvider, settingsRepositoryProvider, offlineDownloadManagerProvider, appContextProvider, viewFormatProvider, sortTypeProvider, fileOpenerProvider, lbsSelectionHolderFactoryProvider);
  }

  /**
   * Builds the presenter from already resolved dependencies. The argument order here sets the
   * order that the constructor, create and get must follow.
   */
  public static DocumentLocationNavigationPresenter newInstance(
      OfflineRecordRepository fileDownloadRepository, IssueSyncService issueSyncService, ViewerFileStore viewerFileStore, ViewerState viewerState,
      FilterModel filterModel, StorageScreenStore storageScreenStore, ConnectivityMonitor connectivityMonitor,
      ViewerAnalyticsTracker analyticsTracker, SettingsRepository settingsRepository, OfflineDownloadManager offlineDownloadManager,
      AppContextProvider appContext, StorageViewFormatSubject viewFormatSubject, StorageSortTypeSubject sortTypeSubject,
      FileOpener fileOpener, LbsSelectionHolderFactory lbsSelectionHolderFactory) {
    return new DocumentLocationNavigationPresenter(fileDownloadRepository, issueSyncService, viewerFileStore, viewerState, filterModel, storageScreenStore, connectivityMonitor, analyticsTracker, settingsRepository, offlineDownloadManager, appContext, viewFormatSubject, sortTypeSubject, fileOpener, lbsSelectionHolderFactory);
  }

  /**
   * Every call resolves all fifteen providers and returns a new presenter. If a provider returns a
   * shared instance, successive presenters share it; otherwise each presenter gets its own.
   */
  @Override public DocumentLocationNavigationPresenter get() {
    return newInstance(fileDownloadRepositoryProvider.get(), issueSyncServiceProvider.get(), viewerFileStoreProvider.get(), viewerStateProvider.get(), filterModelProvider.get(), storageScreenStoreProvider.get(), connectivityMonitorProvider.get(), analyticsTrackerProvider.get(), settingsRepositoryProvider.get(), offlineDownloadManagerProvider.get(), appContextProvider.get(), viewFormatProvider.get(), sortTypeProvider.get(), fileOpenerProvider.get(), lbsSelectionHolderFactoryProvider.get());
  }
}
