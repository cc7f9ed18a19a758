/*
 * Holds the latest success or failure event for each action ID and forwards every published event,
 * of any status, to subscribers filtered by action type. The queue manager reads a stored result
 * and then removes it. In-progress events reach subscribers but are never stored, so getResult
 * returns null for them.
 */
package app.briberia

import rx.subjects.PublishSubject
import app.sync.ActionEventBus
import app.sync.ActionEventBus.ActionEvent
import app.sync.ActionEventBus.ActionStatus2
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import rx.Observable
import java.util.concurrent.ConcurrentHashMap

open class IssueActionResultStore {
    private val resultsById = ConcurrentHashMap<String, ActionEvent>()
    /**
     * Subscribers only receive events published after they subscribe.
     */
    private val resultSubject: PublishSubject<ActionEvent> = PublishSubject.create()

    open fun getResult(actionId: String): ActionEvent? =
        if (resultsById.containsKey(actionId)) resultsById[actionId] else null

    open fun publish(actionResult: ActionEvent) {
        // A newer success or failure event for the same ID replaces the older one.
        if (actionResult.isSuccess || actionResult.isFailure) {
            resultsById[actionResult.entity.id()] = actionResult
        }
        resultSubject.onNext(actionResult)
    }


    open fun recordInProgress(action: ActionEntity?) {
        ActionEventBus.createEvent(action, ActionStatus2.IN_PROGRESS).also { publish(it) }
    }

    open fun recordSuccess(action: ActionEntity?) {
        ActionEventBus.createEvent(action, ActionStatus2.SUCCESS).also { publish(it) }
    }

    open fun remove(actionId: String) {
        if (resultsById.containsKey(actionId)) resultsById.remove(actionId)
    }

    open fun observeResults(actionTypeList: List<ActionType>): Observable<ActionEvent> =
        resultSubject.filter { matchesActionType(actionTypeList, actionResult = it) }

    private fun matchesActionType(actionTypeList: List<ActionType>, actionResult: ActionEvent) =
        actionResult.actionType in actionTypeList
}
