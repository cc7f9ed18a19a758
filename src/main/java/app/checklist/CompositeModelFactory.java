/*
 * Builds a ChecklistAddAttachmentsPresenter from eighteen injected providers, one for each
 * constructor argument. The constructor and create() only store the providers and resolve nothing.
 * Each get() call resolves every provider once, in field order, and passes the results
 * positionally to newInstance, which calls the presenter constructor. Every get() therefore yields
 * a new presenter. Whether its dependencies are shared or newly built depends on what each
 * provider does. Adding or reordering a presenter dependency means changing the fields, both
 * factory signatures, the constructor and the argument lists in newInstance and get together.
 */
package app.checklist;

import app.di7.ViewerAnalyticsTracker;

import app.assignee.AppContextProvider;

import app.fileopen.FileOpener;

import app.prefs.SettingsRepository;

import app.presenters.ChecklistPresenter;

import app.provider.FileSelectionRequest;

import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.StorageScreenStore;
import app.state.ViewerState;

import app.sync.ChecklistRepository;
import app.sync.OfflineRecordRepository;
import app.sync.IssueSyncService;
import app.sync.Location2dRepository;
import app.sync.OfflineDownloadManager;
import app.sync.ViewerFileStore;

import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

/**
 * Each field's comment gives the position its value takes in the presenter constructor call.
 */
public final class CompositeModelFactory implements javax.inject.Provider<ChecklistAddAttachmentsPresenter> {
    /**
     * Position 1: supplies the OfflineRecordRepository, stored under this name.
     */
    private final javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider;

    /**
     * Position 2: supplies the IssueSyncService.
     */
    private final javax.inject.Provider<IssueSyncService> issueSyncServiceProvider;

    /**
     * Position 3: supplies the ViewerFileStore.
     */
    private final javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider;

    /**
     * Position 4: supplies the ViewerState.
     */
    private final javax.inject.Provider<ViewerState> viewerStateProvider;

    /**
     * Position 5: supplies the FilterModel.
     */
    private final javax.inject.Provider<FilterModel> filterModelProvider;

    /**
     * Position 6: supplies the StorageScreenStore.
     */
    private final javax.inject.Provider<StorageScreenStore> storageScreenStoreProvider;

    /**
     * Position 7: supplies the ConnectivityMonitor.
     */
    private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * Position 8: supplies the SettingsRepository.
     */
    private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Position 9: supplies the OfflineDownloadManager.
     */
    private final javax.inject.Provider<OfflineDownloadManager> offlineDownloadManagerProvider;

    /**
     * Position 10: supplies the FileOpener.
     */
    private final javax.inject.Provider<FileOpener> fileOpenerProvider;

    /**
     * Position 11: supplies the Location2dRepository.
     */
    private final javax.inject.Provider<Location2dRepository> location2dRepositoryProvider;

    /**
     * Position 12: supplies the FileSelectionRequest.
     */
    private final javax.inject.Provider<FileSelectionRequest> fileSelectionRequestProvider;

    /**
     * Position 13: supplies the ViewerAnalyticsTracker.
     */
    private final javax.inject.Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;

    /**
     * Position 14: supplies the ChecklistRepository.
     */
    private final javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider;

    /**
     * Position 15: supplies the ChecklistPresenter the new presenter receives.
     */
    private final javax.inject.Provider<ChecklistPresenter> checklistPresenterProvider;

    /**
     * Position 16: supplies the AppContextProvider.
     */
    private final javax.inject.Provider<AppContextProvider> appContextProviderProvider;

    /**
     * Position 17: supplies the StorageViewFormatSubject.
     */
    private final javax.inject.Provider<StorageViewFormatSubject> viewFormatSubjectProvider;

    /**
     * Position 18: supplies the StorageSortTypeSubject.
     */
    private final javax.inject.Provider<StorageSortTypeSubject> sortTypeSubjectProvider;

    /**
     * Only keeps references. No provider's get() runs here, so building the factory cannot fail on
     * a dependency that is not yet ready. Resolution waits until get().
     */
    public CompositeModelFactory(javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
            javax.inject.Provider<IssueSyncService> issueSyncServiceProvider, javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider,
            javax.inject.Provider<ViewerState> viewerStateProvider, javax.inject.Provider<FilterModel> filterModelProvider,
            javax.inject.Provider<StorageScreenStore> storageScreenStoreProvider,
            javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
            javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
            javax.inject.Provider<OfflineDownloadManager> offlineDownloadManagerProvider, javax.inject.Provider<FileOpener> fileOpenerProvider,
            javax.inject.Provider<Location2dRepository> location2dRepositoryProvider,
            javax.inject.Provider<FileSelectionRequest> fileSelectionRequestProvider,
            javax.inject.Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider,
            javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider,
            javax.inject.Provider<ChecklistPresenter> checklistPresenterProvider,
            javax.inject.Provider<AppContextProvider> appContextProviderProvider,
            javax.inject.Provider<StorageViewFormatSubject> viewFormatSubjectProvider,
            javax.inject.Provider<StorageSortTypeSubject> sortTypeSubjectProvider) {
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
        this.checklistRepositoryProvider = checklistRepositoryProvider;
        this.checklistPresenterProvider = checklistPresenterProvider;
        this.appContextProviderProvider = appContextProviderProvider;
        this.viewFormatSubjectProvider = viewFormatSubjectProvider;
        this.sortTypeSubjectProvider = sortTypeSubjectProvider;
    }

