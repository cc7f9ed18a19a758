/*
 * Runs the storage-browser screen's presenter: it turns list actions such as opening, downloading,
 * cancelling, sorting and switching view format into calls on the injected repositories and into
 * view updates. File opens go through fileSubject, which throttles them before choosing a viewer.
 * Selection state goes through progressSubject, which drives the sync dialog. The sort and
 * view-format pickers are two-step flows: a request subscription stores the choice, and a
 * flow-state observer closes the picker fragment. attachView wires all the observers, and
 * detachView drops the two picker request subscriptions. Subclasses supply the StorageType and may
 * override the screen type.
 */
package app.storage.ui;

import app.di7.ViewerAnalyticsTracker;
import app.assignee.AppContextProvider;
import errors.ErrorInfo;
import app.fileopen.FileOpener;
import R.BasePresenter;
import app.prefs.SettingsRepository;
import app.res.ResourceIds2;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.StorageScreenStore;
import app.state.StorageScreenType;
import app.state.ViewerState;
import app.storage.StorageType;
import app.sync.OfflineRecordRepository;
import app.sync.IssueSyncService;
import app.sync.OfflineDownloadManager;
import app.sync.ViewerFileStore;
import documents.DocumentAttachmentView;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.UrlUtils;

import rx.subjects.PublishSubject;

import rx.Subscription;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;
import com.evrinex.bim.docs.data.model.storage.UnsupportedFileTypes;
import com.evrinex.bim.docs.data.model.storage.sorttype.SelectableStorageSortType;
import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.SelectableStorageViewFormat;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormat;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

public abstract class StorageBrowserPresenter<T extends DocumentAttachmentView> extends BasePresenter<T> {

    /**
     * Subclasses return the mode this screen runs in; SELECTION skips the field-issue sync on
     * attach, and the value is passed to the viewer when a file opens.
     */
    protected abstract StorageType getFileViewMode();

    /**
     * At most one picker request of each kind is kept; a new request unsubscribes the old one, and
     * detachView unsubscribes both.
     */
    private Subscription formatRequestSubscription;
    private Subscription sortTypeRequestSubscription;

    /**
     * Stays null until the first stored format arrives in onViewFormatLoaded, so isGridViewFormat
     * is false before then.
     */
    private StorageViewFormat viewFormat;

    /**
     * Holds the last selected-project id string seen by subscribeSortTypeChanges; it is volatile
     * because it is written from that subscription's callback.
     */
    private volatile String lastSortTypeName;

    protected final OfflineRecordRepository fileLoader;
    private final IssueSyncService permissionsSource;

    private final ViewerState fileRenderer;
    private final FilterModel fileDetailsSource;
    private final StorageScreenStore downloadSettings;

    protected final ConnectivityMonitor networkState;
    private final ViewerAnalyticsTracker analytics;
    protected final SettingsRepository storageSettings;

    private final OfflineDownloadManager fileActions;
    private final FileOpener photoLoader;

    private final ViewerFileStore settingsSource;
    private final AppContextProvider sortFormatter;

    private StorageViewFormatSubject viewFormatSubject;
    private StorageSortTypeSubject sortTypeSubject;

    /**
     * A file kept back while the user decides on the retry dialog; the flag makes attachView show
     * the dialog again after the view is recreated.
     */
    private FileEntity pendingFile;
    private boolean pendingDownloadPrompt = false;

    /**
     * Open requests pass through this subject so they can be throttled; as a PublishSubject it
     * delivers only to subscribers present at the time of the emission.
     */
    private PublishSubject<FileEntity> fileSubject;
    /**
     * Starts as false, and as a BehaviorSubject it replays its latest value to each new
     * subscriber, so a re-attached view gets the dialog state back at once.
     */
    private rx.subjects.BehaviorSubject<Boolean> progressSubject;

    // Reference to the currently selected adapter item
    private StorageAdapterItem selectedItem;

    /**
     * Makes only the first attach show the loading indicator; the indicator is hidden when
     * updateLastSortTypeName first runs.
     */
    private boolean firstAttach = true;

