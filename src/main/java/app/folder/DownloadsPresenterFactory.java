/*
 * Builds DownloadsPresenter instances from fourteen providers, one for each constructor
 * dependency. The constructor and the static create only store the providers. Nothing is resolved
 * until get(), which calls get() on each provider in turn and hands the results to the static
 * createPresenter, which runs the presenter constructor. Because get() resolves the providers
 * again on each call, each call builds a new presenter. Whether the dependencies inside are shared
 * between presenters depends on what the passed providers return.
 */
package app.folder;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.fileopen.FileOpener;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.StorageScreenStore;
import app.state.ViewerState;
import app.sync.OfflineRecordRepository;
import app.sync.IssueSyncService;
import app.sync.OfflineDownloadManager;
import app.sync.ViewerFileStore;

import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

public final class DownloadsPresenterFactory implements javax.inject.Provider
{
    /**
     * Each field holds one dependency provider, declared in the same order as the
     * DownloadsPresenter constructor parameters; this one supplies the OfflineRecordRepository
     * that the presenter receives as fileDownloadRepository.
     */
    private final javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider;

    /**
     * Feeds the presenter's second parameter, named syncIssuesUseCase there.
     */
    private final javax.inject.Provider<IssueSyncService> issueSyncServiceProvider;

    private final javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider;

    /**
     * The viewer state, filter model and storage screen store providers feed parameters four to
     * six, in that order.
     */
    private final javax.inject.Provider<ViewerState> viewerStateProvider;

    private final javax.inject.Provider<FilterModel> filterModelProvider;

    private final javax.inject.Provider<StorageScreenStore> storageScreenStoreProvider;

    /**
     * The connectivity monitor and tracker providers feed the seventh and eighth parameters.
     */
    private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private final javax.inject.Provider<ViewerAnalyticsTracker> trackerProvider;

    private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Feeds the tenth parameter, the OfflineDownloadManager.
     */
    private final javax.inject.Provider<OfflineDownloadManager> downloadManagerProvider;

    /**
     * fileOpener is eleventh both here and in the presenter constructor, even though the presenter
     * passes it to its base class after appContextProvider.
     */
    private final javax.inject.Provider<FileOpener> fileOpenerProvider;
    private final javax.inject.Provider<AppContextProvider> appContextProviderProvider;
    /**
     * The last two providers feed the final two parameters: StorageViewFormatSubject, then
     * StorageSortTypeSubject.
     */
    private final javax.inject.Provider<StorageViewFormatSubject> viewFormatProvider;
    private final javax.inject.Provider<StorageSortTypeSubject> sortTypeProvider;

    /**
     * Stores each provider without calling it, so building the factory never creates a dependency;
     * a null provider only fails later, with a NullPointerException when get() reaches it.
     */
    public DownloadsPresenterFactory(javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
                                     javax.inject.Provider<IssueSyncService> issueSyncServiceProvider,
                                     javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider,
                                     javax.inject.Provider<ViewerState> viewerStateProvider, javax.inject.Provider<FilterModel> filterModelProvider,
                                     javax.inject.Provider<StorageScreenStore> storageScreenStoreProvider,
                                     javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                     javax.inject.Provider<ViewerAnalyticsTracker> trackerProvider,
                                     javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
                                     javax.inject.Provider<OfflineDownloadManager> downloadManagerProvider,
                                     javax.inject.Provider<FileOpener> fileOpenerProvider,
                                     javax.inject.Provider<AppContextProvider> appContextProviderProvider,
                                     javax.inject.Provider<StorageViewFormatSubject> viewFormatProvider,
                                     javax.inject.Provider<StorageSortTypeSubject> sortTypeProvider) {
        this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
        this.issueSyncServiceProvider = issueSyncServiceProvider;
        this.viewerFileStoreProvider = viewerFileStoreProvider;
        this.viewerStateProvider = viewerStateProvider;
        this.filterModelProvider = filterModelProvider;
        this.storageScreenStoreProvider = storageScreenStoreProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.trackerProvider = trackerProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.fileOpenerProvider = fileOpenerProvider;
        this.appContextProviderProvider = appContextProviderProvider;
        this.viewFormatProvider = viewFormatProvider;
        this.sortTypeProvider = sortTypeProvider;
    }

