/*
 * Keeps one IssueActionQueue per issue ID and rebuilds the whole set from the stored sync actions
 * whenever they change or the current project's list of issue IDs with sync errors changes. Each
 * queue gets two callbacks: mapActionResult, which consumes the stored result for an action ID,
 * and onQueueEmpty, which drops the queue from the map and notifies queueEmptyCallback.
 * addToActionQueue sends each action to its issue's queue and creates that queue on first use.
 * dispatchNextAction restarts a queue, and flushUnsyncedActions deletes pending actions and then
 * restores the queue's earlier state. Rebuilding and adding both lock the manager instance.
 */
package app.briberia

import timber.log.Timber
import app.issue.sync.IssueActionSyncMapper
import app.sync.ProjectSelector
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import rx.Observable
import java.util.Collections

open class IssueActionQueueManager(
    private val databaseHelper: DatabaseHelper,
    private val issuesDatabaseHelper: IssueLocalDataSource,
    private val issueActionResultsManager: IssueActionResultStore,
    private val actionUtils: IssueActionSyncMapper,
    private val projectDataProvider: ProjectSelector
) {

    /**
     * Insertion order is kept, so after a rebuild the queues are returned in the order their
     * issues first appear in the sorted action list.
     */
    private val actionQueuesMap: MutableMap<String, IssueActionQueue> = LinkedHashMap()
    var queueEmptyCallback: (String) -> Unit = {}

    private fun onQueueEmpty(issueId: String) {
        Timber.Forest.d("IssueActionQueue is now empty. Removing from actionQueuesMap; issueId: " + issueId)
        actionQueuesMap.remove(issueId)
        queueEmptyCallback.invoke(issueId)
    }

    /**
     * Reading and removing happen together, so each stored result is consumed once and a second
     * call for the same ID returns null; the queue treats null the same as SUCCESS.
     */
    private fun mapActionResult(actionId: String): IssueActionQueue.ActionResult? {
        val result = issueActionResultsManager.getResult(actionId).apply { issueActionResultsManager.remove(actionId) }
        return when {
            result?.isSuccess ?: false -> {
                IssueActionQueue.ActionResult.SUCCESS
            }

            result?.isFailure ?: false -> {
                IssueActionQueue.ActionResult.FAILURE
            }

            else -> null
        }
    }

    /**
     * Each queue is emptied before the map is cleared, so any remaining reference to an old queue
     * sees it empty instead of holding stale actions.
     */
    private fun clearQueues() {
        actionQueuesMap.apply { values.forEach { it.clear() }; clear() }
    }

    /**
     * True only for the eight types in syncActionTypes, the same list whose values drive the
     * database query in observeQueues.
     */
    fun isSyncAction(action: ActionEntity): Boolean = action.actionType in syncActionTypes

    /**
     * Rebuilds the action queues whenever the stored sync actions or the field issue IDs with sync
     * errors change. Queues of field issues with sync errors are halted.
     */
    fun observeQueues(): Observable<List<IssueActionQueue>> =
        databaseHelper.getActionsOfTypes(actionTypeValues)
            .filter { !it.isNullOrEmpty() }
            .switchMap { list -> queuesForProject(list) }
            .distinctUntilChanged()
            .map(::handleSyncFailures)

    /**
     * Pairs the given list of actions with the field issue IDs with sync errors of the current project.
     */
    private fun queuesForProject(list: List<ActionEntity>) = projectDataProvider.currentProject()
        .distinctUntilChanged()
        .switchMap { project -> issuesDatabaseHelper.getSyncErrorBribeRiaIds(project.issueContainerId()) }
        .map { idList -> list to idList.orEmpty().filterNotNull() }

    /**
     * Runs under the manager's lock, so a rebuild cannot interleave with addToActionQueue.
     */
    private fun handleSyncFailures(pair: Pair<List<ActionEntity>, List<String>>): List<IssueActionQueue> =
        synchronized(this) {
            val list = pair.first
            val failedIssueIds = pair.second
            Timber.Forest.d("Failed Issue IDs: [${failedIssueIds.joinToString()}]")
            // clear out all the existing queues
            clearQueues()
            // Sort the action list by timestamp, then by priority, so the actions are dispatched in creation order.
            Collections.sort(list, ActionEntity.getTimestampComparator())
            // Collections.sort is stable, so after this second sort, actions with equal priority
            // keep the order the timestamp sort gave them.
            Collections.sort(list, ActionEntity.getPriorityComparator())
            // enqueue the actions and halt the queues of issues with sync errors
            list.forEach { action ->
                addToActionQueue(action)?.also { q ->
                    if (q.canProcess() && q.issueId in failedIssueIds) q.setHalted()
                }
            }
            // Returns a copy, so later changes to the map do not alter the list already emitted.
            ArrayList(actionQueuesMap.values)
        }

    /**
     * Does nothing for an unknown issue ID. An empty queue is removed through onQueueEmpty.
     * Otherwise the queue is forced to READY, even from HALTED, and its first action is emitted.
     */
    fun dispatchNextAction(issueId: String) {
        actionQueuesMap[issueId]?.run {
            when {
                isEmpty -> onQueueEmpty(issueId)
                else -> {
                    setReady()
                    dispatchTopAction()
                }
            }
        }
    }

    /**
     * Uses the same lock as handleSyncFailures.
     */
    @Synchronized
    fun addToActionQueue(
        action: ActionEntity,
        insertInDb: Boolean = false,
        addToTop: Boolean = false,
        isRetry: Boolean = false
    ): IssueActionQueue? {
        // An action whose issue ID cannot be resolved is not queued, and null is returned, so
        // handleSyncFailures skips it.
        val issueId = actionUtils.getIssueId(action) ?: return null

        if (!actionQueuesMap.containsKey(issueId)) {
            actionQueuesMap[issueId] = IssueActionQueue(
                issueId,
                databaseHelper,
                ::mapActionResult,
                ::onQueueEmpty
            )
        }
        val queue = actionQueuesMap.getValue(issueId)
        // A retry first clears a HALTED or BUSY state, so the re-added action can be dispatched.
        if (isRetry) queue.setReady()
        // When insertInDb is set, enqueueFirst or enqueue is called instead of addFirst or
        // addLast, and a retry goes to the front even when addToTop is false.
        if (insertInDb) {
            when {
                addToTop || isRetry -> queue.enqueueFirst(action)
                else -> queue.enqueue(action)
            }
        } else {
            when {
                // If an attachment is added to a queue that is not BUSY, addFirst moves every
                // attachment and issue creation action to the front in timestamp order.
                addToTop -> queue.addFirst(action)
                else -> queue.addLast(action)
            }
        }
        return queue
    }

    /**
     * Returns an empty list for an unknown issue. The lock on the queue covers only the state
     * snapshot and the halt; the mapping step runs later, when the deletion emits.
     */
    fun flushUnsyncedActions(issueId: String): Observable<List<String>> =
        actionQueuesMap[issueId]?.let { queue ->
            synchronized(queue) {
                // Both flags are read before setHalted, because after it the queue reports neither
                // state.
                val wasBusy = queue.isBusy
                val wasReady = queue.canProcess()
                // While BUSY, the top action is still in flight, so it is left out of the
                // deletion.
                val unsyncedActionIds = queue.getPendingActionIds()
                queue.setHalted()
                databaseHelper.deleteActions(unsyncedActionIds).map { success ->
                    resolveUnsyncedActions(
                        queue,
                        unsyncedActionIds,
                        issueId,
                        wasBusy,
                        wasReady,
                        success
                    )
                }
            }
        } ?: Observable.just(emptyList())

    private fun resolveUnsyncedActions(
        queue: IssueActionQueue,
        unsyncedActionIds: List<String>,
        issueId: String,
        wasBusy: Boolean,
        wasReady: Boolean,
        success: Boolean
    ): List<String> {
        Timber.Forest.d("Unsynced actions deleted; success=$success")
        // The IDs are removed from memory even when success is false.
        queue.removeActions(unsyncedActionIds)
        // An emptied queue is removed. Otherwise the earlier state is restored, and a queue that
        // was already HALTED before the flush stays halted because neither flag is set.
        when {
            queue.isEmpty -> onQueueEmpty(issueId)
            wasBusy -> queue.setBusy()
            wasReady -> queue.setReady()
        }
        return unsyncedActionIds
    }

    /**
     * Emits a new count each time the stored list of sync-type actions emits.
     */
    fun observeTotalActionCount(): Observable<Int> =
            databaseHelper.getActionsOfTypes(actionTypeValues).map { it.size }

    companion object {

        val syncActionTypes = listOf(
            ActionType.CREATE_ISSUE,
            ActionType.UPDATE_ISSUE,
            ActionType.UPDATE_ISSUE_LINKED_DOCUMENT_V2,
            ActionType.CREATE_ISSUE_COMMENT,
            ActionType.CREATE_ISSUE_ATTACHMENT,
            ActionType.CREATE_ISSUE_ATTACHMENT_V2,
            ActionType.DELETE_ISSUE_ATTACHMENT,
            ActionType.DELETE_ISSUE_ATTACHMENT_V2
        )

        val issueRelatedEntityTypes = listOf(
            DatabaseHelper.FailedActionType.FIELD_ISSUE,
            DatabaseHelper.FailedActionType.PHOTO_ATTACHMENT,
            DatabaseHelper.FailedActionType.ISSUE_COMMENT
        )

        /**
         * These raw values select the stored actions for both observeQueues and
         * observeTotalActionCount.
         */
        val actionTypeValues = syncActionTypes.map { it.value }

    }
}
