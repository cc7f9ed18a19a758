/*
 * Shared presenter logic for one folder page. On attach it settles which folder it serves,
 * clearing cached items when the view shows a different one. It then subscribes to the
 * offline-busy stream, the stored view format and project selection changes, and pushes each
 * result to the view. Subclasses load pages through hasMoreItems and loadItems, merge folders,
 * files and offline records with buildAdapterItems, and deliver them with updateItems. The format
 * subscription is held separately from the attached ones and is ended in detachView.
 */
package app.storage.ui;

import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.sync.OfflineRecordRepository;
import app.sync.MetadataRepository;
import app.sync.ProjectSelector;
import app.util.AppUtils2;
import app.util.FileUtils;

import R.BasePresenter;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordsMap;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Base presenter for browsing storage. Implementations contain list of underlying entities
 * and take care of their loading.
 */
public abstract class StoragePresenter<V extends StorageView> extends BasePresenter<V> {

    protected final MetadataRepository sessionManager;
    protected final ProjectSelector dataManager;
    protected final OfflineRecordRepository fileManager;
    private final ConnectivityMonitor preferences;
    protected final SettingsRepository settings;

    /**
     * Reset together with items by resetItems whenever the folder changes.
     */
    protected boolean itemsLoaded = false;
    protected FolderEntity folder;
    protected List<StorageAdapterItem> items;
    private Subscription formatSubscription;
    /**
     * Null until the first attach loads it, and getSpanSize dereferences it.
     */
    private StorageViewFormat viewFormat;

    public StoragePresenter(MetadataRepository sessionManager,
                            ProjectSelector dataManager,
                            OfflineRecordRepository fileManager,
                            ConnectivityMonitor preferences,
                            SettingsRepository settings) {
        this.sessionManager = sessionManager;
        this.dataManager = dataManager;
        this.fileManager = fileManager;
        this.preferences = preferences;
        this.settings = settings;
    }

    /**
     * Cached items are cleared when the attached view shows a different folder from the one last
     * used, and the folder field is then taken from the view.
     */
    @Override
    public void attachView(V view) {
        super.attachView(view);
        // if we were attached previously, but folder has changed, reset list
        if (folder != null && !folder.equals(view.getFolder())) {
            resetItems();
            folder = view.getFolder();
        }
        // take the view's folder if none is set yet
        if (folder == null) {
            folder = view.getFolder();
        }
        subscribeToLoading();
        loadViewFormat();
        updateFolderLabel();
        subscribeOfflineChanges();
    }

    protected List<StorageAdapterItem> buildAdapterItems(
            List<FolderEntity> folders,
            List<FileEntity> files,
            OfflineFilesRecordsMap offlineRecords,
            StorageAdapterItem.StorageSortType localSortType
    ) {
        // Folders go first, then files, and every item is stamped with localSortType. Each file is
        // first merged with the offline record found under its urn. For example, 2 folders and 3
        // files give 5 items, with the folders at positions 0 and 1.
        ArrayList<StorageAdapterItem> list = new ArrayList<>(folders.size() + files.size());
        // process output along with offline data
        for (FolderEntity f : folders) {
            list.add(f.toBuilder().setStorageSortType(localSortType).build());
        }
        for (FileEntity f : files) {
            //noinspection ConstantConditions
            list.add(FileUtils.applyOfflineRecord(f, offlineRecords.get(f.urn()))
                    .toBuilder().setStorageSortType(localSortType).build());
        }
        return list;
    }

    public int getSpanSize(int pos, int defaultSize) {
        StorageAdapterItem.StorageEntityType entityType = viewFormat.getEntityType(pos);
        // In grid format, each non-title entry takes one column. Title rows, and every row in any
        // other format, take the full default width.
        if (viewFormat == StorageViewFormat.GRID && !entityType.isTitle()) {
            return 1;
        }
        return defaultSize;
    }

    public void onScrolled(int itemCount, int lastVisible, int offsetY) {
        // Only triggers while scrolling down. For example, with 50 items and the last visible at
        // 35, the 15 left are fewer than 20, so the next page loads if hasMoreItems is true.
        if (offsetY > 0 && itemCount - lastVisible < 20 && hasMoreItems()) {
            loadItems();
        }
    }

    protected void resetItems() {
        items = null;
        itemsLoaded = false;
    }

    @Override
    public void detachView() {
        // The format subscription is not registered through attachSubscription, so it is ended
        // here before the base detach.
        AppUtils2.unsubscribeQuietly(formatSubscription);
        super.detachView();
    }

    protected void updateItems(List<StorageAdapterItem> list, boolean hasMoreItems) {
        // The download setting is read even when no view is attached. In that case the list is not
        // shown.
        boolean downloadEnabled = settings.isDownloadFolderEnabled();
        if (isViewAttached()) {
            getMvpView().showItems(list, hasMoreItems, downloadEnabled);
        }
    }

    protected abstract boolean hasMoreItems();
    protected abstract void loadItems();

    private void onOfflineChanged(Boolean status) {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().setBusy(status);
    }

    private void onFavoritesChanged(Boolean isFavorite) {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().setOfflineAvailable(isFavorite);
    }

    private void subscribeToLoading() {
        // Each offline-status value becomes the view's busy flag through onOfflineChanged.
        attachSubscription(preferences.offlineStream()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onOfflineChanged)
        );
    }

    private void loadViewFormat() {
        Observable<String> formatObservable = settings.observeStorageViewFormat();
        // set last used format instantly
        applyViewFormat(formatObservable.toBlocking().first());
        // toBlocking().first() above waits on the calling thread for the stored value, so the view
        // has a format at once. Later values, with repeats skipped, re-apply it as it changes.
        formatSubscription = formatObservable.distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::applyViewFormat);
    }

    private void updateFolderLabel() {
        if (isViewAttached()) {
            getMvpView().showSortOrder(settings.isOfflineViewerEnabled());
        }
    }

    private void subscribeOfflineChanges() {
        // Project selection changes, with repeats skipped, set the view's offline-available flag.
        attachSubscription(dataManager.isNewSelectedProject().distinctUntilChanged().subscribe(this::onFavoritesChanged));
    }

    private void applyViewFormat(String s) {
        viewFormat = StorageViewFormat.findByValue(s);
        // When the stored value is null or empty, the format looked up for it is written back to
        // settings.
        if (AppUtils2.isNullOrEmpty(s)) {
            settings.setStorageViewFormat(viewFormat);
        }
        if (isViewAttached()) {
            getMvpView().setViewFormat(viewFormat);
        }
    }
}
