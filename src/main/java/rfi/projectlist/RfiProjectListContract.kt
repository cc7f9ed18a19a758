package rfi.projectlist

import rfi.presenter.BaseRfiContract

/**
 * Contract for the RFI project list presenter
 */
interface RfiProjectListContract : BaseRfiContract {
    
    /**
     * Get the current selected project ID
     */
    fun getCurrentProjectId(): String?
}
