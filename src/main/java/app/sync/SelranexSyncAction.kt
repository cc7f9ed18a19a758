/*
 * Routes queued sync actions by type to handlers that fetch remote lists page by page, stamp each
 * row with its container or project id and insert it into the local database. Each paging helper
 * requests one page, stores it, then recurses through flatMap at the next offset while meta
 * reports more pages, ending with true. An error on any page is logged and becomes false.
 * Attachment and spec syncs stamp all rows with one syncTime taken before the first page, and pass
 * it to the delete only after a true result. Metadata and user syncs hand off to
 * ProjectSyncRepository.
 */
package app.sync

import app.network.RegionalApiProvider
import app.network.NetworkStatus
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.SyncSelranexActionData
import com.evrinex.bim.docs.data.model.action.data.SyncSubmittalsItemAttachmentsActionData
import com.evrinex.bim.docs.data.model.action.data.SyncSubmittalsMetadataActionData
import com.evrinex.bim.docs.data.model.action.data.SyncSubmittalsSpecsActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.exception.ActionException
import logging.AppLogger
import sync.ProjectSyncRepository
import rx.Observable

/**
 * Runs queued selranex sync actions. Each handler emits the same action it was given, so a failed
 * page is logged and swallowed rather than failing the action.
 */
class SelranexSyncAction(
        private val moshiForgeService: RegionalApiProvider,
        private val databaseHelper: DatabaseHelper,
        private val networkService: NetworkStatus,
        private val projectJob: ProjectSyncRepository,
        private val projectDataProvider: ProjectSelector
) : ActionSyncManager {

    companion object

    private fun syncSelranex(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncSelranexActionData::class.java)
        // Starts at the offset stored in the action data, unlike the attachment and spec syncs,
        // which always start at 0. No sync time is stamped and nothing is deleted afterwards.
        return syncSubmittalsPage(data.containerId, data.pageSize, data.offset).map { action }
    }

    private fun syncItemAttachments(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncSubmittalsItemAttachmentsActionData::class.java)
        // Taken once, so every page of this run carries the same value, and that value is what the
        // delete below receives.
        val syncTime = System.currentTimeMillis()
        return syncItemAttachmentsPage(data.containerId, data.projectId, data.pageSize, 0, syncTime)
                .map {
                    if (it) {
                        //only delete non- synced attachments on successful sync
                        databaseHelper.deleteOldAttachments2(data.projectId, syncTime)
                    }
                    // The flag passes through only to drive the delete; the next map replaces it
                    // with the action.
                    it
                }
                .map { action }
    }

    private fun syncSelranexMetadata(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncSubmittalsMetadataActionData::class.java)
        return projectJob.syncSubmittalsMetadata(data.projectId).map { action }
    }

    private fun syncSelranexSpecs(action: ActionEntity): Observable<ActionEntity> {
        val data = action.extractActionDataFromAction(SyncSubmittalsSpecsActionData::class.java)
        // Same single timestamp as the attachment sync, shared by all pages and the later delete.
        val syncTime = System.currentTimeMillis()
        return syncSelranexSpecsPage(data.containerId, data.projectId, data.pageSize, 0, syncTime)
                .map {
                    if (it) {
                        //only delete non- synced Specs on successful sync
                        databaseHelper.deleteOldSelranexSpecs(data.projectId, syncTime)
                    }
                    it
                }
                .map { action }
    }

    private fun syncSelranexUsers(action: ActionEntity): Observable<ActionEntity> {
        // Reads SyncSubmittalsMetadataActionData here, since only its projectId is needed.
        val data = action.extractActionDataFromAction(SyncSubmittalsMetadataActionData::class.java)
        return projectJob.syncSubmittalsUsersMe(data.projectId).map { action }
    }

    /**
     * The offset advances by the number of rows returned, not by pageSize. With pageSize 50 and
     * pages of 50, 50 and 12 rows, the calls use offsets 0, 50 and 100. Each level has its own
     * onErrorResumeNext, so a failure on the third page is caught there and emits false outward.
     * The rows from the first two pages stay inserted.
     */
    private fun syncItemAttachmentsPage(containerId: String, projectId: String, pageSize: Int, offset: Int, syncTime: Long): Observable<Boolean> =
            moshiForgeService.getApi().getSelranexItemAttachments(containerId, pageSize, offset)
            .flatMap {
                val entitiesWithProjectId = it.attachments.map { entity -> entity.copy(
                        projectId = projectId,
                        syncTime = syncTime
                ) }
                // An empty page skips the insert, but meta is still checked for further pages.
                if (entitiesWithProjectId.isNotEmpty()) {
                    databaseHelper.insertSelranexAttachments(entitiesWithProjectId)
                }
                if (it.meta.hasMorePages()) {
                    syncItemAttachmentsPage(containerId, projectId, pageSize, offset + it.attachments.size, syncTime)
                } else {
                    Observable.just(true)
                }
            }
                    .onErrorResumeNext {
                        // The offset logged is the one of the page whose request or processing
                        // failed, since the innermost handler catches it first.
                        AppLogger.d(it, "Error while syncing selranex item attachments with offset #$offset")
                        Observable.just(false)
                    }

    private fun syncSubmittalsPage(containerId: String, pageSize: Int, offset: Int): Observable<Boolean> =
            moshiForgeService.getApi().getSelranexItems(containerId, pageSize, offset)
            .flatMap {
                val entitiesWithContainerId = it.submittals.map { entity -> entity.copy(
                        containerId = containerId
                ) }
                // Unlike the other helpers, this inserts even when the page holds no rows.
                databaseHelper.insertSubmittals(entitiesWithContainerId)
                if (it.meta.hasMorePages()) {
                    syncSubmittalsPage(containerId, pageSize, offset + it.submittals.size)
                } else {
                    Observable.just(true)
                }
            }
                    .onErrorResumeNext {
                        AppLogger.d(it, "Error while syncing selranex with offset #$offset")
                        Observable.just(false)
                    }

    private fun syncSelranexSpecsPage(containerId: String, projectId: String, pageSize: Int, offset: Int, syncTime: Long): Observable<Boolean> =
            moshiForgeService.getApi().getSelranexSpecs(containerId, pageSize, offset)
            .flatMap {
                // specs may be null, so an empty or missing list skips the insert.
                val entitiesWithProjectId = it?.specs?.map { entity -> entity.copy(
                        projectId = projectId,
                        syncTime = syncTime
                ) }
                if (entitiesWithProjectId?.isNotEmpty() == true) {
                    databaseHelper.insertSelranexSpecs(entitiesWithProjectId)
                }
                if (it.meta.hasMorePages()) {
                    // If specs is null while meta still reports more pages, the !! throws, and the
                    // onErrorResumeNext below turns that into false.
                    syncSelranexSpecsPage(containerId, projectId, pageSize, offset + it.specs?.size!!, syncTime)
                } else {
                    Observable.just(true)
                }
            }
                    .onErrorResumeNext {
                        AppLogger.d(it, "Error while syncing selranex specs with offset #$offset")
                        Observable.just(false)
                    }

    /**
     * Unhandled action types return an error Observable carrying UNKNOWN_ACTION rather than
     * throwing when sync is called, so the caller sees it as a stream error.
     */
    override fun sync(action: ActionEntity): Observable<ActionEntity> =
            when(action.actionType) {
                ActionType.SYNC_SUBMITTALS_METADATA -> syncSelranexMetadata(action)
                ActionType.SYNC_SUBMITTALS -> syncSelranex(action)
                ActionType.SYNC_SUBMITTALS_ITEM_ATTACHMENTS -> syncItemAttachments(action)
                ActionType.SYNC_SUBMITTALS_SPECS -> syncSelranexSpecs(action)
                ActionType.SYNC_SUBMITTALS_USERS_ME -> syncSelranexUsers(action)
                else -> Observable.error(ActionException(ActionException.ExceptionType.UNKNOWN_ACTION))
            }
}
