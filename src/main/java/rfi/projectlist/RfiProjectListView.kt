package rfi.projectlist

import rfi.presenter.BaseRfiView

/**
 * onSelectedProjectChanged is called once, after the first selected project ID.
 */
interface RfiProjectListView : BaseRfiView {
    
    /**
     * Called when the selected project changes
     */
    fun onSelectedProjectChanged()
}
