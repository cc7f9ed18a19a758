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
public final class StoragePresenter_Factory implements Q9.a_2 {
    private final Q9.a_2<SortRepository> sortProvider;
    private final Q9.a_2<FilterManager> filterProvider;
    private final Q9.a_2<StorageManager> storageProvider;
    private final Q9.a_2<FolderManager> folderProvider;
    private final Q9.a_2<FileTypeRepository> fileTypeProvider;
    private final Q9.a_2<FileMatcher> matcherProvider;
    private final Q9.a_2<FileRepository> fileProvider;
    private final Q9.a_2<CacheManager> cacheProvider;
    private final Q9.a_2<SettingsRepository> viewerProvider;
    private final Q9.a_2<ViewManager> viewProvider;
    private final Q9.a_2<SelectionResult> resultProvider;
    private final Q9.a_2<CursorManager> cursorProvider;
    private final Q9.a_2<FileSelectionRequest> clockProvider;
    private final Q9.a_2<DataLoader> loaderProvider;
    private final Q9.a_2<AppContextProvider> assigneeProvider;
    private final Q9.a_2<StorageViewFormatSubject> viewFormatProvider;
    private final Q9.a_2<StorageSortTypeSubject> sortTypeProvider;

    /**
     * Parameter order differs from field declaration order. sortProvider, declared first, is the
     * fifth parameter. Since every provider type is distinct, a misplaced argument fails to
     * compile.
     */
    public StoragePresenter_Factory(Q9.a_2<FilterManager> provider, Q9.a_2<StorageManager> provider2, Q9.a_2<FolderManager> provider3, Q9.a_2<FileTypeRepository> provider4, Q9.a_2<SortRepository> provider5, Q9.a_2<FileMatcher> provider6,
                                    Q9.a_2<FileRepository> provider7, Q9.a_2<CacheManager> provider8, Q9.a_2<SettingsRepository> provider9,
                                    Q9.a_2<ViewManager> provider10, Q9.a_2<SelectionResult> provider11, Q9.a_2<CursorManager> provider12,
                                    Q9.a_2<FileSelectionRequest> provider13, Q9.a_2<DataLoader> provider14, Q9.a_2<AppContextProvider> provider15,
                                    Q9.a_2<StorageViewFormatSubject> provider16, Q9.a_2<StorageSortTypeSubject> provider17) {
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

    public static StoragePresenter_Factory create(Q9.a_2<FilterManager> provider, Q9.a_2<StorageManager> provider2, Q9.a_2<FolderManager> provider3, Q9.a_2<FileTypeRepository> provider4, Q9.a_2<SortRepository> provider5, Q9.a_2<FileMatcher> provider6, Q9.a_2<FileRepository> provider7, Q9.a_2<CacheManager> provider8, Q9.a_2<SettingsRepository> provider9, Q9.a_2<ViewManager> provider10, Q9.a_2<SelectionResult> provider11, Q9.a_2<CursorManager> provider12, Q9.a_2<FileSelectionRequest> provider13, Q9.a_2<DataLoader> provider14, Q9.a_2<AppContextProvider> provider15, Q9.a_2<StorageViewFormatSubject> provider16, Q9.a_2<StorageSortTypeSubject> provider17) {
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
