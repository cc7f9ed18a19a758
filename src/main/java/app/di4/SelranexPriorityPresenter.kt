/*
 * Offers every SelranexPriority value as the selectable list and keeps the view's reset button in
 * step with the current selection.
 */
package app.di4

import app.selectablelist.SelectableListPresenter
import app.state.FilterModel

import com.evrinex.bim.docs.data.model.selranex.SelranexPriority

import rx.Observable

class SelranexPriorityPresenter constructor(
    private val itemsSubject: SelranexPriorityMultiSelectionSubject,
    private val filterListStateManager: FilterModel
) : SelectableListPresenter<SelranexPriority, SelranexPriorityMultiSelectionSubject, SelranexPriorityView>(
    itemsSubject,
    filterListStateManager
) {

    override fun refreshView() {
        super.refreshView()
        if (isViewAttached) with(mvpView) {
            // Reset is enabled only for a partial selection. With an enum of three values, picking
            // one or two enables it, while picking none or all three disables it.
            setResetEnabled(selectedItems.isNotEmpty() && selectedItems.size != SelranexPriority.values().size)
        }
    }

    fun clearFilters() {
        clearSelection()
    }

    override fun getSortedItemsList(): Observable<List<SelranexPriority>> {
        return Observable.just(SelranexPriority.values().asList())
    }
}
