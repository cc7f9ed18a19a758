/*
 * Calls the presenter makes on the checklist screen: menu position and enabling, radio buttons,
 * page mode.
 */
package app.checklist2

import R.MvpView

interface ChecklistView : MvpView {
    fun setSelectedPosition(position: Int)
    fun setOptionsMenuEnabled(showMenu: Boolean)

    fun setRadioButtonVisible(showRadioButton: Boolean)
    fun isSelectPage(): Boolean
}
