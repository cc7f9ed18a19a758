/*
 * Provider that builds a new DocumentAttachmentPresenter on each get() call from seventeen
 * dependencies. It keeps one provider per dependency, received through the constructor or the
 * static create, and on every get() pulls one instance from each and passes them positionally to
 * newInstance, which forwards them in the same order to the presenter's constructor. Every
 * dependency type is distinct, so a misordered argument fails to compile instead of silently
 * swapping values.
 */
package app.document;

import app.sync.OfflineRecordRepository;
import app.sync.ViewerFileStore;
import app.sync.Location2dRepository;
import app.sync.OfflineDownloadManager;
import app.sync.IssueSyncService;

import app.state.ConnectivityMonitor;
import app.state.StorageScreenStore;
import app.state.ViewerState;
import app.state.FilterModel;

import app.presenters.FieldIssuesPresenter;

import app.di7.ViewerAnalyticsTracker;

import app.provider.FileSelectionRequest;

import app.assignee.AppContextProvider;

import app.fileopen.FileOpener;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

import javax.inject.Provider;

public final class StorageModuleFactory implements Provider {
  /**
   * Supplies an OfflineRecordRepository under the name fileDownloadRepository; it is the first
   * argument the presenter receives.
   */
  private final Provider<OfflineRecordRepository> fileDownloadRepositoryProvider;

  private final Provider<IssueSyncService> issueSyncServiceProvider;

  /**
   * The viewer file store, viewer state and filter model providers keep the order in which the
   * presenter takes them, third to fifth.
   */
  private final Provider<ViewerFileStore> viewerFileStoreProvider;

  private final Provider<ViewerState> viewerStateProvider;

  private final Provider<FilterModel> filterModelProvider;

  /**
   * The screen store and connectivity monitor come sixth and seventh in the argument list.
   */
  private final Provider<StorageScreenStore> storageScreenStoreProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Settings and the offline download manager come eighth and ninth.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<OfflineDownloadManager> offlineDownloadManagerProvider;

  /**
   * The file opener and 2D location repository come tenth and eleventh.
   */
  private final Provider<FileOpener> fileOpenerProvider;

  private final Provider<Location2dRepository> location2dRepositoryProvider;

  /**
   * The file selection request and the analytics tracker come twelfth and thirteenth.
   */
  private final Provider<FileSelectionRequest> fileSelectionRequestProvider;

  private final Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;

  /**
   * Supplies a FieldIssuesPresenter that the built presenter receives as its fourteenth
   * dependency.
   */
  private final Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider;

  private final Provider<AppContextProvider> appContextProviderProvider;

  /**
   * The view-format and sort-type subjects are the last two arguments; being distinct types, they
   * cannot be swapped by mistake.
   */
  private final Provider<StorageViewFormatSubject> viewFormatSubjectProvider;

  private final Provider<StorageSortTypeSubject> sortTypeSubjectProvider;

  /**
   * Each provider is stored as given and none is called here, so no dependency is created until
   * get() runs.
   */
  public StorageModuleFactory(Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
      Provider<IssueSyncService> issueSyncServiceProvider, Provider<ViewerFileStore> viewerFileStoreProvider,
      Provider<ViewerState> viewerStateProvider, Provider<FilterModel> filterModelProvider,
      Provider<StorageScreenStore> storageScreenStoreProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<OfflineDownloadManager> offlineDownloadManagerProvider,
      Provider<FileOpener> fileOpenerProvider, Provider<Location2dRepository> location2dRepositoryProvider,
      Provider<FileSelectionRequest> fileSelectionRequestProvider, Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider,
      Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider, Provider<AppContextProvider> appContextProviderProvider,
      Provider<StorageViewFormatSubject> viewFormatSubjectProvider,
      Provider<StorageSortTypeSubject> sortTypeSubjectProvider) {
    this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
    this.issueSyncServiceProvider = issueSyncServiceProvider;
    this.viewerFileStoreProvider = viewerFileStoreProvider;
    this.viewerStateProvider = viewerStateProvider;
    this.filterModelProvider = filterModelProvider;
    this.storageScreenStoreProvider = storageScreenStoreProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.offlineDownloadManagerProvider = offlineDownloadManagerProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.location2dRepositoryProvider = location2dRepositoryProvider;
    this.fileSelectionRequestProvider = fileSelectionRequestProvider;
    this.viewerAnalyticsTrackerProvider = viewerAnalyticsTrackerProvider;
    this.fieldIssuesPresenterProvider = fieldIssuesPresenterProvider;
    this.appContextProviderProvider = appContextProviderProvider;
    this.viewFormatSubjectProvider = viewFormatSubjectProvider;
    this.sortTypeSubjectProvider = sortTypeSubjectProvider;
  }

