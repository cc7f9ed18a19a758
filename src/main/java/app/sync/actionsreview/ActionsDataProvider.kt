/*
 * Builds the sync-review list of action groups from the local database. One query loads actions of
 * the provider's action types; another loads actions of the pending failed types and copies them
 * with ERROR status. Each query yields only its first result, and the two are zipped into one list
 * on the IO scheduler. That list is then grouped by the group id that subclasses derive from each
 * action. Subclasses supply the types, the group lookup and the per-action group id.
 */
package app.sync.actionsreview

import app.discard.SyncActionsGroup
import app.util.AppUtils2
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionStatus
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import rx.Observable

abstract class ActionsDataProvider<G : Any>(private val databaseHelper: DatabaseHelper) {
    abstract fun getActionTypes(): List<ActionType>

    abstract fun getActionIdsByIssue(issueId: String): Observable<List<String>>

    abstract fun getPendingActions(): List<DatabaseHelper.FailedActionType>

    abstract fun findGroup(groupId: String): G?

    abstract fun getActionGroupId(action: ActionEntity): String?

    fun getActionGroups() : Observable<Collection<SyncActionsGroup<G>>> {
        // Taking only the first emission lets the zip below emit a single combined list and
        // complete, instead of following later database changes.
        val actionsForId = getActionTypes()
            .map { it.value }
            .let(databaseHelper::getActionsOfTypes)
            .first()
            .map { actions -> actions.emptyIfNull() }
        val pendingActions = databaseHelper.getActionsForTypes(getPendingActions())
            .first()
            .map { actions -> actions.markActionsAsError() }

        return Observable.zip(actionsForId, pendingActions) { a1, a2 -> a1.concatLists(a2)}
            .compose(AppUtils2.getIoTransformer<Collection<ActionEntity>>())
            .map { it.groupActions() }
    }

    private fun List<ActionEntity>?.emptyIfNull() = when {
        this.isNullOrEmpty() -> emptyList()
        else -> this
    }

    private fun Collection<ActionEntity>.groupActions(): Collection<SyncActionsGroup<G>> {
        // A linked map keeps insertion order, so groups come out in the order of their
        // highest-ranked action.
        val actionsGroup = linkedMapOf<String, SyncActionsGroup<G>>()
        if (!AppUtils2.isEmptyCollection(this)) {

            // Prioritized, then ordered by timestamp
            this.sortedWith(ActionEntity.getTimestampComparator())
                .sortedWith(ActionEntity.getPriorityComparator())
                .forEach { action ->
                    val groupId = getActionGroupId(action)
                    // Actions with no group id, or whose group findGroup cannot find, are left out
                    // of the result.
                    val headerData = groupId?.let { findGroup(it) }
                    headerData?.let {
                        val actionsGroupData = actionsGroup.getOrPut(groupId) {
                            SyncActionsGroup(
                                groupData = it,
                                actionsList = mutableListOf()
                            )
                        }
                        (actionsGroupData.actionsList as MutableList<ActionEntity>).add(action)

                        // Only ERROR and IDLE change the counters; e.g. one ERROR and two IDLE
                        // actions in a group give numFailedActions 1 and numPendingActions 2.
                        when (ActionStatus.getByValue(action.status())) {
                            ActionStatus.ERROR -> actionsGroupData.numFailedActions++
                            ActionStatus.IDLE -> actionsGroupData.numPendingActions++
                            else -> { }
                        }
                    }
                }
        }
        return actionsGroup.values
    }

    private fun List<ActionEntity>.concatLists(other: List<ActionEntity>): List<ActionEntity> {
        return this + other
    }

    /**
     * Copies each action with its status set to ERROR, so these actions are counted as failed in
     * groupActions.
     */
    private fun List<ActionEntity>?.markActionsAsError() = if (!this.isNullOrEmpty()) {
        map { action ->
            action.toBuilder().setStatus(ActionStatus.ERROR.value).build() }
    } else { emptyList() }
}
