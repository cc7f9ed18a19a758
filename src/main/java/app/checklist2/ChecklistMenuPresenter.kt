/*
 * Keeps the checklist menu view in step with shared streams. Main menu actions toggle the radio
 * buttons, the tab subject picks which action is shown as selected, and the submitted flag enables
 * or disables the options menu. All three subscriptions start when a view attaches. setSelectPage
 * writes the collapsed flag that ChecklistMainPresenter reads when it decides whether
 * downloaded-list results may switch tabs.
 */
package app.checklist2

import app.checklist.ChecklistAction
import app.checklist.ChecklistActionSubject
import app.presenters.ChecklistPresenter
import app.util.applySchedulersRxV1
import R.BasePresenter

class ChecklistMenuPresenter(
    private val checklistMainMenuActionSubject: ChecklistActionSubject,
    private val checklistListTabSelectSubject: ChecklistListTabSubject,
    private val checklistStateManager: ChecklistPresenter
) :
    BasePresenter<ChecklistView>() {

    private var checklistIds: MutableList<String>? = null

    private fun subscribeMainMenuActions() {
        // There is no distinctUntilChanged, so every action sets the visibility again. Only
        // SELECT_CHECKLIST shows the radio buttons; null or any other action hides them.
        attachSubscription(
            checklistMainMenuActionSubject.subject
                .applySchedulersRxV1()
                .subscribe { action ->
                    if (action != null && action == ChecklistAction.SELECT_CHECKLIST) {
                        mvpView.setRadioButtonVisible(true)
                    } else {
                        mvpView.setRadioButtonVisible(false)
                    }
                }
        )
    }

    private fun subscribeListTabSelection() {
        // Tab 0 (Downloaded) selects the remove-from-device action. Tab 1, a null from a cleared
        // selection, or any other value selects download.
        attachSubscription(
            checklistListTabSelectSubject.subject
                .applySchedulersRxV1()
                .subscribe { position ->
                    if (position == null || position != ChecklistDownloadState.DOWNLOADED.value) {
                        if (isViewAttached) {
                            mvpView.setSelectedPosition(ChecklistAction.DOWNLOAD.value)
                        }
                    } else {
                        if (isViewAttached) {
                            mvpView.setSelectedPosition(ChecklistAction.REMOVE_FROM_DEVICE.value)
                        }
                    }
                }
        )
    }

    private fun subscribeEditableState() {
        // onBackpressureLatest drops older flags when the consumer falls behind, so only the
        // newest one is applied. Nothing changes while the view reports that it is on the select
        // page.
        attachSubscription(
            checklistStateManager.observeSubmitted()
                .distinctUntilChanged()
                .onBackpressureLatest()
                .applySchedulersRxV1()
                .subscribe { isEditable ->
                    if (isViewAttached) {
                        if (!mvpView.isSelectPage()) {
                            mvpView.setOptionsMenuEnabled(isEditable!!)
                        }
                    }
                }
        )
    }

    override fun attachView(mvpView: ChecklistView?) {
        super.attachView(mvpView)
        subscribeMainMenuActions()
        subscribeListTabSelection()
        subscribeEditableState()
        // A new empty list replaces any earlier one on each attach.
        checklistIds = ArrayList()
    }

    fun sendMainMenuAction(action: ChecklistAction) {
        checklistMainMenuActionSubject.emit(action)
    }

    fun setSelectPage(isSelectPage: Boolean?) {
        // The main presenter reads this value through isCollapsed.
        checklistStateManager.setCollapsed(isSelectPage)
    }
}