    public StorageBrowserPresenter(OfflineRecordRepository fileLoader, IssueSyncService dataSource,
                                   ViewerFileStore settingsSource, ViewerState fileRenderer,
                                   FilterModel fileDetailsSource, StorageScreenStore downloadSettings,
                                   ConnectivityMonitor networkState, ViewerAnalyticsTracker analytics,
                                   SettingsRepository storageSettings, OfflineDownloadManager fileActions,
                                   AppContextProvider sortFormatter, FileOpener photoLoader,
                                   StorageViewFormatSubject viewFormatSubject, StorageSortTypeSubject sortTypeSubject) {
        this.fileLoader = fileLoader;
        this.permissionsSource = dataSource;
        this.settingsSource = settingsSource;
        this.fileRenderer = fileRenderer;
        this.fileDetailsSource = fileDetailsSource;
        this.downloadSettings = downloadSettings;
        this.networkState = networkState;
        this.analytics = analytics;
        this.storageSettings = storageSettings;
        this.fileActions = fileActions;
        this.photoLoader = photoLoader;
        this.sortFormatter = sortFormatter;

        this.viewFormatSubject = viewFormatSubject;
        this.sortTypeSubject = sortTypeSubject;

        fileSubject = PublishSubject.create();
        progressSubject = rx.subjects.BehaviorSubject.create(Boolean.FALSE);

        // This call runs before any subclass constructor body, so an override of
        // getViewFormatSubject sees its subclass fields unassigned.
        downloadSettings.setScreenType(getViewFormatSubject());
    }

    /**
     * Can be overridden by screens that need a different {@link StorageScreenType}.
     *
     * @return the screen type of this screen.
     */
    protected StorageScreenType getViewFormatSubject() {
        return StorageScreenType.NORMAL;
    }

    @Override
    public void attachView(T view) {
        super.attachView(view);

        if (getFileViewMode() != StorageType.SELECTION) {
            // Only the first emission of the sync is taken and it runs on the IO scheduler;
            // success is only logged.
            attachSubscription(IssueSyncService.syncFieldIssuesOnStart(storageSettings, networkState, permissionsSource)
                    .first()
                    .compose(AppUtils2.getIoTransformer())
                    .subscribe(StorageBrowserPresenter::logFieldSyncSuccess));
        }

        // only show a loading as the first thing in the view
        if (firstAttach) {
            showLoadingIndicator();
        }

        // Subscribed after the loading indicator is shown and before firstAttach is cleared, so
        // the first stored format arrives while the indicator is still visible.
        subscribeViewFormat();

        firstAttach = false;

        subscribeSelectedItemChanges();

        subscribeSortTypeChanges();

        subscribeSyncStatus();

        // prompt again if a previous version download is still pending
        if (pendingDownloadPrompt && isViewAttached()) {
            getMvpView().showRetryDialog();
        }

        observeViewFormatFlow();
        observeSortTypeFlow();
    }

    @Override
    public void detachView() {
        // Only the picker request subscriptions are released here; the rest were registered
        // through attachSubscription.
        AppUtils2.unsubscribeAllVarargs(formatRequestSubscription, sortTypeRequestSubscription);
        super.detachView();
    }

    /**
     * @return true if backPressed handled on this presenter level, otherwise false
     */
    public boolean handleBackPress() {
        // With no view attached, the press is reported as handled, so nothing else reacts to it.
        if (!isViewAttached()) return true;

        if (getMvpView().getBackStackCount() == 0) return false;
        int backstackCount = getMvpView().getBackStackCount();

        getMvpView().navigateBack();

        // The count is read before navigating back; for example, a count of 1 means this press
        // pops the last folder and the root listing shows again, while a count of 3 only pops one
        // level.
        boolean atRoot = backstackCount == 1; // this is our root folder
        if (atRoot) {
            downloadSettings.setRootFolderVisible(true);
        }
        return true;
    }

    public void onRefresh() {
        // Cancels the selected item's download before clearing it, because deleteItem reads
        // selectedItem and needs it non-null.
        if (selectedItem != null) {
            deleteItem();
        }

        clearSelectedItem();
    }

    public void setSelectedItem(StorageAdapterItem item) {
        selectedItem = item;

        //whenever we are setting a item as selected. we should trigger progress state of it.
        progressSubject.onNext(true);
    }


    public void requestSortType() {
        requestSortTypeSelection();
    }


    public void requestViewFormat() {
        requestViewFormatSelection();
    }


    public void downloadItem(StorageAdapterItem item) {
        switch (item.storageEntityType()) {
            case DOCUMENT:
            case REVIEW_DOCUMENT:
            case SEED_FILE:
                FileEntity f = (FileEntity) item;
                // The file download is queued asynchronously and its result is only logged; the
                // analytics call below runs at once, whatever that result is.
                fileActions.downloadToOffline(f)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(x -> logDownloadQueued(f, x),
                                e -> logDownloadError(f, e));
                analytics.trackFileCreated(f);
                break;

            case FOLDER:
                FolderEntity fo = (FolderEntity) item;
                // Folder downloads are a plain call with no completion callback here.
                fileActions.downloadFolder(fo);
                analytics.trackFolderOpened(fo);
                break;

            default:
                timber.log.Timber.e("Download is not defined for entity of type %s", item.storageEntityType().name());
                break;
        }
    }


