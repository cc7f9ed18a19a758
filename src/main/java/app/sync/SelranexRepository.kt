/*
 * Queues sync actions for submittals data and reads the stored results back for the project picked
 * by ProjectSelector. Read methods map the selected project id, or the current project, through
 * switchMap onto DatabaseHelper queries, so each new project emission replaces the earlier query.
 * Some bridge between RxJava 1 Observable and RxJava 2 Flowable or Single. Each sync method builds
 * an ActionEntity with a JSON payload at IMMEDIATE_SYNC priority, submits it to
 * ActionQueueManager, sends errors to AppUtils2.handleSyncError and maps every emitted item to
 * true.
 */
package app.sync

import app.util.AppUtils
import app.util.AppUtils2
import app.util.toRxV1Observable
import app.util.toRxV2Flowable
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncSelranexActionData
import com.evrinex.bim.docs.data.model.action.data.SyncSubmittalsItemAttachmentsActionData
import com.evrinex.bim.docs.data.model.action.data.SyncSubmittalsMetadataActionData
import com.evrinex.bim.docs.data.model.action.data.SyncSubmittalsSpecsActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.filter.FilterListType
import com.evrinex.bim.docs.data.model.filter.FilterType
import com.evrinex.bim.docs.data.model.project.ProjectEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataItem
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataType
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity
import com.evrinex.bim.docs.data.model.selranex.SubmittalsUserEntity
import io.reactivex.Flowable
import io.reactivex.Single
import rx.Observable

