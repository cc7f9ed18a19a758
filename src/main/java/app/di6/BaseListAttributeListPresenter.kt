/*
 * Loads a list-attribute request from the shared stream, turns it into rows for the list view and
 * sends the user's choice back. Attaching a view subscribes to the stream's first request and
 * stores it as pendingRequest. Its observable runs through the io-to-main transformer, and the
 * loaded data is kept as state. selectItem answers the stored request's code with a copy of state
 * that carries the chosen item.
 */
package app.di6

import app.list.ListItem
import R.BasePresenter
import app.util.AppUtils
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.base.subject.Request
import rx.Observable

/**
 * The `Presenter` class for each specific list attribute type.
 */
open class BaseListAttributeListPresenter<V : ListAttributeListView>(open val subject: ListAttributeStream) : BasePresenter<V>() {

    /**
     * Set by handleRequest, and once set, later attaches skip subscribing; selectItem dereferences
     * it with !!, so selecting before any request arrives throws.
     */
    protected var pendingRequest: Request<Observable<ListAttributeData>>? = null

    protected var state = ListAttributeData("", emptyList())

    override fun attachView(mvpView: V) {
        super.attachView(mvpView)
        subscribeToSubject()
    }

    protected open fun subscribeToSubject() {
        if (pendingRequest != null) {
            return
        }
        attachSubscription(subject.initValue
                .first()
                .switchMap { this.handleRequest(it) }
                .compose(AppUtils2.getIoMainTransformer<ListAttributeData>())
                .filter { c -> this.checkViewAttached(c) }
                .subscribe { onDataLoaded(it) })
    }

    private fun onDataLoaded(c: ListAttributeData) {
        state = c
        val items = ArrayList<ListItem>()
        // For an optional attribute, a type-1 row is prepended, which the adapter draws as the
        // "None" text row; for example, two entries that are not required give three rows.
        if (!state.isRequired) {
            items.add(ListItem("", "", 1))
        }
        for (item in c.list) {
            // Any entry that is not a ListItem throws ClassCastException here.
            items.add(item as ListItem)
        }
        mvpView.showItems(items)
    }

    private fun checkViewAttached(c: ListAttributeData): Boolean {
        return isViewAttached
    }

    private fun handleRequest(request: Request<Observable<ListAttributeData>>): Observable<out ListAttributeData> {
        pendingRequest = request
        return request.value()
    }

    open fun selectItem(selectedItem: ListItem?) {
        val items: List<ListItem>

        // Only an item flagged selected counts; null or an unselected item means clearing the
        // choice.
        if (selectedItem != null && selectedItem.selected) {
            items = listOf(selectedItem)
        } else {
            items = emptyList()
        }

        // A required attribute can't be cleared, so an empty result is dropped and nothing is
        // sent.
        if (items.isEmpty() && state.isRequired) {
            return
        }

        subject.sendResult(pendingRequest!!.requestCode(), state.copy(list = items))
    }


}
