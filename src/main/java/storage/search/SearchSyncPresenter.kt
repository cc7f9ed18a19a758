/*
 * Drives the search pager view. On attach it schedules the search field to expand, resets the
 * shared search text to null, and starts watching the folder-metadata sync of whichever project is
 * selected. Query text goes out through SearchTextSubject, which StorageSearchPresenter combines
 * into its results. Sync state comes back as a loading indicator that stays shown until the sync
 * record has an end time. All work is registered through attachSubscription.
 */
package storage.search

import R.BasePresenter
import browse.CurrentFolderSubject
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity
import com.evrinex.bim.docs.data.model.project.SyncType
import errors.ErrorInfo
import java.util.concurrent.TimeUnit
import app.search.SearchTextSubject
import app.res.ResourceIds2
import rx.Observable
import app.sync.ProjectSelector
import app.util.AppUtils2

class SearchSyncPresenter(
    private val searchQuerySubject: SearchTextSubject,
    private val currentFolderSubject: CurrentFolderSubject,
    private val projectDataProvider: ProjectSelector
) : BasePresenter<StorageSearchPagerView>() {

    override fun attachView(mvpView: StorageSearchPagerView) {
        super.attachView(mvpView)

        // Expands the search shortly (200 ms) after the view is attached
        val expandTrigger = Observable.just(true)
            .delay(200L, TimeUnit.MILLISECONDS)
            .compose(AppUtils2.getIoMainTransformer<Boolean>())

        attachSubscription(expandTrigger.subscribe { mvpView.expandSearch() })
        // Clearing on every attach means a re-attached pager restarts from an empty query instead
        // of an earlier search.
        clearSearchQuery()
        subscribeToSyncStatus()
    }

    /**
     * Empty string when no folder is current or the folder's title is null.
     */
    val currentFolderTitle: String
        get() = currentFolderSubject.currentValue?.title() ?: ""

    /**
     * Emits empty query
     */
    fun clearSearchQuery() {
        searchQuerySubject.emit(null)
    }

    /**
     * Emits searchText query
     */
    fun setSearchQuery(searchText: String) {
        searchQuerySubject.emit(searchText)
    }

    private fun subscribeToSyncStatus() {
        // switchMap drops the status stream of a previously selected project, so only the newest
        // project's sync drives the loading indicator.
        val syncStatus = projectDataProvider.selectedProjectId()
            .switchMap { observeFolderSync(it) }
            .compose(AppUtils2.getIoMainTransformer<Boolean>())

        attachSubscription(
            syncStatus
                .subscribe({ isSynced: Boolean -> this.showSyncResult(isSynced) }, { e: Throwable -> this.handleError(e) })
        )
    }

    private fun observeFolderSync(s: String): Observable<Boolean> {
        return projectDataProvider.syncStatusFor(s, SyncType.FOLDERS_METADATA)
            .map { entity: ProjectSyncStatusEntity -> this.isSyncFinished(entity) }
    }

    private fun isSyncFinished(entity: ProjectSyncStatusEntity): Boolean {
        // An end time of 0 or less counts as unfinished, so the loading indicator stays shown.
        return entity.endTime() > 0
    }

    private fun showSyncResult(isSynced: Boolean) {
        if (isSynced) {
            mvpView.hideLoading()
        } else {
            mvpView.showLoading()
        }
    }

    private fun handleError(e: Throwable) {
        // Any error in the project or sync stream ends that subscription, as RxJava onError is
        // terminal, and shows a generic error.
        mvpView.showError(ErrorInfo(e, ResourceIds2.generic_error, ErrorInfo.ErrorCategory.GENERAL_ERROR))
    }
}
