/*
 * Builds SelectGalteNorPresenter instances from seventeen injected providers. The constructor, or
 * the static create that wraps it, stores each provider in a field. get() calls every provider
 * once and hands the seventeen values to newPresenter, which calls the presenter constructor. Each
 * get() asks all providers again, so whether collaborators are shared between presenters depends
 * only on the providers passed in. The class implements the raw javax.inject.Provider, and get()
 * narrows the return type to SelectGalteNorPresenter.
 */
package galtenor;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.fileopen.FileOpener;
import app.prefs.SettingsRepository;
import app.provider.FileSelectionRequest;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.StorageScreenStore;
import app.state.ViewerState;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.Location2dRepository;
import app.sync.OfflineDownloadManager;
import app.sync.OfflineRecordRepository;
import app.sync.ViewerFileStore;

import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

/**
 * Builds a SelectGalteNorPresenter from seventeen providers.
 */
public final class StoragePresenter_Factory implements javax.inject.Provider {
    /**
     * Field names do not follow the provided types: sortProvider holds the FilterModel provider,
     * the fifth constructor argument, while filterProvider, declared next, holds the
     * OfflineRecordRepository provider, the first argument.
     */
    private final javax.inject.Provider<FilterModel> sortProvider;
    private final javax.inject.Provider<OfflineRecordRepository> filterProvider;
    private final javax.inject.Provider<IssueSyncService> storageProvider;
    private final javax.inject.Provider<ViewerFileStore> folderProvider;
    private final javax.inject.Provider<ViewerState> fileTypeProvider;
    private final javax.inject.Provider<StorageScreenStore> matcherProvider;
    /**
     * The same mismatch runs through the rest of the fields: fileProvider supplies
     * ConnectivityMonitor, cacheProvider the analytics tracker, viewerProvider SettingsRepository
     * and clockProvider FileSelectionRequest, so read the type, not the name.
     */
    private final javax.inject.Provider<ConnectivityMonitor> fileProvider;
    private final javax.inject.Provider<ViewerAnalyticsTracker> cacheProvider;
    private final javax.inject.Provider<SettingsRepository> viewerProvider;
    private final javax.inject.Provider<OfflineDownloadManager> viewProvider;
    private final javax.inject.Provider<FileOpener> resultProvider;
    private final javax.inject.Provider<Location2dRepository> cursorProvider;
    private final javax.inject.Provider<FileSelectionRequest> clockProvider;
    private final javax.inject.Provider<IssueEditState> loaderProvider;
    private final javax.inject.Provider<AppContextProvider> assigneeProvider;
    private final javax.inject.Provider<StorageViewFormatSubject> viewFormatProvider;
    private final javax.inject.Provider<StorageSortTypeSubject> sortTypeProvider;

    /**
     * The parameter position, not the field name, decides where each provider goes. provider
     * through provider4 fill filterProvider, storageProvider, folderProvider and fileTypeProvider.
     * provider5 fills sortProvider. provider6 through provider17 fill matcherProvider through
     * sortTypeProvider in declaration order.
     */
    public StoragePresenter_Factory(javax.inject.Provider<OfflineRecordRepository> provider, javax.inject.Provider<IssueSyncService> provider2, javax.inject.Provider<ViewerFileStore> provider3, javax.inject.Provider<ViewerState> provider4, javax.inject.Provider<FilterModel> provider5, javax.inject.Provider<StorageScreenStore> provider6,
                                    javax.inject.Provider<ConnectivityMonitor> provider7, javax.inject.Provider<ViewerAnalyticsTracker> provider8, javax.inject.Provider<SettingsRepository> provider9,
                                    javax.inject.Provider<OfflineDownloadManager> provider10, javax.inject.Provider<FileOpener> provider11, javax.inject.Provider<Location2dRepository> provider12,
                                    javax.inject.Provider<FileSelectionRequest> provider13, javax.inject.Provider<IssueEditState> provider14, javax.inject.Provider<AppContextProvider> provider15,
                                    javax.inject.Provider<StorageViewFormatSubject> provider16, javax.inject.Provider<StorageSortTypeSubject> provider17) {
        this.filterProvider = provider;
        this.storageProvider = provider2;
        this.folderProvider = provider3;
        this.fileTypeProvider = provider4;
        this.sortProvider = provider5;
        this.matcherProvider = provider6;
        this.fileProvider = provider7;
        this.cacheProvider = provider8;
        this.viewerProvider = provider9;
        this.viewProvider = provider10;
        this.resultProvider = provider11;
        this.cursorProvider = provider12;
        this.clockProvider = provider13;
        this.loaderProvider = provider14;
        this.assigneeProvider = provider15;
        this.viewFormatProvider = provider16;
        this.sortTypeProvider = provider17;
    }

