package app.search.category

import app.di6.ListAttributeData
import app.di6.ListAttributeStream
import app.injection.fields.Category
import app.injection.fields.NestedSelectionPresenter
import app.list.ListItem
import app.search.SearchTextSubject
import app.util.AppUtils2
import rx.Observable

class CategoryFilterPresenter(subject: ListAttributeStream, searchQuerySubject: SearchTextSubject) :
        NestedSelectionPresenter(subject, searchQuerySubject) {

    /**
     * Holds the chosen ids, which override the selected flags of later data.
     */
    private val selectedCategoryIds = HashSet<String>()
    private var subscription: rx.Subscription? = null

    override fun onApplyData(data: ListAttributeData) {
        val value: ListAttributeData = when {
            // If current state is empty (no category chosen), then the selected items from the passed data becomes the state data
            state.list.isEmpty() -> {
                // On first data the ids are seeded from items already marked selected. Every list
                // entry must be a Category, or the cast throws.
                data.list.map { it as Category }
                        .forEach {
                            it.items
                                    .filter { item -> item.selected }
                                    .map { selectedItem -> selectedItem.id }
                                    .let {
                                        selectedCategoryIds.addAll(it)
                                    }
                        }
                data
            }

            // If current state has chosen categories, apply it into the passed data
            else -> {
                // Later data keeps its categories but takes each item's selected flag from
                // selectedCategoryIds, dropping the incoming flags.
                data.copy(list = data.list.map {
                    it as Category
                    it.copy(items = it.items.map { item: ListItem ->
                        item.copy(selected = selectedCategoryIds.contains(item.id))
                    })
                })
            }
        }

        state = value
    }

    override fun selectItem(selectedItem: ListItem?) {
        // A null item means clear every selection.
        if (selectedItem != null) {
            if (selectedItem.selected) {
                selectedCategoryIds.add(selectedItem.id)
            } else {
                selectedCategoryIds.remove(selectedItem.id)
            }
        } else {
            selectedCategoryIds.clear()
        }
        // Re-apply the state to refresh the selected flags, then filter again with the current
        // query.
        applyData(state)
        filterCategories(searchQuerySubject.currentValue)
    }

    fun subscribeToDone(doneObservable: Observable<Boolean>?) {
        doneObservable ?: return
        // Drops any earlier subscription so only one Done stream sends results.
        AppUtils2.unsubscribeQuietly(subscription)
        subscription = doneObservable
                .filter { it }
                .compose(AppUtils2.getIoTransformer())
                .subscribe {
                    // pendingRequest must be set by now, or the !! throws. The result list carries
                    // the selected ids instead of categories.
                    subject.sendResult(this.pendingRequest!!.requestCode(),
                            state.copy(list = selectedCategoryIds.toList()))
                    this.searchQuerySubject.emit(null)
                }
    }

}