  public static StorageModuleFactory create(Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
      Provider<IssueSyncService> issueSyncServiceProvider, Provider<ViewerFileStore> viewerFileStoreProvider,
      Provider<ViewerState> viewerStateProvider, Provider<FilterModel> filterModelProvider,
      Provider<StorageScreenStore> storageScreenStoreProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<OfflineDownloadManager> offlineDownloadManagerProvider,
      Provider<FileOpener> fileOpenerProvider, Provider<Location2dRepository> location2dRepositoryProvider,
      Provider<FileSelectionRequest> fileSelectionRequestProvider, Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider,
      Provider<FieldIssuesPresenter> fieldIssuesPresenterProvider, Provider<AppContextProvider> appContextProviderProvider,
      Provider<StorageViewFormatSubject> viewFormatSubjectProvider,
      Provider<StorageSortTypeSubject> sortTypeSubjectProvider) {
    // Same as calling the constructor, with the parameters in the same order.
    return new StorageModuleFactory(fileDownloadRepositoryProvider, issueSyncServiceProvider, viewerFileStoreProvider, viewerStateProvider, filterModelProvider, storageScreenStoreProvider, connectivityMonitorProvider, settingsRepositoryProvider, offlineDownloadManagerProvider, fileOpenerProvider, location2dRepositoryProvider, fileSelectionRequestProvider, viewerAnalyticsTrackerProvider, fieldIssuesPresenterProvider, appContextProviderProvider, viewFormatSubjectProvider, sortTypeSubjectProvider);
  }

  public static DocumentAttachmentPresenter newInstance(OfflineRecordRepository fileDownloadRepository,
      IssueSyncService issueSyncService, ViewerFileStore viewerFileStore, ViewerState viewerState, FilterModel filterModel,
      StorageScreenStore storageScreenStore, ConnectivityMonitor connectivityMonitor, SettingsRepository settingsRepository,
      OfflineDownloadManager offlineDownloadManager, FileOpener fileOpener, Location2dRepository location2dRepository,
      FileSelectionRequest fileSelectionRequest, ViewerAnalyticsTracker viewerAnalyticsTracker, FieldIssuesPresenter fieldIssuesPresenter,
      AppContextProvider appContextProvider, StorageViewFormatSubject viewFormatSubject,
      StorageSortTypeSubject sortTypeSubject) {
    // Builds a presenter directly from ready instances, bypassing the stored providers.
    return new DocumentAttachmentPresenter(fileDownloadRepository, issueSyncService, viewerFileStore, viewerState, filterModel, storageScreenStore, connectivityMonitor, settingsRepository, offlineDownloadManager, fileOpener, location2dRepository, fileSelectionRequest, viewerAnalyticsTracker, fieldIssuesPresenter, appContextProvider, viewFormatSubject, sortTypeSubject);
  }

  @Override
  public DocumentAttachmentPresenter get() {
    // Each provider is asked once per call, and calling get() twice yields two presenters; whether
    // their dependencies are new or shared depends on how each provider is bound.
    return newInstance(fileDownloadRepositoryProvider.get(), issueSyncServiceProvider.get(), viewerFileStoreProvider.get(), viewerStateProvider.get(), filterModelProvider.get(), storageScreenStoreProvider.get(), connectivityMonitorProvider.get(), settingsRepositoryProvider.get(), offlineDownloadManagerProvider.get(), fileOpenerProvider.get(), location2dRepositoryProvider.get(), fileSelectionRequestProvider.get(), viewerAnalyticsTrackerProvider.get(), fieldIssuesPresenterProvider.get(), appContextProviderProvider.get(), viewFormatSubjectProvider.get(), sortTypeSubjectProvider.get());
  }
}