    public void openPendingFile(FileEntity file) {
        // Opening a previously downloaded older version while online: keep the file
        // pending and prompt the user
        if (networkState.isNetworkAvailable() && file.isDownloadedPreviousVersion()) {
            pendingFile = file;
            pendingDownloadPrompt = true;

            if (isViewAttached()) {
                getMvpView().showRetryDialog();
            }
        } else {
            emitFile(file);
        }
    }

    public void openFolder(FolderEntity entity) {
        downloadSettings.setRootFolderVisible(false);
        if (isViewAttached()) {
            getMvpView().openFolder(entity);
        }
    }


    public void deleteSelectedItem(StorageAdapterItem item) {
        selectedItem = item;
        deleteItem();
    }

    public void retryPendingFile() {
        // Emits whatever pendingFile holds, then resets both the file and the prompt flag and
        // hides the dialog.
        emitFile(pendingFile);
        clearPendingFile();
    }

    public void toggleViewFormat() {
        // A null format, one not yet loaded, flips to GRID, because only GRID maps to LIST.
        this.viewFormat = (viewFormat == StorageViewFormat.GRID) ? StorageViewFormat.LIST : StorageViewFormat.GRID;
        storageSettings.setStorageViewFormat(viewFormat);
        analytics.trackViewFormat(viewFormat);
    }


    protected void openFileForViewing(FileEntity entity) {
        StorageType fileViewMode = getFileViewMode();
        // The renderer is reset with this file and mode before the viewer type is chosen and the
        // viewer starts.
        fileRenderer.resetWithFile(entity, fileViewMode);

        OfflineRecordRepository.ViewerType viewer = fileLoader.getViewerType(entity);
        analytics.trackLoaded(viewer.getLabel());

        openFileWithViewer(entity, fileViewMode, viewer);
    }

    protected void openFileWithViewer(FileEntity entity, StorageType fileViewMode, OfflineRecordRepository.ViewerType
            viewer) {
        switch (viewer) {
            case LMV:
                // Unlike most view calls here, this one has no isViewAttached check.
                getMvpView().startViewer(entity, fileViewMode);
                break;
            case PHOTO:
                photoLoader.showImage(entity);
                break;
            default:
                // Any viewer type other than LMV and PHOTO falls back to fetching a local copy and
                // handing it to the view.
                downloadFileForViewing(entity);
                break;
        }
    }

    /*
     * We only want to display the message the first time the offline viewer uses the viewables endpoint.
     */
    protected void showViewablesSyncing() {
        // The stored flag makes the message appear once; later calls do nothing.
        if (!storageSettings.getShowedFirstOfflineFileViewMessage()) {
            getMvpView().showOfflineViewerMessage();
            storageSettings.setShowedFirstOfflineFileViewMessage(true);
        }
    }

    public boolean isGridViewFormat() {
        return viewFormat == StorageViewFormat.GRID;
    }


    protected void showUnsupportedFileType() {
        getMvpView().showUnsupportedFileType();
    }

    private void requestSortTypeSelection() {
        AppUtils2.unsubscribeQuietly(sortTypeRequestSubscription);

        StorageAdapterItem.StorageSortType current = storageSettings.getStorageSortType();
        // The picker is seeded with the stored sort type and its localized title; the result is
        // persisted on the IO scheduler by applySortType.
        sortTypeRequestSubscription = sortTypeSubject.requestResult(
                StorageSortTypeSubject.RequestCode.STORAGE_SORT_TYPE_REQUEST.ordinal(),
                new SelectableStorageSortType(current, sortFormatter.getString(current.getTitleResId())))
                .compose(AppUtils2.getIoTransformer())
                .subscribe(this::applySortType);
    }


    private void requestViewFormatSelection() {
        AppUtils2.unsubscribeQuietly(formatRequestSubscription);

        StorageViewFormat current = storageSettings.getStorageViewFormat();
        // Same flow as the sort picker, but for the stored view format and its title resource.
        formatRequestSubscription = viewFormatSubject.requestResult(
                StorageViewFormatSubject.RequestCode.STORAGE_FORMAT_REQUEST.ordinal(),
                new SelectableStorageViewFormat(current, sortFormatter.getString(current.getTitleRes())))
                .compose(AppUtils2.getIoTransformer())
                .subscribe(this::applyViewFormat);
    }


