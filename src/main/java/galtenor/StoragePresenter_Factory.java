package galtenor;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import app.provider.FileSelectionRequest;

import caching.CacheManager;

import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

import documents.FileMatcher;
import documents.FileRepository;
import documents.FileTypeRepository;
import documents.SortRepository;

import managers.CursorManager;
import managers.DataLoader;
import managers.FilterManager;
import managers.FolderManager;
import managers.StorageManager;
import managers.ViewManager;

import selection.SelectionResult;

/**
 * Builds a SelectGalteNorPresenter from seventeen providers.
 */
public final class StoragePresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider<SortRepository> sortProvider;
    private final javax.inject.Provider<FilterManager> filterProvider;
    private final javax.inject.Provider<StorageManager> storageProvider;
    private final javax.inject.Provider<FolderManager> folderProvider;
    private final javax.inject.Provider<FileTypeRepository> fileTypeProvider;
    private final javax.inject.Provider<FileMatcher> matcherProvider;
    private final javax.inject.Provider<FileRepository> fileProvider;
    private final javax.inject.Provider<CacheManager> cacheProvider;
    private final javax.inject.Provider<SettingsRepository> viewerProvider;
    private final javax.inject.Provider<ViewManager> viewProvider;
    private final javax.inject.Provider<SelectionResult> resultProvider;
    private final javax.inject.Provider<CursorManager> cursorProvider;
    private final javax.inject.Provider<FileSelectionRequest> clockProvider;
    private final javax.inject.Provider<DataLoader> loaderProvider;
    private final javax.inject.Provider<AppContextProvider> assigneeProvider;
    private final javax.inject.Provider<StorageViewFormatSubject> viewFormatProvider;
    private final javax.inject.Provider<StorageSortTypeSubject> sortTypeProvider;

    /**
     * Parameter order differs from field declaration order. sortProvider, declared first, is the
     * fifth parameter. Since every provider type is distinct, a misplaced argument fails to
     * compile.
     */
    public StoragePresenter_Factory(javax.inject.Provider<FilterManager> provider, javax.inject.Provider<StorageManager> provider2, javax.inject.Provider<FolderManager> provider3, javax.inject.Provider<FileTypeRepository> provider4, javax.inject.Provider<SortRepository> provider5, javax.inject.Provider<FileMatcher> provider6,
                                    javax.inject.Provider<FileRepository> provider7, javax.inject.Provider<CacheManager> provider8, javax.inject.Provider<SettingsRepository> provider9,
                                    javax.inject.Provider<ViewManager> provider10, javax.inject.Provider<SelectionResult> provider11, javax.inject.Provider<CursorManager> provider12,
                                    javax.inject.Provider<FileSelectionRequest> provider13, javax.inject.Provider<DataLoader> provider14, javax.inject.Provider<AppContextProvider> provider15,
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

    public static StoragePresenter_Factory create(javax.inject.Provider<FilterManager> provider, javax.inject.Provider<StorageManager> provider2, javax.inject.Provider<FolderManager> provider3, javax.inject.Provider<FileTypeRepository> provider4, javax.inject.Provider<SortRepository> provider5, javax.inject.Provider<FileMatcher> provider6, javax.inject.Provider<FileRepository> provider7, javax.inject.Provider<CacheManager> provider8, javax.inject.Provider<SettingsRepository> provider9, javax.inject.Provider<ViewManager> provider10, javax.inject.Provider<SelectionResult> provider11, javax.inject.Provider<CursorManager> provider12, javax.inject.Provider<FileSelectionRequest> provider13, javax.inject.Provider<DataLoader> provider14, javax.inject.Provider<AppContextProvider> provider15, javax.inject.Provider<StorageViewFormatSubject> provider16, javax.inject.Provider<StorageSortTypeSubject> provider17) {
        return new StoragePresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    @Override
    public SelectGalteNorPresenter get() {
        // Each call resolves every provider again and builds a new presenter, so no instance is
        // cached here.
        return newPresenter(this.filterProvider.get(), this.storageProvider.get(), this.folderProvider.get(), this.fileTypeProvider.get(), this.sortProvider.get(), this.matcherProvider.get(), this.fileProvider.get(), this.cacheProvider.get(), this.viewerProvider.get(), this.viewProvider.get(), this.resultProvider.get(), this.cursorProvider.get(), this.clockProvider.get(), this.loaderProvider.get(), this.assigneeProvider.get(), this.viewFormatProvider.get(), this.sortTypeProvider.get());
    }

    /**
     * Argument order must match SelectGalteNorPresenter's constructor: filter, storage,
     * folder, file type, sort, matcher, file, cache, settings, view, selection result, cursor,
     * file selection request, loader, app context, view format, sort type.
     */
    public static SelectGalteNorPresenter newPresenter(FilterManager filterManager, StorageManager storageManager, FolderManager folderManager, FileTypeRepository fileTypeRepository, SortRepository sortRepository, FileMatcher fileMatcher, FileRepository fileRepository, CacheManager cacheManager, SettingsRepository settingsRepository, ViewManager viewManager, SelectionResult selectionResult,  CursorManager cursorManager, FileSelectionRequest fileSelectionRequest, DataLoader dataLoader, AppContextProvider appContextProvider, StorageViewFormatSubject storageViewFormatSubject, StorageSortTypeSubject storageSortTypeSubject) {
        return new SelectGalteNorPresenter(filterManager, storageManager, folderManager, fileTypeRepository, sortRepository, fileMatcher, fileRepository, cacheManager, settingsRepository, viewManager, selectionResult,  cursorManager, fileSelectionRequest, dataLoader, appContextProvider, storageViewFormatSubject, storageSortTypeSubject);
    }
}
