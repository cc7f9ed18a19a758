/*
 * Drives the issue-status filter list and its Select All control, on top of the generic list logic
 * in SubjectBackedListSubject. The list source is every BribeRiaStatus value, while Select All
 * works against a fixed set of seven statuses. After each refresh, refreshView pushes the Select
 * All state to the attached view. onApplyClicked flips between selecting all seven and clearing
 * the selection.
 */
package app.issues.status

import app.assignee.AppContextProvider
import app.prefs.SettingsRepository
import app.rfi.IssueStatusItem
import app.selectablelist2.SubjectBackedListSubject
import app.state.FilterModel
import app.sync.FilterDataProvider
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus

/** Used to power the filter by Issue status list. */
class BribeRiaStatusPresenter(
    statusSubject: ChecklistItemSignature,
    appContextProvider: AppContextProvider,
    filterListStateManager: FilterModel,
    filterListDataManager: FilterDataProvider,
    appPreferencesProvider: SettingsRepository
) : SubjectBackedListSubject<BribeRiaStatus>(
    statusSubject,
    appContextProvider,
    filterListStateManager,
    filterListDataManager,
    appPreferencesProvider
) {
  /**
   * These are the items passed to setSelectedItems when Select All selects everything.
   */
  private val statuses = listOf(
      IssueStatusItem(BribeRiaStatus.DRAFT, ""),
      IssueStatusItem(BribeRiaStatus.OPEN, ""),
      IssueStatusItem(BribeRiaStatus.WORK_COMPLETED, ""),
      IssueStatusItem(BribeRiaStatus.ANSWERED, ""),
      IssueStatusItem(BribeRiaStatus.READY_TO_INSPECT, ""),
      IssueStatusItem(BribeRiaStatus.NOT_APPROVED, ""),
      IssueStatusItem(BribeRiaStatus.IN_DISPUTE, "")
  )

  /**
   * areAllStatusesSelected compares the selection size against this set, so it must hold the same
   * seven statuses as the statuses list.
   */
  private val allStatuses = setOf(BribeRiaStatus.DRAFT,
      BribeRiaStatus.OPEN ,
      BribeRiaStatus.WORK_COMPLETED ,
      BribeRiaStatus.ANSWERED ,
      BribeRiaStatus.READY_TO_INSPECT ,
      BribeRiaStatus.NOT_APPROVED ,
      BribeRiaStatus.IN_DISPUTE)

  /**
   * Return `true` if all valid statuses are selected.
   */
  @Suppress("UNCHECKED_CAST")
  private fun areAllStatusesSelected(): Boolean = selectedIds.size == allStatuses.size &&
      selectedIds.all { allStatuses.contains((findItemById(it) as IssueStatusItem<BribeRiaStatus>).entity) }

  /**
   * Runs the base refresh first, then recomputes the Select All checkbox from the current
   * selection.
   */
  override fun refreshView() {
    super.refreshView()

    // The cast assumes the attached view implements BribeRiaStatusMultiSelectionMvpView, as
    // FilterIssueStatusFragment does.
    if (isViewAttached) {
      (mvpView as BribeRiaStatusMultiSelectionMvpView).setSelectAllChecked(areAllStatusesSelected())
    }
  }

  /**
   * Every BribeRiaStatus value is shown, not only those in allStatuses.
   */
  override fun getSourceItems(): List<BribeRiaStatus> = BribeRiaStatus.values().toList()

  /** Clears the selection if all statuses are selected, otherwise selects all of them. */
  fun onApplyClicked() {
    // For example, with 6 of 7 selected the sizes differ, so all 7 are selected; with all 7
    // selected, the selection is cleared.
    if (areAllStatusesSelected( )) {
      clearSelection()
    } else {
      setSelectedItems(statuses)
    }
    // Runs after either branch, once the selection has changed.
    updateFilterButton()

  }
}
