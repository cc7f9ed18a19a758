/*
 * Drives a selranex attachment screen: it merges the selranex, its official response attachments,
 * response and item types, specs and download records into one state and renders it on the view. A
 * click on an attachment looks up its download record. It then decides whether to open the file,
 * start a download, wait or report that the file is not available offline. Delete and retry clicks
 * write a download record with a DELETING or PENDING status. Each subscription is passed to
 * attachTo with the presenter, and view calls happen only while isViewAttached is true.
 */
package app.selranex.details

import app.di7.ViewerAnalyticsTracker
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.FileFolderRepository
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao
import com.evrinex.bim.docs.data.model.oss.DownloadStatus
import com.evrinex.bim.docs.data.model.oss.DownloadStatus.DELETING
import com.evrinex.bim.docs.data.model.oss.DownloadStatus.DOWNLOADED
import com.evrinex.bim.docs.data.model.oss.DownloadStatus.DOWNLOADING
import com.evrinex.bim.docs.data.model.oss.DownloadStatus.FAILED
import com.evrinex.bim.docs.data.model.oss.DownloadStatus.IDLE
import com.evrinex.bim.docs.data.model.oss.DownloadStatus.PENDING
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecord
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataItem
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity
import app.sync.OfflineRecordRepository
import app.sync.SelranexRepository
import logging.Logger
import app.format.SelranexAttachmentMapper
import R.BasePresenter
import app.state.ConnectivityMonitor
import io.reactivex.Single
import rx.Observable
import dailylog.di.SelranexListModel
import app.util.Tuple6
import app.util.attachTo
import app.util.applySchedulersIoSingle
import app.util.applySchedulersRxV1
import app.util.applySchedulersSingle
import app.util.toRxV1Observable

