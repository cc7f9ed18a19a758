/*
 * Declares the markup action-mode contract for RFI screens. bind gives an implementation the view,
 * the presenter, the preferences, and the RfiManager, ViewerStateManager and CymeTroState it works
 * with. handleMarkupResult and requestCreateRfi both act through an RfiFlowPresenter.
 * requestCreateRfi also takes a status, a request subject holder and a Long delay.
 */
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
    fun bind(view: DrateVelView,
              presenter: RfiView,
              appPreferencesProvider: AppPreferencesProvider,
              rfiState: RfiManager,
              viewerStateManager: ViewerStateManager,
              cymeTroState: CymeTroState)

    /**
     * The mode is nullable, so an implementation must also give an answer for a null mode.
     */
    fun isHandledMarkupMode(cymeTroMode: CymeTroMode?) : Boolean

    fun unsubscribeStateChanges()

    fun unsubscribeRequest()

    fun setInCreate(isInCreate: Boolean)

    /**
     * The mode is nullable here as well, so handling must cover the case where no mode is set.
     */
    fun handleMarkupResult(cymeTroMode: CymeTroMode?,
                     rfiFlowStateManager: CreateRfiFlowStateManager,
                     presenter: RfiFlowPresenter)

    fun requestCreateRfi(presenter: RfiFlowPresenter,
                       subject: RequestSubjectHolder,
                       status: RfiV2Status,
                       delay: Long,
                       appContextProvider: AppContextProvider)
}
