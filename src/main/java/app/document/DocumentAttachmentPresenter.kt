/*
 * Lets the user pick one document from storage and attaches it to the issue currently selected in
 * FieldIssuesPresenter. On attachView it registers an issue-document selection request, hands the
 * view to the base, then subscribes to the result. Each selected file starts an attachment upload
 * and resets the issue content to IssueAction.NONE, which closes the screen. Back presses that the
 * base does not consume also reset the content to NONE.
 */
package app.document

import app.issue.action.IssueAction
import app.di7.ViewerAnalyticsTracker
import app.assignee.AppContextProvider
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeSubject
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatSubject
import app.fileopen.FileOpener
import logging.Logger
import documents.DocumentAttachmentView
import app.prefs.SettingsRepository
import app.presenters.FieldIssuesPresenter
import app.provider.FileSelectionPresenter
import app.provider.FileSelectionRequest
import app.state.ConnectivityMonitor
import app.state.FilterModel
import app.state.StorageScreenStore
import app.state.StorageScreenType
import app.state.ViewerState
import app.storage.StorageType
import app.sync.OfflineRecordRepository
import app.sync.IssueSyncService
import app.sync.Location2dRepository
import app.sync.OfflineDownloadManager
import app.sync.ViewerFileStore
import app.util.AppUtils2
import java.util.concurrent.TimeUnit

class DocumentAttachmentPresenter(
    fileDataManager: OfflineRecordRepository,
    private val issueDataManager: IssueSyncService,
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
    analyticsManager: ViewerAnalyticsTracker,
    private val issueState: FieldIssuesPresenter,
    appContextProvider: AppContextProvider,
    storageViewFormatSubject: StorageViewFormatSubject,
    storageSortTypeSubject: StorageSortTypeSubject
) : FileSelectionPresenter(
    fileDataManager, issueDataManager, fileDownloadHelper, viewerStateManager,
    filterListStateManager, storageState, networkStateManager, analyticsManager, appPreferencesProvider,
    offlineDataManager, fileOpenHelper, location2DDataManager, documentSelectionSubject, appContextProvider,
    storageViewFormatSubject, storageSortTypeSubject
) {

    /**
     * The upload runs asynchronously, so the screen is closed right away without waiting for the
     * upload to succeed or fail.
     */
    private fun onDocumentSelected(fileEntity: FileEntity) {
        createDocumentAttachment(fileEntity)
        issueState.setContent(IssueAction.NONE)
    }

    private fun createDocumentAttachment(fileEntity: FileEntity) {
        // The target issue is whatever getSelectionId returns at this moment, and it is read
        // separately for the log and for the call.
        Logger.debug("Document Selected ! %s %s", fileEntity, issueState.getSelectionId())
        val uploadAttachmentFile = issueDataManager
                .addDocumentAttachment(issueState.getSelectionId(), fileEntity)

        // Only the first value of the upload stream is used, and its outcome is only logged, so
        // neither success nor error reaches the view.
        uploadAttachmentFile
            .first()
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe({ logAttachmentCreated(it) }, { logCreationError(it) })
    }

    private fun logAttachmentCreated(created: Boolean) {
        Logger.info("Document Attachment created")
    }

    private fun logCreationError(e: Throwable) {
        Logger.error(e, "Creating document attachment failed")
    }

    // When the base handling does not consume back, the attachment screen is closed instead.
    override fun handleBackPress(): Boolean {
        // Both branches return true, so back is always reported as consumed. The issue content is
        // reset to NONE only when the base did not handle the press.
        if (!super.handleBackPress()) {
            issueState.setContent(IssueAction.NONE)
            return true
        } else {
            return true
        }
    }

    override fun attachView(mvpView: DocumentAttachmentView) {
        // The request is made before the base reads it (on another thread) as the one to answer.
        val result = documentSelectionSubject.requestResult(FileSelectionRequest.DocumentRequestType.ISSUE_DOCUMENT_REQUEST.ordinal, null)
        super.attachView(mvpView)

        // Each selection is delivered 100 ms after it is emitted, and the subscription is
        // registered through attachSubscription.
        attachSubscription(result
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils2.getIoTransformer<FileEntity>())
                .subscribe { onDocumentSelected(it!!) })
    }

    /**
     * These two overrides set the base's screen type to MODAL and its file view mode to SELECTION.
     */
    override fun getViewFormatSubject() = StorageScreenType.MODAL

    override fun getFileViewMode() = StorageType.SELECTION
}