    /**
     * Takes the parameters in the constructor's order and only forwards them, so callers can use
     * either entry point.
     */
    public static StoragePresenter_Factory create(javax.inject.Provider<OfflineRecordRepository> provider, javax.inject.Provider<IssueSyncService> provider2, javax.inject.Provider<ViewerFileStore> provider3, javax.inject.Provider<ViewerState> provider4, javax.inject.Provider<FilterModel> provider5, javax.inject.Provider<StorageScreenStore> provider6, javax.inject.Provider<ConnectivityMonitor> provider7, javax.inject.Provider<ViewerAnalyticsTracker> provider8, javax.inject.Provider<SettingsRepository> provider9, javax.inject.Provider<OfflineDownloadManager> provider10, javax.inject.Provider<FileOpener> provider11, javax.inject.Provider<Location2dRepository> provider12, javax.inject.Provider<FileSelectionRequest> provider13, javax.inject.Provider<IssueEditState> provider14, javax.inject.Provider<AppContextProvider> provider15, javax.inject.Provider<StorageViewFormatSubject> provider16, javax.inject.Provider<StorageSortTypeSubject> provider17) {
        return new StoragePresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    @Override
    public SelectGalteNorPresenter get() {
        // The reads follow the constructor parameter order, not the field declaration order:
        // filterProvider (OfflineRecordRepository) comes first and sortProvider (FilterModel)
        // fifth. Any new provider must be added at the same position here, in newPresenter and in
        // the constructor.
        return newPresenter(this.filterProvider.get(), this.storageProvider.get(), this.folderProvider.get(), this.fileTypeProvider.get(), this.sortProvider.get(), this.matcherProvider.get(), this.fileProvider.get(), this.cacheProvider.get(), this.viewerProvider.get(), this.viewProvider.get(), this.resultProvider.get(), this.cursorProvider.get(), this.clockProvider.get(), this.loaderProvider.get(), this.assigneeProvider.get(), this.viewFormatProvider.get(), this.sortTypeProvider.get());
    }

    /**
     * Argument order must match SelectGalteNorPresenter's constructor: offline records, issue sync,
     * viewer file store, viewer state, filter model, storage screen store, connectivity, analytics,
     * settings, offline downloads, file opener, 2D locations, file selection request, create-issue
     * flow state, app context, view format, sort type.
     */
    public static SelectGalteNorPresenter newPresenter(OfflineRecordRepository filterManager, IssueSyncService storageManager, ViewerFileStore folderManager, ViewerState fileTypeRepository, FilterModel sortRepository, StorageScreenStore fileMatcher, ConnectivityMonitor fileRepository, ViewerAnalyticsTracker cacheManager, SettingsRepository settingsRepository, OfflineDownloadManager viewManager, FileOpener selectionResult,  Location2dRepository cursorManager, FileSelectionRequest fileSelectionRequest, IssueEditState dataLoader, AppContextProvider appContextProvider, StorageViewFormatSubject storageViewFormatSubject, StorageSortTypeSubject storageSortTypeSubject) {
        // Every call creates a new presenter; the factory keeps no instance of its own.
        return new SelectGalteNorPresenter(filterManager, storageManager, folderManager, fileTypeRepository, sortRepository, fileMatcher, fileRepository, cacheManager, settingsRepository, viewManager, selectionResult,  cursorManager, fileSelectionRequest, dataLoader, appContextProvider, storageViewFormatSubject, storageSortTypeSubject);
    }
}
