/*
 * Finds locally stored field issues that have no pending create-issue action among the failed
 * actions, and submits a create action for each one to the action queue. start() checks a settings
 * flag before doing anything. If the flag is set, migrateNotSyncedIssuesToQueue reads the issues
 * and the failed actions once. It then passes both to createQueueActions, which builds and submits
 * the actions. The result is only logged; nothing is returned to the caller.
 */
package app.sync

import logging.AppLogger
import app.prefs.SettingsRepository
import app.util.AppUtils2
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.data.CreateBribeRiaActionData
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.issue.IssueType
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import rx.Observable

/**
 * Queues create actions for field issues that have no create-issue action yet.
 */
class MigrationHelper(
    private val appPreferencesProvider: SettingsRepository,
    private val databaseHelper: DatabaseHelper,
    private val issuesDatabaseHelper: IssueLocalDataSource,
    private val actionsQueueManager: ActionQueueManager
) {
    private fun migrateNotSyncedIssuesToQueue() {
        val observable1 = issuesDatabaseHelper.getFieldIssues()
        val observable2 = databaseHelper.allFailedActions

        // zip pairs the first emission of each source, and first() stops after that pair, so one
        // run processes one snapshot and never reacts to later database changes.
        Observable.zip(observable1, observable2, ::Pair)
            .first()
            .flatMap { pair -> createQueueActions(pair.first, pair.second) }
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(
                { 
                    AppLogger.i("migrateNotSyncedIssuesSetToQueue completed successfully")
                },
                { throwable ->
                    AppLogger.e("Error in migrateNotSyncedIssuesSetToQueue: ${throwable.message}")
                }
            )
    }

    fun start() {
        // When the setting is false, no database reads happen and only an info line is logged.
        if (appPreferencesProvider.isNotSyncedIssuesSetToQueue) {
            migrateNotSyncedIssuesToQueue()
        } else {
            AppLogger.i("MigrationHelper.start: not_synced_issues_set_to_queue_enabled FF returns false, migration does not start")
        }
    }

    private fun createQueueActions(
        issueEntities: List<BribeRiaEntity>?,
        issuesAction: List<ActionEntity>?,
    ): Observable<Boolean> {
        // A null issue list emits true at once and queues nothing.
        if (issueEntities == null) {
            return Observable.just(true)
        }
        val actionList = mutableListOf<Observable<ActionEntity>>()
        var actionsCount = 0
        val issueIdsWithAction = HashSet<String>()
        // Collects the issue ids that already have a CREATE_ISSUE action. A null action list
        // leaves the set empty, so every issue gets an action.
        issuesAction?.forEach { actionEntity ->
            if (actionEntity.actionType() == ActionType.CREATE_ISSUE.getValue()) {
                val data = actionEntity.extractActionDataFromAction(CreateBribeRiaActionData::class.java)
                val issueId = data.issue().id() // We need issue.id
                issueIdsWithAction.add(issueId)
            }
        }

        AppLogger.i("MigrationHelper.loopThroughEntities: There are  " + issueEntities.size + " issues with newId")
        for (issue in issueEntities) {
            if (issueIdsWithAction.contains(issue.id())) {
                // Skip issues that already have a create action
                continue
            }
            // Blocks until the first project for the issue's container is emitted, and reuses its
            // id as the action's project id.
            val project = databaseHelper.getProjectsByContainer(issue.containerId()).toBlocking().first()
            val projectId = project.id()

            // The queued copy drops createdBy, and pushpin attributes unless the location has both coordinates.
            var copyOfAttributes = issue.attrs().toBuilder()
                .setCreatedBy(null)
                .setPushpinAttributes(null)
                .build()
            // Pushpin attributes are restored only when both coordinates are non-null. For
            // example, a location with valX set but valY null is queued without a pushpin.
            if (issue.attrs().pushpinAttributes()?.location()?.valX() != null && issue.attrs().pushpinAttributes()?.location()?.valY() != null) {
                copyOfAttributes = copyOfAttributes.toBuilder().setPushpinAttributes(issue.attrs().pushpinAttributes())
                    .build()
            }

            val issueAction = BribeRiaEntity.builder()
                .setId(issue.id())
                .setType(IssueType.BribeRia.viewerValue())
                .setAttrs(copyOfAttributes)
                .build()
            // The action is built for the issue's container and then has the looked-up project id
            // set on it.
            val actionEntity = ActionFactory.createBribeRiaAction(
                issueAction,
                issue.containerId()
            ).toBuilder().setProjectId(projectId).build()

            actionList.add(actionsQueueManager.submit(actionEntity))
            actionsCount++
        }
        AppLogger.i("MigrationHelper.loopThroughEntities: created " + actionsCount + " actions for issues with a newId that didn't have actions")

        // Emits true only after every submitted action has emitted an item; an error from any
        // submit goes to the error handler in migrateNotSyncedIssuesToQueue.
        return Observable.zip(actionList) { true }
    }
}