    private void downloadFileForViewing(FileEntity entity) {
        if (isViewAttached()) {
            getMvpView().setProgressVisible(true);
        }

        // Progress is shown first; onFileOpened or onFileLoadError hides it again, each only while
        // a view is attached.
        fileLoader.getLocalFile(entity)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onFileOpened, e -> onFileLoadError(entity, e));
    }


    private void emitFile(FileEntity entity) {
        fileSubject.onNext(entity);
    }


    private void deleteItem() {
        // Precondition: selectedItem is non-null; both callers set it before calling. Only the
        // download is cancelled; the item itself is not removed.
        switch (selectedItem.storageEntityType()) {
            case DOCUMENT:
            case REVIEW_DOCUMENT:
            case SEED_FILE:
                FileEntity f = (FileEntity) selectedItem;
                fileActions.cancelFileDownload(f);
                if (isViewAttached()) {
                    getMvpView().showMessage(ResourceIds2.file_download_cancelled);
                }
                break;

            case FOLDER:
                FolderEntity fo = (FolderEntity) selectedItem;
                fileActions.cancelFolderDownload(fo);
                if (isViewAttached()) {
                    getMvpView().showMessage(ResourceIds2.folder_download_cancelled);
                }
                break;

            default:
                timber.log.Timber.e("Cancel is not defined for entity of type %s", selectedItem.storageEntityType().name());
                break;
        }

    }


    private void showLoadingIndicator() {
        if (isViewAttached()) {
            getMvpView().setProgressVisible(true);
        }
    }

    private void hideLoadingIndicator() {
        if (isViewAttached()) {
            getMvpView().setProgressVisible(false);
        }
    }


    private void applySortType(SelectableStorageSortType selected) {
        StorageAdapterItem.StorageSortType sortType = selected.getEntity();
        storageSettings.setStorageSortType(sortType);
        // Marks the flow SELECTED; onSortTypeFlowState then moves it to CLOSED, and that state
        // dismisses the picker fragment.
        sortTypeSubject.setStorageSortTypeFlowState(StorageSortTypeSubject.FlowState.STORAGE_SORT_TYPE_SELECTED);
    }


    private void applyViewFormat(SelectableStorageViewFormat selected) {
        StorageViewFormat selectedViewFormat = selected.getEntity();
        storageSettings.setStorageViewFormat(selectedViewFormat);
        analytics.trackViewFormat(selectedViewFormat);
        viewFormatSubject.setStorageFormatFlowState(StorageViewFormatSubject.FlowState.STORAGE_FORMAT_SELECTED);
    }


    private static void logFieldSyncSuccess(Boolean success) {
        timber.log.Timber.d("Field issue types and root causes synced successfully");
    }


    private static void logDownloadQueued(FileEntity entity, Boolean queued) {
        timber.log.Timber.d("download queued for %s", entity.urn());
    }

    private static void logDownloadError(FileEntity entity, Throwable e) {
        timber.log.Timber.e(e, "failed to queue download for %s", entity.urn());
    }


    private void onFileOpened(File f) {
        if (isViewAttached()) {
            getMvpView().setProgressVisible(false);

            // A null file is treated as an open failure and shown with the generic open-error
            // message.
            if (f != null) {
                boolean displayed = getMvpView().openFile(f);
                analytics.trackSaveResult(displayed);
            } else {
                ErrorHandler.showErrorOnView(this, null, ResourceIds2.file_open_error, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
            }
        }
    }

    private void onFileLoadError(FileEntity entity, Throwable e) {
        timber.log.Timber.e(e, "Error loading file object name %s", entity.fileName());

        if (isViewAttached()) {
            getMvpView().setProgressVisible(false);
        }

        // 403: the user isn't allowed to access this file
        if (UrlUtils.isHttpStatus(e, HttpURLConnection.HTTP_FORBIDDEN)) {
            ErrorHandler.showErrorOnView(StorageBrowserPresenter.this, e, ResourceIds2.file_access_denied, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        } else {
            ErrorHandler.showErrorOnView(StorageBrowserPresenter.this, e, ResourceIds2.file_open_error, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        }
    }

    private boolean isViewFormatChanged(String filterName) {
        // Compares the selected-project id string with the last one stored, so repeats of the same
        // id are dropped.
        return !filterName.equals(lastSortTypeName);
    }


    private void updateLastSortTypeName(String lastSortTypeName) {
        this.lastSortTypeName = lastSortTypeName;
        // The first accepted emission ends the loading indicator shown on first attach.
        hideLoadingIndicator();
    }


    private void onViewFormatLoaded(String formatName) {
        timber.log.Timber.d("Current View Format: %s", formatName);
        // Unknown or missing values fall back to GRID; for example, an empty stored value gives
        // GRID, and the line below then writes GRID back to settings.
        viewFormat = StorageViewFormat.findByValue(formatName, StorageViewFormat.GRID);
        // Runs without an isViewAttached check, so a view must be attached when a stored format
        // arrives.
        getMvpView().updateMenuItems();
        if (AppUtils2.isNullOrEmpty(formatName)) {
            storageSettings.setStorageViewFormat(viewFormat);
        }
    }

    private void updateSyncStatus(Boolean inProgress) {
        if (isViewAttached()) {
            if (inProgress) {
                // For example, an item whose sync status is SYNC_IN_PROGRESS opens the dialog with
                // syncing set to true; a false value only hides the dialog and never reads
                // selectedItem.
                boolean syncing = SyncStatus.SYNC_IN_PROGRESS.equals(selectedItem.getSyncStatus());
                getMvpView().showErrorDialog(selectedItem.title(), syncing);
            } else {
                getMvpView().hideDialog();
            }
        }
    }

    private void observeSortTypeFlow() {
        attachSubscription(sortTypeSubject.getStorageSortType()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onSortTypeFlowState));
    }


    private void observeViewFormatFlow() {
        attachSubscription(viewFormatSubject.getStorageFormat()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onViewFormatFlowState));
    }

    private void onSortTypeFlowState(StorageSortTypeSubject.FlowState flowState) {
        if (isViewAttached()) {
            // Each state change while attached moves the flow forward: SELECTED becomes CLOSED,
            // and CLOSED dismisses the sort fragment. Changes that arrive with no view attached
            // are ignored.
            switch (flowState) {
                case STORAGE_SORT_TYPE_SELECTED:
                    sortTypeSubject.setStorageSortTypeFlowState(StorageSortTypeSubject.FlowState.STORAGE_SORT_TYPE_CLOSED);
                    break;

                case STORAGE_SORT_TYPE_CLOSED:
                    StorageBrowserPresenter.this.getMvpView().dismissSortFragment();
                    break;
            }
        }
    }

    private void onViewFormatFlowState(StorageViewFormatSubject.FlowState flowState) {
        if (isViewAttached()) {
            switch (flowState) {
                case STORAGE_FORMAT_SELECTED:
                    viewFormatSubject.setStorageFormatFlowState(StorageViewFormatSubject.FlowState.STORAGE_FORMAT_CLOSED);
                    break;

                case STORAGE_FORMAT_CLOSED:
                    StorageBrowserPresenter.this.getMvpView().dismissViewFormatFragment();
                    break;
            }
        }
    }

    private void subscribeSelectedItemChanges() {
        // throttleFirst lets the first open through and drops any others within the next 100 ms;
        // for example, taps 40 ms apart open the file once.
        attachSubscription(fileSubject.throttleFirst(100, TimeUnit.MILLISECONDS)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onItemSelected));
    }

    protected void onItemSelected(FileEntity entity) {
        if (isViewAttached()) {
            String mimeType = entity.mimeType();
            // An FDX MIME type is refused before any network or sync check; a null MIME type goes
            // on to the next checks.
            if (mimeType != null && mimeType.equals(UnsupportedFileTypes.FDX.getMimeType())) {
                showUnsupportedFileType();
            } else if (networkState.isNetworkAvailable() && !AppUtils2.isTrue(entity.isViewablesSynced())) {
                showViewablesSyncing();
            } else {
                openFileForViewing(entity);
            }
        }
    }

    private void subscribeSyncStatus() {
        attachSubscription(progressSubject.compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::updateSyncStatus));
    }

    private void subscribeSortTypeChanges() {
        // distinctUntilChanged drops repeats of the same project id in a row, and the filter also
        // drops an id equal to the one already stored.
        attachSubscription(storageSettings.observeSelectedProjectIdAsString()
                .distinctUntilChanged()
                .filter(this::isViewFormatChanged)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::updateLastSortTypeName));
    }

    public void subscribeViewFormat() {
        // Public and also called from attachView, so each call adds one more subscription to the
        // stored format.
        attachSubscription(storageSettings.observeStorageViewFormat()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onViewFormatLoaded));
    }

    public void clearSelectedItem() {
        selectedItem = null;
        // selectedItem is cleared before false is emitted; the false branch of updateSyncStatus
        // does not read it.
        progressSubject.onNext(false);
        if (isViewAttached()) {
            getMvpView().hideDialog();
        }
    }

    public void clearPendingFile() {
        pendingDownloadPrompt = false;
        pendingFile = null;
        if (isViewAttached()) {
            getMvpView().hideDialog();
        }
    }

}
