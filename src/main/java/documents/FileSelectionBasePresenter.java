package documents;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.fileopen.FileOpener;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.StorageScreenStore;
import app.state.ViewerState;
import app.storage.StorageType;
import app.storage.ui.StorageBrowserPresenter;
import app.sync.IssueSyncService;
import app.sync.Location2dRepository;
import app.sync.OfflineDownloadManager;
import app.sync.OfflineRecordRepository;
import app.sync.ViewerFileStore;

/**
 * Browses the project's folders to pick a file; the picked file is sent back to whoever asked for
 * it.
 */
public abstract class FileSelectionBasePresenter extends StorageBrowserPresenter<DocumentAttachmentView> {

    protected final Location2dRepository location2dRepository;

    public FileSelectionBasePresenter(OfflineRecordRepository fileDataManager, IssueSyncService issueDataManager,
                                      ViewerFileStore fileDownloadHelper, ViewerState viewerStateManager,
                                      FilterModel filterListStateManager, StorageScreenStore storageState,
                                      ConnectivityMonitor networkStateManager, ViewerAnalyticsTracker analyticsManager,
                                      SettingsRepository appPreferencesProvider, OfflineDownloadManager offlineDataManager,
                                      FileOpener fileOpenHelper, Location2dRepository location2DDataManager,
                                      AppContextProvider appContextProvider,
                                      StorageViewFormatSubject storageViewFormatSubject,
                                      StorageSortTypeSubject storageSortTypeSubject) {
        super(fileDataManager, issueDataManager, fileDownloadHelper, viewerStateManager, filterListStateManager,
                storageState, networkStateManager, analyticsManager, appPreferencesProvider, offlineDataManager,
                appContextProvider, fileOpenHelper, storageViewFormatSubject, storageSortTypeSubject);
        this.location2dRepository = location2DDataManager;
    }

    /**
     * Sends the picked file to the screen that asked for one.
     */
    public abstract void sendFileResult(FileEntity fileEntity);

    /**
     * A file tapped in the list is the pick: it is sent back instead of being opened.
     */
    @Override
    protected void onItemSelected(FileEntity entity) {
        sendFileResult(entity);
    }

    /**
     * Whether files can also be picked by their 2D location.
     */
    public boolean isAvailable() {
        return storageSettings.isLocations2dEnabled();
    }

    @Override
    protected StorageType getFileViewMode() {
        return StorageType.SELECTION;
    }
}
