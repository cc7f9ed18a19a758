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
import app.state.ViewerState2;

import sync.ChecklistRepository;
import app.sync.FileDownloadRepository;
import app.sync.IssueSyncService;
import app.sync.Location2dRepository;
import app.sync.OfflineDownloadManager;
import app.sync.ViewerFileStore;

import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

/**
 * Builds a new ChecklistAddAttachmentsPresenter on every get() call, from eighteen dependencies
 * held as separate fields. The field, parameter and argument lists all use the same order. Keep
 * them in step when a dependency is added or removed.
 */
public final class CompositeModelFactory implements Q9.a_2<ChecklistAddAttachmentsPresenter> {
    private final Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider;

    private final Q9.a_2<IssueSyncService> issueSyncServiceProvider;

    private final Q9.a_2<ViewerFileStore> viewerFileStoreProvider;

    private final Q9.a_2<ViewerState2> viewerStateProvider;

    private final Q9.a_2<FilterModel> filterModelProvider;

    private final Q9.a_2<StorageScreenStore> storageScreenStoreProvider;

    private final Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider;

    private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

    private final Q9.a_2<OfflineDownloadManager> offlineDownloadManagerProvider;

    private final Q9.a_2<FileOpener> fileOpenerProvider;

    private final Q9.a_2<Location2dRepository> location2dRepositoryProvider;

    private final Q9.a_2<FileSelectionRequest> fileSelectionRequestProvider;

    private final Q9.a_2<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;

    private final Q9.a_2<ChecklistRepository> checklistRepositoryProvider;

    private final Q9.a_2<ChecklistPresenter> checklistPresenterProvider;

    private final Q9.a_2<AppContextProvider> appContextProviderProvider;

    private final Q9.a_2<StorageViewFormatSubject> viewFormatSubjectProvider;

    private final Q9.a_2<StorageSortTypeSubject> sortTypeSubjectProvider;

