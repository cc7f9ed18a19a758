/*
 * Drives the section contextual menu from FlowStateManager and turns chosen entries into
 * ViewerState changes. Attaching a view subscribes to flow states. STARTED shows all six tool
 * entries, STARTED_OBJECT_HIDDEN shows only SHOW_ALL, and CLOSED dismisses the view. Showing a
 * menu publishes SHOWN back to the same manager. Selecting an entry changes markup visibility, the
 * filter panel, the section mode or the navigation target.
 */
package app.modelpart.selection

import app.assignee.AppContextProvider
import app.state.ModelPartSelectionHolder
import app.state.ViewerMode
import app.state.ViewerState
import app.util.applySchedulersRxV1
import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuPresenter
import viewer.tools.ViewerToolMode

class SectionMenuPresenter(
    appContextProvider: AppContextProvider,
    private val flowStateManager: FlowStateManager,
    private val viewerStateManager: ViewerState,
    private val modelBrowserStateManager: ModelPartSelectionHolder): ContextualMenuPresenter<SectionMenuItem, SectionMenuView>(appContextProvider) {

    /**
     * Titles are looked up once, when the presenter is constructed.
     */
    private val allItems: List<SectionMenuItem> = listOf(
        SectionMenuItem(ViewerToolMode.HIDE, appContextProvider.getString(ViewerToolMode.HIDE.textResId)),
        SectionMenuItem(ViewerToolMode.ISOLATE, appContextProvider.getString(ViewerToolMode.ISOLATE.textResId)),
        SectionMenuItem(ViewerToolMode.SHOW_ALL, appContextProvider.getString(ViewerToolMode.SHOW_ALL.textResId)),
        SectionMenuItem(ViewerToolMode.PROPERTIES, appContextProvider.getString(ViewerToolMode.PROPERTIES.textResId)),
        SectionMenuItem(ViewerToolMode.SECTION_PLANE, appContextProvider.getString(ViewerToolMode.SECTION_PLANE.textResId)),
        SectionMenuItem(ViewerToolMode.SECTION_BOX, appContextProvider.getString(ViewerToolMode.SECTION_BOX.textResId))
    )

    private val hiddenObjectItems: List<SectionMenuItem> = listOf(
        SectionMenuItem(ViewerToolMode.SHOW_ALL, appContextProvider.getString(ViewerToolMode.SHOW_ALL.textResId)),
    )

    private fun renderFlowState(flowState: FlowStateManager.FlowState) {

        val bounds = flowStateManager.bounds
        // READY, SHOWN and FINISHED fall to the empty list and render nothing, and so does CLOSED
        // after it dismisses the view.
        val menuItems = when (flowState) {
            FlowStateManager.FlowState.STARTED -> allItems
            FlowStateManager.FlowState.STARTED_OBJECT_HIDDEN -> hiddenObjectItems
            FlowStateManager.FlowState.CLOSED -> {
                mvpView.dismiss()
                listOf<SectionMenuItem>()
            }
            else -> listOf()
        }

        // Publishing SHOWN comes back through the subscription, where SHOWN maps to an empty list,
        // so the show-and-publish step does not repeat.
        if (menuItems.isNotEmpty()) {
            mvpView.showActions(bounds, menuItems)
            flowStateManager.publishState(FlowStateManager.FlowState.SHOWN)
        }
    }

    private fun observeFlowState() {
        // States emitted while no view is attached are filtered out, but the subject replays its
        // latest value, so a freshly attached view still receives the current state.
        attachSubscription(flowStateManager.observeState()
            .applySchedulersRxV1()
            .filter { flowState -> isViewAttached }
            .subscribe{ flowState -> renderFlowState(flowState) }
        )
    }

    override fun attachView(mvpView: SectionMenuView) {
        super.attachView(mvpView)
        observeFlowState()
    }

    override fun onActionSelected(action: SectionMenuItem)  {
        // Selections that arrive while no view is attached are ignored.
        if (!isViewAttached) return

        when (action.entity) {
            ViewerToolMode.HIDE -> viewerStateManager.setMarkupVisibility(ViewerState.MarkupVisibility.HIDDEN)
            ViewerToolMode.ISOLATE -> viewerStateManager.setMarkupVisibility(ViewerState.MarkupVisibility.ISOLATED)
            ViewerToolMode.SHOW_ALL -> {
                viewerStateManager.setMarkupVisibility(ViewerState.MarkupVisibility.SHOWN)

                // SHOW_ALL also closes the filter panel if it is open.
                if (viewerStateManager.isFilterPanelOpenNow()) {
                    viewerStateManager.setFilterPanelOpen(false)
                }

            }
            ViewerToolMode.PROPERTIES -> {
                // Navigation to the properties screen happens only when a model part is held;
                // otherwise this choice does nothing.
                if (modelBrowserStateManager.part != null) {
                   viewerStateManager.setNavigationTarget(ViewerMode.modelPartProperties)
                }

            }
            ViewerToolMode.SECTION_PLANE -> {
                // Both section tools open the filter panel if needed before setting their
                // contextual section mode.
                if (!viewerStateManager.isFilterPanelOpenNow()) {
                    viewerStateManager.setFilterPanelOpen(true)
                }
                viewerStateManager.setSectionMode(ViewerState.SectionMode.CONTEXTUAL_PLANE)
            }
            ViewerToolMode.SECTION_BOX -> {
                if (!viewerStateManager.isFilterPanelOpenNow()) {
                    viewerStateManager.setFilterPanelOpen(true)
                }
                viewerStateManager.setSectionMode(ViewerState.SectionMode.CONTEXTUAL_BOX)

            }
        }
    }
}
