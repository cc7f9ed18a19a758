/*
 * Pairs one group value of any type with its action list, plus mutable failed and pending counts
 * that both start at zero.
 */
package app.discard

import com.evrinex.bim.docs.data.model.action.ActionEntity

data class SyncActionsGroup<T>(val groupData: T,
                               val actionsList: List<ActionEntity>,
                               var numFailedActions: Int = 0,
                               var numPendingActions: Int = 0)
