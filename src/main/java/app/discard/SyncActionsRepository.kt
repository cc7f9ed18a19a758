/*
 * Records queue-inspection rows for sync actions and answers count queries about a project's sync
 * state. addInspection and addInspectionAsync hand the work to addInspectionIfOnline through an Rx
 * chain scheduled by AppUtils2.getIoTransformer. That method either refuses the action while
 * offline or inserts a timestamped row with progress counts through DatabaseHelper. The count
 * methods turn enum lists into their stored string or table-name values, pass them to
 * DatabaseHelper or OfflineFilesDao, and return the result as an Observable. ConnectivityMonitor
 * is read through an open getter, so a subclass can supply its own.
 */
package app.discard

import app.actionqueue.ActionQueueInspectionEntity
import app.actionqueue.ActionQueueStatus
import logging.Logger
import app.state.ConnectivityMonitor
import app.sync.ProjectSelector
import app.util.AppUtils2
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import rx.Observable

open class SyncActionsRepository(private val databaseHelper: DatabaseHelper,
                            private val offlineFilesDatabaseHelper: OfflineFilesDao,
                            private val projectDataProvider: ProjectSelector,
                            private val networkStateManager: ConnectivityMonitor) {

    /**
     * Records the inspection with both progress counts left at their default of zero.
     */
    fun addInspection(action: ActionEntity, status: ActionQueueStatus) {
        addInspectionAsync(action, status)
    }

    /**
     * Returns without waiting; the row is written later, inside the subscriber, on whatever
     * scheduler the transformer picks.
     */
    open fun addInspectionAsync(action: ActionEntity, status: ActionQueueStatus, currentItems: Int = 0, totalItems: Int = 0) {
        Observable.just(true)
                .compose(AppUtils2.getIoTransformer<Boolean>())
                .subscribe { addInspectionIfOnline(action, status, currentItems, totalItems, it) }
    }

    private fun addInspectionIfOnline(action: ActionEntity, status: ActionQueueStatus, currentItems: Int, totalItems: Int, trigger: Boolean) {
        // Only online actions are refused while offline. Refusing one also marks every stored
        // inspection complete, and nothing is recorded.
        if (getNetworkStateManager().isPending() && action.isOnlineAction()) {
            Logger.i("Can't add inspection when there is no internet")
            // closeInspectionsDatabase calls deleteAllQueuedActions, so every queued row is
            // removed, not just the rows for this project.
            closeInspectionsDatabase()
            return
        }
        val projectId: String? = action.projectId()
        val actionType: ActionType? = action.actionType
        // A missing data value is stored as an empty string rather than null.
        val actionData: String = action.data().value() ?: ""
        if (projectId != null) {
            val timestamp = System.currentTimeMillis()
            // actionType must not be null whenever projectId is set, or the !! throws here. The
            // row keeps the insert time and the progress pair, for example currentItems 3 of
            // totalItems 10.
            val actionStatus = ActionQueueInspectionEntity(projectId, actionType!!, actionData, status, timestamp, currentItems, totalItems)
            databaseHelper.insertQueuedAction(actionStatus)
            Logger.d("Inspection " + actionType + " added with status " + status + " with project " + projectId)
        } else {
            Logger.i("Can't add inspection for empty project for action $actionType")
        }
    }

    private fun loadInspectionsForAction(action: ActionEntity): Observable<List<ActionQueueInspectionEntity>> {
        val actionData: String = action.data().value() ?: ""
        // A null project id becomes an empty string, so the query still runs with a non-null id.
        val projectId: String? = action.projectId() ?: ""
        return databaseHelper.getQueuedActions(action.actionType, actionData, projectId)
    }

    private fun countByStatuses(projectId: String, statusList: List<SyncStatus>): Observable<Int> {
        // Each SyncStatus becomes its stored string, in list order, because the DAO counts records
        // by string value.
        val statuses: MutableList<String> = ArrayList(statusList.size)
        for (status: SyncStatus in statusList) {
            statuses.add(status.value)
        }
        return offlineFilesDatabaseHelper.countRecordsByStatus(projectId, statuses)
    }

    open fun getInspectionsByProject(projectId: String, actionType: ActionType): Observable<List<ActionQueueInspectionEntity>> {
        return databaseHelper.getQueuedActions(actionType, projectId)
    }

    open fun getNetworkStateManager(): ConnectivityMonitor {
        return networkStateManager
    }

    open fun getSyncedCountByProject(projectId: String): Observable<Int> {
        return countByStatuses(projectId, listOf(SyncStatus.SYNCED))
    }

    /**
     * All four statuses are counted together, so one STARTING file and one FINALIZING file give a
     * count of 2.
     */
    open fun getInProgressCountByProject(projectId: String): Observable<Int> {
        return countByStatuses(projectId,
                listOf(SyncStatus.STARTING, SyncStatus.PENDING, SyncStatus.SYNC_IN_PROGRESS, SyncStatus.FINALIZING))
    }

    open fun getNotSyncedCountByProject(projectId: String): Observable<Int> {
        return countByStatuses(projectId, listOf(SyncStatus.NOT_SYNCED))
    }

    open fun getErrorCountByProject(projectId: String): Observable<Int> {
        return countByStatuses(projectId, listOf(SyncStatus.SYNC_ERROR))
    }

    // Only the action types of the listed groups have inspections; all others get an empty list.
    open fun getInspectionsForAction(action: ActionEntity): Observable<List<ActionQueueInspectionEntity>> {
        // The list is rebuilt from ActionGroupType on every call, so adding an enum constant
        // enables inspections for that action type.
        val actionTypes = ActionGroupType.values().map { it.actionType }
        return if (actionTypes.contains(action.actionType)) {
            loadInspectionsForAction(action)
        } else {
            Observable.just(listOf())
        }
    }

    open fun getTotalActiveActionsByProject(projectId: String, actionTypes: List<ActionType>): Observable<Int> {
        return databaseHelper.countProjectActions(projectId, actionTypes.map { it.value })
    }

    open fun getTotalFailedActionsByProject(projectId: String, failedActionItemTypes: List<DatabaseHelper.FailedActionType>): Observable<Int> {
        // Each failed type is reduced to its item table name, and countProjectItems receives the
        // whole list with the project id.
        val itemTypes = failedActionItemTypes.map { it.itemType.tableName }
        return databaseHelper.countProjectItems(itemTypes, projectId)
    }

    open fun closeInspectionsDatabase() {
        databaseHelper.deleteAllQueuedActions()
    }

    /**
     * Each constant names one action type whose inspections getInspectionsForAction will load.
     */
    enum class ActionGroupType(val actionType: ActionType) {
        ISSUES(ActionType.SYNC_PROJECT_FIELD_ISSUES),
        CHECKLISTS(ActionType.SYNC_LARGE_CHECKLIST_LIST),
        RFIS(ActionType.SYNC_PROJECT_RFIS_V2),
        SUBMITTALS(ActionType.SYNC_SUBMITTALS),
        DAILY_LOG(ActionType.SYNC_DAILY_LOG_LIST)
    }
}
