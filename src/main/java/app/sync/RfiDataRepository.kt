/*
 * Connects RFI screens to the local database and the outgoing action queue. Reads come straight
 * from DatabaseHelper observables. Edits change the entity in memory, save it locally marked not
 * synced, and submit an ActionEntity whose JSON payload describes the change for later sync.
 * Project, container and user ids come from the project and session providers, are often limited
 * to their first value, and are combined before any entity or action is built. The field-update
 * methods all pass through updateRfiAndQueueAction, and failed actions recorded per item can be
 * re-queued by the two retry helpers. Results mix RxJava 1 and RxJava 2 observables, converted
 * with RxJavaInterop wherever the interface asks for the RxJava 2 type.
 */
package app.sync

import androidx.core.util.Pair
import app.di7.ComponentRegistry
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.FileFolderRepository
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.AttachmentUploadState
import com.evrinex.bim.docs.data.model.action.data.CreateRfiActionData
import com.evrinex.bim.docs.data.model.action.data.CreateRfiAttachmentActionData
import com.evrinex.bim.docs.data.model.action.data.CreateRfiCommentActionData
import com.evrinex.bim.docs.data.model.action.data.DeleteRfiAttachmentActionData
import com.evrinex.bim.docs.data.model.action.data.SyncRfiActionData
import com.evrinex.bim.docs.data.model.action.data.SyncRfisActionData
import com.evrinex.bim.docs.data.model.action.data.UpdateRfiActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment
import com.evrinex.bim.docs.data.model.issue.IssueType
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet
import com.evrinex.rfi.model.entity.DeletedStatus
import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import com.evrinex.rfi.model.entity.RfiCommentEntity
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.entity.UsersMeEntity
import com.evrinex.rfi.model.requests.Location
import com.evrinex.rfi.model.requests.UpdateRfiV2Request
import com.evrinex.rfi.model.responses.PushpinAttributesV2Response
import com.google.gson.JsonObject
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.Observables
import logging.Logger
import app.issue.model.ActivityItem
import app.issue.model.AttachmentItem
import app.issue.model.ProjectFile
import app.issue.model.RfiActionModeListener
import app.issue.model.CommentItem
import app.issue.model.RfiEntity
import app.issue.model.RfiRepository
import app.issue.model.User
import rx.Observable
import synctoken.SyncTokenType
import app.util.AppUtils2
import app.util.DateUtils
import app.util.FileUtils
import app.sync.SyncErrorHandler
import app.util.toRxV2Observable
import java.io.File
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import io.reactivex.Observable as ObservableV2

/**
 * Holds no mutable state of its own beyond the injected helpers. Entities handed in are mutated in
 * place before they are saved, so callers see the new field values on their own instance even
 * before any returned observable is subscribed.
 */
