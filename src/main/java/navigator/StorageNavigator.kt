package navigator

import app.storage.browser.StorageActionListener

/**
 * A storage list that hands its item actions on to a listener set from outside, and hears of
 * project changes.
 */
interface StorageNavigator {

    /**
     * Called when the selected project changes; isNewProject is true for a project not shown
     * before.
     */
    fun onProjectChanged(isNewProject: Boolean)

    /**
     * Sets the listener that receives the item actions of this list.
     */
    fun attachNavigatorListener(listener: StorageActionListener)
}