class SelranexAttachmentPresenter(
    private val selranexState: SelranexListModel,
    private val selranexDataManager: SelranexRepository,
    private val databaseHelper: DatabaseHelper,
    private val documentDatabaseHelper: FileFolderRepository,
    private val offlineFilesDatabaseHelper: OfflineFilesDao,
    private val fileDataManager: OfflineRecordRepository,
    private val analyticsManager: ViewerAnalyticsTracker,
    private val networkStateManager: ConnectivityMonitor
) : BasePresenter<SelranexAttachmentView>() {

    /**
     * Emits nothing until all six sources have produced a value, then emits a new tuple whenever
     * any source emits a value that differs from its last one. The entity source skips nulls, so
     * the tuple's entity is never null.
     */
    private fun combineAttachmentState():
        Observable<Tuple6<SelranexEntity, List<SelranexItemAttachmentEntity>,
            Set<SelranexMetadataItem>, Set<SelranexMetadataItem>,
            List<SelranexSpecEntity>, Map<String, OssFileDownloadRecord>>> {

        return Observable.combineLatest(
            selranexDataManager
                .getSelranex2(selranexState.selectionId)
                .distinctUntilChanged()
                .filter(::isEntityPresent),
            selranexDataManager
                .getOfficialResponseAttachments(selranexState.selectionId)
                .distinctUntilChanged(),
            selranexDataManager
                .getResponseTypes()
                .distinctUntilChanged()
                .toRxV1Observable(),
            selranexDataManager
                .getItemTypes()
                .distinctUntilChanged()
                .toRxV1Observable(),
            selranexDataManager
                .getSpecs()
                .distinctUntilChanged()
                .toRxV1Observable(),
            fileDataManager
                .getDownloadRecords(selranexState.selectionId)
                .distinctUntilChanged()
                .map(::mapRecordsById),
            ::toStateTuple
        )
    }

    /**
     * True only for a non-null selranex.
     */
    private fun isEntityPresent(entity: SelranexEntity?) = entity != null

    /**
     * Keys download records by id; if two records share an id, toMap keeps the later one, so
     * [a(id=1), b(id=1)] becomes {1 to b}.
     */
    private fun mapRecordsById(records: List<OssFileDownloadRecord>) = records.map { it.id to it }.toMap()

    /**
     * The argument order here fixes the tuple order that renderResult destructures: response types
     * come third and item types fourth.
     */
    private fun toStateTuple(
        entity: SelranexEntity, list: List<SelranexItemAttachmentEntity>,
        set: Set<SelranexMetadataItem>, set1: Set<SelranexMetadataItem>,
        list1: List<SelranexSpecEntity>, map: Map<String, OssFileDownloadRecord>
    ) = Tuple6(entity, list, set, set1, list1, map)

    /**
     * Used as the early return of each click handler when the attachment's isSupported() is false.
     */
    private fun onUnsupportedAttachment() {
        if (isViewAttached) mvpView.showUnsupportedMessage()
    }

    /**
     * Offline, any status other than DOWNLOADED maps to NOT_AVAILABLE_OFFLINE with no database
     * write, so a FAILED record tapped offline does not retry; a DOWNLOADED file opens even
     * offline.
     */
    private fun resolveDownloadAction(
        attachment: SelranexItemAttachmentEntity,
        record: OssFileDownloadRecord
    ): Single<Pair<AttachmentClickAction, OssFileDownloadRecord>> = record
        .getDownloadStatus()
        .let { downloadStatus ->
            if (!networkStateManager.isNetworkAvailable && downloadStatus != DownloadStatus.DOWNLOADED) {
                Single.just(AttachmentClickAction.NOT_AVAILABLE_OFFLINE to record)
            } else when (downloadStatus) {
                // Starting a download reports DO_NOTHING, paired with the newly saved PENDING
                // record instead of the old one.
                IDLE, FAILED -> insertPendingRecord(attachment).map(::noOpRecord)
                PENDING, DOWNLOADING, DELETING -> Single.just(AttachmentClickAction.DO_NOTHING to record)
                // Only this branch records an analytics event.
                DOWNLOADED -> {
                    Logger.log("File download complete, open file")
                    analyticsManager.trackSelranexAttachment(attachment)
                    Single.just(AttachmentClickAction.OPEN to record)
                }
            }
        }

    private fun noOpRecord(newRecord: OssFileDownloadRecord) = AttachmentClickAction.DO_NOTHING to newRecord

    /**
     * If the view detached while the lookup ran, the outcome is dropped without any view call.
     */
    private fun handleDownloadAction(
        attachment: SelranexItemAttachmentEntity,
        result: Pair<AttachmentClickAction, OssFileDownloadRecord>
    ) {
        val (action, record) = result
        if (isViewAttached) when (action) {
            AttachmentClickAction.NOT_AVAILABLE_OFFLINE -> mvpView.showNotAvailableOffline()
            AttachmentClickAction.OPEN -> mvpView.openFile(SelranexAttachmentMapper.toFileEntity(attachment))
            AttachmentClickAction.DO_NOTHING -> Logger.log("File download in progress, do nothing")
        }
    }

    private fun renderResult(
        result: Tuple6<SelranexEntity, List<SelranexItemAttachmentEntity>,
                Set<SelranexMetadataItem>, Set<SelranexMetadataItem>,
                List<SelranexSpecEntity>, Map<String, OssFileDownloadRecord>>,
        mvpView: SelranexAttachmentView
    ) {
        // The destructuring follows the tuple order built in combineAttachmentState: the second
        // set holds item types, which are matched below by typeId.
        val (selranex, officialResponseAttachments, responseTypes, types, selranexSpecs, ossFileRecords) = result

        val type = types.firstOrNull { it.id == selranex.typeId }
        val response = responseTypes.firstOrNull { selranex.responseId != null && it.id == selranex.responseId }

        // Only attachments from the selranex's current revision are shown.
        val selranexOfficialResponseAttachments =
                officialResponseAttachments.filter { it.revision == selranex.revision }

        // Falls back to an empty title when no spec's identifier matches.
        val selranexSpecTitle =
                selranexSpecs.firstOrNull { selranex.specIdentifier == it.identifier }?.title ?: ""

        if (isViewAttached) {
            mvpView.showSelranex(
                selranex,
                type,
                response,
                selranexOfficialResponseAttachments,
                selranexSpecTitle,
                ossFileRecords
            )
        }
    }

    /**
     * A null projectId or uploadUrn is stored as an empty string, and the status is stored by its
     * enum name, so PENDING becomes "PENDING".
     */
    private fun createDownloadRecord(
        attachment: SelranexItemAttachmentEntity,
        downloadStatus: DownloadStatus
    ) = OssFileDownloadRecord(
        attachment.id,
        attachment.projectId ?: "",
        selranexState.selectionId,
        attachment.uploadUrn ?: "",
        downloadStatus.name
    )

    /**
     * The file entity is saved at call time, before anything subscribes to the returned Single,
     * which comes from saveDownloadRecord with a PENDING record.
     */
    private fun insertPendingRecord(attachment: SelranexItemAttachmentEntity): Single<OssFileDownloadRecord> {
        documentDatabaseHelper.saveFile(SelranexAttachmentMapper.toFileEntity(attachment))
        return fileDataManager.saveDownloadRecord(
            createDownloadRecord(attachment, PENDING)
        )
    }

    /**
     * Retry goes through the same path as a first download: the file entity plus a PENDING record.
     */
    private fun downloadAttachment(
        attachment: SelranexItemAttachmentEntity, it: SelranexItemAttachmentEntity
    ) = insertPendingRecord(attachment)

    private fun onDownloadInserted(record: OssFileDownloadRecord) {
        Logger.log("Download inserted!")
    }

    /**
     * Delete only writes a DELETING record; while that status holds, clicks resolve to DO_NOTHING.
     */
    private fun deleteAttachmentRecord(
        attachment: SelranexItemAttachmentEntity, it: SelranexItemAttachmentEntity
    ) = fileDataManager.saveDownloadRecord(
        createDownloadRecord(attachment, DELETING)
    )

    private fun onDownloadCanceled(record: OssFileDownloadRecord) {
        Logger.log("Download canceled!")
    }

    /**
     * The outcome of an attachment click, chosen in resolveDownloadAction and acted on in
     * handleDownloadAction.
     */
    private enum class AttachmentClickAction {
        NOT_AVAILABLE_OFFLINE,
        OPEN,
        DO_NOTHING
    }

    /**
     * A failed record lookup is replaced by an IDLE record built from the attachment. For example,
     * a never-downloaded attachment tapped online goes to the IDLE branch and starts a download.
     */
    fun onAttachmentClicked(attachment: SelranexItemAttachmentEntity) {
        Logger.log("Attachment clicked - $attachment")
        // Unsupported attachments stop here with a message and no database access.
        if (!attachment.isSupported()) return onUnsupportedAttachment()
        val projectId = attachment.projectId ?: ""
        offlineFilesDatabaseHelper
            .getOssDownloadRecordForAttachment(projectId, attachment.id)
            .onErrorReturnItem(createDownloadRecord(attachment, IDLE))
            .flatMap { resolveDownloadAction(attachment, it!!) }
            .applySchedulersSingle()
            .subscribe { handleDownloadAction(attachment, it) }
            .attachTo(this)
    }

    /**
     * Both streams call combineAttachmentState separately, so each sets up its own subscriptions
     * to the six sources.
     */
    override fun attachView(mvpView: SelranexAttachmentView) {
        super.attachView(mvpView)

        // Renders the first combined state once it is available. The subscription below is a
        // second, separate stream and skips its own first emission to avoid rendering twice.
        combineAttachmentState()
            .first()
            .applySchedulersRxV1()
            .subscribe { renderResult(it, mvpView) }
            .attachTo(this)

        combineAttachmentState()
            .skip(1) // skips initialization value
            .applySchedulersRxV1()
            .subscribe { renderResult(it, mvpView) }
            .attachTo(this)
    }

    /**
     * The write runs inside flatMap so applySchedulersIoSingle governs where it executes; the
     * result is only logged.
     */
    fun onDeleteClicked(attachment: SelranexItemAttachmentEntity) {
        if (!attachment.isSupported()) return onUnsupportedAttachment()
        Single.just(attachment)
            .flatMap { deleteAttachmentRecord(attachment, it) }
            .applySchedulersIoSingle()
            .subscribe(::onDownloadCanceled)
            .attachTo(this)
    }

    /**
     * Unlike a click, retry writes the PENDING record without checking the current status or
     * connectivity.
     */
    fun onRetryClicked(attachment: SelranexItemAttachmentEntity) {
        if (!attachment.isSupported()) return onUnsupportedAttachment()
        Single.just(attachment)
            .flatMap { downloadAttachment(attachment, it) }
            .applySchedulersIoSingle()
            .subscribe(::onDownloadInserted)
            .attachTo(this)
    }
}