open class RfiDataRepository(
        private val projectDataProvider: ProjectSelector,
        private val userDataProvider: SessionUserSync,
        private val databaseHelper: DatabaseHelper,
        private val documentDatabaseHelper: FileFolderRepository,
        private val issuesDatabaseHelper: IssueLocalDataSource,
        private var actionsQueueManager: ActionQueueManager,
        private val analyticsSubjects: ComponentRegistry,
        private val dateUtil: DateUtils) : RfiRepository {

    /**
     * Queues a sync for the selected project's RFIs, narrowed to one file when a file is given
     * (its urn goes into the payload, else null).
     */
    override fun syncRfis(file: ProjectFile?, immediate: Boolean): ObservableV2<Boolean> {
        // Only the first project id is used, so one call queues exactly one action even if the
        // selection changes later.
        val a = projectDataProvider.selectedProjectId().first()
        val b = a.switchMap { projectId ->
            val data = SyncRfisActionData(projectId, file?.getUrn())
            // immediate=true puts the action at IMMEDIATE_SYNC priority; otherwise it waits at the
            // ordinary SYNC priority.
            val priority = if (immediate) ActionPriority.IMMEDIATE_SYNC else ActionPriority.SYNC
            val action = ActionEntity.create(ActionType.SYNC_RFIS_V2, data.toJsonString(), priority)
            Logger.d("Adding sync RFIs action to queue: %s", action)
            val submitActionObservable = actionsQueueManager.submit(action)

            // A submit error is replaced by whatever handleSyncError returns, and each successful
            // submission emission becomes true.
            submitActionObservable
                    .onErrorResumeNext { AppUtils2.handleSyncError(it) }
                    .map { true }
        }
        val c = RxJavaInterop.toV2Observable(b)
        return c
    }

    /**
     * Builds a single-RFI sync action at IMMEDIATE_SYNC priority; overrideLocalChanges and
     * saveIssue travel in the payload and are not interpreted here.
     */
    override fun syncRfi(containerId: String, rfiId: String, overrideLocalChanges: Boolean, saveIssue: Boolean): ObservableV2<Boolean> {
        val data = SyncRfiActionData(containerId, rfiId, overrideLocalChanges, saveIssue)
        val action = ActionEntity.create(ActionType.SYNC_RFI_V2, data.toJsonString(), ActionPriority.IMMEDIATE_SYNC)
        Logger.d("Adding sync RFI action to queue: %s", action)
        val submitActionObservable = actionsQueueManager.submit(action)

        // Errors go through handleSyncError as in syncRfis; the result is true per submission
        // emission.
        return RxJavaInterop.toV2Observable(submitActionObservable
                .onErrorResumeNext { AppUtils2.handleSyncError(it) }
                .map { true })
    }

    /**
     * Reads the stored row and casts it to the RfiEntity interface type; a row of another type
     * would fail the cast at emission.
     */
    override fun loadRfi(id: String): ObservableV2<RfiEntity> {
        val a = databaseHelper.getRfi(id) as Observable<RfiEntity>
        return RxJavaInterop.toV2Observable(a)
    }

    /**
     * Forces a sync that overrides local changes, then clears the RFI's failed-action record.
     */
    override fun fetchRfi(containerId: String, rfiId: String, saveRfi: Boolean, includeActivities: Boolean): ObservableV2<Boolean> {
        val a = syncRfi(containerId, rfiId, true, saveRfi)
        // switchMap runs the failed-item deletion for each sync emission, and its result replaces
        // the sync's true.
        val b = a.switchMap {
            RxJavaInterop.toV2Observable(databaseHelper.deleteFailedItem(rfiId, DatabaseHelper.FailedActionType.RFI))
        }
        return b
    }

    /**
     * Runs three steps in order, each starting only after the previous one emits: clear the failed
     * record, delete the RFI's local attachments, delete the RFI row.
     */
    override fun saveRfi(rfiEntity: RfiEntity): ObservableV2<Boolean> {
        // The casts require a RfiV2Entity; another RfiEntity implementation throws
        // ClassCastException once the chain reaches them.
        return RxJavaInterop.toV2Observable(databaseHelper.deleteFailedItem(rfiEntity.id(), DatabaseHelper.FailedActionType.RFI)
                .switchMap { deleteRfiAttachments(rfiEntity as RfiV2Entity) }
                .switchMap { databaseHelper.deleteRfiRx(rfiEntity as RfiV2Entity) }
                .map { true })
    }

    /**
     * Emits a combined sync-token status for the first RFI container id and keeps emitting as any
     * of the four token rows change.
     */
    override fun syncAll(): ObservableV2<Boolean> {
        val a = projectDataProvider.rfiContainerIdStream().first()
        val b = RxJavaInterop.toV2Observable(a)
        // combineLatest waits until each of the four token streams has emitted once before
        // producing a value.
        val c = b.switchMap { containerId ->
            // Synced only when every sync token of the container is synced
            Observables.combineLatest(
                    databaseHelper.getSyncTokenStatus2(containerId, SyncTokenType.RFI.key),
                    databaseHelper.getSyncTokenStatus2(containerId, SyncTokenType.COMMENTS.key),
                    databaseHelper.getSyncTokenStatus2(containerId, SyncTokenType.ATTACHMENTS.key),
                    databaseHelper.getSyncTokenStatus2(containerId, SyncTokenType.CHANGESET.key)
            ) { rfiSynced, commentsSynced, attachmentsSynced, changeSetSynced ->
                rfiSynced && commentsSynced && attachmentsSynced && changeSetSynced
            }
        }
        return c
    }

    /**
     * Queues a project-wide RFI sync (SYNC_PROJECT_RFIS_V2, no file urn) at IMMEDIATE_SYNC
     * priority and emits true once it is submitted; errors follow the handleSyncError path.
     */
    override fun isSyncPending(): ObservableV2<Boolean> {
        val a = projectDataProvider.selectedProjectId().first()

        val b = a.switchMap { projectId ->
            val data = SyncRfisActionData(projectId, null)
            val action = ActionEntity.create(ActionType.SYNC_PROJECT_RFIS_V2, data.toJsonString(), ActionPriority.IMMEDIATE_SYNC)
            Logger.d("Adding sync Project RFIs action to queue: %s", action)
            actionsQueueManager.submit(action)
                    .onErrorResumeNext { AppUtils2.handleSyncError(it) }
                    .map { true }
        }
        val c = RxJavaInterop.toV2Observable(b)
        return c
    }

    /**
     * A non-empty id re-queues that RFI's failed actions; null or "" emits false without touching
     * the database.
     */
    override fun isRfiSynced(rfiId: String?): ObservableV2<Boolean> {
        return if (!rfiId.isNullOrEmpty()) {
            retryFailedActionsV2(rfiId, DatabaseHelper.FailedActionType.RFI)
        } else {
            ObservableV2.just(false)
        }
    }

    /**
     * Returns the container's RFI list cast to the interface type; the list observable comes
     * directly from DatabaseHelper.
     */
    override fun getRfisForContainer(containerId: String): Observable<MutableList<RfiEntity>>? {
        return databaseHelper.getProjectRfis2(containerId) as Observable<MutableList<RfiEntity>>
    }

    /**
     * Looks up RFIs linked to the file by its urn.
     */
    override fun getFileRfis(fileEntity: ProjectFile): Observable<MutableList<RfiEntity>>? {
        val r = databaseHelper.getRfisForFile(fileEntity.getUrn()) as Observable<MutableList<RfiEntity>>
        return r
    }

    /**
     * Open so subclasses can change how removeAttachment finds the owning RFI.
     */
    open fun getRfiObservable(rfiId: String?): Observable<RfiEntity> {
        return databaseHelper.getRfiObservable(rfiId) as Observable<RfiEntity>
    }

    override fun findRfiById(rfiId: String?): Observable<RfiEntity> {
        return databaseHelper.getRfi(rfiId) as Observable<RfiEntity>
    }

    /**
     * Creates a new comment with the current date and user id and a NOT_SYNCED status, then saves
     * it locally and queues a CREATE_RFI_COMMENT action.
     */
    override fun addComment(rfi: RfiEntity, commentText: String): ObservableV2<Boolean> {
        val rfiContainerIdObservable = projectDataProvider.rfiContainerIdStream().first()
        val userObservable = userDataProvider.getCurrentUser().first()

        // The user stream is limited to its first value, so one call builds one comment with a
        // fresh id and saves and queues it once.
        val a = Observable.combineLatest(rfiContainerIdObservable, userObservable) { containerId, user ->
            RfiCommentEntity(containerId!!, "NewId___" + System.currentTimeMillis(), rfi.id, commentText, null,
                    dateUtil.getNowString(), user.oxygenId(), SyncStatus.NOT_SYNCED.value)
        }.switchMap { commentEntity ->
            val data = CreateRfiCommentActionData(commentEntity)

            // The whole comment entity is serialized into the payload, including its temporary id.
            val action = ActionEntity.create(
                    ActionType.CREATE_RFI_COMMENT,
                    data.toJsonString(),
                    ActionPriority.UPDATE)

            // Both the insert and the submission are subscribed by the combineLatest below, so
            // neither runs unless the returned observable is subscribed.
            val saveCommentObservable = databaseHelper.insertCommentRx(commentEntity)
            Logger.d("Adding create rfi comment action to queue: %s", action)
            val submitActionObservable = actionsQueueManager.submit(action)
                    .onErrorResumeNext { t ->
                        AppUtils2.handleSyncError(t)
                    }
            // Emits true only after both the local insert and the queue submission have emitted at
            // least once; a null container id fails earlier with a NullPointerException from the
            // !! above.
            Observable.combineLatest(saveCommentObservable, submitActionObservable) { _, _ -> true }
        }
        val b = RxJavaInterop.toV2Observable(a)
        return b
    }

    /**
     * Clears the comment's RFI_COMMENT failed record, then runs deleteComment on the local row;
     * the comment must be a RfiCommentEntity for the cast.
     */
    override fun editComment(rfiComment: CommentItem): Observable<Boolean> {
        return databaseHelper.deleteFailedItem(rfiComment.id, DatabaseHelper.FailedActionType.RFI_COMMENT)
                .switchMap {
                    databaseHelper.deleteComment(rfiComment as RfiCommentEntity)
                }
    }

    /**
     * Re-queues any failed actions recorded for this comment id (see retryFailedActions).
     */
    override fun deleteComment(rfiComment: CommentItem): Observable<Boolean> {
        return retryFailedActions(rfiComment.id, DatabaseHelper.FailedActionType.RFI_COMMENT)
    }

    /**
     * Re-queues any failed actions recorded for this attachment id under the photo-attachment
     * type.
     */
    override fun deleteAttachment(issueAttachment: AttachmentItem): Observable<Boolean> {
        return retryFailedActions(issueAttachment.id(), DatabaseHelper.FailedActionType.RFI_PHOTO_ATTACHMENT)
    }

    /**
     * Stamps the RFI with the current user's oxygen id, the container id, NOT_SYNCED status and
     * the AWAITING_SYNC counter, saves it, queues a CREATE_RFI_V2 action, then queues
     * create-attachment actions for its photo attachments.
     */
    override fun deleteRfi(rfi: RfiV2Entity): ObservableV2<Boolean> {
        val userObservable = userDataProvider.getCurrentUser()

        // zip pairs the first value of each source: container id, project id and user. The first
        // two complete after one item, so only one Triple is ever built.
        val a = Observable
                .zip(
                        projectDataProvider.rfiContainerIdStream().first(),
                        projectDataProvider.selectedProjectId().first(),
                        userObservable
                ) { containerId, projectId, user ->
                    Triple(containerId, projectId, user)
                }
                .switchMap { core ->
                    rfi.createdBy = core.third.oxygenId()
                    rfi.containerId = core.first
                    rfi.syncStatusV2 = SyncStatus.NOT_SYNCED.value
                    rfi.syncCounterV2 = SyncCounter.AWAITING_SYNC.value
                    // The action payload is built after the fields above are set, so the queued
                    // RFI carries the new creator, container and sync markers.
                    val action = ActionEntity.create(ActionType.CREATE_RFI_V2,
                            CreateRfiActionData(rfi, rfi.containerId).toJsonString(), ActionPriority.UPDATE)
                    val saveRfiObservable = databaseHelper.insertRfiRx(rfi)
                    Logger.d("Adding create rfi action to queue: %s", action)
                    val submitActionObservable = actionsQueueManager.submit(action)

                    // Attachments are looked up only after both the local save and the submission
                    // have emitted.
                    Observable.zip(saveRfiObservable, submitActionObservable) { _, _ -> Unit }
                            .switchMap {
                                // first() takes one snapshot of the attachment list, so
                                // attachments added later are not queued here.
                                getPhotoAttachments(rfi).first()
                                        .switchMap { attachments ->
                                            if (attachments != null && attachments.isNotEmpty()) {
                                                // flatMap queues one attachment action per photo
                                                // attachment, each tagged with the project id. Every
                                                // emission from those submissions becomes a true in
                                                // the result.
                                                Observable.from(attachments).flatMap { attachment ->
                                                    queueCreateAttachmentAction(attachment as RfiAttachmentEntity, core.second)
                                                }
                                            } else {
                                                // With no attachments, the RFI's own action is
                                                // re-emitted so the chain still produces one true.
                                                Observable.just(action)
                                            }
                                        }
                            }
                            .map { true }
                }
        return RxJavaInterop.toV2Observable(a)
    }

    /**
     * Copies the pin's external id, location, type and viewer state onto the stored RFI and queues
     * an update carrying only the pin attributes.
     */
    open fun updatePushPinLocation(pushpinAttr: PushpinAttributesV2Response, rfiId: String): Observable<RfiEntity> {
        return databaseHelper.getRfi(rfiId).switchMap { rfi ->
            rfi.pushpinExternalId = pushpinAttr.externalId
            rfi.pushpinLocation = pushpinAttr.location
            rfi.pushpinType = pushpinAttr.type
            // viewerState must actually be a JsonObject; anything else throws ClassCastException.
            // It is stored as its JSON text.
            rfi.pushpinViewerState = (pushpinAttr.viewerState as JsonObject).toString()
            // The pin attributes go in the last, fourteenth position; positions seen in this class
            // are 1 status, 3 title, 4 description, 5 response, 6 suggested answer, 7 assignee, 9
            // location, 10 due date, 11 co-reviewers, 12 distribution list.
            val request = UpdateRfiV2Request(null, null, null, null, null, null, null,
                    null, null, null, null, null, null, pushpinAttr)

            updateRfiAndQueueAction(rfi, request)
        }
    }

    /**
     * Status, reviewer and due date are always set on the entity and the request. The two lists
     * choose among four request shapes, and empty strings are filtered out of whichever lists are
     * sent.
     */
    override fun updateRfi(rfiEntity: RfiV2Entity, status: String, reviewer: String?, dueDate: String?, coReviewers: List<String>?, distributionList: List<String>?): Observable<RfiEntity> {
        rfiEntity.status = status
        rfiEntity.rfiAssignedTo = reviewer
        rfiEntity.rfiDueDate = dueDate
        // Neither list has content: the entity's existing co-reviewers and distribution list are
        // left untouched and not sent.
        if (coReviewers.isNullOrEmpty() && distributionList.isNullOrEmpty()) { // status, dueDate, assignee only
            val request = UpdateRfiV2Request(status, null, null, null, null, null,
                    reviewer, null, null, dueDate, null, null, null, null)

            return updateRfiAndQueueAction(rfiEntity, request)
        } else if (coReviewers.isNullOrEmpty().not() && distributionList.isNullOrEmpty().not()) { // update all three together
            // Both lists have content. Example: coReviewers ["a",""] and distributionList ["b"]
            // become ["a"] and ["b"] on both the entity and the request.
            val cleanedCoReviewers = coReviewers!!.filter { !it.isEmpty() }.toMutableList()
            val cleanedDistributionList = distributionList!!.filter { !it.isEmpty() }.toMutableList()

            rfiEntity.coReviewers = cleanedCoReviewers
            rfiEntity.distributionList = cleanedDistributionList

            val request = UpdateRfiV2Request(status, null, null, null, null, null,
                    reviewer, null, null, dueDate, cleanedCoReviewers, cleanedDistributionList, null, null)
            return updateRfiAndQueueAction(rfiEntity, request)
        } else if (coReviewers.isNullOrEmpty().not()) {
            // Only co-reviewers have content, e.g. ["a",""] with null distribution gives a request
            // whose co-reviewer list is ["a"] and whose distribution slot is null.
            val cleanedCoReviewers = coReviewers!!.filter { it.isNotEmpty() }.toMutableList()
            rfiEntity.coReviewers = cleanedCoReviewers
            val request = UpdateRfiV2Request(status, null, null, null, null, null,
                    reviewer, null, null, dueDate, cleanedCoReviewers, null, null, null)
            return updateRfiAndQueueAction(rfiEntity, request)
        } else { // if distributionList is not empty and coReviewers is empty
            // Reached when distributionList has content and coReviewers is null or empty, so the
            // let block always runs here.
            var cleanedDistributionList: List<String>? = null
            distributionList?.let { list ->
                cleanedDistributionList = list.filter { it.isNotEmpty() }
            }
            rfiEntity.distributionList = cleanedDistributionList
            val request = UpdateRfiV2Request(status, null, null, null, null, null,
                    reviewer, null, null, dueDate, null, cleanedDistributionList?.toMutableList(), null, null)
            return updateRfiAndQueueAction(rfiEntity, request)
        }
    }

    /**
     * Shared by every field update: marks the entity NOT_SYNCED, bumps its sync counter, saves it,
     * publishes the request to analytics and queues an UPDATE_RFI_V2 action.
     */
    private fun updateRfiAndQueueAction(rfiEntity: RfiV2Entity, data: UpdateRfiV2Request): Observable<RfiEntity> {
        //Save RFI locally
        rfiEntity.syncStatusV2 = SyncStatus.NOT_SYNCED.value
        // The counter rises by one per local edit, e.g. 3 becomes 4, so pending edits can be told
        // apart from an untouched row.
        rfiEntity.syncCounterV2 = rfiEntity.syncCounterV2.plus(1)
        val i = databaseHelper.insertRfiRx(rfiEntity)

        //Emit the update request for analytics
        analyticsSubjects.getSettingsStore2().emit(kotlin.Pair(data, rfiEntity))

        //Queue the RFI changes for the server
        val actionData = UpdateRfiActionData(data, rfiEntity.containerId, rfiEntity.rfiId)
        // The payload holds the partial request plus the container and RFI ids needed to address
        // the server update.
        val action = ActionEntity.create(ActionType.UPDATE_RFI_V2, actionData.toJsonString(), ActionPriority.UPDATE)
        Logger.d("Adding action to queue: %s", action)
        val j = actionsQueueManager.submit(action)

        // zip waits for one emission from both the save and the submission; the result then emits
        // the updated entity itself. The analytics emit above has already happened when this
        // method returns, even if the result is never subscribed.
        val k = Observable.zip(i, j) { _, b -> b }
        val l = k.map<RfiEntity> { rfiEntity }
        return l
    }

    /**
     * Queues a CREATE_RFI_ATTACHMENT action that starts in the GET_URNS upload state, carrying the
     * attachment, project id, attachment id and local path.
     */
    private fun queueCreateAttachmentAction(attachment: RfiAttachmentEntity, projectId: String): Observable<ActionEntity> {
        val url = attachment.attrs().url()
        // Only the path part of the URL is kept (query and host are dropped). A URL with an
        // unknown protocol makes the URL constructor throw MalformedURLException.
        val path = if (url != null) URL(url).path else null
        val action = ActionEntity.create(ActionType.CREATE_RFI_ATTACHMENT,
                CreateRfiAttachmentActionData(attachment, projectId, attachment.id(), path,
                        AttachmentUploadState.GET_URNS.toString()).toJsonString(), ActionPriority.UPDATE)
        // The returned observable is the queue's submission; the attachment row itself is not
        // saved here.
        return actionsQueueManager.submit(action)
    }

    /**
     * Uses the first project/user pair: the attachment gets the project's RFI container id and the
     * user's oxygen id, is saved locally and queued for upload.
     */
    override fun attachPhoto(rfi: RfiV2Entity, photo: File): Observable<Boolean> {
        val a = Observable.combineLatest(
                projectDataProvider.currentProject(),
                userDataProvider.getCurrentUser()
        ) { project, user ->
            Pair(project, user)
        }.first()

        // combineLatest needs both project and user to emit before the pair exists; first() keeps
        // only that first pair.
        val b = a.switchMap { pair ->
            val containerId = pair.first?.rfiContainerId()
            val projectId = pair.first?.id()
            val photoAttachment = createRfiAttachment(rfi, photo, pair.second?.oxygenId())
            // A container id already on the attachment wins; the project's id only fills it when
            // missing.
            if (photoAttachment.containerId == null && containerId != null) {
                photoAttachment.containerId = containerId
            }
            val saveAttachmentObservable = databaseHelper.insertAttachmentRx(photoAttachment)
            // A null project id throws NullPointerException here, before anything is queued.
            val submitActionObservable = queueCreateAttachmentAction(photoAttachment, projectId!!)
            Observable.zip(saveAttachmentObservable, submitActionObservable) { _, _ -> true }
        }

        return b
    }

    /**
     * Same flow as attachPhoto but takes the project's issue container id and the user's id, and
     * only saves the attachment locally; no upload action is queued and actionModeListener is not
     * used.
     */
    override fun uploadPhoto(rfi: RfiV2Entity, photo: File, actionModeListener: RfiActionModeListener): Observable<Boolean> {
        val a = Observable.combineLatest(
                projectDataProvider.currentProject(),
                userDataProvider.getCurrentUser()
        ) { project, user ->
            Pair(project, user)
        }.first()

        // pair.first must be non-null here or the !! throws.
        val b = a.switchMap { pair ->
            val containerId = pair.first!!.issueContainerId()
            val photoAttachment = createRfiAttachment(rfi, photo, pair.second?.id)
            if (photoAttachment.containerId == null && containerId != null) {
                photoAttachment.containerId = containerId
            }
            // Emits true after the local insert emits.
            databaseHelper.insertAttachmentRx(photoAttachment).map { true }
        }
        return b
    }

    /**
     * Builds a local-only attachment pointing at the photo file, marked EXISTS_LOCALLY and linked
     * to the RFI's id and container.
     */
    open fun createRfiAttachment(rfi: RfiEntity, photo: File, userId: String?): RfiAttachmentEntity {
        val url = FileUtils.fileToUrl(photo)
        // Temporary id of the form "NewId___" plus the current time in milliseconds.
        val id = "NewId___" + System.currentTimeMillis()
        val name = photo.name
        val creationDate = dateUtil.getNowString()
        val status = DeletedStatus.EXISTS_LOCALLY.status
        return RfiAttachmentEntity(id, null, name, null, url, "oss", false, null, creationDate, userId,
                null, null, null, status, rfi.id, rfi.rfiContainerId())
    }

    /**
     * Re-saves the attachment under the RFI's container (see saveIssueAttachmentRfi).
     */
    override fun attachToRfi(issueAttachment: AttachmentItem, rfiEntity: RfiEntity): Observable<Boolean> {
        return saveIssueAttachmentRfi(issueAttachment, rfiEntity.rfiContainerId())
    }

    /**
     * An attachment whose id IssueAttachment.isNewAttachment accepts is deleted locally instead;
     * otherwise it is re-saved as EXISTING and SYNCED and its failed record is cleared.
     */
    open fun saveIssueAttachmentRfi(issueAttachment: AttachmentItem, containerId: String): Observable<Boolean> {
        // For this path the item must be a RfiAttachmentEntity, as deleteLocalAttachment casts it.
        if (IssueAttachment.isNewAttachment(issueAttachment.id())) {
            return deleteLocalAttachment(issueAttachment)
        }
        val attachment = issueAttachment as IssueAttachment
        // Rebuilds the attachment with deletion status EXISTING and sync status SYNCED, leaving
        // its other fields as they were.
        val syncedAttachment = attachment.toBuilder()
                .setAttrs(attachment.attrs().toBuilder()
                        .setDeletionStatus(DeletedItemSync.Status.EXISTING.value())
                        .setSyncStatus(SyncStatus.SYNCED.value)
                        .build())
                .build()
        // Saved with IssueType.RFI_V2 and no parent id; after the save emits, the
        // RFI_PHOTO_ATTACHMENT failed record is deleted and its result is returned.
        return issuesDatabaseHelper.saveAttachment(syncedAttachment, null, containerId, IssueType.RFI_V2, DeletedItemSync.Status.EXISTING.value())
                .map { true }
                .switchMap {
                    databaseHelper.deleteFailedItem(attachment.id(), DatabaseHelper.FailedActionType.RFI_PHOTO_ATTACHMENT)
                }
    }

    /**
     * Both arguments must be non-null or !! throws; the work is the same as attachToRfi, converted
     * to RxJava 2.
     */
    override fun unlinkAttachment(issueAttachment: AttachmentItem?, rfiEntity: RfiEntity?): ObservableV2<Boolean> {
        return RxJavaInterop.toV2Observable(attachToRfi(issueAttachment!!, rfiEntity!!))
    }

    /**
     * Delegates to deleteAttachment, i.e. re-queues the attachment's failed actions, and converts
     * the result to RxJava 2.
     */
    override fun deleteAttachmentLocal(issueAttachment: AttachmentItem): ObservableV2<Boolean> {
        val a = deleteAttachment(issueAttachment)
        return RxJavaInterop.toV2Observable(a)
    }

    /**
     * Reads one attachment row and widens it to AttachmentItem.
     */
    open fun getAttachment(attachmentId: String): Observable<AttachmentItem> {
        return databaseHelper.getRfiAttachment(attachmentId).map { it as AttachmentItem }
    }

    /**
     * Loads the attachment, removes it via removeAttachment using its own container id, and
     * completes after the first removal.
     */
    open fun deleteAttachmentById(attachmentId: String): Observable<RfiAttachmentEntity> {
        return databaseHelper.getRfiAttachment(attachmentId)
                .switchMap { attachment -> removeAttachment(attachment.rfiContainerId, attachment) }
                .map { it }
                .first()
    }

    /**
     * Like deleteAttachmentById but snapshots the row with first() and emits the photo attachment
     * that was passed in.
     */
    open fun deletePhotoAttachment(attachment: PhotoAttachment): Observable<PhotoAttachment> {
        return databaseHelper.getRfiAttachment(attachment.id()).first()
                .switchMap { entity -> removeAttachment(entity.rfiContainerId, entity) }
                .map { attachment }
                .first()
    }

    /**
     * Chooses between a purely local delete and a queued server delete depending on whether the
     * owning RFI reports itself new for the attachment's item id.
     */
    open fun removeAttachment(containerId: String?, attachment: RfiAttachmentEntity): Observable<RfiAttachmentEntity> {
        return getRfiObservable(attachment.attachedToItemId()).first()
                .switchMap { rfi ->
                    if (rfi.isNewRfi(attachment.attachedToItemId())) {
                        // Local-only case: the row and its failed record are deleted, and the
                        // attachment is emitted.
                        Logger.i("Deleting local attachment %s", attachment.id())
                        deleteLocalAttachment(attachment).map { attachment }
                    } else {
                        // Server case: a DELETE_RFI_ATTACHMENT action is queued and the row is
                        // kept, flagged DELETED_LOCALLY.
                        Logger.i("Deleting attachment %s", attachment.id())
                        val action = ActionEntity.create(ActionType.DELETE_RFI_ATTACHMENT,
                                DeleteRfiAttachmentActionData(attachment.id(), attachment.rfiContainerId).toJsonString(),
                                ActionPriority.UPDATE)
                        Logger.d("Adding action to queue: %s", action)
                        val submitActionObservable = actionsQueueManager.submit(action)
                        // The flag is set on the passed entity before saving, so the caller's
                        // instance reflects the pending delete.
                        attachment.deletionStatus = DeletedStatus.DELETED_LOCALLY.status
                        // Blocks the current thread until the save emits, so the row is flagged
                        // before the submission observable is returned.
                        databaseHelper.insertAttachmentRx(attachment).toBlocking().first()
                        submitActionObservable.map { attachment }
                    }
                }
    }

    /**
     * Drops an attachment whose upload failed: its row and its failed-action record go.
     */
    open fun discardAttachment(attachment: RfiAttachmentEntity, containerId: String?): Observable<Boolean> =
            deleteLocalAttachment(attachment)

    /**
     * Deletes the attachment row, then the RFI_PHOTO_ATTACHMENT failed record for its id; the item
     * must be a RfiAttachmentEntity or the cast throws.
     */
    private fun deleteLocalAttachment(attachment: AttachmentItem): Observable<Boolean> {
        return databaseHelper.deleteAttachmentEntity(attachment as RfiAttachmentEntity)
                .switchMap {
                    databaseHelper.deleteFailedItem(attachment.id(), DatabaseHelper.FailedActionType.RFI_PHOTO_ATTACHMENT)
                }
    }

    /**
     * concatMap deletes one attachment at a time in list order; the result is true only if no
     * deletion emitted false. An empty list yields an empty result list and therefore true.
     */
    private fun deleteLocalAttachments(attachments: List<AttachmentItem>): Observable<Boolean> {
        return Observable.from(attachments)
                .concatMap { deleteLocalAttachment(it) }
                .toList()
                .map { results -> !results.contains(false) }
    }

    /**
     * Uses the current project's issue container id, when present, as the RFI's container id
     * before loading and deleting its attachments; this changes the passed entity.
     */
    private fun deleteRfiAttachments(rfi: RfiV2Entity): Observable<Boolean> {
        return projectDataProvider.currentProject()
                .map { project ->
                    val containerId = project.issueContainerId()
                    // A null container id leaves the RFI's existing containerId as it was.
                    if (containerId != null) {
                        rfi.containerId = containerId
                    }
                    rfi
                }
                .switchMap { getRfiAttachmentEntities(it) }
                .switchMap { deleteLocalAttachments(it!!) }
    }

    /**
     * Loads the RFI's attachments and keeps only those filterPhotoAttachmentsAbs returns; a null
     * list from the database throws at the !!.
     */
    open fun getPhotoAttachments(rfiEntity: RfiEntity): Observable<List<AttachmentItem>> {
        val r = getRfiAttachmentEntities(rfiEntity)
        return r.map { RfiAttachmentEntity.filterPhotoAttachmentsAbs(it!!) }
    }

    /**
     * Same filtering as getPhotoAttachments, converted to RxJava 2.
     */
    override fun getRfiAttachments(rfiEntity: RfiEntity?): ObservableV2<List<AttachmentItem>> {
        val r = getRfiAttachmentEntities(rfiEntity)
        val r2 = r.map { RfiAttachmentEntity.filterPhotoAttachmentsAbs(it!!) }
        return RxJavaInterop.toV2Observable(r2)
    }

    /**
     * Loads the RFI's attachments sorted newest first by createdAt, re-emitting when the stored
     * list changes.
     */
    override fun getRfiAttachmentEntities(rfiEntity: RfiEntity?): Observable<MutableList<RfiAttachmentEntity>?> {
        // A null RFI or one without a container id falls back to the project's container stream,
        // restarting the lookup each time that id changes.
        val attachmentObservable = if (rfiEntity?.rfiContainerId().isNullOrEmpty()) {
            projectDataProvider.rfiContainerIdStream()
                    .switchMap { containerId ->
                        databaseHelper.getRfiAttachmentsForRfi(rfiEntity, containerId)
                    }
        } else {
            databaseHelper.getRfiAttachments2(rfiEntity)
        }

        // The list is sorted in place, so the emitted list is the same instance the database
        // helper produced.
        return attachmentObservable
                .map { list ->
                    list.sortWith(compareByDescending { it.createdAt })
                    list
                }
                .distinctUntilChanged()
    }

    /**
     * Returns the change-set rows recorded for the RFI.
     */
    private fun getRfiChangeSets(rfiEntity: RfiEntity?): Observable<List<IssueChangeSet>> {
        return databaseHelper.getIssueChangesets(rfiEntity)
    }

    /**
     * Returns the comment rows recorded for the RFI.
     */
    private fun fetchRfiComments(rfiEntity: RfiEntity?): Observable<List<RfiCommentEntity>> {
        return databaseHelper.getRfiComments3(rfiEntity)
    }

    /**
     * Merges change sets, comments and attachments into one activity list, in that order, with no
     * sorting across the three kinds.
     */
    override fun getRfiComments(rfiEntity: RfiEntity?): Observable<MutableList<ActivityItem>?> {
        val r1 = getRfiChangeSets(rfiEntity)
        val r2 = fetchRfiComments(rfiEntity)
        val r3 = getRfiAttachmentEntities(rfiEntity)
        // Emits only after all three sources have emitted once, then re-emits whenever any of them
        // changes; a null attachment list throws at the !!.
        val r4 = Observable.combineLatest(r1, r2, r3) { rfiChangeSets, rfiComments, rfiAttachments ->
            val activities = ArrayList<ActivityItem>()
            activities.addAll(rfiChangeSets)
            activities.addAll(rfiComments)
            activities.addAll(rfiAttachments!!)
            activities
        }
        return r4 as Observable<MutableList<ActivityItem>?>
    }

    /**
     * Emits the current user's oxygen id for each user emission; the cast makes a null id reach
     * subscribers as a null String.
     */
    override val lastSyncDate: Observable<String>
        get() {
        val r = userDataProvider.getCurrentUser()
        val r2 = r.switchMap { user ->
            return@switchMap Observable.just(user?.oxygenId())
        }
        return r2 as Observable<String>
    }

    /**
     * Converts the RxJava 2 user stream back to RxJava 1, buffering items the subscriber has not
     * requested yet.
     */
    override fun fetchCurrentUser(): Observable<UsersMeEntity> {
        return RxJavaInterop.toV1Observable(getCurrentUser(), BackpressureStrategy.BUFFER) as Observable<UsersMeEntity>
    }

    /**
     * Takes the first selected project id and emits the permissions row stored for that project as
     * the user entity.
     */
    override fun getCurrentUser(): ObservableV2<UsersMeEntity?> {
        val projectIdObservable = projectDataProvider.selectedProjectId().first()
        val usersMeObservable = projectIdObservable.toRxV2Observable()
        // switchMap drops any earlier lookup if a new project id arrives, though first() above
        // limits it to one.
        return usersMeObservable.switchMap { projectId ->
            databaseHelper.getPermissions2(projectId).toObservable()
        } as ObservableV2<UsersMeEntity?>
    }

    /**
     * Looks up project files for the given urns in the document database.
     */
    override fun getFilesByUrns(urns: List<String>?): Observable<List<ProjectFile>> {
        return documentDatabaseHelper.getFileRowsByUrns(urns)
    }

    /**
     * Sets the RFI's location text and queues an update whose only non-null field is the location.
     */
    override fun updateLocation(rfiEntity: RfiV2Entity, location: String?): Observable<RfiEntity> {
        rfiEntity.rfiLocation = location
        // The location is wrapped in Location and sent in the ninth position.
        val request = UpdateRfiV2Request(null, null, null, null, null, null,
                null, null, Location(location), null, null, null, null, null)

        return updateRfiAndQueueAction(rfiEntity, request)
    }

    /**
     * Sets the title and queues an update carrying only the title (third position).
     */
    override fun updateTitle(rfiEntity: RfiV2Entity, title: String?): Observable<RfiEntity> {
        rfiEntity.title = title
        val request = UpdateRfiV2Request(null, null, title, null, null, null,
                null, null, null, null, null, null, null, null)

        return updateRfiAndQueueAction(rfiEntity, request)
    }

    /**
     * A null status throws at the !! before anything is saved or queued.
     */
    override fun updateStatus(rfiEntity: RfiV2Entity, status: String?): Observable<RfiEntity> {
        rfiEntity.status = status!!
        val request = UpdateRfiV2Request(status, null, null, null, null, null,
                null, null, null, null, null, null, null, null)

        return updateRfiAndQueueAction(rfiEntity, request)
    }

    /**
     * The manager id goes into the same assignee slot (seventh position) that updateAssignee and
     * updateRfi use.
     */
    override fun updateManager(rfiEntity: RfiV2Entity, manager: String?): Observable<RfiEntity> {
        rfiEntity.rfiAssignedTo = manager
        val request = UpdateRfiV2Request(null, null, null, null, null, null,
                manager, null, null, null, null, null, null, null)

        return updateRfiAndQueueAction(rfiEntity, request)
    }

    /**
     * Stores and sends the user's oxygen id as the assignee.
     */
    override fun updateAssignee(rfiEntity: RfiV2Entity, assignee: User): Observable<RfiEntity> {
        rfiEntity.rfiAssignedTo = assignee.oxygenId()
        val request = UpdateRfiV2Request(null, null, null, null, null, null,
                assignee.oxygenId(), null, null, null, null, null, null, null)

        return updateRfiAndQueueAction(rfiEntity, request)
    }

    /**
     * The description is stored as the RFI's question and sent in the fourth position.
     */
    override fun updateDescription(rfiEntity: RfiV2Entity, description: String?): Observable<RfiEntity> {
        rfiEntity.question = description
        val request = UpdateRfiV2Request(null, null, null, description, null, null,
                null, null, null, null, null, null, null, null)

        return updateRfiAndQueueAction(rfiEntity, request)
    }

    /**
     * Suggested answer goes in the sixth position.
     */
    override fun updateSuggestedAnswer(rfiEntity: RfiV2Entity, suggestedAnswer: String?): Observable<RfiEntity> {
        rfiEntity.suggestedAnswer = suggestedAnswer
        val request = UpdateRfiV2Request(null, null, null, null, null, suggestedAnswer,
                null, null, null, null, null, null, null, null)

        return updateRfiAndQueueAction(rfiEntity, request)
    }

    /**
     * The official response goes in the fifth position.
     */
    override fun updateResponse(rfiEntity: RfiV2Entity, response: String?): Observable<RfiEntity> {
        rfiEntity.officialResponse = response
        val request = UpdateRfiV2Request(null, null, null, null, response, null,
                null, null, null, null, null, null, null, null)

        return updateRfiAndQueueAction(rfiEntity, request)
    }

    /**
     * The due date goes in the tenth position, as the raw string given.
     */
    override fun updateDueDate(rfiEntity: RfiV2Entity, date: String?): Observable<RfiEntity> {
        rfiEntity.rfiDueDate = date
        val request = UpdateRfiV2Request(null, null, null, null, null, null,
                null, null, null, date, null, null, null, null)

        return updateRfiAndQueueAction(rfiEntity, request)
    }

    /**
     * A null list leaves everything unchanged and emits the entity without saving. An empty list,
     * or one with only "" entries, is sent as an empty distribution list.
     */
    override fun updateDistributionList(rfiEntity: RfiV2Entity, list: List<String>?): Observable<RfiEntity?> {
        list?.let { users ->
            val filteredUsers = users.filter { it.isNotEmpty() }.toMutableList()
            rfiEntity.distributionList = filteredUsers
            val request = UpdateRfiV2Request(null, null, null, null, null, null, null,
                    null, null, null, null, filteredUsers, null, null)

            return updateRfiAndQueueAction(rfiEntity, request) as Observable<RfiEntity?>
        }

        // Reached only when list is null.
        return Observable.just(rfiEntity)
    }

    /**
     * Same rules as updateDistributionList, applied to co-reviewers in the eleventh position.
     */
    override fun updateCoReviewers(rfiEntity: RfiV2Entity, idList: List<String>?): Observable<RfiEntity?> {
        idList?.let { reviewers ->
            val filteredReviewers = reviewers.filter { it.isNotEmpty() }.toMutableList()
            rfiEntity.coReviewers = filteredReviewers
            val request = UpdateRfiV2Request(null, null, null, null, null, null, null,
                    null, null, null, filteredReviewers, null, null, null)

            return updateRfiAndQueueAction(rfiEntity, request) as Observable<RfiEntity?>
        }

        // Reached only when idList is null.
        return Observable.just(rfiEntity)
    }

    /**
     * The status is always set and sent. The distribution list is added only when the given list
     * is non-empty before filtering, so ["",""] is sent as an empty list while [] sends status
     * alone.
     */
    override fun updateStatusAndDistribution(rfiEntity: RfiV2Entity, status: String, distributionList: List<String>?): Observable<RfiEntity?> {
        rfiEntity.status = status

        // A null or empty list falls through to the status-only request below.
        distributionList?.let { list ->
            if (list.isNotEmpty()) {
                val filteredUsers = list.filter { it.isNotEmpty() }.toMutableList()
                rfiEntity.distributionList = filteredUsers

                val request = UpdateRfiV2Request(status, null, null, null, null, null, null,
                        null, null, null, null, filteredUsers, null, null)

                return updateRfiAndQueueAction(rfiEntity, request) as Observable<RfiEntity?>
            }
        }

        // Status-only request; the entity's distribution list is left as it was.
        val request = UpdateRfiV2Request(status, null, null, null, null, null, null,
                null, null, null, null, null, null, null)
        return updateRfiAndQueueAction(rfiEntity, request) as Observable<RfiEntity?>
    }

    /**
     * Returns true at once when the RFI's counter is AWAITING_SYNC. Otherwise it re-queues
     * recorded failed actions if there are any, and falls back to a normal sync that keeps local
     * changes.
     */
    open fun syncRfiRetryState(rfi: RfiEntity, saveRfi: Boolean): ObservableV2<Boolean> {
        // The failed-action list is reloaded whenever that query emits, and switchMap restarts the
        // decision each time.
        return RxJavaInterop.toV2Observable(databaseHelper.getActionsForItem(rfi.id, DatabaseHelper.FailedActionType.RFI))
                .switchMap { failedActionEntities ->
                    if (SyncCounter.AWAITING_SYNC == SyncCounter.valueOf(rfi.rfiSyncCounter)) {
                        ObservableV2.just(true)
                    } else if (failedActionEntities.isNotEmpty()) {
                        retryFailedActionsV2(rfi.id, DatabaseHelper.FailedActionType.RFI).map { true }
                    } else {
                        syncRfi(rfi.rfiContainerId(), rfi.id(), false, saveRfi)
                    }
                }
    }

    /**
     * Takes one snapshot of the item's failed actions, sorts them by timestamp, deletes the
     * failure record, then resubmits each action. A null list logs an error and emits false.
     */
    private fun retryFailedActions(idForAction: String, failedActionItemType: DatabaseHelper.FailedActionType): Observable<Boolean> {
        return databaseHelper.getActionsForItem(idForAction, failedActionItemType).first()
                .switchMap { list ->
                    if (list == null) {
                        Logger.e("Nothing to retry for action. id: %s  type: %s", idForAction, failedActionItemType)
                        return@switchMap Observable.just(false)
                    }
                    // Re-queue the failed actions in their original order
                    Collections.sort(list, ActionEntity.getTimestampComparator())
                    // Blocks until the failure record is deleted, so the record is gone before the
                    // actions are resubmitted.
                    databaseHelper.deleteFailedItem(idForAction, failedActionItemType).toBlocking().first()
                    val submitObservables = ArrayList<Observable<ActionEntity>>(list.size)
                    for (action in list) {
                        submitObservables.add(actionsQueueManager.submit(action))
                    }
                    // zip emits true once every resubmission has emitted.
                    Observable.zip(submitObservables) { true }
                }
    }

    /**
     * Same steps as retryFailedActions, with the result converted to RxJava 2 for callers that use
     * it.
     */
    private fun retryFailedActionsV2(idForAction: String, failedActionItemType: DatabaseHelper.FailedActionType): ObservableV2<Boolean> {
        return RxJavaInterop.toV2Observable(databaseHelper.getActionsForItem(idForAction, failedActionItemType).first()
                .switchMap { list ->
                    if (list == null) {
                        Logger.e("Nothing to retry for action. id: %s  type: %s", idForAction, failedActionItemType)
                        return@switchMap Observable.just(false)
                    }
                    // Re-queue the failed actions in their original order
                    Collections.sort(list, ActionEntity.getTimestampComparator())
                    databaseHelper.deleteFailedItem(idForAction, failedActionItemType).toBlocking().first()
                    val submitObservables = ArrayList<Observable<ActionEntity>>(list.size)
                    for (action in list) {
                        submitObservables.add(actionsQueueManager.submit(action))
                    }
                    Observable.zip(submitObservables) { true }
                })
    }
}
