/*
 * Keeps one flat map of review rows, with headers keyed by group id and action rows keyed by
 * action id, and pushes it to the view sorted by order. attachView starts two streams: action
 * results from the result store and a one-time load of groups from the data provider. Both streams
 * update the map while holding a lock on it. Results that arrive while the map is empty are queued
 * and replayed after the groups load. Header counters for failed and pending actions follow row
 * status changes and removals, and a header is dropped once it is the only row left for its group.
 */
package app.sync.actionsreview

import logging.Logger
import R.BasePresenter
import app.discard.FailedActionDiscarder
import errors.ErrorInfo
import app.briberia.IssueActionResultStore
import app.res.ResourceIds2
import app.sync.ActionEventBus
import app.sync2.ActionGroup
import app.sync2.SyncItem
import app.sync2.SyncStatus
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.action.ActionEntity
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

abstract class ActionsReviewPresenter<G : Any>(
    private val dataProvider: ActionsDataProvider<G>,
    private val actionsReviewResultManager: IssueActionResultStore,
    val syncDataManager: FailedActionDiscarder,
) : BasePresenter<ReviewListView>() {

    /**
     * Headers (ActionGroup, whose groupId equals their own key) and action rows (whose groupId
     * names their header) share this map, so counting by groupId includes the header.
     */
    protected val headerItems = ConcurrentHashMap<String, SyncItem>()

    // Results that arrive before the groups are loaded are applied once the groups are in place
    private val pendingResults = ArrayDeque<ActionEventBus.ActionEvent>()

    /**
     * Works on a copy of the header and stores it back under its group id. Moving from FAILURE or
     * PENDING to UPLOADING lowers the matching counter; entering FAILURE raises the failed count
     * and enables discard and retry.
     */
    private fun updateHeaderStatus(
        headerItem: ActionGroup,
        newStatus: SyncStatus?,
        oldStatus: SyncStatus?,
    ) {
        val newHeaderItem = headerItem.copy()
        when {
            oldStatus == SyncStatus.FAILURE && newStatus == SyncStatus.UPLOADING ->
                newHeaderItem.decrementNumFailedActions()
            oldStatus == SyncStatus.PENDING && newStatus == SyncStatus.UPLOADING ->
                newHeaderItem.decrementNumPendingActions()
            newStatus == SyncStatus.FAILURE -> {
                newHeaderItem.incrementNumFailedActions()
                newHeaderItem.canDiscard = true
                newHeaderItem.canRetry = true
            }
        }
        headerItems[headerItem.groupId] = newHeaderItem
    }

    /**
     * Results for unknown ids or for header rows (no itemData) change nothing. Success removes the
     * row, while in-progress and failure store a copy with status UPLOADING or FAILURE, and the
     * header counters then follow the old and new status.
     */
    private fun applyActionResult(actionResult: ActionEventBus.ActionEvent) {
        val actionId = actionResult.entity.id()
        val existingItem = headerItems[actionId]
        val groupId = existingItem?.groupId
        val oldStatus = existingItem?.itemData?.syncStatus
        var newItem: SyncItem? = null
        when {
            existingItem == null -> {
            }
            existingItem.itemData == null -> {
            }
            actionResult.isSuccess() -> {
                headerItems.remove(actionId)
            }
            actionResult.isInProgress() -> {
                headerItems[actionId] = existingItem.copy()
                newItem = headerItems.getValue(actionId)
                newItem?.itemData?.syncStatus = SyncStatus.UPLOADING
            }
            actionResult.isFailure() -> {
                headerItems[actionId] = existingItem.copy()
                newItem = headerItems.getValue(actionId)
                newItem?.itemData?.syncStatus = SyncStatus.FAILURE
            }
        }
        groupId?.let {
            // A count of 1 means only the header is left, so the group is removed, e.g. after its
            // last action succeeds.
            when (countGroupItems(it)) {
                1 -> headerItems.remove(it)
                else -> {
                    newItem?.itemData?.let { item ->
                        updateHeaderStatus(
                            headerItems[it] as ActionGroup, item.syncStatus, oldStatus)
                    }
                }
            }
        }
    }

    private fun countGroupItems(groupId: String): Int {
        return headerItems.values.count { it.groupId == groupId}
    }

    private fun subscribeActionResults() {
        attachSubscription(actionsReviewResultManager.observeResults(dataProvider.getActionTypes())
            .compose(AppUtils2.getIoMainTransformer())
            .map {
                // Locking on the map keeps this block and the group load from interleaving, so a
                // result cannot slip into the queue after it has been drained.
                synchronized(headerItems) {
                    when {
                        // Before the groups load, the map is empty and results are queued. They go
                        // in at the back and are drained from the front, so the earliest queued
                        // result is applied first.
                        headerItems.isEmpty() -> pendingResults.addLast(it)
                        else -> applyActionResult(it)

                    }
                }
            }
            .subscribe({ updateView() }, { showError(it) })
        )
    }

    private fun subscribeToGroups() {
        attachSubscription(dataProvider.getActionGroups()
            .first()
            .compose(AppUtils2.getIoMainTransformer())
            .map {
                synchronized(headerItems) {
                    // One counter runs across headers and their rows, so sorting by order lists
                    // each header directly before its actions, with groups in the provider's
                    // order.
                    var order = 0
                    for (actionGroup in it) {
                        val headerName = getHeaderName(actionGroup.groupData)
                        val groupId = getHeaderKey(actionGroup.groupData)
                        val timestamp = actionGroup.actionsList[0].timestamp()
                        // The header's timestamp is one less than its first action's, so by time
                        // it sorts just ahead of that action.
                        headerItems[groupId] = ActionGroup(
                            label = headerName,
                            groupId = groupId,
                            order = order++,
                            numFailedActions = actionGroup.numFailedActions,
                            numPendingActions = actionGroup.numPendingActions,
                            timestamp = timestamp - 1
                        )

                        for (i in actionGroup.actionsList.indices) {
                            val action = actionGroup.actionsList[i]
                            val item = toActionItem(action)
                            // Actions that toActionItem maps to null get no row and use no order
                            // number.
                            item?.let {
                                val isLastItem = (i == actionGroup.actionsList.size - 1)
                                headerItems[item.actionId] = SyncItem(groupId, order++,
                                    item, action.timestamp(), isLastItem)
                            }
                        }
                    }

                    // Queued results are replayed only after every row exists, so they can find
                    // their rows.
                    while (pendingResults.isNotEmpty()) {
                        applyActionResult(pendingResults.removeFirst())
                    }
                }
            }
            .subscribe({ updateView() }, { showError(it) }))
    }

    fun retryGroup(groupId: String) {
        // The group id and the ids of its actions are passed together, with the pending failed
        // types, to discardFailedActionsForItems.
        attachSubscription(dataProvider.getActionIdsByIssue(groupId).flatMap { actionIds ->
            val list = listOf(groupId) + actionIds
            syncDataManager.discardFailedActionsForItems(list, dataProvider.getPendingActions())
        }.compose(AppUtils2.getIoMainTransformer())
            .subscribe({
                Logger.log("""Retry of ${dataProvider.getPendingActions().map { it.name }
                } $it""") },
                {
                    Logger.log("""Retry of ${dataProvider.getPendingActions().map { it.name }
                    } Failed - $it""")
                    showError(error = it)
                })
        )
    }

    fun retryAction(actionId: String) {
        attachSubscription(syncDataManager.retryActionById(actionId)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe({ Logger.log("Retry of action; success: $it, id: $actionId") },
                {
                    Logger.log("Retry of action; success: false, id: $actionId")
                    showError(error = it)
                })
        )
    }

    abstract fun performGroupRetry(groupId: String)

    abstract fun performActionRetry(actionId: String)

    /**
     * Removes one row; if only the header is left the group goes too, otherwise the failed count
     * is lowered on the stored header object itself.
     */
    protected fun removeAction(actionId: String) {
        val groupId = headerItems[actionId]?.groupId
        headerItems.remove(actionId)

        groupId?.let {
            when (countGroupItems(it)) {
                1 -> headerItems.remove(it)
                else -> (headerItems.getValue(it) as ActionGroup).decrementNumFailedActions()
            }
        }
    }

    protected fun removeActionsFromGroup(groupId: String, actionIds: List<String>) {
        // Calling remove on this iterator of the ConcurrentHashMap values view deletes the entry
        // from the map.
        val copyItems = headerItems.values.iterator()
        while (copyItems.hasNext()) {
            val item = copyItems.next()
            val itemData = item.itemData ?: continue
            // Failed rows are removed only from groupId. Headers have no itemData
            // and are skipped.
            if(item.groupId == groupId && (item.isFailed() || actionIds.contains(itemData.actionId))) {
                copyItems.remove()
            }
        }
        when (countGroupItems(groupId)) {
            1 -> headerItems.remove(groupId)
            else -> {
                // No failed rows remain in the group after the loop, so the failed count is reset
                // and the pending count is rebuilt from the remaining rows, e.g. two pending rows
                // give 2.
                val headerItem = (headerItems.getValue(groupId) as ActionGroup).copy()
                headerItem.numFailedActions = 0
                val numPendingActions = headerItems.values.count {
                    it.isPending() &&
                            it.groupId == groupId && it !is ActionGroup
                }
                headerItem.numPendingActions = numPendingActions
                headerItems[groupId] = headerItem
            }
        }
    }

    abstract fun getHeaderName(actionsGroupData: G): String

    abstract fun getHeaderKey(actionsGroupData: G): String

    abstract fun toActionItem(action: ActionEntity): SyncItem.ItemData?

    protected fun updateView(): Unit? {
        return mvpView?.setItems(getSortedItems())
    }

    fun showError(error: Throwable) {
        mvpView?.showError(ErrorInfo(error, ResourceIds2.generalErrorMessage, ErrorInfo.ErrorCategory.GENERAL_ERROR))
    }

    /**
     * Results are subscribed before groups are loaded, so results arriving during the load are
     * queued rather than lost.
     */
    override fun attachView(mvpView: ReviewListView?) {
        super.attachView(mvpView)
        subscribeActionResults()
        subscribeToGroups()
    }

    protected fun getSortedItems(): MutableList<SyncItem> {
        return headerItems.values.sortedBy { it.order }.toMutableList()
    }

}