    /**
     * Static equivalent of the constructor; the arguments pass through unchanged and in the same
     * order.
     */
    public static DownloadsPresenterFactory create(javax.inject.Provider<OfflineRecordRepository> fileDownloadRepositoryProvider,
                                                   javax.inject.Provider<IssueSyncService> issueSyncServiceProvider,
                                                   javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider,
                                                   javax.inject.Provider<ViewerState> viewerStateProvider, javax.inject.Provider<FilterModel> filterModelProvider,
                                                   javax.inject.Provider<StorageScreenStore> storageScreenStoreProvider,
                                                   javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                                   javax.inject.Provider<ViewerAnalyticsTracker> trackerProvider,
                                                   javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
                                                   javax.inject.Provider<OfflineDownloadManager> downloadManagerProvider,
                                                   javax.inject.Provider<FileOpener> fileOpenerProvider,
                                                   javax.inject.Provider<AppContextProvider> appContextProviderProvider,
                                                   javax.inject.Provider<StorageViewFormatSubject> viewFormatProvider,
                                                   javax.inject.Provider<StorageSortTypeSubject> sortTypeProvider) {
        return new DownloadsPresenterFactory(fileDownloadRepositoryProvider, issueSyncServiceProvider,
                viewerFileStoreProvider, viewerStateProvider, filterModelProvider, storageScreenStoreProvider,
                connectivityMonitorProvider, trackerProvider, settingsRepositoryProvider, downloadManagerProvider,
                fileOpenerProvider, appContextProviderProvider, viewFormatProvider, sortTypeProvider);
    }

    /**
     * Builds a presenter directly from dependencies that are already resolved, with no providers
     * involved; the parameters mirror the DownloadsPresenter constructor one to one.
     */
    public static DownloadsPresenter createPresenter(
            OfflineRecordRepository fileDownloadRepository,
            IssueSyncService syncIssuesUseCase,
            ViewerFileStore viewerFileStore,
            ViewerState viewerState,
            FilterModel filterModel,
            StorageScreenStore storageScreenStore,
            ConnectivityMonitor connectivityMonitor,
            ViewerAnalyticsTracker tracker,
            SettingsRepository settingsRepository,
            OfflineDownloadManager downloadManager,
            FileOpener fileOpener,
            AppContextProvider appContextProvider,
            StorageViewFormatSubject viewFormatSubject,
            StorageSortTypeSubject sortTypeSubject) {
        // The argument order must match the DownloadsPresenter constructor exactly, since several
        // neighbouring parameters would be easy to swap when editing.
        return new DownloadsPresenter(fileDownloadRepository, syncIssuesUseCase, viewerFileStore,
                viewerState, filterModel, storageScreenStore, connectivityMonitor, tracker, settingsRepository,
                downloadManager, fileOpener, appContextProvider, viewFormatSubject, sortTypeSubject);
    }

    @Override
    public DownloadsPresenter get() {
        // Resolves the providers left to right in constructor order; if any provider throws, no
        // presenter is built and the values already resolved are dropped.
        return createPresenter(fileDownloadRepositoryProvider.get(), issueSyncServiceProvider.get(),
                viewerFileStoreProvider.get(), viewerStateProvider.get(), filterModelProvider.get(),
                storageScreenStoreProvider.get(), connectivityMonitorProvider.get(),
                trackerProvider.get(), settingsRepositoryProvider.get(), downloadManagerProvider.get(),
                fileOpenerProvider.get(), appContextProviderProvider.get(), viewFormatProvider.get(),
                sortTypeProvider.get());
    }
}
