/*
 * Supplies the actions review screen with BribeRiaEntity groups and their failed sync actions,
 * read from the issue local data source. Groups are looked up by id, an action's group id comes
 * from the sync mapper, and the action types and failed-action filters are fixed lists taken from
 * IssueActionQueueManager. getActionIdsByIssue pairs the issue with the current user's oxygen id
 * and, when both are present, gathers the ids of that user's attachments and comments that have
 * sync errors.
 */
package briberia.actions

import app.issue.sync.IssueActionSyncMapper
import app.briberia.IssueActionQueueManager
import app.sync.SessionUserSync
import app.sync.actionsreview.ActionsDataProvider
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import com.evrinex.bim.docs.data.model.user.UserEntity
import rx.Observable

/**
 * Actions data provider for the [BribeRiaEntity].
 */
class BribeRiaActionsDataProvider(
        private val databaseHelper: DatabaseHelper,
        private val issuesDatabaseHelper: IssueLocalDataSource,
        private val actionsReviewUtils: IssueActionSyncMapper,
        private val userDataProvider: SessionUserSync,
) :
    ActionsDataProvider<BribeRiaEntity>(databaseHelper) {

    /**
     * Both lists are read once, when the provider is constructed, and the same lists are then
     * returned on every call.
     */
    private val actionTypes: List<ActionType> = IssueActionQueueManager.syncActionTypes
    private val issueFilters: List<DatabaseHelper.FailedActionType> =
        IssueActionQueueManager.issueRelatedEntityTypes

    /**
     * Blocks the calling thread until the data source emits; first() ends with an error if it
     * completes without emitting.
     */
    override fun findGroup(groupId: String): BribeRiaEntity? {
        return issuesDatabaseHelper.getBribeRiaById(groupId)
                .toBlocking().first()
    }

    override fun getActionGroupId(action: ActionEntity): String? =
            actionsReviewUtils.getIssueId(action)

    override fun getActionTypes(): List<ActionType> = actionTypes

    override fun getPendingActions(): List<DatabaseHelper.FailedActionType> = issueFilters

    override fun getActionIdsByIssue(issueId: String): Observable<List<String>> {
        val issue = issuesDatabaseHelper.getBribeRiaById(issueId)
        // The user's oxygen id is what scopes the later sync-error lookups to the current user.
        val userId = userDataProvider.getCurrentUser().map { u: UserEntity -> u.oxygenId() }
        // zip pairs the first issue emission with the first user id, and first() keeps only that
        // pair, so later database emissions are ignored; when the issue or the user is null the
        // inner stream is empty and the outer first() ends with an error instead of a value.
        return Observable.zip(issue, userId) { i, id ->
            Pair(i, id)
        }.first().switchMap { pair: Pair<BribeRiaEntity?, String?> ->
            val group = pair.first
            val user = pair.second
            // Only look up the ids once both the issue and the current user are known
            if (user != null && group != null) {
                fetchAttachmentAndCommentIds(group, user)
            } else {
                Observable.empty<List<String>>()
            }
        }.first()
    }

    private fun fetchAttachmentAndCommentIds(
            issue: BribeRiaEntity,
            oxygenId: String,
    ): Observable<List<String>> {
        // Both queries are limited to the given user and this issue.
        val attachmentsIds = issuesDatabaseHelper.getSyncErrorAttachments(oxygenId, issue)
        val commentsIds = issuesDatabaseHelper.getSyncErrorComments(oxygenId, issue)
        // Emits once both sources have emitted, with attachment ids before comment ids; for
        // example attachments a1, a2 and comment c1 give [a1, a2, c1].
        return Observable.zip(
                attachmentsIds, commentsIds
        ) { localAttachments: List<IssueAttachment>, localComments: List<IssueComment> ->
            localAttachments.map { it.id() } + localComments.map { it.id() }
        }
    }
}
