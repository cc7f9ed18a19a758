package assignee2

import com.evrinex.bim.docs.data.model.Selectable

/**
 * Adds issue context and a "Select All" toggle to the selection view.
 */
interface IssueAssigneeListView<S : Selectable> : AssigneeSelectionView<S> {

    /**
     * Show or hide "Select All" menu item
     *
     * @param show Show or hide the menu item
     */
    fun setSelectAllVisible(show: Boolean)

    /**
     * Returns Issue ID
     */
    fun getIssueId(): String?
}