open class SelranexRepository(
        private val databaseHelper: DatabaseHelper,
        private val actionsQueueManager: ActionQueueManager,
        private val projectDataProvider: ProjectSelector
) {

    /**
     * There is no first() here, so every project id the selector emits queues another metadata
     * sync, and switchMap unsubscribes from the earlier submission's stream when a new id arrives.
     */
    open fun syncSubmittalsMetadata(): Observable<Boolean> {
        return projectDataProvider.selectedProjectId()
                .switchMap { projectId ->
                    // Enqueue the sync metadata action
                    queueSubmittalsMetadataSync(projectId)
                }
    }

    /**
     * Whatever submit emits is turned into true, and on error the stream continues with what
     * AppUtils2.handleSyncError returns, also mapped to true.
     */
    private fun queueSubmittalsMetadataSync(projectId: String): Observable<Boolean> {
        val actionData = SyncSubmittalsMetadataActionData(projectId).toJsonString()
        val action = ActionEntity.create(ActionType.SYNC_SUBMITTALS_METADATA, actionData, ActionPriority.IMMEDIATE_SYNC)
        return actionsQueueManager.submit(action)
                .onErrorResumeNext { t: Throwable ->
                    AppUtils2.handleSyncError(
                            t
                    )
                }
                .map { true }
    }

    /**
     * first() reads only the project current at subscription, so at most one specs sync is queued
     * for each subscription, unlike the metadata sync.
     */
    open fun syncSelranexSpecs(): Observable<Boolean> {
        return projectDataProvider.currentProject()
                .first()
                .switchMap { this.queueSpecsSync(it) }
    }

    /**
     * The payload carries both the project id and the selranex container id.
     */
    private fun queueSpecsSync(project: ProjectEntity): Observable<Boolean> {
        // Requires a selranex container ID: a project without one throws a NullPointerException
        // here instead of queueing the specs sync.
        val actionData = SyncSubmittalsSpecsActionData(
                project.id(),
                project.selranexContainerId()!!
        ).toJsonString()
        val action = ActionEntity.create(ActionType.SYNC_SUBMITTALS_SPECS, actionData, ActionPriority.IMMEDIATE_SYNC)
        return actionsQueueManager.submit(action)
                .onErrorResumeNext { t: Throwable -> AppUtils2.handleSyncError(t) }
                .map { true }
    }

    open fun getSpecSections(): Observable<List<SelranexSpecEntity>> = projectDataProvider.selectedProjectId()
            .switchMap {
                // The spec sections are read through the selranex filter tables, so only specs
                // stored for the spec-section filter of this project are returned.
                databaseHelper.getSelranexSpecsForFilters(
                        it,
                        FilterListType.SELRANEX.value,
                        FilterType.SELRANEX_SPEC_SECTION.value)
            }

    /**
     * itemId stays fixed, and each new project id re-runs the attachment query for that same item;
     * the database result is converted to an RxJava 1 Observable.
     */
    open fun getOfficialResponseAttachments(itemId: String): Observable<List<SelranexItemAttachmentEntity>> =
            projectDataProvider.selectedProjectId()
            .switchMap{
                projectId: String -> databaseHelper.getSelranexItemAttachments(projectId, itemId).toRxV1Observable()
            }

    /**
     * This uses the same metadata query as getResponseTypes and differs only in passing
     * ITEM_TYPES; the project id stream is first converted to an RxJava 2 Flowable.
     */
    open fun getItemTypes(): Flowable<Set<SelranexMetadataItem>> =
            projectDataProvider.selectedProjectId()
                    .toRxV2Flowable()
                    .switchMap { id -> databaseHelper.getSelranexMetadata2(id, SelranexMetadataType.ITEM_TYPES) }

    /**
     * Because of first(), a later project change does not re-run this lookup, and the query is
     * keyed by the container id, not the project id.
     */
    open fun getSelranex2(selranexId: String): Observable<SelranexEntity> =
            projectDataProvider.currentProject()
                    .first()
                    .switchMap {
                        val containerId = it.selranexContainerId()
                        if (containerId != null) {
                            databaseHelper.getSelranex(containerId, selranexId).toRxV1Observable()
                        } else {
                            // With no container ID this emits a single null item rather than
                            // completing empty, so subscribers must accept a null selranex.
                            Observable.just<SelranexEntity>(null)
                        }
                    }

    /**
     * This is the RESPONSES counterpart of getItemTypes.
     */
    open fun getResponseTypes(): Flowable<Set<SelranexMetadataItem>> =
            projectDataProvider.selectedProjectId()
            .toRxV2Flowable()
            .switchMap { id -> databaseHelper.getSelranexMetadata2(id, SelranexMetadataType.RESPONSES) }

    /**
     * Unlike getSpecSections, this reads specs by project id alone, without going through the
     * filter tables.
     */
    open fun getSpecs(): Flowable<List<SelranexSpecEntity>> =
            projectDataProvider.selectedProjectId()
                    .toRxV2Flowable()
                    .switchMap {
                        databaseHelper.getSelranexSpecs(it)
                    }

    /**
     * This follows every current-project emission, without first(). A project with no container id
     * logs an error and yields an empty list, where getSelranex2 emits null instead.
     */
    open fun getSubmittals(): Flowable<List<SelranexEntity>> =
            projectDataProvider.currentProject()
                    .toRxV2Flowable()
                    .switchMap {
                        if (it.selranexContainerId() == null) {
                            timber.log.Timber.Forest.e("Attempting to get selranex list without selranex container ID")
                            Flowable.just<List<SelranexEntity>>(listOf())
                        } else {
                            databaseHelper.getSubmittals(it.selranexContainerId())
                        }
                    }

    /**
     * firstOrError keeps only the user for the first project id and fails if the id stream
     * completes empty. toSingle supplies SubmittalsUserEntity.defaultUserEntity when the lookup
     * finds no user.
     */
    open fun getCurrentUser(): Single<SubmittalsUserEntity> = projectDataProvider.selectedProjectId()
            .toRxV2Flowable()
            .flatMapSingle { projectId ->
                databaseHelper.getSubmittalsUser(projectId)
                        .toSingle(SubmittalsUserEntity.defaultUserEntity)
            }
            .firstOrError()

    /**
     * The container id is read once, through first(), and the !! makes a project without one fail
     * the stream with a NullPointerException, as in the specs sync.
     */
    open fun syncSubmittals(): Observable<Boolean> {
        return projectDataProvider.currentProject()
                .first()
                .map { it.selranexContainerId() }
                .switchMap { containerId ->
                    queueSubmittalsSync(containerId!!)
                }
    }

    /**
     * The payload holds only the container id; the specs and attachments actions also carry the
     * project id.
     */
    private fun queueSubmittalsSync(containerId: String): Observable<Boolean> {
        val actionData = SyncSelranexActionData(containerId).toJsonString()
        val action = ActionEntity.create(ActionType.SYNC_SUBMITTALS, actionData, ActionPriority.IMMEDIATE_SYNC)
        return actionsQueueManager.submit(action)
                .onErrorResumeNext { t: Throwable -> AppUtils2.handleSyncError(t) }
                .map { true }
    }

    /**
     * As with the specs sync, first() queues at most one attachments sync for each subscription.
     */
    open fun syncItemAttachments(): Observable<Boolean> {
        return projectDataProvider.currentProject()
                .first()
                .switchMap { this.queueItemAttachmentsSync(it) }
    }

    /**
     * !! applies the same rule as the specs sync: a project without a selranex container id throws
     * before any action is built or submitted.
     */
    private fun queueItemAttachmentsSync(project: ProjectEntity): Observable<Boolean> {
        val actionData = SyncSubmittalsItemAttachmentsActionData(
                project.id(),
                project.selranexContainerId()!!
        ).toJsonString()
        val action = ActionEntity.create(
                ActionType.SYNC_SUBMITTALS_ITEM_ATTACHMENTS,
                actionData,
                ActionPriority.IMMEDIATE_SYNC)
        return actionsQueueManager.submit(action)
                .onErrorResumeNext { t: Throwable -> AppUtils2.handleSyncError(t) }
                .map { true }
    }
}
