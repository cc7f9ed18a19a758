/*
 * At construction, builds one list item per SelectionMode value, titled from its resource string.
 * When a view attaches, it settles on the active request. A stored request is reused; otherwise it
 * waits for the subject's initValue. Either way, the result is delivered through the io/main
 * transformer and saved. A click sends the item back for that request's code, but only when the
 * base class agrees the selection should change.
 */
package app.injection

import app.assignee.AppContextProvider
import app.util.AppUtils
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.Selectable
import com.evrinex.bim.docs.data.model.base.subject.Request
import com.evrinex.bim.docs.data.model.viewer.selectionmode.SelectionMode
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter
import rx.Observable

class SelectionModePresenter(
    private val mSelectionModeSubject: SelectionModeSubject,
    appContextProvider: AppContextProvider
) : SingleSelectionPresenter<SelectionModeItem, SelectionModeSubject, SelectionModeView>(mSelectionModeSubject) {
    /**
     * Stays null until attachView's subscription delivers a request; while it is null, clicks send
     * nothing.
     */
    private var currentRequest: Request<SelectionModeItem>? = null
    private val items: MutableList<SelectionModeItem>

    init {
        items = ArrayList()
        SelectionMode.values().forEach { selectionMode ->
            items.add(
                SelectionModeItem(
                    selectionMode,
                    appContextProvider.getString(selectionMode.resId)
                )
            )
        }
    }

    override fun attachView(mvpView: SelectionModeView) {
        super.attachView(mvpView)
        attachSubscription(
            Observable.just(currentRequest)
                // Without a stored request, fall back to the subject's initial one
                .switchMap { request ->
                    if (request != null) {
                        Observable.just(request)
                    } else {
                        mSelectionModeSubject.initValue
                    }
                }.compose(AppUtils2.getIoMainTransformer())
                .subscribe { request ->
                    currentRequest = request
                }
        )
    }

    /**
     * Returns the same list on every call, in SelectionMode declaration order, with no sorting.
     */
    override fun getSortedItemsList(): Observable<List<SelectionModeItem>> = Observable.just(items)

    override fun onItemClicked(selectable: SelectionModeItem, isSelected: Boolean) {
        selectItem(selectable as SelectionModeItem, isSelected)
    }

    fun selectItem(item: SelectionModeItem, isSelected: Boolean) {
        if (shouldChangeSelectedItem(item)) {
            currentRequest?.let {
                mSelectionModeSubject.sendResult(it.requestCode(), item)
            }
        }
    }

    /**
     * Called when the dialog is cancelled, so the next opening starts from READY.
     */
    fun resetState() {
        mSelectionModeSubject.emitState(SelectionModeSubject.SelectionModeState.READY)
    }
}
