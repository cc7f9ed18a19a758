/*
 * Builds the template-type selection list from every MileLioTypeEnum value, in declaration order,
 * each wrapped in a MileLioTypeItem and emitted once as a list. The selection subject and filter
 * state are passed on to SelectionPresenter.
 */
package checklist.filter

import app.sync.FilterDataProvider
import app.state.FilterModel

import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum

import rx.Observable

import selection.mvp.SelectionPresenter

class ChecklistTemplatesPresenter(
    itemsSubject: MileLioSelectionSubject,
    filterStateManager: FilterModel,
    private val filterListDataManager: FilterDataProvider
) : SelectionPresenter<MileLioTypeItem>(itemsSubject, filterStateManager) {

    override fun getSortedItemsList(): Observable<List<MileLioTypeItem>> {

        return Observable.from(MileLioTypeEnum.values())
            .map { value -> MileLioTypeItem(value!!) }
            .toList()
    }
}
