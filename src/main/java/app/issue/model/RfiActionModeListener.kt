package app.issue.model

import app.rfi.detail.DrateVelView
import app.rfi.detail.RfiView
import com.evrinex.rfi.model.RfiV2Status
import app.assignee.AppContextProvider
import providers.AppPreferencesProvider
import providers.CreateRfiFlowStateManager
import rfi.edit.RfiFlowPresenter
import subjects.RequestSubjectHolder

interface RfiActionModeListener {
    /**
     * Collaborators arrive here as parameters instead of being read from RfiDependencies.
     */
    fun setup(view: DrateVelView,
              presenter: RfiView,
              appPreferencesProvider: AppPreferencesProvider,
              rfiState: RfiManager,
              viewerStateManager: ViewerStateManager,
              cymeTroState: CymeTroState)

    /**
     * The mode may be null, and implementations must still answer with a Boolean.
     */
    fun canHandle(cymeTroMode: CymeTroMode?) : Boolean

    fun onShow()

    fun onHide()

    fun setCreateMode(isInCreate: Boolean)

    fun handleMarkup(cymeTroMode: CymeTroMode?,
                     rfiFlowStateManager: CreateRfiFlowStateManager,
                     presenter: RfiFlowPresenter)

    /**
     * The delay is a bare Long, and the signature gives it no unit.
     */
    fun scheduleStatus(presenter: RfiFlowPresenter,
                       subject: RequestSubjectHolder,
                       status: RfiV2Status,
                       delay: Long,
                       appContextProvider: AppContextProvider)
}
