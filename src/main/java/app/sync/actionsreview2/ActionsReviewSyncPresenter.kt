/*
 * Runs a sync-review screen. When a view attaches, it sets up two counting streams for each of the
 * seven failed-action groups: one counts active upload actions and one counts failed actions. Each
 * stream sends a visibility flag and a count to the view, and an entitlement observable gates it.
 * Later user actions either retry a group's failed action types or discard them, one failed-action
 * type after another in a fixed order for each group. Every subscription is registered with
 * attachSubscription. emitActionsReviewModule sends the chosen module to a shared selection
 * subject.
 */
package app.sync.actionsreview2

import app.sync.ProjectSelector

import app.assignee.AppContextProvider
import app.data.repository.MainPageItemsProvider
import app.discard.FailedActionDiscarder
import app.discard.FailedActionDiscarder.FailedActionGroup
import app.discard.SyncActionsRepository
import app.discard.SyncActionsSelectionSubject
import logging.AppLogger
import app.mvp.EntitlementGatedPresenter
import app.prefs.SettingsRepository
import app.sync2.EntityType
import app.util.AppUtils2
import com.evrinex.bim.docs.data.local.db.DatabaseHelper.FailedActionType
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.project.ProjectEntity
import rx.Observable

/**
 * syncDataProvider supplies the per-project counts shown in the view. syncDataManager performs
 * every discard and retry.
 */
