/*
 * Supplies the downloads list with folders and files. attachView shows loading and starts
 * observing the storage sort type from settings, and each distinct sort value restarts loading. A
 * load cancels the previous one and combines two repository streams: project folders with all
 * files for the root, or sub-folders with files that have records for a folder. Each combined
 * emission becomes one list of folders followed by files, and while a view is attached it shows
 * either the content or the empty downloads state before going to updateItems. Paging is off,
 * since hasMoreItems always answers false.
 */
package app.folder;

import java.util.ArrayList;
import java.util.List;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;

import app.prefs.SettingsRepository;
import app.res.ResourceIds2;
import app.state.ConnectivityMonitor;
import app.storage.ui.StoragePresenter;
import app.storage.ui.StorageView;
import app.sync.OfflineRecordRepository;
import app.sync.MetadataRepository;
import app.sync.ProjectSelector;
import app.util.AppUtils2;

public class ItemListPresenter extends StoragePresenter<StorageView> {

    /**
     * The running load, kept so the next sort change can unsubscribe it before starting another.
     */
    private rx.Subscription loadSubscription;

    public ItemListPresenter(MetadataRepository metadataRepository,
                             ProjectSelector projectSelector,
                             OfflineRecordRepository fileDownloadRepository,
                             ConnectivityMonitor connectivityMonitor,
                             SettingsRepository settingsRepository) {
        super(metadataRepository, projectSelector, fileDownloadRepository, connectivityMonitor, settingsRepository);
    }

    @Override
    protected void loadItems() {
    }

    @Override
    protected boolean hasMoreItems() {
        return false;
    }

    private List<StorageAdapterItem> combineItems(final List<FolderEntity> folders, final List<FileEntity> files) {
        // Folders come first, then files, each in the order its stream delivered them; the
        // capacity is the sum of the two sizes, e.g. 3 folders and 5 files give 8 items.
        List<StorageAdapterItem> combinedItems = new ArrayList<>(folders.size() + files.size());
        combinedItems.addAll(folders);
        combinedItems.addAll(files);
        return combinedItems;
    }

    private void displayItems(final List<StorageAdapterItem> items) {
        if (isViewAttached()) {
            getMvpView().hideLoading();
            // An empty list shows the empty downloads title and message, and updateItems still
            // runs with the empty list.
            if (items.isEmpty()) {
                getMvpView().showEmptyState(ResourceIds2.empty_downloads_title);
                getMvpView().setTitleText(ResourceIds2.empty_downloads_message);
            } else {
                getMvpView().showContent();
            }
            updateItems(items, false);
            getMvpView().hideLoading();
        }
    }

    private void onRootChanged(final StorageAdapterItem.StorageSortType root)
    {
        loadItems2();
    }

    private void loadItems2(){

        // Cancels the earlier load so that two item streams never feed the view at the same time.
        AppUtils2.unsubscribeQuietly(loadSubscription);
        rx.Observable<List<StorageAdapterItem>> itemsObservable;
        // folder and sessionManager come from StoragePresenter; a null folder means the root page.
        if (folder == null) {
            // combineLatest emits only after both streams have emitted once, then again whenever
            // either emits, always pairing the two latest lists.
            itemsObservable = rx.Observable.combineLatest(
                    sessionManager.observeProjectFolders(), sessionManager.observeAllFiles(),
                    (folders, files) -> combineItems(folders, files));

        } else {
            final String folderId = folder.urn();
            itemsObservable = rx.Observable.combineLatest(
                    sessionManager.observeSubFolders(folderId),
                    sessionManager.observeFilesWithRecords(this.folder.urn()),
                    (folders, files) -> combineItems(folders, files));
        }
        loadSubscription = itemsObservable
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(itemAdapterItems -> {displayItems( itemAdapterItems);
                });

        attachSubscription(loadSubscription);
    }


    private void observeSortChanges() {
        if (isViewAttached()) {
            // Loading is shown before the first sort value arrives and triggers a load.
            getMvpView().showLoading();
            getMvpView().showContent();
        }
        // distinctUntilChanged skips a repeated sort value, so only an actual change reloads the
        // list.
        attachSubscription(settings.observeStorageSortType()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoTransformer())
                 .subscribe(orderBy -> {
                    onRootChanged(orderBy);
                }));
    }

    @Override
    public void attachView(StorageView view) {
        super.attachView(view);
        observeSortChanges();
    }
}
