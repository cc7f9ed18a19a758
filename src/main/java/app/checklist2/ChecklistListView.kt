/*
 * Declares what the checklist list presenter pushes into the screen: the loaded checklists with
 * their connection, sync, selection and filter flags, changes of selection and status, empty and
 * progress states, and toolbar controls. Through SwipeRefreshView the same view also serves the
 * swipe-refresh contract, and the last two methods let the presenter ask which mode the screen is
 * in.
 */
package app.checklist2

import R.SwipeRefreshView
import app.checklist.DownloadStatus
import app.checklist.SyncStatus
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity

/**
 * Contract the list presenter uses to drive the checklist list screen.
 */
interface ChecklistListView : SwipeRefreshView {
    fun onChecklistsLoaded(
        entities: List<@JvmSuppressWildcards ChecklistEntity>,
        isConnected: Boolean,
        isLBSEnabled: Boolean,
        isSyncing: Boolean,
        multiSelect: Boolean,
        isFiltered: Boolean
    )

    fun onSelectionChanged(selection: List<String>)

    fun onFilterSourceChanged(source: SyncStatus)

    fun onDownloadStatusChanged(status: DownloadStatus)

    fun showEmptyState(isEmpty: Boolean, isConnected: Boolean)

    fun showEmptyResults(isEmpty: Boolean, isConnected: Boolean)

    fun showSyncState(isSyncing: Boolean)

    fun updateEmptyMessage(hasFilter: Boolean)

    fun updateDownloadedTabTitle(downloadedChecklistsCount: Int)

    fun setFilterVisible(isVisible: Boolean)

    fun setIconVisible(visible: Boolean)

    fun setSelectAllVisible(visible: Boolean)

    fun setSelectAllChecked(checked: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun setProgressBarVisibility(visible: Boolean)

    fun setSyncProgress(progress: Int)

    fun setDownloadProgress(progress: Int)

    fun setRefreshEnabled(refreshEnabled: Boolean)

    fun scrollToItem(id: String)

    fun clearHighlight()

    fun showErrorDialog()

    fun showToast()

    fun refreshToolbar()

    /**
     * True on the downloaded tab, where checklists can be edited.
     */
    fun isCanEdit(): Boolean

    /**
     * True in selection (action) mode.
     */
    fun isReadOnly(): Boolean
}
