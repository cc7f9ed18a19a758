/*
 * Modal presenter for the selranex screens. It reads the blocked flag from a boolean resource and
 * never locks the drawer. After a view attaches, it follows the shared filter state and shows or
 * hides the filter selection list modal to match.
 */
package dailylog.di

import app.assignee.AppContextProvider
import app.modal.ModalPresenter
import app.modal.ModalType
import app.modal.ModalView
import app.res.BoolResources
import app.state.FilterModel
import app.state.FilterModel.FilterState
import app.util.attachTo
import app.util.applySchedulersRxV1
import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import rx.Observable

class SelranexManagerPresenter(
    private val appContextProvider: AppContextProvider,
    private val selranexState: SelranexListModel,
    private val filterListStateManager: FilterModel,
    private val drawerLockedSubject: DrawerLockedSubject
) : ModalPresenter<SelranexEntity, SelranexSelectionState, SelranexFilterState>(selranexState, drawerLockedSubject) {

    override fun isBlocked() = appContextProvider.getBoolean(BoolResources.modal_blocked)

    /**
     * Emits a single false value, so the drawer is never locked for this modal.
     */
    override fun drawerLockChanges() = Observable.just(false)

    override fun attachView(mvpView: ModalView) {
        super.attachView(mvpView)
        // The base attach runs first, so a filter state emitted at once already has a view to show
        // the modal on.
        subscribeToFilters()
    }

    /**
     * Null states are dropped here, so the empty null branch below exists only to make the when
     * exhaustive.
     */
    private fun subscribeToFilters() = filterListStateManager.stateObservable.filter { it != null }.applySchedulersRxV1()
        .subscribe {
            when (it) {
                // Selected and selection states both keep the filter list shown. A details state
                // leaves the modal as it is.
                FilterState.FILTER_SELECTED, FilterState.FILTER_SELECTION -> showModal(ModalType.FILTER_SELECTION_LIST)
                FilterState.FILTER_NOT_OPENED -> hideModal(ModalType.FILTER_SELECTION_LIST)
                FilterState.FILTER_DETAILS -> {
                    /* Do nothing*/
                }
                null -> {
                }
            }
        }.attachTo(this)
}
