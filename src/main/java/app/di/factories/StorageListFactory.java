package app.di.factories;

import app.fileopen.FileOpener;
import app.prefs.SettingsRepository;
import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.LbsSelectionHolderFactory;
import app.state.StorageScreenStore;
import app.state.ViewerState2;
import app.sync.FileDownloadRepository;
import app.sync.IssueSyncService;
import app.sync.OfflineDownloadManager;
import app.sync.ViewerFileStore;

import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

/**
 * Provider of DocumentLocationNavigationPresenter; despite the class name it builds a presenter
 * and holds fifteen dependency providers.
 */
public final class StorageListFactory implements Q9.a_2 {
  private final Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider;

  private final Q9.a_2<IssueSyncService> issueSyncServiceProvider;

  private final Q9.a_2<ViewerFileStore> viewerFileStoreProvider;

  private final Q9.a_2<ViewerState2> viewerStateProvider;

  private final Q9.a_2<FilterModel> filterModelProvider;

  private final Q9.a_2<StorageScreenStore> storageScreenStoreProvider;

  private final Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final Q9.a_2<ViewerAnalyticsTracker> analyticsTrackerProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  private final Q9.a_2<OfflineDownloadManager> offlineDownloadManagerProvider;

  /**
   * This holds a provider of AppContextProvider, not the context provider itself; get() resolves
   * it into the appContext argument.
   */
  private final Q9.a_2<AppContextProvider> appContextProvider;

  private final Q9.a_2<StorageViewFormatSubject> viewFormatProvider;

  private final Q9.a_2<StorageSortTypeSubject> sortTypeProvider;

  private final Q9.a_2<FileOpener> fileOpenerProvider;

  private final Q9.a_2<LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider;

  /**
   * All fifteen providers are stored as given. None is resolved here, so building the factory
   * never triggers creation of any dependency.
   */
  public StorageListFactory(Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider,
      Q9.a_2<IssueSyncService> issueSyncServiceProvider, Q9.a_2<ViewerFileStore> viewerFileStoreProvider,
      Q9.a_2<ViewerState2> viewerStateProvider, Q9.a_2<FilterModel> filterModelProvider,
      Q9.a_2<StorageScreenStore> storageScreenStoreProvider, Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider,
      Q9.a_2<ViewerAnalyticsTracker> analyticsTrackerProvider, Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<OfflineDownloadManager> offlineDownloadManagerProvider, Q9.a_2<AppContextProvider> appContextProvider,
      Q9.a_2<StorageViewFormatSubject> viewFormatProvider,
      Q9.a_2<StorageSortTypeSubject> sortTypeProvider, Q9.a_2<FileOpener> fileOpenerProvider,
      Q9.a_2<LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider) {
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
   * Static form of the constructor. The parameter order is the same as the constructor's, and
   * callers rely on that positional order.
   */
  public static StorageListFactory create(Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider,
      Q9.a_2<IssueSyncService> issueSyncServiceProvider, Q9.a_2<ViewerFileStore> viewerFileStoreProvider,
      Q9.a_2<ViewerState2> viewerStateProvider, Q9.a_2<FilterModel> filterModelProvider,
      Q9.a_2<StorageScreenStore> storageScreenStoreProvider, Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider,
      Q9.a_2<ViewerAnalyticsTracker> analyticsTrackerProvider, Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<OfflineDownloadManager> offlineDownloadManagerProvider, Q9.a_2<AppContextProvider> appContextProvider,
      Q9.a_2<StorageViewFormatSubject> viewFormatProvider,
      Q9.a_2<StorageSortTypeSubject> sortTypeProvider, Q9.a_2<FileOpener> fileOpenerProvider,
      Q9.a_2<LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider) {
    return new StorageListFactory(fileDownloadRepositoryProvider, issueSyncServiceProvider, viewerFileStoreProvider, viewerStateProvider, filterModelProvider, storageScreenStoreProvider, connectivityMonitorProvider, analyticsTrackerProvider, settingsRepositoryProvider, offlineDownloadManagerProvider, appContextProvider, viewFormatProvider, sortTypeProvider, fileOpenerProvider, lbsSelectionHolderFactoryProvider);
  }

  /**
   * Arguments are passed to the presenter constructor positionally, in this exact order. Several
   * have unrelated types, but a reordering here has to match the presenter constructor.
   */
  public static DocumentLocationNavigationPresenter newInstance(
      FileDownloadRepository fileDownloadRepository, IssueSyncService issueSyncService, ViewerFileStore viewerFileStore, ViewerState2 viewerState,
      FilterModel filterModel, StorageScreenStore storageScreenStore, ConnectivityMonitor connectivityMonitor,
      ViewerAnalyticsTracker analyticsTracker, SettingsRepository settingsRepository, OfflineDownloadManager offlineDownloadManager,
      AppContextProvider appContext, StorageViewFormatSubject viewFormatSubject, StorageSortTypeSubject sortTypeSubject,
      FileOpener fileOpener, LbsSelectionHolderFactory lbsSelectionHolderFactory) {
    return new DocumentLocationNavigationPresenter(fileDownloadRepository, issueSyncService, viewerFileStore, viewerState, filterModel, storageScreenStore, connectivityMonitor, analyticsTracker, settingsRepository, offlineDownloadManager, appContext, viewFormatSubject, sortTypeSubject, fileOpener, lbsSelectionHolderFactory);
  }

  /**
   * Every call resolves all fifteen providers in parameter order and builds a new presenter.
   * Separate calls therefore never share a presenter instance, though they may share whatever the
   * providers return.
   */
  @Override public DocumentLocationNavigationPresenter get() {
    return newInstance(fileDownloadRepositoryProvider.get(), issueSyncServiceProvider.get(), viewerFileStoreProvider.get(), viewerStateProvider.get(), filterModelProvider.get(), storageScreenStoreProvider.get(), connectivityMonitorProvider.get(), analyticsTrackerProvider.get(), settingsRepositoryProvider.get(), offlineDownloadManagerProvider.get(), appContextProvider.get(), viewFormatProvider.get(), sortTypeProvider.get(), fileOpenerProvider.get(), lbsSelectionHolderFactoryProvider.get());
  }
}
