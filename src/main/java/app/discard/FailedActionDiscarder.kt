package app.discard

import app.sync.ActionQueueManager
import app.sync.ChecklistRepository
import app.sync.DailyLogRepository
import app.sync.IssueSyncService
import app.sync.ProjectSelector
import app.sync.RfiDataRepository
import app.sync.SessionUserSync

import tuples.ContainerUserTuple

import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource
import com.evrinex.bim.docs.data.model.action.ActionEntity
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType
import com.evrinex.bim.docs.data.model.issue.IssueType
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import com.evrinex.bim.docs.data.model.project.ProjectEntity
import com.evrinex.rfi.model.entity.RfiV2Entity

import interop.ObservableUtils

import app.util.AppUtils2

import logging.Logger

import rx.Observable

import rx.Emitter.BackpressureMode

import java.util.Collections

/**
 * For each failed-action type, this either discards the failed local changes or puts the stored
 * actions back on the action queue. All results are Observable<Boolean>, where false usually means
 * nothing was found to act on.
 */
open class FailedActionDiscarder(private val databaseHelper: DatabaseHelper, private val issuesDatabaseHelper: IssueLocalDataSource,
                                 private val dailyLogDatabaseHelper: DailyLogLocalStore, open val projectDataProvider: ProjectSelector,
                                 open val actionsQueueManager: ActionQueueManager, open val issueDataManager: IssueSyncService,
                                 open val checklistDataManager: ChecklistRepository, open val rfiDataManager: RfiDataRepository,
                                 open val dailyLogDataManager: DailyLogRepository, private val userDataProvider: SessionUserSync) {

    /**
     * Discard all failed actions for a failed action item type in the current project.
     *
     * @param failedActionItemType [DatabaseHelper.FailedActionType] whose failed actions should be discarded.
     * @param discardAction Method to discard failed actions for a corresponding failed action item.
     * @return Observable<Boolean> that emits `true` when the failed actions have been discarded, `false` when there is nothing to discard.
     */
    open fun discardFailedActions(failedActionItemType: DatabaseHelper.FailedActionType,
                                  discardAction: (project: ProjectEntity, itemId: String) -> Observable<Boolean>): Observable<Boolean> {

        // Get current project.
        return projectDataProvider.currentProject().distinctUntilChanged().switchMap { project ->
            // Discard actions per failed action item type.
            databaseHelper.getCursorIdsForProject(project.id(), failedActionItemType.itemType.tableName)
                    .distinctUntilChanged().switchMap { failedActionItemsIds ->
                // Discard each failed action item.
                val discardActionsList = mutableListOf<Observable<Boolean>>()
                failedActionItemsIds.forEach {
                    discardActionsList.add(discardAction(project, it))
                }

                when {
                    // Observable.zip over an empty list completes without emitting. The explicit
                    // false keeps callers from waiting on a stream that never produces a value.
                    discardActionsList.isNotEmpty() -> Observable.zip(discardActionsList) { true }
                    else -> Observable.just(false)
                }
            }
        }
    }

    /**
     * Discard all failed actions for a list of entities using the provided IDs.
     *
     * @param itemIds List of item IDs whose failed actions should be discarded.
     * @param failedActionItemTypes List of [DatabaseHelper.FailedActionType] for the specified IDs.
     */
    open fun discardFailedActionsForItems(itemIds: List<String>, failedActionItemTypes: List<DatabaseHelper.FailedActionType>): Observable<Boolean> {

        // Get actions to discard for given types.
        return databaseHelper.getActionsForItems(itemIds, failedActionItemTypes).first().switchMap { actions ->

            when {
                !actions.isNullOrEmpty() -> {
                    // Sort actions by timestamp and priority.
                    Collections.sort(actions, ActionEntity.getTimestampComparator())
                    // Collections.sort is stable, so sorting by timestamp first and then by
                    // priority leaves equal-priority actions in timestamp order. Swapping the two
                    // sorts would make timestamp the primary key instead.
                    Collections.sort(actions, ActionEntity.getPriorityComparator())

                    // The failed-action entries for these items are removed first. Actions go back
                    // on the queue only after that removal emits, and each emission of the removal
                    // triggers a fresh enqueue of the sorted list.
                    databaseHelper.deleteFailedActionsForItems(itemIds, failedActionItemTypes).switchMap {
                        // Put the actions back on the queue.
                        val submitActionRequests = actions.map { action -> actionsQueueManager.submitAction(action, true) }
                        Observable.zip(submitActionRequests) { true }
                    }
                }
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard field issue failed actions.
     *
     * @param project Project model.
     * @param id Issue local ID.
     */
    open fun discardBribeRiaActions(project: ProjectEntity, id: String): Observable<Boolean> {

        // Discard updates if issue is not new.
        return when {
            // An issue that is not new already exists remotely, so only its failed updates are
            // dropped. A new issue is deleted outright.
            !BaseIssueEntity.isNewIssue(id) -> {
                issueDataManager.discardIssueFailedUpdates(IssueType.BribeRia, project.issueContainerId(), id, true,
                                                           false)
            }
            else -> {
                // Issue is new, discard it in the background.
                issueDataManager.loadBribeRia(id).first().switchMap { issue ->

                    when {
                        // If the new issue can no longer be loaded, this falls back to discarding
                        // its failed updates by ID.
                        issue != null -> issueDataManager.removeIssueLocally(issue)
                        else -> issueDataManager.discardIssueFailedUpdates(IssueType.BribeRia, project.issueContainerId(),
                                                                           id, true,
                                                                           false)
                    }.compose(AppUtils2.getIoTransformer())
                     .subscribe({ Logger.d("Discard new issue $it") },
                                { Logger.d("Discard new issue error $it") })

                    // This emits true as soon as the issue lookup returns, before the background
                    // discard has finished. That discard's success or error is only logged and
                    // never reaches the caller, and unsubscribing from the result does not stop
                    // it.
                    Observable.just(true)
                }
            }
        }
    }

    /**
     * Discard checklist failed actions.
     *
     * @param project Project model.
     * @param id Checklist ID.
     */
    open fun discardChecklistActions2(project: ProjectEntity, id: String): Observable<Boolean> {
        // Discard the checklist's failed actions.
        return checklistDataManager.discardChecklistActions(id)
    }

    /**
     * Discard checklist item attachment failed actions.
     *
     * @param project Project model.
     * @param id Checklist item attachment ID.
     */
    open fun discardChecklistItemAttachments(project: ProjectEntity, id: String): Observable<Boolean> {
        return checklistDataManager.getItemAttachment(id).first().switchMap {
            when {
                // A failed attachment is resolved by discarding the failed actions of its whole
                // parent checklist, not only the attachment's own actions. A missing attachment
                // row yields false.
                it != null -> checklistDataManager.discardChecklistActions(it.checklistId())
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard field issue comment failed action.
     *
     * @param project Project model.
     * @param id Issue comment ID.
     */
    open fun discardIssueCommentAction(project: ProjectEntity, id: String): Observable<Boolean> {
        // Without an issue container ID the comment cannot be looked up, so false is returned
        // without touching the database.
        return when (val containerId = project.issueContainerId()) {
            null -> Observable.just(false)
            else -> {
                // Discard comment action.
                issuesDatabaseHelper.getComment(containerId, id).first().switchMap {
                    when {
                        it != null -> issueDataManager.saveIssueComment(it)
                        else -> Observable.just(false)
                    }
                }
            }
        }
    }

    /**
     * Discard checklists sections failed actions.
     *
     * @param project Project model.
     * @param id Checklist section ID.
     */
    open fun discardChecklistSections(project: ProjectEntity, id: String): Observable<Boolean> {
        return checklistDataManager.getChecklistSection(id).first().switchMap {
            when {
                // A failed section discards the actions of its parent checklist. This is the same
                // rule used for attachments, section items and signatures.
                it != null -> checklistDataManager.discardChecklistActions(it.checklistId())
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard field issue photo attachment failed action.
     *
     * @param project Project model.
     * @param attachmentId Issue attachment ID.
     */
    open fun discardIssuePhotoAttachmentAction(project: ProjectEntity, attachmentId: String): Observable<Boolean> {
        return issuesDatabaseHelper.getAttachment(attachmentId, true).first().switchMap { attachment ->
            when {
                // With a stored attachment, the issue layer performs the discard. Without one, the
                // failed PHOTO_ATTACHMENT entries for this ID are still removed directly, so
                // orphaned failures do not linger.
                attachment != null -> issueDataManager.removeAttachment(attachment, project.issueContainerId(),
                                                                              IssueType.BribeRia)
                else -> {
                    // Discard issue photo upload action.
                    databaseHelper.deleteFailedItem(attachmentId, DatabaseHelper.FailedActionType.PHOTO_ATTACHMENT)
                }
            }
        }
    }

    /**
     * Discard checklist sections items failed actions.
     *
     * @param project Project model.
     * @param id Checklist section item ID.
     */
    open fun discardChecklistSectionItems(project: ProjectEntity, id: String): Observable<Boolean> {
        return checklistDataManager.getChecklistSectionItem(id).first().switchMap {
            when {
                // A failed section item also resolves through its parent checklist's ID.
                it != null -> checklistDataManager.discardChecklistActions(it.checklistId())
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard failed actions for issue entity.
     */
    open fun discardAllIssueActions(itemIds: List<String>, project: ProjectEntity, userId: String, issue: BribeRiaEntity,
                                    discardAction: (project: ProjectEntity, itemId: String) -> Observable<Boolean>): Observable<Boolean> {

        // Discard each failed action item.
        val discardActionsList = mutableListOf<Observable<Boolean>>()
        // Each item ID gets its own discard observable built with the same project. An empty ID
        // list returns false, because zip would otherwise emit nothing.
        itemIds.forEach { itemId ->
            discardActionsList.add(discardAction(project, itemId))
        }

        return when {
            // The combiner ignores the individual results. True means every item's discard emitted
            // at least once, not that each one succeeded.
            discardActionsList.isNotEmpty() -> Observable.zip(discardActionsList) { true }
            else -> Observable.just(false)
        }
    }

    /**
     * Discard checklist signatures failed actions.
     *
     * @param project Project model.
     * @param id Checklist signature ID.
     */
    open fun discardChecklistSignatures(project: ProjectEntity, id: String): Observable<Boolean> {
        return checklistDataManager.getChecklistSignature(id).first().switchMap {
            when {
                // The checklist ID comes from the signature's attributes rather than from the
                // signature itself.
                it != null -> checklistDataManager.discardChecklistActions(it.attrs().checklistId())
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard RFIs failed actions.
     *
     * @param project Project model.
     * @param id RFI ID.
     */
    open fun discardRfi(project: ProjectEntity, id: String): Observable<Boolean> {
        // Discard RFI actions.
        return when {
            // Existing RFIs only lose their failed updates. The RFI source is converted to a v1
            // Observable keeping the latest value under backpressure.
            !RfiV2Entity.isNewRfi(id) -> {
                // Discard update actions.
                ObservableUtils.toV1Observable(rfiDataManager.fetchRfi(project.rfiContainerId, id, true, false),
                                               BackpressureMode.LATEST)
            }
            else -> {
                // New RFI, discard it in the background.
                ObservableUtils.toV1Observable(rfiDataManager.loadRfi(id), BackpressureMode.LATEST).first().switchMap { rfi ->
                    ObservableUtils.toV1Observable(rfiDataManager.saveRfi(rfi), BackpressureMode.LATEST)
                            .compose(AppUtils2.getIoTransformer())
                            .subscribe({ Logger.d("Discard new rfi $it") },
                                       { Logger.d("Discard new rfi error $it") })

                    // As with new field issues, true is emitted right after the RFI is loaded. The
                    // discard of the new RFI runs on its own subscription, and its outcome is only
                    // logged.
                    Observable.just(true)
                }
            }
        }
    }

    /**
     * Discard Daily Logs failed actions.
     *
     * @param project Project model.
     * @param id Daily Log ID.
     */
    open fun discardDailyLog(project: ProjectEntity, id: String): Observable<Boolean> {
        // The daily log lookup is scoped to the project's daily-logs container, as are the widget
        // lookups below.
        return dailyLogDatabaseHelper.observeDailyLogById(project.dailyLogsContainerId(), id).first().switchMap {
            when {
                it != null -> {
                    // Discard the daily log's failed actions.
                    dailyLogDataManager.resyncDailyLog(it)
                }
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard Daily Logs Labor widget failed actions.
     *
     * @param project Project model.
     * @param id Labor widget ID.
     */
    open fun discardDailyLogLaborWidgets(project: ProjectEntity, id: String): Observable<Boolean> {
        return dailyLogDatabaseHelper.observeBaseLaborWidget(project.dailyLogsContainerId(), id).first().switchMap {
            when {
                it != null -> {
                    // Discard the labor widget's failed actions.
                    dailyLogDataManager.saveWidgetEntity(it, DailyLogsWidgetType.LABOR,
                                                      DatabaseHelper.FailedActionType.DAILY_LOG_LABOR_WIDGET)
                }
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard RFIs Comments failed actions.
     *
     * @param project Project model.
     * @param id Comment ID.
     */
    open fun discardRfiComments(project: ProjectEntity, id: String): Observable<Boolean> {
        return databaseHelper.getComment2(id).first().switchMap {
            when {
                it != null -> rfiDataManager.editComment(it)
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard Daily Logs Note widget failed actions.
     *
     * @param project Project model.
     * @param id Note widget ID.
     */
    open fun discardDailyLogNoteWidgets(project: ProjectEntity, id: String): Observable<Boolean> {
        return dailyLogDatabaseHelper.observeBaseNoteWidget(project.dailyLogsContainerId(), id).first().switchMap {
            when {
                it != null -> {
                    // Discard the note widget's failed actions.
                    dailyLogDataManager.saveWidgetEntity(it, DailyLogsWidgetType.NOTE,
                                                      DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_WIDGET)
                }
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard RFIs attachments failed actions.
     *
     * @param project Project model.
     * @param id Attachment ID.
     */
    open fun discardRfiAttachments(project: ProjectEntity, id: String): Observable<Boolean> {
        return databaseHelper.getRfiAttachment(id).first().switchMap {
            when {
                it != null -> {
                    // Discard the attachment's failed actions.
                    rfiDataManager.discardAttachment(it, project.rfiContainerId)
                }
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard Daily Log attachments failed actions.
     *
     * @param project Project model.
     * @param id Attachment ID.
     */
    open fun discardDailyLogAttachments(project: ProjectEntity, id: String): Observable<Boolean> {
        // The attachment is looked up by ID alone, without a container.
        return dailyLogDataManager.fetchDailyLogAttachment(id).first().switchMap {
            when {
                it != null -> {
                    // Discard the attachment's failed actions.
                    dailyLogDataManager.deleteDailyLogAttachment(it)
                }
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard Daily Logs Weather widget failed actions.
     *
     * @param project Project model.
     * @param id Weather widget ID.
     */
    open fun discardDailyLogWeatherWidgets(project: ProjectEntity, id: String): Observable<Boolean> {
        return dailyLogDatabaseHelper.observeBaseWeatherWidget(project.dailyLogsContainerId(), id).first().switchMap {
            when {
                it != null -> {
                    // Discard the weather widget's failed actions.
                    dailyLogDataManager.saveWidgetEntity(it, DailyLogsWidgetType.WEATHER,
                                                      DatabaseHelper.FailedActionType.DAILY_LOG_WEATHER_WIDGET)
                }
                else -> Observable.just(false)
            }
        }
    }

    /**
     * Discard a failed action using the specified ID.
     *
     * @param actionId Failed action's ID.
     */
    open fun discardActionById(actionId: String): Observable<Boolean> {
        // Removal is keyed by both the action ID and the type found for it. If no type is found,
        // nothing is removed and nothing is emitted.
        return findActionWithType(actionId).first().switchMap { resultPair ->
            // Found the action, discard it.
            databaseHelper.deleteFailedAction(actionId, resultPair.second)
        }
    }

    /**
     * Find the failed action by ID.
     *
     * @param actionId Failed action's ID.
     *
     * @return Observable&lt;[Pair]&lt;[ActionEntity], [DatabaseHelper.FailedActionType]&gt;&gt;,
     * with the found [ActionEntity] and related [DatabaseHelper.FailedActionType].
     */
    private fun findActionWithType(actionId: String): Observable<Pair<ActionEntity, DatabaseHelper.FailedActionType>> {
        // Find the failed action type of the action, then load the action for that type.
        return databaseHelper.getFailedActionType(actionId).switchMap { actionType ->
            databaseHelper.getFailedActionById(actionId, actionType).map {
                // The type is kept alongside the action so that a later removal targets the same
                // failed-action type that the action was found under.
                Pair(it, actionType)
            }
        }
    }

    /**
     * Retry failed actions for specified types and put them back on the action queue.
     *
     * @param failedActionItemTypes List of [DatabaseHelper.FailedActionType] to retry.
     *
     * @return Observable&lt;Boolean&gt; emitting `false` when no types are given, else `true` once all retries are done.
     */
    open fun retryFailedActionsForTypes(failedActionItemTypes: List<DatabaseHelper.FailedActionType>): Observable<Boolean> {

        // If no types are specified, return right away.
        if (failedActionItemTypes.isEmpty()) {
            // An empty type list would give a zip that never emits, so false is returned directly.
            // For example, SUBMITTALS.failedActions is empty and takes this path.
            return Observable.just(false)
        }

        // Create retry observables per action type.
        val retryObservables = failedActionItemTypes.map {
            // Each type fetches its actions, clears that type's failed state synchronously, then
            // re-queues them. The zip below waits until every type's observable has emitted once.
            retryFailedActionsOfType(it)
        }

        // Merge them all together in one observable.
        return Observable.zip(retryObservables) { true }
    }

    /**
     * Retry failed actions with a particular type, and put them back on the queue.
     *
     * @param failedActionItemType [DatabaseHelper.FailedActionType] to retry on.
     *
     * @return Observable&lt;Boolean&gt; The successful call of actions being retried or not.
     */
    open fun retryFailedActionsOfType(failedActionItemType: DatabaseHelper.FailedActionType): Observable<Boolean> {

        // Fetch all relevant actions.
        return databaseHelper.getFailedActionsForType(failedActionItemType).first().switchMap { actions ->

            // If no actions exist, nothing to retry.
            if (actions.isNullOrEmpty()) {
                // Emitting false here, instead of completing empty, lets a zip over several types
                // still emit when one type has nothing to retry.
                Logger.d("Nothing to retry for action type: %s", failedActionItemType)
                Observable.just(false)
            } else {
                // Sort actions by timestamp.
                Collections.sort(actions, ActionEntity.getTimestampComparator())

                // Clear the failed state of this type, blocking until done.
                databaseHelper.deleteFailedActionsForType(failedActionItemType).toBlocking().first()

                // Put them all back on the queue.
                val submitActionRequests = actions.map { action -> actionsQueueManager.submitAction(action, true) }

                // Merge the requests together.
                Observable.zip(submitActionRequests) { true }
            }
        }
    }

    /**
     * Retry identified failed action.
     *
     * @param actionId Failed action's ID to retry.
     *
     * @return Observable&lt;Boolean&gt; The indication of the action being retried successfully or not.
     */
    open fun retryActionById(actionId: String): Observable<Boolean> {
        // The failed entry is removed before the action is re-queued. If the removal errors, the
        // action is not added back.
        return findActionWithType(actionId).first().switchMap { resultPair ->
            val action = resultPair.first
            val failedActionType = resultPair.second
            // Remove the failed action entry.
            databaseHelper.deleteFailedAction(actionId, failedActionType).switchMap {
                // Put the action back on the queue.
                actionsQueueManager.submitAction(action, true)
            }.map {
                // True when the action is correctly enqueued.
                true
            }
        }
    }

    /**
     * Discard failed actions for issue.
     */
    open fun discardIssueUpdates(issueId: String): Observable<Boolean> {
        // All three sources must emit before anything happens. Each combined emission pairs the
        // next issue, user ID and project in order.
        return Observable.zip(issuesDatabaseHelper.getBribeRiaByIdOrTmpId(issueId),
                              userDataProvider.getCurrentUser().map { it.oxygenId() },
                              projectDataProvider.currentProject()) { serverIssue, currentUser, project ->
            ContainerUserTuple(serverIssue, currentUser, project)
        }.switchMap { issueUserProject ->
            val serverIssue = issueUserProject.first
            // This value is the user's oxygenId, not the user object, and it is checked for null
            // below.
            val currentUser = issueUserProject.second
            val project = issueUserProject.third

            when {
                // If either the user ID or the stored issue is null, no discard is started and
                // false is emitted.
                currentUser != null && serverIssue != null -> {

                    // Discard issue basic action.
                    val issueDiscard = discardBribeRiaActions(project, issueId)

                    // Discard issue photos actions.
                    val attachmentsDiscard = issuesDatabaseHelper.getSyncErrorAttachments(currentUser, serverIssue)
                            .map { issueAttachments -> issueAttachments.map { issueAttachment -> issueAttachment.id() } }
                            .switchMap { attachmentIds ->
                                discardAllIssueActions(attachmentIds, project, currentUser, serverIssue,
                                                       this::discardIssuePhotoAttachmentAction)
                            }

                    // Discard issue comments actions.
                    val commentsDiscard = issuesDatabaseHelper.getSyncErrorComments(currentUser, serverIssue)
                            .map { issueComments -> issueComments.map { issueComment -> issueComment.id() } }
                            .switchMap { commentIds ->
                                discardAllIssueActions(commentIds, project, currentUser, serverIssue,
                                                       this::discardIssueCommentAction)
                            }

                    // Emit true when all actions are discarded.
                    Observable.zip(issueDiscard, attachmentsDiscard,
                                   commentsDiscard) { mainIssue, photoAttachments, commentsAttachments ->
                        Logger.d("Issue failed update actions discard; success=$mainIssue; issueId=$issueId")
                        Logger.d("Issue failed attachment actions discard; success=$photoAttachments; issueId=$issueId")
                        Logger.d("Issue failed comment actions discard; success=$commentsAttachments; issueId=$issueId")
                        // The combined result is true even when any of the three parts reported
                        // false. Those per-part values appear only in the log.
                        true
                    }
                }
                else -> Observable.just(false)
            }
        }
    }

    /**
     * The different type of groups containing failed actions.
     */
    enum class FailedActionGroup(val uploadActions: List<ActionType>, val failedActions: List<DatabaseHelper.FailedActionType>) {
        /**
         * uploadActions lists the queue action types in a group, and failedActions lists the
         * failed-action types that retry or discard operate on for that group.
         */
        ISSUES(listOf(ActionType.UPDATE_ISSUE, ActionType.UPDATE_ISSUE_LINKED_DOCUMENT_V2, ActionType.CREATE_ISSUE, ActionType.CREATE_ISSUE_COMMENT),
               listOf(DatabaseHelper.FailedActionType.FIELD_ISSUE, DatabaseHelper.FailedActionType.ISSUE_COMMENT)),
        ISSUE_ATTACHMENTS(listOf(ActionType.CREATE_ISSUE_ATTACHMENT, ActionType.CREATE_ISSUE_ATTACHMENT_V2, ActionType.DELETE_ISSUE_ATTACHMENT,
                                 ActionType.DELETE_ISSUE_ATTACHMENT_V2), listOf(DatabaseHelper.FailedActionType.PHOTO_ATTACHMENT)),
        /**
         * These five failed-action types match the checklist discard methods, and every one of
         * them resolves to a parent checklist.
         */
        CHECKLISTS(listOf(ActionType.UPDATE_CHECKLIST, ActionType.UPDATE_CHECKLIST_SECTION, ActionType.UPDATE_CHECKLIST_SECTION_ITEM,
                          ActionType.UPDATE_CHECKLIST_SIGNATURE, ActionType.CREATE_CHECKLIST_ITEM_ATTACHMENT),
                   listOf(DatabaseHelper.FailedActionType.CHECKLIST, DatabaseHelper.FailedActionType.CHECKLIST_ITEM_PHOTO_ATTACHMENT,
                          DatabaseHelper.FailedActionType.CHECKLIST_SECTION, DatabaseHelper.FailedActionType.CHECKLIST_SECTION_ITEM,
                          DatabaseHelper.FailedActionType.CHECKLIST_SIGNATURE)),
        RFIS(listOf(ActionType.UPDATE_RFI_V2, ActionType.CREATE_RFI_V2, ActionType.CREATE_RFI_COMMENT),
             listOf(DatabaseHelper.FailedActionType.RFI, DatabaseHelper.FailedActionType.RFI_COMMENT)),
        RFI_ATTACHMENTS(listOf(ActionType.CREATE_RFI_ATTACHMENT, ActionType.DELETE_RFI_ATTACHMENT),
                        listOf(DatabaseHelper.FailedActionType.RFI_PHOTO_ATTACHMENT)),
        /**
         * Both lists are empty, so retrying this group returns false without querying the
         * database.
         */
        SUBMITTALS(listOf(), listOf()),
        DAILY_LOGS(listOf(ActionType.CREATE_DAILY_LOG, ActionType.UPDATE_DAILY_LOG, ActionType.UPDATE_DAILY_LOG_WEATHER_FROM_PROVIDER,
                          ActionType.UPDATE_DAILY_LOG_WEATHER, ActionType.CREATE_DAILY_LOG_LABOR_ITEM,
                          ActionType.UPDATE_DAILY_LOG_LABOR_ITEM, ActionType.CREATE_DAILY_LOG_NOTE_ITEM_ATTACHMENT,
                          ActionType.UPDATE_DAILY_LOG_NOTE, ActionType.DELETE_DAILY_LOG_ATTACHMENT, ActionType.DELETE_DAILY_LOG_LABOR_ITEM),
                   listOf(DatabaseHelper.FailedActionType.DAILY_LOG, DatabaseHelper.FailedActionType.DAILY_LOG_LABOR_WIDGET,
                          DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_ATTACHMENT, DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_WIDGET,
                          DatabaseHelper.FailedActionType.DAILY_LOG_WEATHER_WIDGET))
    }
}
