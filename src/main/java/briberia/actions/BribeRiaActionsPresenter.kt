/*
 * Drives the review of failed issue sync actions: it turns each ActionEntity into a list row
 * according to its action type, names each group header after its issue, and handles retries by
 * discarding failed work through FailedActionDiscarder. A single-action retry discards that
 * action, asks IssueActionQueueManager to dispatch the next action of the same group, removes the
 * row and refreshes the view. A group retry discards the issue's updates, flushes the group's
 * unsynced actions, removes the returned ids from the group and refreshes. Both chains pass
 * through the shared IO/main transformer and are registered with attachSubscription.
 */
package briberia.actions

import app.discard.FailedActionDiscarder
import app.briberia.IssueActionQueueManager
import app.briberia.IssueActionResultStore
import app.issue.sync.IssueActionSyncMapper
import logging.AppLogger
import app.sync.actionsreview.ActionsReviewPresenter
import app.sync2.SyncItem
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import rx.Observable

/**
 * Presenter of the Field Issue Actions Review.
 */
class BribeRiaActionsPresenter(
        dataProvider: BribeRiaActionsDataProvider,
        actionsReviewResultManager: IssueActionResultStore,
        syncDataManager: FailedActionDiscarder,
        private val actionsReviewUtils: IssueActionSyncMapper,
        private val issueActionsManager: IssueActionQueueManager,
) : ActionsReviewPresenter<BribeRiaEntity>(
        dataProvider, actionsReviewResultManager, syncDataManager
) {

    /**
     * first() keeps a single discard result; the steps after the transformer update presenter
     * state, and an error goes to onDiscardError, which skips both the row removal and the
     * refresh.
     */
    override fun performActionRetry(actionId: String) {
        attachSubscription(
                syncDataManager.discardActionById(actionId)
                        .first()
                        .compose(AppUtils2.getIoMainTransformer())
                        .map { doneSuccessfully: Boolean ->
                            onActionDiscarded(actionId, doneSuccessfully)
                        }.subscribe(
                                { refreshAfterDiscard() },
                                { doOnError -> onDiscardError(actionId, doOnError) }
                        )
        )
    }

    /**
     * Each discard result is switched into a flush of the group's unsynced actions, so a newer
     * discard emission cancels a flush still pending; first() then takes one list of action ids.
     */
    override fun performGroupRetry(groupId: String) {
        attachSubscription(
                syncDataManager.discardIssueUpdates(groupId)
                        .switchMap { doneSuccessfully: Boolean ->
                            loadGroupActions(groupId, doneSuccessfully)
                        }
                        .first()
                        .compose(AppUtils2.getIoMainTransformer())
                        .map { actionsList: List<String> ->
                            onGroupActionsLoaded(groupId, actionsList)
                        }.subscribe(
                                { refreshAfterGroupDiscard() },
                                { doOnError -> onGroupDiscardError(doOnError) }
                        )
        )
    }

    private fun onActionDiscarded(
            actionId: String,
            doneSuccessfully: Boolean,
    ) {
        // Logged whatever the outcome; the row is removed even when the discard reports false.
        AppLogger.d("Discard of issue action completed; id: %s; success: %s", actionId, doneSuccessfully)
        // The group is read from headerItems before the row is removed; if the action has no entry
        // or no group id, no next action is dispatched.
        headerItems[actionId]?.groupId?.let(issueActionsManager::dispatchNextAction)
        removeAction(actionId)
    }

    private fun refreshAfterDiscard() {
        updateView()
    }

    /**
     * The failed action keeps its row, because removeAction is only reached on the success path.
     */
    private fun onDiscardError(actionId: String, doOnError: Throwable) {
        AppLogger.d("Discard of issue action failed; id: %s", actionId)
        showError(doOnError)
    }

    private fun refreshAfterGroupDiscard() {
        updateView()
    }

    private fun onGroupDiscardError(doOnError: Throwable) {
        showError(doOnError)
    }

    private fun loadGroupActions(
            groupId: String,
            doneSuccessfully: Boolean,
    ): Observable<List<String>> {
        // The ids returned here are exactly the ones onGroupActionsLoaded removes from the group.
        return issueActionsManager.flushUnsyncedActions(groupId)
    }

    private fun onGroupActionsLoaded(
            groupId: String,
            actionsList: List<String>,
    ) {
        removeActionsFromGroup(
                groupId,
                actionsList
        )
    }

    override fun getHeaderKey(actionsGroupData: BribeRiaEntity): String {
        // The issue id is the header key, matching the group id that the data provider passes to
        // findGroup and that group retries receive.
        return actionsGroupData.id()
    }

    override fun getHeaderName(actionsGroupData: BribeRiaEntity): String {
        // For example, identifier 12 and title Leak give "#12 Leak"; with a null identifier the
        // header is just the title.
        val identifier = actionsGroupData.attrs().identifier()
        val issueTitle = actionsGroupData.attrs().title()
        return identifier
                ?.let { "#$identifier $issueTitle" }
                ?: issueTitle
    }

    override fun toActionItem(action: ActionEntity): SyncItem.ItemData? {
        // Plain and V2 variants of an action type share one mapper, and any type not listed here
        // gives null.
        return when (action.actionType) {
            ActionType.CREATE_ISSUE -> actionsReviewUtils.toBribeRiaItem(action)
            ActionType.UPDATE_ISSUE,
            ActionType.UPDATE_ISSUE_LINKED_DOCUMENT_V2 ->
                actionsReviewUtils.toUpdateIssueItem(action)
            ActionType.CREATE_ISSUE_COMMENT ->
                actionsReviewUtils.toCommentItem(action)
            ActionType.CREATE_ISSUE_ATTACHMENT,
            ActionType.CREATE_ISSUE_ATTACHMENT_V2 ->
                actionsReviewUtils.toAttachmentItem(action)
            ActionType.DELETE_ISSUE_ATTACHMENT,
            ActionType.DELETE_ISSUE_ATTACHMENT_V2 ->
                actionsReviewUtils.toDeleteAttachmentItem(action)
            else -> null
        }
    }
}
