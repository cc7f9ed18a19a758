/*
 * Feeds the spec selection list from SelranexRepository and enables the view's reset button
 * whenever at least one spec is selected.
 */
package app.di4

import app.selectablelist.SelectableListPresenter
import app.state.FilterModel
import app.sync.FilterDataProvider
import app.sync.SelranexRepository
import app.util.toRxV1Observable

import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity

import rx.Observable

class SelranexSpecPresenter constructor(
    private val itemsSubject: SelranexSpecMultiSelectionSubject,
    private val filterListStateManager: FilterModel,
    private val filterListDataManager: FilterDataProvider,
    private val selranexDataManager: SelranexRepository
) : SelectableListPresenter<SelranexSpecEntity, SelranexSpecMultiSelectionSubject, SelranexSpecView>(
    itemsSubject,
    filterListStateManager
) {

    override fun refreshView() {
        super.refreshView()
        if (isViewAttached) with(mvpView) {
            // Unlike the priority list, selecting every spec still enables reset. Only an empty
            // selection disables it.
            setResetEnabled(selectedItems.isNotEmpty())
        }
    }

    fun clearFilters() {
        clearSelection()
    }

    override fun getSortedItemsList(): Observable<List<SelranexSpecEntity>> {
        // distinctUntilChanged drops back-to-back equal spec lists before the stream becomes an
        // RxJava 1 Observable, so a repeated list is not emitted again.
        return selranexDataManager.getSpecs().distinctUntilChanged().toRxV1Observable()
    }
}
