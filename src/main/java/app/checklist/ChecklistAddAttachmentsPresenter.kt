/*
 * Drives the file picker opened from a checklist, reusing the base selection presenter in
 * selection mode and modal format. On attach it registers a checklist document request, and when a
 * file entity comes back it attaches it to either the checklist instance or a section item. The
 * choice depends on the action-mode string set by setChecklistParams before attachView. After each
 * attach attempt it records an analytics event and returns the checklist screen to its default
 * content. An error is shown only if the repository reported false and the view is still attached.
 */
package app.checklist

import app.di7.ViewerAnalyticsTracker
import app.assignee.AppContextProvider
import com.evrinex.bim.docs.data.model.attachments.Attachment
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject
import documents.DocumentAttachmentView
import app.fileopen.FileOpener
import app.checklist.nav.ChecklistNavTarget
import app.prefs.SettingsRepository
import app.presenters.ChecklistPresenter
import app.provider.FileSelectionPresenter
import app.provider.FileSelectionRequest
import app.state.ConnectivityMonitor
import app.state.FilterModel
import app.state.StorageScreenStore
import app.state.StorageScreenType
import app.state.ViewerState
import app.storage.StorageType
import app.sync.ChecklistRepository
import app.sync.OfflineRecordRepository
import app.sync.IssueSyncService
import app.sync.Location2dRepository
import app.sync.OfflineDownloadManager
import app.sync.ViewerFileStore
import app.util.AppUtils2

class ChecklistAddAttachmentsPresenter(
    fileDataManager: OfflineRecordRepository,
    issueDataManager: IssueSyncService,
    fileDownloadHelper: ViewerFileStore,
    viewerStateManager: ViewerState,
    filterListStateManager: FilterModel,
    storageState: StorageScreenStore,
    networkStateManager: ConnectivityMonitor,
    appPreferencesProvider: SettingsRepository,
    offlineDataManager: OfflineDownloadManager,
    fileOpenHelper: FileOpener,
    location2DDataManager: Location2dRepository,
    documentSelectionSubject: FileSelectionRequest,
    private val analyticsManager: ViewerAnalyticsTracker,
    private val checklistDataManager: ChecklistRepository,
    private val checklistStateManager: ChecklistPresenter,
    appContextProvider: AppContextProvider,
    storageViewFormatSubject: StorageViewFormatSubject,
    storageSortTypeSubject: StorageSortTypeSubject
) : FileSelectionPresenter(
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
        storageSortTypeSubject
) {

    /**
     * Both are set by setChecklistParams; checklistId must be non-null by the time a file is
     * picked, since attachDocument asserts it with !!.
     */
    private var checklistId: String? = null
    private var actionMode: String? = null

    /**
     * Opens the shared file browser in selection mode rather than normal browsing.
     */
    override fun getFileViewMode(): StorageType {
        return StorageType.SELECTION
    }

    /**
     * Presents the browser in modal format.
     */
    override fun getViewFormatSubject(): StorageScreenType {
        return StorageScreenType.MODAL
    }

    override fun attachView(mvpView: DocumentAttachmentView) {
        // The request is made before the base reads it (on another thread) as the one to answer.
        val result = documentSelectionSubject.requestResult(
                FileSelectionRequest.DocumentRequestType.CHECKLIST_DOCUMENT_REQUEST.ordinal,
                null
        )
        super.attachView(mvpView)
        // The selected entity is received through the IO transformer; a null emission would throw
        // at the !! assertion.
        attachSubscription(
                result
                        .compose(AppUtils2.getIoTransformer<FileEntity>())
                        .subscribe{
                            attachDocument(it!!)
                        }
        )
    }

    /**
     * Always reports the press as consumed: if the base does not consume it, the press leaves the
     * picker by showing the checklist's default content.
     */
    override fun handleBackPress(): Boolean {
        return if (super.handleBackPress()) {
            true
        } else {
            checklistStateManager.showDefaultContent()
            true
        }
    }

    fun setChecklistParams(id: String?, actionMode: String?) {
        this.checklistId = id
        this.actionMode = actionMode
    }

    /**
     * Only an exact match with the ChecklistNavTarget.ADD_ATTACHMENTS text attaches to the
     * checklist instance. Any other value, including null (the nullable equals returns false),
     * attaches to a section item using the same id.
     */
    private fun attachDocument(fileEntity: FileEntity) {
        if (actionMode.equals(ChecklistNavTarget.ADD_ATTACHMENTS.toString())) {
            checklistDataManager.attachFileToChecklist(
                    checklistId!!,
                    fileEntity
            )
                    .first()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe{ response: Boolean ->
                        if (!response) {
                            // The view may have been detached while the IO call ran, so the error
                            // toast is only shown when it is still attached.
                            if (isViewAttached) {
                                mvpView.showErrorMessage()
                            }
                        }
                        // The event is tracked and the default content shown whether the attach
                        // succeeded or not.
                        analyticsManager.trackAttachmentAdded(Attachment.Source.ChecklistInstance, checklistId)
                        checklistStateManager.showDefaultContent()
                    }

        } else {
            checklistDataManager.attachFileToSectionItem(
                    checklistId!!,
                    fileEntity
            )
                    .first()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe{ response: Boolean ->
                        if (!response) {
                            if (isViewAttached) {
                                mvpView.showErrorMessage()
                            }
                        }
                        // Same outcome handling as the instance branch, tagged with the
                        // ChecklistItem source.
                        analyticsManager.trackAttachmentAdded(Attachment.Source.ChecklistItem, checklistId)
                        checklistStateManager.showDefaultContent()
                    }
        }
    }
}
