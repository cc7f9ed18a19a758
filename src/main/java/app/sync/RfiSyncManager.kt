/*
 * Sends each queued RFI action, by its type, to a private handler that returns an Observable
 * emitting the same action once its remote call and local writes are done, or an error. Action
 * payloads are JSON, read into a data class for each type by one Moshi instance. The list sync
 * runs four syncCollection passes one after another, each recursing through pages via fetchPages
 * and a page-saving function that reduces a response to a Page, and then stores the user's
 * permissions. Attachment creation uploads the device file before the create call and looks the
 * RFI up again for its server id.
 */
package app.sync

import app.assignee.DocumentService
import app.assignee.GeoRegionProvider
import app.network.RegionalApiProvider
import app.network.RegionalForgeService
import app.network.RegionalOssClient
import app.network.SessionNetworkConfig
import app.util.AppUtils
import app.util.FileUtils
import app.util.ResourceRef
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.CreateRfiActionData
import com.evrinex.bim.docs.data.model.action.data.CreateRfiAttachmentActionData
import com.evrinex.bim.docs.data.model.action.data.CreateRfiCommentActionData
import com.evrinex.bim.docs.data.model.action.data.DeleteRfiAttachmentActionData
import com.evrinex.bim.docs.data.model.action.data.SyncRfiActionData
import com.evrinex.bim.docs.data.model.action.data.SyncRfisActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateRfiActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.action.exception.ActionException
import com.evrinex.bim.docs.data.model.issue.IssueType
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSetAttributes
import com.evrinex.bim.docs.data.model.issue.activities.IssueChanges
import com.evrinex.bim.docs.data.model.issue.activities.request.AttachmentFileUrnRequest
import com.evrinex.rfi.model.TokenPaginatedResponse
import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.evrinex.rfi.model.entity.SyncTokenEntity
import com.evrinex.rfi.model.requests.CreateRfiAttachmentRequest
import com.evrinex.rfi.model.requests.CreateRfiCommentRequest
import com.evrinex.rfi.model.requests.CreateRfiV2Request
import com.evrinex.rfi.model.requests.SyncWithTokenRequest
import logging.AppLogger
import rx.Observable
import java.io.File
import synctoken.SyncTokenType

/**
 * Runs the RFI actions of the queue against the RFI service. The list sync pulls the changes of
 * each collection (RFIs, comments, attachments, change sets) since the stored sync token, page by
 * page, and stores the token of the last page as synced; the other actions send one local change
 * and store the server's answer in place of the local row. A failed create or update is recorded
 * as a failed action of its item, for the sync review screens to retry or discard.
 */