class ActionsReviewSyncPresenter(
    private val syncDataProvider: SyncActionsRepository,
    override val projectDataProvider: ProjectSelector,
    private val appContextProvider: AppContextProvider,
    override val entitlementsProvider: MainPageItemsProvider,
    private val syncDataManager: app.discard.FailedActionDiscarder,
    private val syncActionsReviewSelectionSubject: SyncActionsSelectionSubject,
    private val appPreferencesProvider: SettingsRepository
) : EntitlementGatedPresenter<SyncUploadsView>(projectDataProvider, entitlementsProvider) {

    /**
     * super.attachView runs first so the isViewAttached filter in setupSyncObservable lets
     * emissions through for the streams created below.
     */
    override fun attachView(mvpView: SyncUploadsView) {
        super.attachView(mvpView)
        // The first two groups pass a null visibility setter and Observable.just(true). Their
        // sections are therefore never hidden by this presenter, and only their counts change.
        setupActionsSync(
            FailedActionGroup.ISSUES.uploadActions,
            { mvpView.setRfiCount(it) },
            null,
            Observable.just(true)
        )

        setupActionsSync(
            FailedActionGroup.ISSUE_ATTACHMENTS.uploadActions,
            { mvpView.setSubmittalsActionCount(it) },
            null,
            Observable.just(true)
        )

        setupActionsSync(
            FailedActionGroup.CHECKLISTS.uploadActions,
            { mvpView.setDailyLogsActionCount(it) },
            { mvpView.setChecklistsVisible(it) },
            entitlementsProvider.observeFieldService()
        )

        setupActionsSync(
            FailedActionGroup.RFIS.uploadActions,
            { mvpView.setRfiAttachmentsCount(it) },
            { mvpView.setRfisVisible(it) },
            entitlementsProvider.observeProjectManagement()
        )

        setupActionsSync(
            FailedActionGroup.RFI_ATTACHMENTS.uploadActions,
            { mvpView.setDailyLogCount(it) },
            { mvpView.setIssuesVisible(it) },
            entitlementsProvider.observeProjectManagement()
        )

        setupActionsSync(
            FailedActionGroup.SUBMITTALS.uploadActions,
            { mvpView.setIssueAttachmentCount(it) },
            { mvpView.setSubmittalsVisible(it) },
            entitlementsProvider.observeProjectManagement()
        )
        // Unlike the other entitled groups, this one is gated by entitlementVisibility() and not
        // by a provider observable. The failed-action setup for the same group below uses
        // observeFieldService instead.
        setupActionsSync(
            FailedActionGroup.DAILY_LOGS.uploadActions,
            { mvpView.setIssueCount(it) },
            { mvpView.setIssueAttachmentsVisible(it) },
            entitlementVisibility()
        )

        // The failed-action streams reuse the visibility setters of the upload streams. Any setter
        // passed by both receives flags from two independent streams, so the latest emission
        // decides the section's visibility.
        setupFailedActionsSync(
            FailedActionGroup.ISSUES.failedActions,
            { mvpView.setIssueActionsCount(it) },
            null,
            Observable.just(true)
        )

        setupFailedActionsSync(
            FailedActionGroup.ISSUE_ATTACHMENTS.failedActions,
            { mvpView.setRfisCount(it) },
            null,
            Observable.just(true)
        )

        setupFailedActionsSync(
            FailedActionGroup.CHECKLISTS.failedActions,
            { mvpView.setRfiAttachmentCount(it) },
            { mvpView.setChecklistsVisible(it) },
            entitlementsProvider.observeFieldService()
        )

        setupFailedActionsSync(
            FailedActionGroup.RFIS.failedActions,
            { mvpView.setRfiActionCount(it) },
            { mvpView.setRfisVisible(it) },
            entitlementsProvider.observeProjectManagement()
        )

        setupFailedActionsSync(
            FailedActionGroup.RFI_ATTACHMENTS.failedActions,
            { mvpView.setFilesCount(it) },
            { mvpView.setIssuesVisible(it) },
            entitlementsProvider.observeProjectManagement()
        )

        setupFailedActionsSync(
            FailedActionGroup.SUBMITTALS.failedActions,
            { mvpView.setSelranexCount(it) },
            { mvpView.setSubmittalsVisible(it) },
            entitlementsProvider.observeProjectManagement()
        )
        setupFailedActionsSync(
            FailedActionGroup.DAILY_LOGS.failedActions,
            { mvpView.setChecklistCount(it) },
            { mvpView.setIssueAttachmentsVisible(it) },
            entitlementsProvider.observeFieldService()
        )
    }

    /**
     * Returns the result of retryFailedActions. It is true once a retry has been subscribed and
     * false if the group's failed-action list is null or empty.
     */
    fun retryDailyLogs(): Boolean {
        return retryFailedActions(FailedActionGroup.DAILY_LOGS.failedActions)
    }

    /**
     * Counts the given FailedActionType values through getTotalFailedActionsByProject. Everything
     * else matches setupActionsSync.
     */
    private fun setupFailedActionsSync(
        supportedActionTypes: List<FailedActionType>,
        setCountMethod: (Int) -> Unit,
        setVisibilityMethod: ((Boolean) -> Unit)?,
        entitlementVisibilityObservable: Observable<Boolean>
    ) {
        setupSyncObservable(
            supportedActionTypes,
            setCountMethod,
            setVisibilityMethod,
            entitlementVisibilityObservable,
            syncDataProvider::getTotalFailedActionsByProject
        )
    }

    fun retrySubmittals(): Boolean {
        return retryFailedActions(FailedActionGroup.SUBMITTALS.failedActions)
    }

    fun retryIssues(): Boolean {
        return retryFailedActions(FailedActionGroup.ISSUES.failedActions)
    }

    fun retryIssueAttachments(): Boolean {
        return retryFailedActions(FailedActionGroup.ISSUE_ATTACHMENTS.failedActions)
    }

    fun retryChecklists(): Boolean {
        return retryFailedActions(FailedActionGroup.CHECKLISTS.failedActions)
    }

    fun retryRfiAttachments(): Boolean {
        return retryFailedActions(FailedActionGroup.RFI_ATTACHMENTS.failedActions)
    }

    fun retryRfis(): Boolean {
        return retryFailedActions(FailedActionGroup.RFIS.failedActions)
    }

    /**
     * Returns true whether or not the dialog was shown. The dialog is only requested while a view
     * is attached.
     */
    fun onUploadActionSelected(uploadActionType: FailedActionGroup): Boolean {
        if (isViewAttached) {
            mvpView.showUploadActionDialog(uploadActionType)
        }
        return true
    }

    /**
     * Each group maps to one discard routine. SUBMITTALS maps to a routine that discards nothing.
     */
    fun handleUploadAction(uploadActionType: FailedActionGroup) {
        when (uploadActionType) {
            FailedActionGroup.ISSUES -> syncFieldIssues()
            FailedActionGroup.ISSUE_ATTACHMENTS -> syncPhotoAttachments()
            FailedActionGroup.CHECKLISTS -> syncChecklists()
            FailedActionGroup.DAILY_LOGS -> syncDailyLogs()
            FailedActionGroup.RFIS -> syncRfis()
            FailedActionGroup.RFI_ATTACHMENTS -> syncRfiPhotoAttachments()
            FailedActionGroup.SUBMITTALS -> syncSubmittals()
        }
    }

    /**
     * Always returns true after pushing the module to the shared selection subject.
     */
    fun emitActionsReviewModule(actionsReviewModule: EntityType): Boolean {
        syncActionsReviewSelectionSubject.emit(actionsReviewModule)
        return true
    }

    private fun syncSubmittals() {
        // Nothing is discarded for submittals.
    }


    /**
     * Discards daily-log types in this order: weather widgets, labor widgets, note widgets, the
     * daily log itself, and finally note attachments.
     */
    private fun syncDailyLogs() {
        val logWeatherUploadsSynced = discardFailedActions(FailedActionType.DAILY_LOG_WEATHER_WIDGET) { project, uploadId ->
            syncDailyLogWeather(project, uploadId)
        }
        // discardFailedActions returns true right after subscribing, so each && is true and the
        // next type starts at once. The order here is the order in which subscriptions start, not
        // the order in which they finish.
        val logLaborUploadsSynced = logWeatherUploadsSynced && discardFailedActions(FailedActionType.DAILY_LOG_LABOR_WIDGET) { project, uploadId ->
            syncDailyLogLabor(project, uploadId)
        }
        val logNoteUploadsSynced = logLaborUploadsSynced && discardFailedActions(FailedActionType.DAILY_LOG_NOTE_WIDGET) { project, uploadId ->
            syncDailyLogNotes(project, uploadId)
        }
        val dailyLogsSynced = logNoteUploadsSynced && discardFailedActions(FailedActionType.DAILY_LOG) { project, uploadId ->
            syncDailyLogEntities(project, uploadId)
        }

        if (dailyLogsSynced) {
            discardFailedActions(FailedActionType.DAILY_LOG_NOTE_ATTACHMENT) { project, uploadId ->
                syncDailyLogNoteAttachments(project, uploadId)
            }
        }
    }


    /**
     * Wraps one FailedActionDiscarder.discardFailedActions call for a single failed-action type.
     * The caller-supplied lambda is the per-item discard that receives the project and the upload
     * id.
     */
    private fun discardFailedActions(
        failedActionType: FailedActionType,
        discardAction: (ProjectEntity, String) -> Observable<Boolean>
    ): Boolean {
        // Adapts discardAction to the function type the discarder expects, without changing the
        // arguments.
        val discardOperation: (ProjectEntity, String) -> Observable<Boolean> = { project, uploadId ->
            discardAction(project, uploadId)
        }
        // Only logs the Boolean result. Neither the result nor an error is reported to the view.
        val callback: (Boolean) -> Unit = { isDiscarded ->
            AppLogger.Logger.log("Discard of ${failedActionType.name} $isDiscarded")
        }
        val error: (Throwable) -> Unit = { e ->
            AppLogger.Logger.log("Discard of ${failedActionType.name} Failed - $e")
        }
        val discardFailedActions: Observable<Boolean> = syncDataManager.discardFailedActions(failedActionType, discardOperation)
                .compose(AppUtils2.getIoMainTransformer())
        val onDiscardFailedActionsSubscribed = discardFailedActions.subscribe(callback, error)
        attachSubscription(onDiscardFailedActionsSubscribed)
        // Returns true unconditionally, even if the discard later fails. This is what lets the &&
        // chains in the group routines always continue.
        return true
    }

    /**
     * Takes a nullable list so a group without failed actions can be passed in directly. For
     * example, a null or empty list returns false and makes no call to the discarder.
     */
    private fun retryFailedActions(failedActionTypes: List<FailedActionType>?): Boolean {
        if (!failedActionTypes.isNullOrEmpty()) {
            val callback: (Boolean) -> Unit = { isDiscarded ->
                AppLogger.Logger.log("Retry of ${failedActionTypes.map { it.name }} $isDiscarded")
            }
            val error: (Throwable) -> Unit = { e ->
                AppLogger.Logger.log("Retry of ${failedActionTypes.map { it.name }} Failed - $e")
            }
            // One call covers all types in the list, unlike the discard path, which issues one
            // call per type.
            val retryFailedActions = syncDataManager.retryFailedActionsForTypes(failedActionTypes)
                    .compose(AppUtils2.getIoMainTransformer())
            val onRetryFailedActionsSubscribed = retryFailedActions.subscribe(callback, error)
            attachSubscription(onRetryFailedActionsSubscribed)
            return true
        }
        return false
    }

    /**
     * Generic over T so that the ActionType lists (active uploads) and the FailedActionType lists
     * (failures) share one pipeline. Each kind supplies its own counting function.
     */
    private fun <T> setupSyncObservable(
        supportedActionTypes: List<T>,
        setCountMethod: (Int) -> Unit,
        setVisibilityMethod: ((Boolean) -> Unit)?,
        entitlementVisibilityObservable: Observable<Boolean>,
        getTotalActionsCountByProvider: (String, List<T>) -> Observable<Int>
    ) {
        // switchToActionResult passes the selected project's String key to the lambda and pairs
        // the resulting count with the entitlement flag. distinctUntilChanged then drops repeated
        // identical pairs, so the view is not updated again for unchanged values.
        val totalActiveActions: Observable<Pair<Boolean, Int>> =
            switchToActionResult(entitlementVisibilityObservable) { selectedProject ->
                getTotalActionsCountByProvider.invoke(selectedProject, supportedActionTypes)
            }.distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
        // The isViewAttached filter drops emissions that arrive while no view is attached, so the
        // setters are not invoked without a view.
        val showUploadFieldsSubscription = totalActiveActions
            .filter { isViewAttached }
            .subscribe { pair: Pair<Boolean, Int> ->
                // first: whether the section is visible, second: number of actions
                val showUploadField = pair.first
                val fieldsCount = pair.second
                // showUploadField is a non-null Boolean, so let always runs. The visibility
                // setter, when present, receives both true and false.
                showUploadField?.let {
                    setVisibilityMethod?.invoke(it)
                }
                // A count is pushed only for a visible section. For example, (false, 5) hides the
                // section and leaves its previously shown count unchanged, while (true, 0) shows
                // it with zero.
                if (showUploadField) {
                    setCountMethod(fieldsCount)
                }
            }

        attachSubscription(showUploadFieldsSubscription)
    }

    /**
     * Counts active upload actions of the given ActionType values through
     * getTotalActiveActionsByProject.
     */
    private fun setupActionsSync(
        supportedActionTypes: List<ActionType>,
        setCountMethod: (Int) -> Unit,
        setVisibilityMethod: ((Boolean) -> Unit)?,
        entitlementVisibilityObservable: Observable<Boolean>
    ) {
        setupSyncObservable(
            supportedActionTypes,
            setCountMethod,
            setVisibilityMethod,
            entitlementVisibilityObservable,
            syncDataProvider::getTotalActiveActionsByProject
        )
    }

    /**
     * Field issues are discarded first, then issue comments. With discardFailedActions always
     * returning true, both discards are started.
     */
    private fun syncFieldIssues() {
        val fieldIssuesSynced = discardFailedActions(FailedActionType.FIELD_ISSUE) { project, uploadId ->
            syncBribeRiaEntity(project, uploadId)
        }

        if (fieldIssuesSynced) {
            discardFailedActions(FailedActionType.ISSUE_COMMENT) { project, uploadId ->
                syncIssueComments(project, uploadId)
            }
        }
    }

    /**
     * A single type, so there is no chain and no ordering rule.
     */
    private fun syncPhotoAttachments() {
        discardFailedActions(FailedActionType.PHOTO_ATTACHMENT) { project, uploadId ->
            syncPhotoAttachmentEntity(project, uploadId)
        }
    }


    /**
     * Checklist order: checklists, section items, sections, signatures, then item photo
     * attachments. Each step runs only if the previous && result is true, and each step's result
     * is always true.
     */
    private fun syncChecklists() {
        val checklistsSynced = discardFailedActions(FailedActionType.CHECKLIST) { project, uploadId ->
            syncChecklistEntities(project, uploadId)
        }

        val checklistSectionItemsSynced = checklistsSynced && discardFailedActions(FailedActionType.CHECKLIST_SECTION_ITEM) { project, uploadId ->
            syncChecklistSectionItems(project, uploadId)
        }

        val checklistSectionsSynced = checklistSectionItemsSynced && discardFailedActions(FailedActionType.CHECKLIST_SECTION) { project, uploadId ->
            syncChecklistSections(project, uploadId)
        }

        val checklistSignaturesSynced = checklistSectionsSynced && discardFailedActions(FailedActionType.CHECKLIST_SIGNATURE) { project, uploadId ->
            syncChecklistSignatures(project, uploadId)
        }

        if (checklistSignaturesSynced) {
            discardFailedActions(FailedActionType.CHECKLIST_ITEM_PHOTO_ATTACHMENT) { project, uploadId ->
                syncChecklistItemPhotos(project, uploadId)
            }
        }
    }

    /**
     * RFIs are discarded before RFI comments, in the same pattern as the issue routine.
     */
    private fun syncRfis() {
        val rfiSynced = discardFailedActions(FailedActionType.RFI) { project, uploadId ->
            syncRfiEntity(project, uploadId)
        }
        if (rfiSynced) {
            discardFailedActions(FailedActionType.RFI_COMMENT) { project, uploadId ->
                syncRfiComments(project, uploadId)
            }
        }
    }

    /**
     * Discards RFI photo attachments as a single type.
     */
    private fun syncRfiPhotoAttachments() {
        discardFailedActions(FailedActionType.RFI_PHOTO_ATTACHMENT) { project, uploadId ->
            syncRfiPhotoAttachmentEntity(project, uploadId)
        }
    }

    /**
     * This wrapper and the ones below each bind one FailedActionDiscarder method to the
     * (ProjectEntity, String) shape used by discardFailedActions. The String is whatever id the
     * discarder passes for that failed-action type.
     */
    private fun syncDailyLogEntities(projectEntity: ProjectEntity, dailyLogUid: String): Observable<Boolean> {
        return syncDataManager.discardDailyLog(projectEntity, dailyLogUid)
    }

    /**
     * The second argument is named widgetType here, but it is the same id slot that
     * discardFailedActions fills for each failed action.
     */
    private fun syncDailyLogNotes(projectEntity: ProjectEntity, widgetType: String): Observable<Boolean> {
        return syncDataManager.discardDailyLogNoteWidgets(projectEntity, widgetType)
    }

    private fun syncDailyLogLabor(projectEntity: ProjectEntity, widgetType: String): Observable<Boolean> {
        return syncDataManager.discardDailyLogLaborWidgets(projectEntity, widgetType)
    }

    private fun syncDailyLogWeather(projectEntity: ProjectEntity, widgetType: String): Observable<Boolean> {
        return syncDataManager.discardDailyLogWeatherWidgets(projectEntity, widgetType)
    }

    /**
     * Called only on the last step of the daily-log chain, after the other four daily-log types
     * have been started.
     */
    private fun syncDailyLogNoteAttachments(project: ProjectEntity, noteUid: String): Observable<Boolean> {
        return syncDataManager.discardDailyLogAttachments(project, noteUid)
    }

    private fun syncPhotoAttachmentEntity(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardIssuePhotoAttachmentAction(projectEntity, id)
    }

    /**
     * Used for the FIELD_ISSUE type in syncFieldIssues.
     */
    private fun syncBribeRiaEntity(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardBribeRiaActions(projectEntity, id)
    }

    private fun syncIssueComments(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardIssueCommentAction(projectEntity, id)
    }

    /**
     * First step of the checklist chain. The later checklist wrappers follow it in syncChecklists.
     */
    private fun syncChecklistEntities(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardChecklistActions2(projectEntity, id)
    }

    private fun syncChecklistSectionItems(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardChecklistSectionItems(projectEntity, id)
    }

    private fun syncChecklistSections(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardChecklistSections(projectEntity, id)
    }

    private fun syncChecklistSignatures(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardChecklistSignatures(projectEntity, id)
    }

    /**
     * Last step of the checklist chain, after signatures.
     */
    private fun syncChecklistItemPhotos(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardChecklistItemAttachments(projectEntity, id)
    }

    /**
     * First step of syncRfis, followed by the RFI comment discard.
     */
    private fun syncRfiEntity(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardRfi(projectEntity, id)
    }

    private fun syncRfiComments(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardRfiComments(projectEntity, id)
    }

    /**
     * Used for the RFI_PHOTO_ATTACHMENT type in syncRfiPhotoAttachments.
     */
    private fun syncRfiPhotoAttachmentEntity(projectEntity: ProjectEntity, id: String): Observable<Boolean> {
        return syncDataManager.discardRfiAttachments(projectEntity, id)
    }

    /**
     * Reads the flag from SettingsRepository on every call. No value is cached in the presenter.
     */
    fun isAppPreferenceEnabled(): Boolean = appPreferencesProvider.isShowFailedIssueListEnabled()
}
