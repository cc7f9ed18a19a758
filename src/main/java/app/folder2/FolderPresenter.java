/*
 * Drives a folder's storage list in two parts. One part syncs pages of folder metadata from the
 * server, or may use the project's folder tree for dummy folders and forbidden root folders. The
 * other part rebuilds the adapter items from a combined stream of stored sub-folders, files,
 * offline records and sort order. attachView must run first, since it reads the folder from the
 * view and starts both; refresh restarts at page 0 and loadItems asks for the next page. Two
 * subjects, one for load completion and one for a non-empty list, decide between the content and
 * an empty-folder message.
 */
package app.folder2;

import rx.subjects.BehaviorSubject;

import androidx.core.util.Pair;

import errors.ErrorInfo;
import browse.CurrentFolderSubject;
import logging.Logger;
import app.res.ResourceIds2;
import app.sync.OfflineRecordRepository;
import app.sync.MetadataRepository;
import app.sync.ProjectSelector;
import app.state.ConnectivityMonitor;
import app.storage.ui.StoragePresenter;
import app.storage.ui.StorageView;
import app.util.AppUtils;
import app.util.ErrorHandler;
import app.util.UrlUtils;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderResponse;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordsMap;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;
import com.evrinex.bim.docs.data.model.storage.StorageUtil;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class FolderPresenter extends StoragePresenter<StorageView> {

    /**
     * Index of the last page accepted. loadItems requests lastPageIndex + 1, and fetchFolders may
     * advance it past several pages at once.
     */
    private int lastPageIndex;

    private Subscription contentsSubscription;

    private boolean refreshing = false;

    private boolean hasMorePages = true;

    /**
     * True while the loading indicator should show; updateEmptyView maps it to showLoading or
     * hideLoading.
     */
    private boolean emptyStateVisible = false;

    private Subscription syncSubscription;

    private Subscription metadataSubscription;

    /**
     * Emits whether the item list is non-empty. It has no initial value, so the combined
     * empty-state stream stays silent until onItemsLoaded first emits.
     */
    private BehaviorSubject<Boolean> itemsSubject = BehaviorSubject.create();

    /**
     * Emits false when a first load starts and true from finishLoading; it also starts without a
     * value.
     */
    private BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.create();

    /**
     * Set only from page-0 results: true when that page held any folders or documents, which keeps
     * the empty-folder message from showing.
     */
    private boolean syncInProgress = false;

    private CurrentFolderSubject folderEmitter;

    public FolderPresenter(MetadataRepository folderSyncManager, ProjectSelector sessionManager,
                           OfflineRecordRepository fileManager,
                           ConnectivityMonitor networkManager,
                           SettingsRepository userSettings,
                           CurrentFolderSubject folderEmitter) {
        super(folderSyncManager, sessionManager, fileManager, networkManager, userSettings);
        this.folderEmitter = folderEmitter;
    }

    @Override
    public void attachView(StorageView mvpView) {
        // folder is null on the first attach and after resetItems; only then is the folder re-read
        // from the view and page 0 loaded.
        final boolean init = folder == null;
        super.attachView(mvpView);
        if (init) {
            folder = mvpView.getFolder();
            if (!folder.isRoot()) {
                folderEmitter.emit(folder);
            }
        }

        subscribeToEmptyState();
        updateEmptyView();
        loadStorageContents(init);
        updateRefreshView();
    }

    /**
     * Called to refresh folder contents with a SwipeRefreshLayout.
     */
    public void refresh() {
        // Page 0 cancels any running sync in loadFolderContents, so a refresh always starts a new
        // request instead of being dropped by the running-sync guard.
        setRefreshing(true);
        loadFolderPage(0);
    }

    @Override
    protected void loadItems() {
        // With pagination off, isSyncComplete already fetches all sub-folders at once, so
        // scrolling requests no further pages.
        if (!settings.isFetchingFilesWithoutPaginationEnabled()) {
            loadFolderPage(lastPageIndex + 1);
        }
    }

    @Override
    protected boolean hasMoreItems() {
        return hasMorePages;
    }

    @Override
    protected void resetItems() {
        // Clearing folder makes the next attachView count as a first attach.
        folder = null;
        emptyStateVisible = false;
        lastPageIndex = 0;
        hasMorePages = true;
        refreshing = false;
        super.resetItems();
    }

    @Override
    public void detachView() {
        // Only the contents stream is dropped here; attachView rebuilds it each time.
        AppUtils.unsubscribeQuietly(contentsSubscription);
        super.detachView();
    }

    private void subscribeToEmptyState() {
        // combineLatest emits once both subjects hold a value and again on each later emission,
        // passing (load finished, has items) to onEmptyStateChanged.
        attachSubscription(Observable.combineLatest(loadingSubject, itemsSubject,
                Pair::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onEmptyStateChanged, FolderPresenter::logEmptyStateError));
    }

    private void loadStorageContents(boolean reset) {
        items = null; // reset to make sure it will always sync the first time
        AppUtils.unsubscribeQuietly(contentsSubscription);
        if (reset) {
            // Show the loading indicator when loading for the first time
            setEmptyStateVisible(true);
            loadingSubject.onNext(false);
            loadFolderPage(0);
        }
        Logger.debug("loadFilesAndFolders, loading plans folder sub-folders...");
        // Any change in sub-folders, files, offline records or sort type rebuilds the whole
        // adapter list through combineStorageItems.
        contentsSubscription = Observable.combineLatest(sessionManager.observeSubFoldersOf(folder.urn()),
                sessionManager.getFilesInFolder(folder.urn()),
                fileManager.getOfflineRecordsByFolder(folder.urn()),
                settings.observeStorageSortType(),
                this::combineStorageItems)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onItemsLoaded, FolderPresenter::logLoadError);
    }

    private void finishLoading() {
        loadingSubject.onNext(true);
        setRefreshing(false);
        setEmptyStateVisible(false);
    }

    public Observable<List<FolderEntity>> getFolderContents(FolderEntity folder) {
        return Observable.fromCallable(() -> fetchFolders(folder));
    }

    //region private

    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        updateRefreshView();
    }

    private void updateViewState(boolean itemsLoaded) {
        this.itemsLoaded = itemsLoaded;
        updateToolbar();
    }

    private void setEmptyStateVisible(boolean visible) {
        emptyStateVisible = visible;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (isViewAttached()) {
            if (emptyStateVisible) {
                getMvpView().showLoading();
            } else {
                getMvpView().hideLoading();
            }
        }
    }

    private void updateRefreshView() {
        if (isViewAttached()) {
            getMvpView().setRefreshing(refreshing);
        }
    }

    /**
     * Example: page 0 with 30 documents and 10 folders and a next page gives 40 < 50, so true; the
     * same counts on page 1 give false.
     */
    private boolean isFirstPageShort(FolderResponse response, int pageNumber) {
        return pageNumber == 0 &&
                response.hasNextPage() &&
                response.documents().size() + response.folders().size() < 50;
    }

    private void showFolderTitle() {
        FolderType folderType = StorageUtil.getFolderType(folder);
        if (isViewAttached()) {
            int textId = ResourceIds2.emptyFolderMessage;
            // The type-specific messages apply only to root folders; a sub-folder, or a folder
            // whose type is null, gets the generic message.
            if (folderType != null && folder.isRoot()) {
                switch (folderType) {
                    case Plan:
                        textId = ResourceIds2.emptyPlansMessage;
                        break;
                    case Drawing:
                        textId = ResourceIds2.emptyDrawingsMessage;
                        break;
                    default:
                        textId = ResourceIds2.emptyRootFolderMessage;
                        break;
                }
            }
            getMvpView().showEmptyState(textId);
        }
    }

    private void showErrorMessage() {
        if (isViewAttached()) {
            getMvpView().showMessage(ResourceIds2.noConnectionMessage, false);
        }
    }

    private void loadFolderPage(final int pageNumber) {
        loadFolderContents(pageNumber, false);
    }

    private void loadFolderContents(int pageNumber, boolean localOnly) {
        // Page 0 cancels the running sync first, so it always starts; other pages are skipped
        // while a sync is still running.
        if (pageNumber == 0)
            AppUtils.unsubscribeQuietly(syncSubscription);

        // Only start a new sync when none is running
        Observable<FolderResponse> response;
        if (syncSubscription == null || syncSubscription.isUnsubscribed()) {
            Logger.debug("loadFilesAndFolders, syncing folder... ( %s %s )", folder.title(), folder.urn());
            // Dummy folders and local-only retries have no server page. When refreshing or
            // retrying they use the project's folder tree, as folders with no documents; otherwise
            // they use an empty response that ends the load at once.
            if (folder.isDummyFolder() || localOnly) {
                if (refreshing || localOnly) {
                    response = dataManager.folderTreeFor(folder.projectId())
                            .map(f -> createResponse(f));
                } else {
                    response = Observable.just(createResponse(new ArrayList<>()));
                }
            } else {
                response = sessionManager.fetchFolderPage(folder, pageNumber);
            }

            // This subscription only reacts to a short first page, turning the refresh indicator
            // on while isSyncComplete fetches more.
            metadataSubscription = response.filter(
                    r -> isFirstPageShort(r, pageNumber))
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(this::onContentsLoaded, this::onContentsError);

            // The main sync path: isSyncComplete records the paging state and reports whether this
            // page was empty, then onSyncCompleted or onSyncError ends the load.
            syncSubscription = response.map(r -> isSyncComplete(pageNumber, r))
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(complete -> onSyncCompleted(pageNumber, complete),
                            t -> onSyncError(localOnly, pageNumber, t));
        }
    }

    private void updateToolbar() {
        // A true itemsLoaded shows the empty-folder message; false shows the list content.
        if (itemsLoaded) {
            showFolderTitle();
        } else {
            getMvpView().showContent();
        }
    }

    private boolean hasItems() {
        return items != null && items.size() > 0;
    }

    private void onEmptyStateChanged(Pair<Boolean, Boolean> contentResult) {
        boolean folderLoaded = contentResult.first;
        boolean contentLoaded = contentResult.second;
        // The message shows only when no page-0 content is pending, the list is empty and a load
        // has finished. An empty list before the load finishes changes nothing, and any other case
        // shows the content.
        if (!syncInProgress && !contentLoaded) {
            if (folderLoaded) {
                updateViewState(true);
            }
        } else {
            updateViewState(false);
        }
    }

    private static void logEmptyStateError(Throwable error) {
        Logger.warn(error, "failed to set empty state");
    }

    private static void logLoadError(Throwable error) {
        Logger.error(error, "Failed to get storage content (files and/or folders).");
    }

    private List combineStorageItems(List folders,
                                                List files,
                                                OfflineFilesRecordsMap cachedFiles,
                                                StorageAdapterItem.StorageSortType type) {
        return buildAdapterItems(folders, files, cachedFiles, type);
    }

    private void onItemsLoaded(List<StorageAdapterItem> combinedItems) {
        if (isViewAttached()) {
            // An identical list from the combined stream is ignored; after loadStorageContents
            // nulls items, the first list always passes.
            if (!combinedItems.equals(items)) {
                updateItems(combinedItems, true);
                items = combinedItems;
                if (hasItems()) {
                    itemsSubject.onNext(true);
                    // An empty list leaves the loading indicator as it is; finishLoading hides it
                    // when the sync ends.
                    setEmptyStateVisible(false);
                } else {
                    itemsSubject.onNext(false);
                }
            }
        }
    }

    private boolean isSyncComplete(int pageNumber, FolderResponse result) {
        // Load the further pages when the first page is not full but more pages exist.
        if (isFirstPageShort(result, pageNumber)) {
            // This blocks until fetchFolders has pulled pages past 50 items or reached the last
            // page. fetchFolders also sets lastPageIndex and hasMorePages, so they are not set in
            // this branch.
            getFolderContents(folder).toBlocking().first();
        } else {
            lastPageIndex = pageNumber;
            hasMorePages = result.hasNextPage();
            // Without pagination, all sub-folders are fetched here in one blocking call.
            if (settings.isFetchingFilesWithoutPaginationEnabled() && !folder.isDummyFolder()) {
                sessionManager.fetchSubFolders(folder).toBlocking().first();
            }
        }

        // The result is true only when this page had neither folders nor documents.
        return AppUtils.isEmptyCollection(result.folders()) && AppUtils.isEmptyCollection(result.documents());
    }

    private void onSyncCompleted(int pageNumber, Boolean complete) {
        if (pageNumber == 0) {
            // Later pages leave syncInProgress unchanged.
            syncInProgress = !complete;
        }
        Logger.debug("loadFilesAndFolders, syncing folder completed ( %s %s )", folder.title(), folder.urn());
        finishLoading();
        Logger.debug("Toggle empty state");
        // Unsubscribing marks the sync as finished, so the guard in loadFolderContents lets the
        // next request start.
        AppUtils.unsubscribeQuietly(syncSubscription);
    }

    private void onSyncError(boolean localOnly, int pageNumber, Throwable t) {
        AppUtils.unsubscribeQuietly(syncSubscription);
        if (t instanceof UnknownHostException) {
            showErrorMessage();
        } else if (UrlUtils.isHttpStatus(t, HttpURLConnection.HTTP_FORBIDDEN)) {
            // A forbidden root folder that is not a dummy is retried once from the project folder
            // tree. If that retry is also forbidden, loading ends without any message.
            if (folder.isRoot() && !folder.isDummyFolder()) {
                if (!localOnly) {
                    loadFolderContents(pageNumber, true); // retry with the project's folders
                    // Returning skips finishLoading, so the indicators stay on until the retry
                    // ends.
                    return;
                }
            } else {
                ErrorHandler.showErrorOnView(this, t, ResourceIds2.errorFolderForbidden, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
            }
        } else {
            ErrorHandler.showErrorOnView(this, t, ResourceIds2.errorFolderLoad, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        }
        finishLoading();
    }

    private void onContentsLoaded(FolderResponse r) {
        // Keeps the refresh indicator on during the blocking extra fetch; finishLoading clears it.
        setRefreshing(true);
        AppUtils.unsubscribeQuietly(metadataSubscription);
    }

    private void onContentsError(Throwable t) {
        AppUtils.unsubscribeQuietly(metadataSubscription);
    }

    //endregion

    //region HELPER Methods

    private static FolderResponse createResponse(List<FolderEntity> folders) {
        return FolderResponse.create(folders, new ArrayList<>());
    }

    private List<FolderEntity> fetchFolders(FolderEntity folder) throws Exception {
        int pageNumber = 0;
        int size = 0;
        FolderResponse folderResponse = null;
        boolean hasNextPage = true;

        final int MAX_FOLDERS = 50;

        // Example: with pages of 20 items, the sizes run 20, 40, 60, and the loop stops after the
        // third page, leaving lastPageIndex at 2. The first pass always runs, so folderResponse is
        // set, and only the last page's folders are returned.
        while (hasNextPage && size <= MAX_FOLDERS) {
            folderResponse = sessionManager.fetchFolderPage(folder, pageNumber)
                    .toBlocking().first();
            size += folderResponse.documents().size() + folderResponse.folders().size();
            hasNextPage = folderResponse.hasNextPage();
            ++pageNumber;
        }
        lastPageIndex = pageNumber - 1;
        hasMorePages = hasNextPage;
        return folderResponse.folders();
    }
    //endregion
}