open class RfiSyncManager(
        private val projectSelector: ProjectSelector,
        private val apiProvider: RegionalApiProvider,
        private val ossClient: RegionalOssClient,
        private val forgeService: RegionalForgeService,
        private val issueLocalDataSource: IssueLocalDataSource,
        private val databaseHelper: DatabaseHelper,
        private val offlineFilesDao: OfflineFilesDao,
        private val documentService: DocumentService,
        private val geoRegionProvider: GeoRegionProvider,
        private val actionEventBus: ActionEventBus
) : ActionSyncManager {

    /**
     * Built once for each manager and used for every payload read by data.
     */
    private val moshi = AppUtils.createMoshi()

    /**
     * Parses the action's stored JSON into the given class. Each handler calls this before
     * building its chain, so a parse failure, or the !! on a JSON null, is thrown out of sync()
     * itself rather than emitted as an Observable error.
     */
    private fun <T> data(action: ActionEntity, type: Class<T>): T =
            moshi.adapter(type).fromJson(action.data().value())!!

    /**
     * Both list-sync types share one handler. Any type not listed here becomes an UNKNOWN_ACTION
     * error emitted by the Observable, not a throw.
     */
    override fun sync(action: ActionEntity): Observable<ActionEntity> {
        return when (action.actionType) {
            ActionType.SYNC_RFIS_V2, ActionType.SYNC_PROJECT_RFIS_V2 -> syncRfis(action)
            ActionType.SYNC_RFI_V2 -> syncRfi(action)
            ActionType.CREATE_RFI_V2 -> createRfi(action)
            ActionType.UPDATE_RFI_V2 -> updateRfi(action)
            ActionType.CREATE_RFI_COMMENT -> createComment(action)
            ActionType.CREATE_RFI_ATTACHMENT -> createAttachment(action)
            ActionType.DELETE_RFI_ATTACHMENT -> deleteAttachment(action)
            else -> Observable.error(ActionException(ActionException.ExceptionType.UNKNOWN_ACTION))
        }
    }

    // region list sync

    private fun syncRfis(action: ActionEntity): Observable<ActionEntity> {
        // The project is read once (first) only to get its RFI container, and every collection
        // below is keyed by that container id rather than by the project id.
        val actionData = data(action, SyncRfisActionData::class.java)
        return databaseHelper.getProjectById(actionData.projectId)
                .first()
                .flatMap { project ->
                    val containerId = project.getRfiContainerId()
                    // The four collections run strictly in order, because each flatMap starts the
                    // next only when the previous pass emits. An error in a later one, for example
                    // comments, stops the rest and fails the action, while the tokens already
                    // stored for earlier collections stay.
                    syncCollection(containerId, SyncTokenType.RFI) { token ->
                        apiProvider.getApi().syncRfis(containerId, SyncWithTokenRequest(token))
                                .flatMap { page -> saveRfiPage(containerId, page) }
                    }
                            .flatMap {
                                syncCollection(containerId, SyncTokenType.COMMENTS) { token ->
                                    apiProvider.getApi().syncRfiComments(containerId, SyncWithTokenRequest(token))
                                            .flatMap { page -> saveCommentPage(containerId, page) }
                                }
                            }
                            .flatMap {
                                syncCollection(containerId, SyncTokenType.ATTACHMENTS) { token ->
                                    apiProvider.getApi().syncRfiAttachments(containerId, SyncWithTokenRequest(token))
                                            .flatMap { page -> saveAttachmentPage(containerId, page) }
                                }
                            }
                            .flatMap {
                                syncCollection(containerId, SyncTokenType.CHANGESET) { token ->
                                    apiProvider.getApi().syncRfiChangesets(containerId, SyncWithTokenRequest(token))
                                            .flatMap { page -> saveChangesetPage(containerId, page) }
                                }
                            }
                            // The current user's role and permitted actions, which the create
                            // and edit screens read from the database.
                            .flatMap { apiProvider.getApi().getRfiCurrentUser(containerId) }
                            .map { usersMe -> databaseHelper.insertPermissions2(usersMe.toUserMeEntity(project.id())) }
                }
                .map { action }
    }

    /**
     * Keeps only what pagination needs from a saved response: the token for the next request and
     * whether the server has more.
     */
    private class Page(val nextSyncToken: String, val moreData: Boolean)

    /**
     * Requests pages from the stored token on until the server has no more data, then stores the
     * last token as synced. The token is stored as in progress after each page, so an interrupted
     * sync resumes where it stopped.
     */
    private fun syncCollection(containerId: String, type: SyncTokenType,
                               fetchPage: (String?) -> Observable<Page>): Observable<Boolean> {
        /**
         * An empty stored token is passed on as null for the first request.
         */
        return databaseHelper.getSyncToken2(containerId, type.key)
                .first()
                .flatMap { token -> fetchPages(containerId, type, token.ifEmpty { null }, fetchPage) }
    }

    /**
     * Recurses once for each page. With three pages, the token of pages one and two is stored as
     * SYNC_IN_PROGRESS and page three's as SYNCED, and then a single true is emitted. Each further
     * request waits in flatMap for the previous token write.
     */
    private fun fetchPages(containerId: String, type: SyncTokenType, token: String?,
                           fetchPage: (String?) -> Observable<Page>): Observable<Boolean> {
        return fetchPage(token).flatMap { page ->
            val status = if (page.moreData) SyncStatus.SYNC_IN_PROGRESS else SyncStatus.SYNCED
            databaseHelper.insertSyncTokenRx(SyncTokenEntity(containerId, type.key, page.nextSyncToken, status.value))
                    .flatMap {
                        if (page.moreData) fetchPages(containerId, type, page.nextSyncToken, fetchPage)
                        else Observable.just(true)
                    }
        }
    }

    private fun saveRfiPage(containerId: String, page: TokenPaginatedResponse<com.evrinex.rfi.model.responses.RfiV2Response>): Observable<Page> {
        // Every RFI of the page is converted and stamped with this container id. A null data list
        // is treated as empty, here and in the other page savers.
        val rfis = page.current.data.orEmpty().map { it.toRfiV2Entity().apply { this.containerId = containerId } }
        val deletedIds = page.deleted.data.orEmpty().map { it.id }
        return databaseHelper.insertRfisRx(rfis)
                .flatMap {
                    // The delete call is skipped when the page has no deleted ids.
                    if (deletedIds.isEmpty()) Observable.just(true)
                    else databaseHelper.deleteRfisByIdList(deletedIds, containerId)
                }
                .map { Page(page.nextSyncToken, page.moreData) }
    }

    private fun saveCommentPage(containerId: String, page: TokenPaginatedResponse<com.evrinex.rfi.model.RfiCommentResponse>): Observable<Page> {
        // Comments without an rfiId are dropped, since each one is stored under its RFI. concatMap
        // writes them one at a time in page order. toList waits for every write and still emits
        // once for an empty page, so a Page always follows. Deleted entries of the page are not
        // read here.
        val comments = page.current.data.orEmpty().filter { it.rfiId != null }
        return Observable.from(comments)
                .concatMap { comment ->
                    databaseHelper.insertCommentForRfi(
                            comment.toRfiCommentEntity(containerId, comment.rfiId!!, SyncStatus.SYNCED), comment.id)
                }
                .toList()
                .map { Page(page.nextSyncToken, page.moreData) }
    }

    private fun saveAttachmentPage(containerId: String, page: TokenPaginatedResponse<com.evrinex.rfi.model.responses.RfiAttachmentResponse>): Observable<Page> {
        // Attachments without an rfiId are dropped and the rest are inserted as one batch.
        val attachments = page.current.data.orEmpty()
                .filter { it.rfiId != null }
                .map { it.toRfiAttachmentEntity(containerId, it.rfiId!!) }
        val deletedIds = page.deleted.data.orEmpty().map { it.id }
        // After the insert, each deleted id is removed in order. toList emits after the last
        // delete, or right away when there are none, so the Page is emitted in both cases.
        return databaseHelper.insertRfiAttachments(attachments)
                .flatMap { Observable.from(deletedIds) }
                .concatMap { databaseHelper.deleteRfiAttachment(containerId, it) }
                .toList()
                .map { Page(page.nextSyncToken, page.moreData) }
    }

    /**
     * Each change set is stored under its RFI (changedModelId), which the RFI's Activities read.
     * No delete by change set id exists, so deleted change sets stay.
     */
    private fun saveChangesetPage(containerId: String, page: TokenPaginatedResponse<com.evrinex.rfi.model.responses.RfiChangesetResponse>): Observable<Page> {
        // Change sets without changedModelId are dropped and the rest are grouped by RFI id. For
        // example, change sets for RFIs A, A and B become a map of A to two change sets and B to
        // one.
        val changeSets = page.current.data.orEmpty().filter { it.changedModelId != null }
                .groupBy({ it.changedModelId!! }, { it.toIssueChangeSet() })
        return issueLocalDataSource.saveChangeSetsByIssue(changeSets, containerId, IssueType.RFI_V2)
                .map { Page(page.nextSyncToken, page.moreData) }
    }

    /**
     * Maps an RFI change set onto the issue change-set model stored for RFI_V2. The RFI question
     * goes into the description field, and createdAt is used for both createdAt and syncedAt.
     */
    private fun com.evrinex.rfi.model.responses.RfiChangesetResponse.toIssueChangeSet(): IssueChangeSet {
        val changes = IssueChanges.builder()
                .setAnswerRaw(getAnswerChanges())
                .setAssignedToRaw(getAssignedToChanges())
                .setAssignedToTypeRaw(getAssignedToTypeChanges())
                .setCoReviewersRaw(getCoReviewerChanges())
                .setCustomIdentifierRaw(getCustomIdentifierChanges())
                .setDistributionListRaw(getDistributionChanges())
                .setDueDateRaw(getDueDateChanges())
                .setLocationDescriptionRaw(getLocationChanges())
                .setOfficialResponseRaw(getOfficialResponseChanges())
                .setDescriptionRaw(getQuestionChanges())
                .setStatusRaw(getStatusChanges())
                .setSuggestedAnswerRaw(getSuggestedAnswerChanges())
                .setTitleRaw(getTitleChanges())
                .build()
        val attrs = IssueChangeSetAttributes.builder()
                .setCreatedAt(createdAt)
                .setCreatedBy(createdBy)
                .setSyncedAt(createdAt)
                .setEventRaw(event)
                .setChanges(changes)
                .build()
        return IssueChangeSet.builder().setId(id).setIssueTypeRaw(IssueType.RFI_V2.value()).setAttrs(attrs).build()
    }

    // endregion

    // region single RFI

    private fun syncRfi(action: ActionEntity): Observable<ActionEntity> {
        val actionData = data(action, SyncRfiActionData::class.java)
        // The RFI is always fetched, but it is written locally only when saveIssue is set. In both
        // cases the action is emitted on success.
        return apiProvider.getApi().getRfi(actionData.containerId, actionData.rfiId)
                .flatMap { response ->
                    if (actionData.saveIssue) {
                        databaseHelper.insertRfiRx(response.toRfiV2Entity().apply { containerId = actionData.containerId })
                                .map { true }
                    } else {
                        Observable.just(true)
                    }
                }
                .map { action }
    }

    /**
     * The draft row carries a local id; it is replaced by the row the server returns.
     */
    private fun createRfi(action: ActionEntity): Observable<ActionEntity> {
        val actionData = data(action, CreateRfiActionData::class.java)
        // The draft row is deleted before the server's row is inserted. The new row keeps the
        // draft's id as localId, so a later lookup by the draft id, as in createAttachment, can
        // reach the server RFI. An error from the request or from either write is recorded under
        // the draft's id.
        return apiProvider.getApi().createRfi(actionData.containerId, CreateRfiV2Request.createRequest(actionData.rfi))
                .flatMap { response ->
                    databaseHelper.deleteRfiRx(actionData.rfi)
                            .flatMap { databaseHelper.insertRfiRx(response.toRfiV2Entity().apply { containerId = actionData.containerId; localId = actionData.rfi.id }) }
                }
                .map { action }
                .onErrorResumeNext { SyncErrorHandler.propagateError(databaseHelper, it, actionData.rfi.id, action, DatabaseHelper.FailedActionType.RFI) }
    }

    private fun updateRfi(action: ActionEntity): Observable<ActionEntity> {
        val actionData = data(action, UpdateRfiActionData::class.java)
        // The server's answer replaces the local RFI row. An error is recorded under rfiId as a
        // failed RFI action.
        return apiProvider.getApi().updateRfi(actionData.containerId, actionData.rfiId, actionData.rfiData)
                .flatMap { response ->
                    databaseHelper.insertRfiRx(response.toRfiV2Entity().apply { containerId = actionData.containerId })
                }
                .map { action }
                .onErrorResumeNext { SyncErrorHandler.propagateError(databaseHelper, it, actionData.rfiId, action, DatabaseHelper.FailedActionType.RFI) }
    }

    // endregion

    // region comments and attachments

    private fun createComment(action: ActionEntity): Observable<ActionEntity> {
        val comment = data(action, CreateRfiCommentActionData::class.java).rfiComment
        // On success the server's comment is stored as SYNCED, with the local commentId passed
        // along. doOnError logs before map, so both request errors and write errors are logged.
        return apiProvider.getApi()
                .createRfiComment(comment.containerId, comment.rfiId, CreateRfiCommentRequest(comment.body))
                .flatMap { response ->
                    databaseHelper.insertCommentForRfi(
                            response.toRfiCommentEntity(comment.containerId, comment.rfiId, SyncStatus.SYNCED), comment.commentId)
                }
                .doOnError { AppLogger.e(it, "RFI comment creation failed") }
                .map { action }
                .onErrorResumeNext { error ->
                    databaseHelper.updateRfiCommentsSyncStatusRx(comment.commentId, SyncStatus.SYNC_ERROR.value).toBlocking().first()
                    // The comment's SYNC_ERROR status is written with a blocking call first, so it
                    // is stored before the failed action is recorded.
                    SyncErrorHandler.propagateError(databaseHelper, error, comment.commentId, action, DatabaseHelper.FailedActionType.RFI_COMMENT)
                }
    }

    private fun createAttachment(action: ActionEntity): Observable<ActionEntity> {
        val actionData = data(action, CreateRfiAttachmentActionData::class.java)
        val attachment = actionData.rfiAttachment
        // Both ids are checked before the chain is built. A missing one throws
        // IllegalArgumentException out of sync(), and no upload starts.
        val containerId = requireNotNull(attachment.containerId) { "RFI attachment without container" }
        val rfiId = requireNotNull(attachment.rfiId) { "RFI attachment without RFI" }
        // A photo of a new RFI carries the RFI's local id: it goes to the server id of the RFI created from it.
        return uploadFile(attachment, actionData.filePath)
                .flatMap { databaseHelper.getRfiObservable(rfiId).first() }
                .flatMap { rfi -> apiProvider.getApi().createRfiAttachment(containerId, rfi.rfiId, CreateRfiAttachmentRequest.createRequest(attachment))
                        .flatMap { response ->
                            databaseHelper.insertAttachmentForRfi(
                                    response.toRfiAttachmentEntity(containerId, rfi.rfiId), actionData.localId)
                        } }
                .map { action }
                .onErrorResumeNext { error ->
                    // The local photo shows its failure (the detail's retry indicator) until a retry sends it.
                    databaseHelper.insertAttachmentRx(attachment.apply { syncStatusV2 = SyncStatus.SYNC_ERROR.value }).toBlocking().first()
                    // The attachment is rewritten with SYNC_ERROR by a blocking call before the
                    // error is handed on, recorded under the photo's localId.
                    SyncErrorHandler.propagateError(databaseHelper, error, actionData.localId, action, DatabaseHelper.FailedActionType.RFI_PHOTO_ATTACHMENT)
                }
    }

    /**
     * A photo of the device has no urn yet: it gets a file store urn, and its bytes go up to that
     * object before the attachment is created with the urn.
     */
    private fun uploadFile(attachment: RfiAttachmentEntity, path: String?): Observable<RfiAttachmentEntity> {
        // Nothing is uploaded when the attachment already has a urn or there is no local path. In
        // that case the attachment passes on unchanged, and with neither a urn nor a path it goes
        // on without a urn.
        if (attachment.attachmentUrn != null || path == null) {
            return Observable.just(attachment)
        }
        return forgeService.getForgeServiceForRegion()
                .createFileStoreUrn(AttachmentFileUrnRequest(attachment.attachmentName))
                .flatMap { response ->
                    val ref = ResourceRef(response.urn)
                    // ResourceRef splits the new urn into the owner and repo that the object store
                    // call takes. The whole file is read into memory for the body. The urn is set
                    // on the same attachment object only after the put succeeds.
                    ossClient.putOssObject(ref.owner, ref.repo, SessionNetworkConfig.createTextBody(FileUtils.readFileBytes(File(path))))
                            .map { attachment.apply { attachmentUrn = response.urn } }
                }
    }

    private fun deleteAttachment(action: ActionEntity): Observable<ActionEntity> {
        val actionData = data(action, DeleteRfiAttachmentActionData::class.java)
        // The local row is read first for its RFI id, and for its container when the action has
        // none.
        return databaseHelper.getRfiAttachment(actionData.attachmentId)
                .first()
                .flatMap { attachment ->
                    val containerId = requireNotNull(actionData.containerId ?: attachment.containerId) { "RFI attachment without container" }
                    val rfiId = requireNotNull(attachment.rfiId) { "RFI attachment without RFI" }
                    // The local row is deleted only after the server delete succeeds, so a failed
                    // request leaves it in place.
                    apiProvider.getApi().deleteRfiAttachment(containerId, rfiId, actionData.attachmentId)
                            .flatMap { databaseHelper.deleteRfiAttachment(containerId, actionData.attachmentId) }
                }
                .map { action }
    }

    // endregion
}
