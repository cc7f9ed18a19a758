package app.checklist2

import R.MvpView

/**
 * Contract the presenter uses to drive the checklist tab screen.
 */
interface ChecklistTabsView : MvpView {
    /**
     * Preselect page by id
     * @param position Int
     */
    fun selectPage(position: Int)

    /**
     * Refresh view after changes
     */
    fun refresh()

    /**
     * Shows an informational dialog to the user.
     */
    fun showInfoDialog()
}
