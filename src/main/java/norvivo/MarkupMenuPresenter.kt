/*
 * Drives the contextual markup menu. Once a view is attached, it follows the selection manager's
 * flow state. On STARTED it builds items from the stored box type and markup, shows them at the
 * stored rectangle and moves the flow to SHOWN. On CLOSED it dismisses the view. Chosen items
 * either request an action through the selection manager with LMV_REQUEST, ask the view for a
 * dialog or layer options, or hand edit data to the edit-state manager and emit STARTED there.
 */
package norvivo

import app.assignee.AppContextProvider
import app.sync.MarkupEditState
import app.sync.MarkupPermissionChecker
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.viewer.markup.MarkupEditActionData
import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuPresenter
import markup.MarkupAction

open class MarkupMenuPresenter(
    private val markupBoundingBoxSelectionFlowStateManager: MarkupBoundingBoxSelectionManager,
    private val permissionsManager: MarkupPermissionChecker,
    private var editMarkupFlowStateManager: MarkupEditState,
    appContextProvider: AppContextProvider
) : ContextualMenuPresenter<MarkupMenuItem, MarkupMenuView>(appContextProvider) {

    /**
     * The flow subscription is made here, so states pushed before attachment arrive only as the
     * latest value the BehaviorSubject replays.
     */
    override fun attachView(mvpView: MarkupMenuView) {
        super.attachView(mvpView)
        subscribeToFlowState()
    }

    /**
     * Nothing happens while no view is attached, and an action outside the five listed throws
     * NoWhenBranchMatchedException.
     */
    override fun onActionSelected(action: MarkupMenuItem) {
        if (isViewAttached) {
            when (action.entity) {
                MarkupAction.DUPLICATE -> requestMarkupAction(action.entity)
                MarkupAction.EDIT -> startEditMarkup()
                MarkupAction.PUBLISH -> mvpView.showActionDialog(action.entity)
                MarkupAction.ARCHIVE ->mvpView.showActionDialog(action.entity)
                // DELETE does not act directly; onMoreClicked branches on the box type.
                MarkupAction.DELETE -> onMoreClicked()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    private fun subscribeToFlowState() {
        // The filter drops states arriving after the view detaches, since handleFlowState calls
        // mvpView.
        val flowSub = markupBoundingBoxSelectionFlowStateManager.flowState
            .compose(AppUtils2.getIoMainTransformer())
            .filter { _ -> isViewAttached }
            .subscribe { state-> handleFlowState(state) }

        attachSubscription(flowSub)

    }
    private fun handleFlowState(flowState: MarkupBoundingBoxSelectionManager.FlowState) {
        when (flowState) {
            MarkupBoundingBoxSelectionManager.FlowState.STARTED -> {
                val rect = markupBoundingBoxSelectionFlowStateManager.boundingBoxRect
                val markupEntity = markupBoundingBoxSelectionFlowStateManager.boundingBoxMarkup
                val boundingBoxType = markupBoundingBoxSelectionFlowStateManager.boundingBoxType
                val menuItems = mutableListOf<MarkupMenuItem>()
                when (boundingBoxType){
                    // A markup box always offers DELETE, then DUPLICATE, in that order.
                    MarkupBoundingBoxSelectionManager.BoundingBoxType.Markup -> {
                        val deleteMarkup= MarkupAction.DELETE
                        val deleteText: String =
                            appContextProvider.getString(deleteMarkup.titleResId)
                        menuItems.add(MarkupMenuItem(deleteMarkup, deleteText))

                        val duplicateMarkup= MarkupAction.DUPLICATE
                        val duplicateText: String =
                            appContextProvider.getString(duplicateMarkup.titleResId)
                        menuItems.add(MarkupMenuItem(duplicateMarkup, duplicateText))


                    }
                    MarkupBoundingBoxSelectionManager.BoundingBoxType.Layer->{
                        // A layer box needs a selected markup, or the !! throws. With null
                        // permitted statuses the list stays empty.
                        val permittedStatuses =markupEntity!!.attrs().permittedStatuses()
                        if (permittedStatuses != null) {
                            val availableActions =
                                permissionsManager.getAvailableActions(markupEntity, permittedStatuses)
                            menuItems.addAll(availableActions.map { MarkupMenuItem(it, appContextProvider.getString(it.titleResId)) })
                        }
                    }
                }
                // With an empty list nothing is shown and the flow stays STARTED, so a repeated
                // STARTED push is dropped by distinctUntilChanged until another state comes in
                // between.
                if (menuItems.size>0) {
                    mvpView.showActions(rect, menuItems)
                    // SHOWN comes back through handleFlowState and falls into the empty else
                    // branch.
                    markupBoundingBoxSelectionFlowStateManager.setFlowState(MarkupBoundingBoxSelectionManager.FlowState.SHOWN)
                }

            }

            MarkupBoundingBoxSelectionManager.FlowState.CLOSED -> { mvpView.dismiss() }
            else  -> {}
        }
    }
    /**
     * The action is stored before the state change, so anything reading markupActionItemType on
     * LMV_REQUEST finds it set.
     */
    private fun requestMarkupAction(markupActionItemType: MarkupAction) {
        markupBoundingBoxSelectionFlowStateManager.markupActionItemType = markupActionItemType
        markupBoundingBoxSelectionFlowStateManager.setFlowState(MarkupBoundingBoxSelectionManager.FlowState.LMV_REQUEST)
    }
    private fun onMoreClicked() {
        val boundingBoxType = markupBoundingBoxSelectionFlowStateManager.boundingBoxType
        when (boundingBoxType){
            // For a layer the view shows its options, while a markup's DELETE goes through the
            // LMV_REQUEST path.
            MarkupBoundingBoxSelectionManager.BoundingBoxType.Layer -> mvpView.showLayerOptions()
            MarkupBoundingBoxSelectionManager.BoundingBoxType.Markup -> requestMarkupAction(MarkupAction.DELETE)
        }
    }
    fun startMarkupAction(markupActionItemType: MarkupAction) {
        val markup = markupBoundingBoxSelectionFlowStateManager.boundingBoxMarkup!!
        val originalStatus = markup.status
        // The edit data gets the rebuilt markup, the action's target status and the markup's
        // current status. The selection must hold a markup, or the !! throws.
        editMarkupFlowStateManager.setEditAction(
            MarkupEditActionData(
                markup.toBuilder().build(),
                markupActionItemType.status,
                originalStatus,
                markupActionItemType
            )
        )
        editMarkupFlowStateManager.emitState(MarkupEditState.State2.STARTED)
    }
    /**
     * Unlike startMarkupAction, only the markup and EDIT are passed, with no statuses.
     */
    private fun startEditMarkup() {
        val markup = markupBoundingBoxSelectionFlowStateManager.boundingBoxMarkup!!
            editMarkupFlowStateManager
                .setEditAction(MarkupEditActionData(markup.toBuilder().build(), MarkupAction.EDIT))
        editMarkupFlowStateManager.emitState(MarkupEditState.State2.STARTED)
    }
    /**
     * Passes the current status with DELETE and no target status, then emits STARTED.
     */
    fun deleteMarkup() {
        val markup = markupBoundingBoxSelectionFlowStateManager.boundingBoxMarkup!!
        val originalStatus = markup.status
            editMarkupFlowStateManager.setEditAction(
                MarkupEditActionData(
                    markup.toBuilder().build(),
                    originalStatus,
                    MarkupAction.DELETE
                )
            )
        editMarkupFlowStateManager.emitState(MarkupEditState.State2.STARTED)
    }
}
