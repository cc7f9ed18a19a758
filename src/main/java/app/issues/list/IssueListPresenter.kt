/*
 * Loads one list-attribute request, sorts its items by title and shows them, and handles taps
 * either by toggling the item or by pushing its id to a selection subject. The key for that
 * subject is the uuid that attachView stores, so attachView must run before taps are handled.
 */
package app.issues.list

import app.di6.BaseListAttributeListPresenter
import app.di6.ListAttributeData
import app.di6.ListAttributeListView
import app.di6.ListAttributeStream
import app.util.AppUtils2
import app.util.NaturalOrderKey
import com.evrinex.bim.docs.data.model.base.subject.Request
import app.list.ListItem
import rx.Observable

open class IssueListPresenter<V : LocationFilterView>(
    listAttributeSubject: ListAttributeStream,
    private val locationSelectionSubject: SelectionSubjects
) : BaseListAttributeListPresenter<V>(listAttributeSubject) {
    private var searchText: String = ""

    /**
     * Returns early while a request is pending, so it subscribes at most once per request. It
     * takes only the first initValue, switches to that request's data, applies the IO/main
     * transformer and drops any result that arrives while no view is attached.
     */
    override fun subscribeToSubject() {
        if (pendingRequest != null) {
            return
        }
        val subscription = subject.initValue
            .first()
            .switchMap { requestValueObservable(it) }
            .compose(AppUtils2.getIoMainTransformer())
            .filter { checkViewAttached(it) }
            .subscribe { updateListItems(it) }

        attachSubscription(subscription)
    }

    override fun attachView(mvpView: V) {
        super.attachView(mvpView)
        searchText = mvpView.uuid
    }

    /**
     * Items of type 4 are re-selected with their selected flag flipped. Every other item sends its
     * id to the subject keyed by the uuid saved in attachView.
     */
    fun onItemSelected(selectedItem: ListItem) {
        if (selectedItem.type == 4) {
            selectItem(selectedItem.copy(selected = !selectedItem.selected))
            return
        }
        locationSelectionSubject.getSubject(searchText).onNext(selectedItem.id)
    }

    /**
     * Stores the request in pendingRequest before returning its value. This is what makes later
     * subscribeToSubject calls return early.
     */
    private fun requestValueObservable(request: Request<Observable<ListAttributeData>>): Observable<ListAttributeData> {
        pendingRequest = request
        return request.value()
    }

    private fun checkViewAttached(listAttributeData: ListAttributeData): Boolean {
        return isViewAttached
    }

    private fun updateListItems(listAttributeData: ListAttributeData) {
        // sortedWith builds a new list, so the data's own list keeps its order. The empty-state
        // flag is set before the items are shown.
        val sortedList: List<ListItem> = (listAttributeData.list as List<ListItem>).sortedWith(ListItemComparator())
        (mvpView as ListAttributeListView).showEmptyState(sortedList.isEmpty())
        (mvpView as ListAttributeListView).showItems(sortedList)
    }

    /**
     * Both arguments are cast to ListItem, so a comparison of any other type throws
     * ClassCastException. Order follows the comparison that NaturalOrderKey defines for the
     * titles.
     */
    class ListItemComparator<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int {
            return compareValues(
                NaturalOrderKey((o as ListItem).title),
                NaturalOrderKey((o1 as ListItem).title)
            )
        }
    }
}
