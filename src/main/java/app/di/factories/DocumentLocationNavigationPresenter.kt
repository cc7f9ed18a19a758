/*
 * Presenter for the document-location navigation screen, reusing the storage browser behaviour
 * with the external file view mode. On attach it takes the LbsSelectionHolder for document mode
 * from the factory. It copies the selected location's id and name into lbsId and lbsName before
 * running the base attach, and the fragment reads them afterwards to build its page. They are a
 * snapshot: later selection changes do not reach them until the next attach. Pressing back clears
 * the shared selection before the base back handling runs.
 */
package app.di.factories

import app.assignee.AppContextProvider
import app.di7.ViewerAnalyticsTracker
import app.fileopen.FileOpener
import app.prefs.SettingsRepository
import app.state.ConnectivityMonitor
import app.state.FilterModel
import app.state.LbsSelectionHolder
import app.state.LbsSelectionHolderFactory
import app.state.ModeCache
import app.state.StorageScreenStore
import app.state.ViewerState
import app.storage.ui.StorageBrowserPresenter
import app.sync.OfflineRecordRepository
import app.sync.IssueSyncService
import app.sync.OfflineDownloadManager
import app.sync.ViewerFileStore
import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject
import app.storage.StorageType
import javax.inject.Inject

class DocumentLocationNavigationPresenter @Inject constructor(
        fileDataManager: OfflineRecordRepository,
        issueDataManager: IssueSyncService,
        fileDownloadHelper: ViewerFileStore,
        viewerStateManager: ViewerState,
        filterListStateManager: FilterModel,
        storageState: StorageScreenStore,
        networkStateManager: ConnectivityMonitor,
        analyticsManager: ViewerAnalyticsTracker,
        appPreferencesProvider: SettingsRepository,
        offlineDataManager: OfflineDownloadManager,
        appContextProvider: AppContextProvider,
        storageViewFormatSubject: StorageViewFormatSubject,
        storageSortTypeSubject: StorageSortTypeSubject,
        fileOpenHelper: FileOpener,
        private val lbsStateManagerProvider: LbsSelectionHolderFactory
) : StorageBrowserPresenter<DocumentLocationNavigationView>(fileDataManager, issueDataManager,
        fileDownloadHelper, viewerStateManager, filterListStateManager, storageState,
        networkStateManager, analyticsManager, appPreferencesProvider, offlineDataManager,
        appContextProvider, fileOpenHelper, storageViewFormatSubject, storageSortTypeSubject) {

    override fun getFileViewMode(): StorageType = StorageType.EXTERNAL


    /**
     * Set only in attachView, so calling handleBackPress before any attach throws because the
     * property is lateinit.
     */
    private lateinit var lbsStateManager: LbsSelectionHolder
    /**
     * Null when nothing was selected at attach time. Only this class can set it.
     */
    var lbsId: String? = null
        private set
    var lbsName: String? = null
        private set

    override fun attachView(mvpView: DocumentLocationNavigationView?) {
        lbsStateManager = lbsStateManagerProvider.getOrCreate(ModeCache.ViewMode.DOCUMENT)

        // If there is no selection, both lbsId and lbsName become null.
        val currentValue = lbsStateManager.selectionEmitter.currentValue
        lbsId = currentValue?.id()
        lbsName = currentValue?.name

        super.attachView(mvpView)
    }

    override fun handleBackPress(): Boolean {
        lbsStateManager.clearSelection()
        return super.handleBackPress()
    }
}
