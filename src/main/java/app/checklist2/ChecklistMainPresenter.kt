/*
 * Drives the checklist tab screen by starting, when a view attaches, subscriptions to project,
 * tab, sync, section and archival streams, and keeps a few flags the view can read. Tab choice
 * goes through the shared tab subject. A change of project id clears the selection, resubscribes
 * to the downloaded checklist list and marks a refresh as pending. The next list result then emits
 * the Downloaded tab when checklists exist, or the Available tab otherwise, and the tab subscriber
 * asks the view to select that page. The collapsed flag on the checklist state manager decides
 * whether list results may change the tab at all.
 */
package app.checklist2

import app.checklist.ChecklistAction
import app.checklist.ChecklistActionSubject
import app.checklist.DownloadStatus
import app.checklist.SyncStatus
import app.presenters.ChecklistPresenter
import app.prefs.SettingsRepository
import app.sync.ActionEventBus
import app.sync.ChecklistRepository
import app.sync.ProjectSelector
import app.util.applySchedulersRxV1
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import R.BasePresenter
import rx.Subscription

class ChecklistMainPresenter(
    private val projectDataProvider: ProjectSelector,
    private val checklistMainMenuActionSubject: ChecklistActionSubject,
    private val checklistListTabSelectSubject: ChecklistListTabSubject,
    private val checklistDataManager: ChecklistRepository,
    private val checklistStateManager: ChecklistPresenter,
    private val syncNotificationManager: ActionEventBus,
    private val appPreferencesProvider: SettingsRepository
) :
    BasePresenter<ChecklistTabsView>() {
    /**
     * Title of the current project, set from the project stream just before the view is asked to
     * refresh.
     */
    var projectTitle: String = ""
        private set

    /**
     * True when the last non-null count from the state manager was zero; null counts leave the
     * previous value.
     */
    private var syncInProgress: Boolean = false
    val isSyncInProgress: Boolean
        get() = syncInProgress

    /**
     * True while the selected section belongs to the selected project and is in a syncing state,
     * with or without data.
     */
    private var inTransfer: Boolean = false
    val isInTransfer: Boolean
        get() = inTransfer

    /**
     * Kept so that each resubscription cancels the previous downloaded-list stream instead of
     * stacking another handler.
     */
    private var downloadedChecklistSubscription: Subscription? = null

    // Set after a project change so the next downloaded list result selects a tab
    private var refreshPending: Boolean = false

    private var downloadState: Int = ChecklistDownloadState.AVAILABLE.value

    private fun clearListTabSelection() {
        checklistListTabSelectSubject.emit(null)
    }

    /**
     * Picks a tab only when the list is expanded or a project change is pending. For example, a
     * list of two URNs emits tab 0, and a null or empty list emits tab 1. The pending flag is
     * cleared once a tab has been chosen.
     */
    private fun handleDownloadedChecklists(downloadedChecklists: List<String>?) {
        if (!checklistStateManager.isCollapsed || refreshPending) {
            if (downloadedChecklists != null && downloadedChecklists.size > 0) {
                emitTabPosition(ChecklistDownloadState.DOWNLOADED.value)
                downloadState = ChecklistDownloadState.DOWNLOADED.value
            } else {
                emitTabPosition(ChecklistDownloadState.AVAILABLE.value)
                downloadState = ChecklistDownloadState.AVAILABLE.value
            }
            refreshPending = false
        }
    }

    private fun subscribeArchivalNotifications() {
        attachSubscription(
            syncNotificationManager.observeTypeLive(ActionType.DOWNLOAD_CHECKLIST_ARCHIVAL)
                .applySchedulersRxV1()
                .subscribe {
                    if (isViewAttached) {
                        // Shown whenever a checklist archival download event arrives while a view
                        // is attached.
                        mvpView.showInfoDialog()
                    }
                }
        )
    }

    private fun subscribeTabSelection() {
        attachSubscription(
            checklistListTabSelectSubject.subject
                .distinctUntilChanged()
                .applySchedulersRxV1()
                .subscribe { position ->
                    if (position != null) {
                        checklistStateManager.emitCount(0)
                        if (isViewAttached) {
                            mvpView.selectPage(position)
                        }
                    }
                }
        )
    }

    private fun subscribeAppPreference() {
        attachSubscription(
            appPreferencesProvider.observeSelectedProjectIdAsString()
            .distinctUntilChanged()
            .applySchedulersRxV1()
            .subscribe {
                clearListTabSelection()
                subscribeDownloadedChecklists()
                // Lets the next downloaded-list result choose a tab even while the list is
                // collapsed.
                refreshPending = true
            }
        )
    }

    private fun subscribeProjectEntity() {
        attachSubscription(
            projectDataProvider.currentProject()
                .distinctUntilChanged()
                .applySchedulersRxV1()
                .subscribe { project ->
                    projectTitle = project.title()
                    mvpView.refresh()
                }
        )
    }

    private fun subscribeSyncState() {
        attachSubscription(
            checklistStateManager.observeCount()
                .distinctUntilChanged()
                .subscribe { inProgress ->
                    if (inProgress != null) {
                        // A count of 0 sets the flag to true, and any other count sets it to
                        // false.
                        syncInProgress = inProgress == 0
                    }
                }
        )
    }

    private fun subscribeSelectedProjectState() {
        attachSubscription(
            checklistStateManager.observeSectionChecklist()
                .distinctUntilChanged()
                .applySchedulersRxV1()
                .subscribe { selectedChecklist ->
                    if (selectedChecklist != null) {
                        // Sections for other projects are ignored, so a sync elsewhere does not
                        // change inTransfer.
                        if (selectedChecklist.isForProject(
                                appPreferencesProvider.selectedProjectIdOrNull
                            )
                        ) {
                            inTransfer = selectedChecklist is SyncStatus.SyncingNoData ||
                                    selectedChecklist is SyncStatus.SyncingWithData
                        }
                    }
                }
        )
    }

    fun sendAction(action: ChecklistAction) {
        checklistMainMenuActionSubject.emit(action)
    }

    fun subscribeDownloadedChecklists() {
        AppUtils2.unsubscribeQuietly(downloadedChecklistSubscription)

        // Clearing while expanded lets the coming tab emission pass distinctUntilChanged even if
        // it repeats the old position.
        if (!checklistStateManager.isCollapsed) {
            clearListTabSelection()
        }

        downloadedChecklistSubscription = checklistDataManager.checklistUrns
        .distinctUntilChanged()
        .applySchedulersRxV1()
        .subscribe { downloadedChecklists ->
            handleDownloadedChecklists(downloadedChecklists)
        }
        attachSubscription(downloadedChecklistSubscription!!)
    }

    override fun attachView(mvpView: ChecklistTabsView?) {
        super.attachView(mvpView)
        subscribeProjectEntity()
        subscribeTabSelection()
        subscribeSyncState()
        subscribeSelectedProjectState()
        subscribeArchivalNotifications()
        subscribeAppPreference()
    }

    /**
     * True only when a selected section exists, matches the selected project and is downloading,
     * with or without data; with no selection it returns false.
     */
    fun isCurrentChecklistReady(): Boolean {
        val selectedChecklist = checklistStateManager.selectedSection
        return if (selectedChecklist != null) {
            selectedChecklist
                .matchesProject(appPreferencesProvider.selectedProjectIdOrNull)
                    && (selectedChecklist is DownloadStatus.DownloadingNoData ||
                    selectedChecklist is DownloadStatus.DownloadingWithData)
        } else {
            false
        }
    }

    /**
     * Public way into the shared tab subject, which the menu presenter also observes.
     */
    fun emitTabPosition(position: Int) {
        checklistListTabSelectSubject.emit(position)
    }
}
