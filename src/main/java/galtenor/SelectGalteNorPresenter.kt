package galtenor

import app.assignee.AppContextProvider
import app.di7.ViewerAnalyticsTracker
import app.fileopen.FileOpener
import app.prefs.SettingsRepository
import app.provider.FileSelectionPresenter
import app.provider.FileSelectionRequest
import com.evrinex.bim360.docs.R
import app.state.ConnectivityMonitor
import app.state.FilterModel
import app.state.StorageScreenStore
import app.state.StorageScreenType
import app.state.ViewerState
import app.sync.OfflineRecordRepository
import app.sync.BaseIssuePresenter
import app.sync.IssueEditState
import app.sync.IssueSyncService
import app.sync.Location2dRepository
import app.sync.OfflineDownloadManager
import app.sync.ViewerFileStore
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.UnsupportedFileTypes
import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject
import errors.ErrorInfo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.storage.StorageType
import documents.DocumentAttachmentView

/**
 * SelectGalteNorPresenter extends [FileSelectionPresenter] to pick the document linked to an issue.
 */
open class SelectGalteNorPresenter @Inject constructor(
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
        fileOpenHelper: FileOpener,
        location2DDataManager: Location2dRepository,
        documentSelectionSubject: FileSelectionRequest,
        private val createIssueFlowStateManager: IssueEditState,
        appContextProvider: AppContextProvider,
        storageViewFormatSubject: StorageViewFormatSubject,
        storageSortTypeSubject: StorageSortTypeSubject) : FileSelectionPresenter(
        fileDataManager,
        issueDataManager,
        fileDownloadHelper,
        viewerStateManager,
        filterListStateManager,
        storageState,
        networkStateManager,
        analyticsManager,
        appPreferencesProvider,
        offlineDataManager,
        fileOpenHelper,
        location2DDataManager,
        documentSelectionSubject,
        appContextProvider,
        storageViewFormatSubject,
        storageSortTypeSubject) {

    /**
     * A modal screen of selection type, which openFileWithViewer receives through getFileViewMode.
     */
    override fun getViewFormatSubject(): StorageScreenType = StorageScreenType.MODAL

    override fun getFileViewMode(): StorageType = StorageType.SELECTION

    /**
     * Whether documents can also be picked by location (LBS), which adds the location menu.
     */
    fun isLbsEnabled(): Boolean = storageSettings.isLbsEnabled()

    /**
     * Listens for the document picked for the issue and routes it.
     */
    override fun attachView(mvpView: DocumentAttachmentView) {
        // Listens only for issue document requests. A null result makes the !! throw. The request
        // is made before the base attach, which takes the current request as the one a pick answers.
        val requestSubscription = documentSelectionSubject
                .requestResult(FileSelectionRequest.DocumentRequestType.ISSUE_DOCUMENT_REQUEST.ordinal, null)
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe { fileToAttach -> routeFileOpen(fileToAttach!!) }
        super.attachView(mvpView)

        attachSubscription(requestSubscription)
    }

    /**
     * Opens the picked file for pinning, or shows why it cannot be used.
     *
     * @param file to view
     */
    private fun routeFileOpen(file: FileEntity) {
        // Online, a file is rejected unless its viewables are confirmed synced (as in the base
        // onItemSelected).
        if (networkState.isNetworkAvailable() && !AppUtils2.isTrue(file.isViewablesSynced)) {
            super.showViewablesSyncing()
            return
        }

        // FDX files are rejected before the viewer type is looked up.
        if (file.mimeType().equals(UnsupportedFileTypes.FDX.mimeType)) {
            super.showUnsupportedFileType()
            return
        }

        // Only LMV files go on to pinning. PHOTO, EXTERNAL_APP, PDF_VIEWER and any other type get
        // the error.
        when (fileLoader.getViewerType(file)) {
            OfflineRecordRepository.ViewerType.LMV -> {
                createIssueFlowStateManager.setStateWithFile(BaseIssuePresenter.EditState.OPEN_DOCUMENT_FOR_PIN_ISSUE, file)
            }
            OfflineRecordRepository.ViewerType.PHOTO, OfflineRecordRepository.ViewerType.EXTERNAL_APP, OfflineRecordRepository.ViewerType.PDF_VIEWER ->
                showFileError(file)
            else -> showFileError(file)
        }
    }

    private fun showFileError(file: FileEntity) {
        // With no view attached, neither the error is shown nor the file passed on.
        if (isViewAttached) {
            mvpView.showError(ErrorInfo(null, R.string.file_open_error, ErrorInfo.ErrorCategory.GENERAL_ERROR))
            // After the error, the file still goes to the base handling with the SELECTION storage
            // type.
            super.openFileWithViewer(file, getFileViewMode(), fileLoader.getViewerType(file))
        }
    }

    /**
     * @return whether the selection may proceed
     */
    override fun isSelectionValid(): Boolean {
        // An existing issue with an invalid selection goes back to linked document editing and
        // blocks. A new or absent issue with an invalid selection restarts issue editing but still
        // proceeds. A valid selection always returns true.
        val issue = createIssueFlowStateManager.getLatestIssue()
        if (issue != null && !super.isSelectionValid() && !BaseIssueEntity.isNewIssue(issue.id())) {
            // existing issue: go back to editing the linked document
            createIssueFlowStateManager.setState(BaseIssuePresenter.EditState.EDIT_LINKED_DOCUMENT)
            return false
        } else if (!super.isSelectionValid()) {
            createIssueFlowStateManager.setState(BaseIssuePresenter.EditState.EDIT_ISSUE_STARTED)
        }
        return true
    }
}
