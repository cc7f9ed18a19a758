/*
 * Feeds a sync-status screen with live data for the selected project. It supplies four counters,
 * each from a count query on SyncActionsRepository. It also supplies five rows, one per
 * ActionType, each showing a subtitle and icon taken from the status of the first queued action
 * returned. attachView wires all of these streams, and each is passed to attachSubscription after
 * a filter on isViewAttached, so emissions that arrive while no view is attached are dropped. Each
 * row is gated by an entitlement observable. The rows pick their progress text from either a
 * percentage formatter or a fixed in-progress string.
 */
package app.velnevik

import app.actionqueue.ActionQueueInspectionEntity
import app.actionqueue.ActionQueueStatus
import app.assignee.AppContextProvider
import app.data.repository.MainPageItemsProvider
import app.discard.SyncActionsRepository
import app.mvp.EntitlementGatedPresenter
import app.res.DrawableRes
import com.evrinex.bim360.docs.R
import app.sync.ProjectSelector
import app.util.AppUtils2
import app.util.DateUtils
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import rx.Observable
import java.util.Date

class SyncStatusPresenter(
    private val syncDataProvider: SyncActionsRepository,
    override val projectDataProvider: ProjectSelector,
    private val appContextProvider: AppContextProvider,
    override val entitlementsProvider: MainPageItemsProvider,
    private val dateUtil: DateUtils
) : EntitlementGatedPresenter<VelneVikView>(projectDataProvider, entitlementsProvider) {

    override fun attachView(mvpView: VelneVikView) {
        super.attachView(mvpView)

        // Each counter pairs a query with a view setter: the synced count goes to
        // showDownloadedCount, the in-progress count to showInProgressCount, the error count to
        // showErrorCount and the not-synced count to showNotSyncedCount.
        attachCounterSubscription(::provideBribeRiaCount) { showBribeRiaCount(mvpView, it) }
        attachCounterSubscription(::provideChecklistCount) { showChecklistCount(mvpView, it) }
        attachCounterSubscription(::provideRfiCount) { showRfiCount(mvpView, it) }
        attachCounterSubscription(::provideSelranexCount) { showSelranexCount(mvpView, it) }


        // This row passes no visibility setter and a constant true entitlement, so it is always
        // filled. It is also the only row that shows a percentage.
        bindSyncAction(
            ActionType.SYNC_PROJECT_FIELD_ISSUES,
            { status, count -> showBribeRiaStatus(mvpView, status, count) },
            null,
            Observable.just(true),
            ::formatProgress
        )

        // The checklist row writes to showInProgressStatus and setInProgressVisible, and it is
        // gated by the field-service entitlement.
        bindSyncAction(
            ActionType.SYNC_LARGE_CHECKLIST_LIST,
            { status, count -> showChecklistStatus(mvpView, status, count) },
            mvpView::setInProgressVisible,
            entitlementsProvider.observeFieldService(),
            ::defaultProgressText
        )

        // The RFI row writes to showNotSyncedStatus and setNotSyncedVisible, and it is gated by
        // project management.
        bindSyncAction(
            ActionType.SYNC_PROJECT_RFIS_V2,
            { status, count -> showBrisaLix(mvpView, status, count) },
            mvpView::setNotSyncedVisible,
            entitlementsProvider.observeProjectManagement(),
            ::defaultProgressText
        )

        // The submittals row writes to showDownloadedStatus and setDownloadedVisible, with the
        // same project-management gate.
        bindSyncAction(
            ActionType.SYNC_SUBMITTALS,
            { status, count -> showSelranexStatus(mvpView, status, count) },
            mvpView::setDownloadedVisible,
            entitlementsProvider.observeProjectManagement(),
            ::defaultProgressText
        )

        // The daily log row takes its gate from the base class's entitlementVisibility() and
        // writes to showErrorStatus and setPrimaryVisible.
        bindSyncAction(
            ActionType.SYNC_DAILY_LOG_LIST,
            { status, count -> showDailyLogStatus(mvpView, status, count) },
            mvpView::setPrimaryVisible,
            entitlementVisibility(),
            ::defaultProgressText
        )
    }

    override fun detachView() {
        super.detachView()
    }

    /**
     * Each provider receives the project id emitted through the switchMap in
     * attachCounterSubscription.
     */
    private fun provideBribeRiaCount(selectedProjectId: String): Observable<Int> {
        return syncDataProvider.getSyncedCountByProject(selectedProjectId)
    }

    private fun provideChecklistCount(selectedProjectId: String): Observable<Int> {
        return syncDataProvider.getInProgressCountByProject(selectedProjectId)
    }

    private fun provideRfiCount(selectedProjectId: String): Observable<Int> {
        return syncDataProvider.getErrorCountByProject(selectedProjectId)
    }

    private fun provideSelranexCount(selectedProjectId: String): Observable<Int> {
        return syncDataProvider.getNotSyncedCountByProject(selectedProjectId)
    }

    private fun showBribeRiaCount(view: VelneVikView, count: Int) {
        view.showDownloadedCount(count)
    }

    private fun showChecklistStatus(view: VelneVikView, value: String, count: Int) {
        view.showInProgressStatus(value, count)
    }

    private fun showBrisaLix(view: VelneVikView, value: String, count: Int) {
        view.showNotSyncedStatus(value, count)
    }

    private fun showSelranexStatus(view: VelneVikView, value: String, count: Int) {
        view.showDownloadedStatus(value, count)
    }

    private fun showDailyLogStatus(view: VelneVikView, value: String, count: Int) {
        view.showErrorStatus(value, count)
    }

    private fun showChecklistCount(view: VelneVikView, count: Int) {
        view.showInProgressCount(count)
    }

    private fun showRfiCount(view: VelneVikView, count: Int) {
        view.showErrorCount(count)
    }

    private fun showSelranexCount(view: VelneVikView, count: Int) {
        view.showNotSyncedCount(count)
    }

    private fun showBribeRiaStatus(view: VelneVikView, value: String, count: Int) {
        view.showCompletedStatus(value, count)
    }

    /**
     * For example, 3 of 7 gives 42.857, which becomes "42", while 7 of 7 gives 100, which becomes
     * "99". With total 0, a current above 0 yields Infinity, which toInt turns into Int.MAX_VALUE
     * and so "99". A current of 0 yields NaN, which toInt turns into 0.
     */
    private fun formatProgress(current: Int, total: Int) : String {
        // Never report 100 % while the action is still running
        val percentageComplete = (current.toFloat() / total.toFloat() * 100).toInt().let {
            if (it >= 100) {
                "99"
            } else {
                "$it"
            }
        }
        return appContextProvider.getString(R.string.sync_status_item_progress, percentageComplete)

    }

    /**
     * Both counts are ignored, so the text is the same at any progress.
     */
    private fun defaultProgressText(current: Int, total: Int) : String {
        return appContextProvider.getString(R.string.sync_status_item_in_progress)
    }

    private fun loadSyncStatus(actionType: ActionType, selectedProjectId: String) : Observable<List<ActionQueueInspectionEntity>> {
        // bindSyncAction reads only element 0 of this list as the last sync action.
        return syncDataProvider.getInspectionsByProject(selectedProjectId, actionType)
    }

    private fun bindSyncAction(
        actionType: ActionType,
        setDataMethod: (message: String, iconDrawable: Int) -> Unit,
        setVisibilityMethod: ((isVisible: Boolean) -> Unit)?,
        entitlementVisibilityObservable: Observable<Boolean>,
        progressCallback: (current: Int, total: Int) -> String
    ) {
        // The lambda gets the project id, and each emission is destructured as an entitlement flag
        // plus the action list. distinctUntilChanged drops an emission equal to the one before it,
        // so the view is not set again with the same data.
        val statusObservable =
            switchToActionResult(entitlementVisibilityObservable) { loadSyncStatus(actionType, it) }
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())

        val filtered =
            statusObservable.filter { isViewAttached() }

        attachSubscription(
            filtered
                .subscribe { (entitlementEnabled, syncActions) ->
                    setVisibilityMethod?.invoke(entitlementEnabled)
                    if (entitlementEnabled) {
                        // An empty list and a NOTHING status give the same subtitle and
                        // ICON_NOTHING.
                        if (syncActions.isEmpty()) {
                            setDataMethod(
                                appContextProvider.getString(R.string.sync_status_item_sub_title),
                                DrawableRes.ICON_NOTHING
                            )
                        } else {
                            val lastSyncAction = syncActions[0]
                            when (lastSyncAction.status) {
                                ActionQueueStatus.NOTHING -> {
                                    setDataMethod(
                                        appContextProvider.getString(R.string.sync_status_item_sub_title),
                                        DrawableRes.ICON_NOTHING
                                    )
                                }
                                // For an ADDED action with 0 of 0 items, formatProgress yields "0"
                                // by the NaN rule.
                                ActionQueueStatus.RUNNING,
                                ActionQueueStatus.ADDED -> {
                                    setDataMethod(
                                        progressCallback(
                                            lastSyncAction.currentItems,
                                            lastSyncAction.totalItems
                                        ),
                                        DrawableRes.ICON_IN_PROGRESS
                                    )
                                }
                                // FAILED shows the same last-sync time and done icon as COMPLETE.
                                // updateTime is read as milliseconds since the epoch.
                                ActionQueueStatus.COMPLETE,
                                ActionQueueStatus.FAILED -> {
                                    // The date is formatted with the MDYHM pattern and fills the
                                    // placeholder of the last-sync string.
                                    val completeStatusMessage =
                                        appContextProvider.getString(
                                            R.string.sync_status_last_sync_item_sub_title,
                                            dateUtil.formatWithPattern(
                                                DateUtils.DatePattern.MDYHM,
                                                Date(lastSyncAction.updateTime)
                                            )
                                        )
                                    setDataMethod(
                                        completeStatusMessage,
                                        DrawableRes.ICON_DONE
                                    )
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * The value passed to counterProviderForStatus is a project id from selectedProjectId, not a
     * status.
     */
    private fun attachCounterSubscription(
        counterProviderForStatus: (syncStatus: String) -> Observable<Int>,
        invokeUICallback: (count: Int) -> Unit
    ) {
        // distinctUntilChanged keeps a repeated selection of the same project from restarting the
        // count query.
        val statusObservable = projectDataProvider
            .selectedProjectId()
            .distinctUntilChanged()

        // switchMap drops the previous project's count stream when a new id arrives, so an old
        // project's counts stop reaching the view, and the later distinctUntilChanged skips equal
        // consecutive counts.
        val counts = statusObservable
            .switchMap(counterProviderForStatus)
            .distinctUntilChanged()
            .compose(AppUtils2.getIoMainTransformer())

        val filtered = counts
            .filter { isViewAttached() }

        attachSubscription(
            filtered.subscribe(invokeUICallback)
        )
    }
}