    /**
     * Stores each argument as given, with no null check. A null argument only fails later, when
     * get() calls it.
     */
    public CompositeModelFactory(Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider,
            Q9.a_2<IssueSyncService> issueSyncServiceProvider, Q9.a_2<ViewerFileStore> viewerFileStoreProvider,
            Q9.a_2<ViewerState2> viewerStateProvider, Q9.a_2<FilterModel> filterModelProvider,
            Q9.a_2<StorageScreenStore> storageScreenStoreProvider,
            Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider,
            Q9.a_2<SettingsRepository> settingsRepositoryProvider,
            Q9.a_2<OfflineDownloadManager> offlineDownloadManagerProvider, Q9.a_2<FileOpener> fileOpenerProvider,
            Q9.a_2<Location2dRepository> location2dRepositoryProvider,
            Q9.a_2<FileSelectionRequest> fileSelectionRequestProvider,
            Q9.a_2<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider,
            Q9.a_2<ChecklistRepository> checklistRepositoryProvider,
            Q9.a_2<ChecklistPresenter> checklistPresenterProvider,
            Q9.a_2<AppContextProvider> appContextProviderProvider,
            Q9.a_2<StorageViewFormatSubject> viewFormatSubjectProvider,
            Q9.a_2<StorageSortTypeSubject> sortTypeSubjectProvider) {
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
     * Static equivalent of the constructor. Arguments are passed through in the same positional
     * order.
     */
    public static CompositeModelFactory create(Q9.a_2<FileDownloadRepository> fileDownloadRepositoryProvider,
            Q9.a_2<IssueSyncService> issueSyncServiceProvider, Q9.a_2<ViewerFileStore> viewerFileStoreProvider,
            Q9.a_2<ViewerState2> viewerStateProvider, Q9.a_2<FilterModel> filterModelProvider,
            Q9.a_2<StorageScreenStore> storageScreenStoreProvider,
            Q9.a_2<ConnectivityMonitor> connectivityMonitorProvider,
            Q9.a_2<SettingsRepository> settingsRepositoryProvider,
            Q9.a_2<OfflineDownloadManager> offlineDownloadManagerProvider, Q9.a_2<FileOpener> fileOpenerProvider,
            Q9.a_2<Location2dRepository> location2dRepositoryProvider,
            Q9.a_2<FileSelectionRequest> fileSelectionRequestProvider,
            Q9.a_2<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider,
            Q9.a_2<ChecklistRepository> checklistRepositoryProvider,
            Q9.a_2<ChecklistPresenter> checklistPresenterProvider,
            Q9.a_2<AppContextProvider> appContextProviderProvider,
            Q9.a_2<StorageViewFormatSubject> viewFormatSubjectProvider,
            Q9.a_2<StorageSortTypeSubject> sortTypeSubjectProvider) {
        return new CompositeModelFactory(fileDownloadRepositoryProvider, issueSyncServiceProvider, viewerFileStoreProvider, viewerStateProvider, filterModelProvider, storageScreenStoreProvider, connectivityMonitorProvider, settingsRepositoryProvider, offlineDownloadManagerProvider, fileOpenerProvider, location2dRepositoryProvider, fileSelectionRequestProvider, viewerAnalyticsTrackerProvider, checklistRepositoryProvider, checklistPresenterProvider, appContextProviderProvider, viewFormatSubjectProvider, sortTypeSubjectProvider);
    }

    /**
     * Passes the dependencies to the presenter constructor by position, so this order must match
     * that constructor's parameter order. Every type here is distinct, so swapping two arguments
     * does not compile. Adding a second parameter of an existing type removes that safeguard. No
     * caching happens here: each call returns a separate presenter.
     */
    public static ChecklistAddAttachmentsPresenter newInstance(
            FileDownloadRepository fileDownloadRepository, IssueSyncService issueSyncService,
            ViewerFileStore viewerFileStore, ViewerState2 viewerState2, FilterModel filterModel,
            StorageScreenStore storageScreenStore, ConnectivityMonitor connectivityMonitor,
            SettingsRepository settingsRepository,
            OfflineDownloadManager offlineDownloadManager, FileOpener fileOpener,
            Location2dRepository location2dRepository, FileSelectionRequest fileSelectionRequest,
            ViewerAnalyticsTracker viewerAnalyticsTracker,
            ChecklistRepository checklistRepository, ChecklistPresenter checklistPresenter,
            AppContextProvider appContextProvider, StorageViewFormatSubject viewFormatSubject,
            StorageSortTypeSubject sortTypeSubject) {
        return new ChecklistAddAttachmentsPresenter(fileDownloadRepository, issueSyncService, viewerFileStore, viewerState2, filterModel, storageScreenStore, connectivityMonitor, settingsRepository, offlineDownloadManager, fileOpener, location2dRepository, fileSelectionRequest, viewerAnalyticsTracker, checklistRepository, checklistPresenter, appContextProvider, viewFormatSubject, sortTypeSubject);
    }

    /**
     * Java evaluates the arguments left to right, so the dependency fields are asked for values in
     * declaration order, one call each. If any of those calls throws, the later fields are not
     * asked and no presenter is created. Two calls to get() produce two presenters. Whether their
     * dependencies are shared depends on what each field returns.
     */
    @Override
    public ChecklistAddAttachmentsPresenter get() {
        return newInstance(this.fileDownloadRepositoryProvider.get(), this.issueSyncServiceProvider.get(), this.viewerFileStoreProvider.get(), this.viewerStateProvider.get(), this.filterModelProvider.get(), this.storageScreenStoreProvider.get(), this.connectivityMonitorProvider.get(), this.settingsRepositoryProvider.get(), this.offlineDownloadManagerProvider.get(), this.fileOpenerProvider.get(), this.location2dRepositoryProvider.get(), this.fileSelectionRequestProvider.get(), this.viewerAnalyticsTrackerProvider.get(), this.checklistRepositoryProvider.get(), this.checklistPresenterProvider.get(), this.appContextProviderProvider.get(), this.viewFormatSubjectProvider.get(), this.sortTypeSubjectProvider.get());
    }
}