    /**
     * Static factory that does exactly what the constructor does, with the same argument order.
     */
    public static CompositeModelFactory create(javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
            javax.inject.Provider<IssueSyncService> issueSyncServiceProvider, javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider,
            javax.inject.Provider<ViewerState> viewerStateProvider, javax.inject.Provider<FilterModel> filterModelProvider,
            javax.inject.Provider<StorageScreenStore> storageScreenStoreProvider,
            javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
            javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
            javax.inject.Provider<OfflineDownloadManager> offlineDownloadManagerProvider, javax.inject.Provider<FileOpener> fileOpenerProvider,
            javax.inject.Provider<Location2dRepository> location2dRepositoryProvider,
            javax.inject.Provider<FileSelectionRequest> fileSelectionRequestProvider,
            javax.inject.Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider,
            javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider,
            javax.inject.Provider<ChecklistPresenter> checklistPresenterProvider,
            javax.inject.Provider<AppContextProvider> appContextProviderProvider,
            javax.inject.Provider<StorageViewFormatSubject> viewFormatSubjectProvider,
            javax.inject.Provider<StorageSortTypeSubject> sortTypeSubjectProvider) {
        return new CompositeModelFactory(fileDownloadRepositoryProvider, issueSyncServiceProvider, viewerFileStoreProvider, viewerStateProvider, filterModelProvider, storageScreenStoreProvider, connectivityMonitorProvider, settingsRepositoryProvider, offlineDownloadManagerProvider, fileOpenerProvider, location2dRepositoryProvider, fileSelectionRequestProvider, viewerAnalyticsTrackerProvider, checklistRepositoryProvider, checklistPresenterProvider, appContextProviderProvider, viewFormatSubjectProvider, sortTypeSubjectProvider);
    }

    /**
     * Builds a presenter from dependencies that are already resolved, skipping the providers. This
     * lets a caller or test pass instances directly. Arguments are forwarded in the order
     * received, so this order must match the presenter constructor's.
     */
    public static ChecklistAddAttachmentsPresenter newInstance(
            OfflineRecordRepository fileDownloadRepository, IssueSyncService issueSyncService,
            ViewerFileStore viewerFileStore, ViewerState viewerState, FilterModel filterModel,
            StorageScreenStore storageScreenStore, ConnectivityMonitor connectivityMonitor,
            SettingsRepository settingsRepository,
            OfflineDownloadManager offlineDownloadManager, FileOpener fileOpener,
            Location2dRepository location2dRepository, FileSelectionRequest fileSelectionRequest,
            ViewerAnalyticsTracker viewerAnalyticsTracker,
            ChecklistRepository checklistRepository, ChecklistPresenter checklistPresenter,
            AppContextProvider appContextProvider, StorageViewFormatSubject viewFormatSubject,
            StorageSortTypeSubject sortTypeSubject) {
        return new ChecklistAddAttachmentsPresenter(fileDownloadRepository, issueSyncService, viewerFileStore, viewerState, filterModel, storageScreenStore, connectivityMonitor, settingsRepository, offlineDownloadManager, fileOpener, location2dRepository, fileSelectionRequest, viewerAnalyticsTracker, checklistRepository, checklistPresenter, appContextProvider, viewFormatSubject, sortTypeSubject);
    }

    /**
     * Resolves all eighteen providers on each call and returns a new presenter. For example, two
     * calls give two presenters, and they share a dependency only if that dependency's provider
     * hands back the same object.
     */
    @Override
    public ChecklistAddAttachmentsPresenter get() {
        return newInstance(this.fileDownloadRepositoryProvider.get(), this.issueSyncServiceProvider.get(), this.viewerFileStoreProvider.get(), this.viewerStateProvider.get(), this.filterModelProvider.get(), this.storageScreenStoreProvider.get(), this.connectivityMonitorProvider.get(), this.settingsRepositoryProvider.get(), this.offlineDownloadManagerProvider.get(), this.fileOpenerProvider.get(), this.location2dRepositoryProvider.get(), this.fileSelectionRequestProvider.get(), this.viewerAnalyticsTrackerProvider.get(), this.checklistRepositoryProvider.get(), this.checklistPresenterProvider.get(), this.appContextProviderProvider.get(), this.viewFormatSubjectProvider.get(), this.sortTypeSubjectProvider.get());
    }
}
