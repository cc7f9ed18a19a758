/*
 * Presenter that loads categorized list data, flattens it into header and item rows, and filters
 * it by search query. In subscribeToSubject, applyData stores each data set as state and then
 * emits true on clearSubject. Only after that does the search subscription, started in attachView,
 * pass queries on to filterCategories. Selecting an item clears the query by emitting null.
 * state.list is cast to a list of Category wherever it is read.
 */
package app.injection.fields

import app.di6.BaseListAttributeListPresenter
import app.di6.ListAttributeData
import app.di6.ListAttributeStream
import app.search.SearchTextSubject
import app.list.ListItem
import app.util.AppUtils2

open class NestedSelectionPresenter(override val subject: ListAttributeStream
        , protected val searchQuerySubject: SearchTextSubject
) : BaseListAttributeListPresenter<NestedSelectionView>(subject) {

    /**
     * It starts false, so queries are ignored until data has been applied. Each true makes
     * switchMap restart the query stream.
     */
    private val clearSubject: rx.subjects.BehaviorSubject<Boolean> = rx.subjects.BehaviorSubject.create(false)

    override fun subscribeToSubject() {
        // pendingRequest is set inside flatMap, so a later call subscribes again only if no
        // request has arrived yet.
        if (pendingRequest == null) {
            // With filtering enabled, every emission of the non-blocking stream is used. Otherwise
            // only the first emission of initValue is taken.
            val dataObservable = if (mvpView.isFilterEnabled) {
                subject.nonBlockingInitValue
            } else {
                subject.initValue
                    .first()
            }

            dataObservable?.let {
                attachSubscription(it.flatMap { d ->
                    pendingRequest = d
                    d.value()
                }
                    .compose(AppUtils2.getIoMainTransformer())
                    .filter { this.isViewAttached }
                    .subscribe { listAttributeData ->
                        applyData(listAttributeData)
                        // Transform categorized items
                        val flattenCategories = flattenCategories(state.list as List<Category>, !state.isRequired)
                        mvpView.showItems(flattenCategories)
                    })
            }


        }
    }

    /**
     * Only true values pass; distinctUntilChanged then drops a query equal to the previous one for the same data set.
     */
    private fun subscribeToSearch() {
        attachSubscription(
            clearSubject
                .filter { it }
                .switchMap { searchQuerySubject.subject.distinctUntilChanged() }
                .compose(AppUtils2.getIoMainTransformer())
                .filter { this.isViewAttached }
                .subscribe { query ->
                    filterCategories(query)
                })
    }

    override fun selectItem(selectedItem: ListItem?) {
        super.selectItem(selectedItem)
        // Now clear search query
        searchQuerySubject.emit(null)
    }

    override fun attachView(mvpView: NestedSelectionView) {
        super.attachView(mvpView)
        subscribeToSearch()
    }

    protected fun filterCategories(query: String?) {
        val filteredCategories = matchCategories(query)
        val isEmpty = filteredCategories.isEmpty()
        // The empty state is set first. When nothing matches, the list shown is left as it was,
        // not cleared.
        mvpView.showEmptyState(isEmpty)

        if (!isEmpty) {
            val flattenCategories = flattenCategories(filteredCategories, !state.isRequired)
            mvpView.showCategorizedItems(flattenCategories, query)
        }
    }

    private fun matchCategories(query: String?): List<Category> {
        // A null or empty query returns every category unchanged.
        if (query.isNullOrEmpty()) {
            return state.list as List<Category>
        }

        val filtered = ArrayList<Category>()
        val categories = state.list as List<Category>
        // Matching is case-insensitive. Example: for query "ab", a category holding "Cab" and
        // "Dog" becomes a copy holding only "Cab", and categories with no match are dropped.
        categories.forEach { category ->
            // Subfilter on each category
            val matches = category.items.filter { dropdown ->
                dropdown.title.contains(query, true)
            }

            if (!matches.isEmpty()) {
                // Calling copy() will return a new object of Category
                val filteredCategory = category.copy(items = matches)
                filtered.add(filteredCategory)
            }
        }
        return filtered
    }

    /**
     * Allow descendants to operate on list
     */
    protected fun flattenCategories(categories: List<Category>, showClear: Boolean): List<ListItem> {
        val flattenCategories = ArrayList<ListItem>()
        // Example: one category with two items and showClear true gives four rows: the clear row
        // (type 1), the header (type 3), then both items. No categories gives an empty list with
        // no clear row.
        if (categories.isNotEmpty()) {
            // Empty item to clear the field
            if (showClear) {
                flattenCategories.add(ListItem("", "", 1))
            }
            for (category in categories) {
                flattenCategories.add(ListItem(category.label, "", 3))
                flattenCategories.addAll(category.items)
            }
        }
        return flattenCategories
    }

    protected fun applyData(listAttributeData: ListAttributeData) {
        onApplyData(listAttributeData)

        // Start listening to search
        clearSubject.onNext(true)
    }

    protected open fun onApplyData(listAttributeData: ListAttributeData) {
        state = listAttributeData
    }
}
