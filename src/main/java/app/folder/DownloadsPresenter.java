/*
 * Sets up the shared storage browser presenter for the downloads screen. The constructor passes
 * its fourteen dependencies straight to StorageBrowserPresenter, and no state is added here. The
 * only override is getFileViewMode, which always answers StorageType.DOWNLOADS, so any behaviour
 * the base class keys on the view mode runs in its downloads form for this screen.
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
import app.storage.StorageType;
import app.storage.ui.StorageBrowserPresenter;
import app.sync.OfflineRecordRepository;
import app.sync.IssueSyncService;
import app.sync.OfflineDownloadManager;
import app.sync.ViewerFileStore;

import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject;

import documents.DocumentAttachmentView;

public class DownloadsPresenter extends StorageBrowserPresenter<DocumentAttachmentView> {

    public DownloadsPresenter(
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
        // The base constructor takes appContextProvider before fileOpener, the reverse of this
        // constructor's parameter order, so the two are swapped here; keep both orders in step if
        // either signature changes.
        super(fileDownloadRepository,
                syncIssuesUseCase,
                viewerFileStore,
                viewerState,
                filterModel,
                storageScreenStore,
                connectivityMonitor,
                tracker,
                settingsRepository,
                downloadManager,appContextProvider, fileOpener, viewFormatSubject, sortTypeSubject);

    }

    @Override
    protected StorageType getFileViewMode() {
        return StorageType.DOWNLOADS;
    }

}
