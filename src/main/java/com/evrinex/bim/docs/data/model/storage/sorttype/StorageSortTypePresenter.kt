/*
 * Offers every StorageAdapterItem.StorageSortType value as a single-selection item and returns the
 * user's pick through the shared StorageSortTypeSubject. Items are built once at construction,
 * titled from each value's string resource, and emitted unchanged by getSortedItemsList.
 * attachView resolves the pending result request, and onItemClicked answers it with the clicked
 * item.
 */
package com.evrinex.bim.docs.data.model.storage.sorttype

import com.evrinex.bim.docs.data.model.base.subject.Request
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter
import app.assignee.AppContextProvider
import app.util.AppUtils2
import rx.Observable

/**
 * Presenter class responsible for providing the selectable storage sort types.
 */
class StorageSortTypePresenter(
    private val mStorageSortTypeSubject: StorageSortTypeSubject,
    appContextProvider: AppContextProvider
) : SingleSelectionPresenter<SelectableStorageSortType, StorageSortTypeSubject, StorageSortTypeMvpView>(mStorageSortTypeSubject) {

    /**
     * Filled once in init in enum declaration order, which is also the order the view receives,
     * since nothing here re-sorts it.
     */
    private val mSelectableTypes: MutableList<SelectableStorageSortType> = ArrayList()

    /**
     * Stays null until the subscription started in attachView delivers, so clicks arriving before
     * then send nothing.
     */
    private var mResultRequest: Request<SelectableStorageSortType>? = null

    init {
        StorageAdapterItem.StorageSortType.values().forEach {
            mSelectableTypes.add(
                SelectableStorageSortType(it, appContextProvider.getString(it.titleResId))
            )
        }
    }

    override fun getSortedItemsList(): Observable<List<SelectableStorageSortType>> {
        return Observable.just(mSelectableTypes)
    }

    fun onStorageSortTypeCanceled() {
        // Cancelling sends no result; it only resets the flow state to READY.
        mStorageSortTypeSubject.setStorageSortTypeFlowState(StorageSortTypeSubject.FlowState.READY)
    }

    override fun onItemClicked(item: SelectableStorageSortType, isSelected: Boolean) {
        // A result goes out only when the base class accepts the change and a request is held; the
        // request's own code is passed so the receiver can match it.
        if (shouldChangeSelectedItem(item)) {
            mResultRequest?.apply {
                mStorageSortTypeSubject.sendResult(requestCode(), item)
            }
        }
    }

    override fun attachView(mvpView: StorageSortTypeMvpView) {
        super.attachView(mvpView)
        // A request kept from an earlier attach is reused, so the subject's initValue is read only
        // while none is held yet.
        attachSubscription(
            Observable.just(mResultRequest)
                .flatMap { request -> request?.let { Observable.just(it) } ?: mStorageSortTypeSubject.initValue }
                .compose(AppUtils2.getIoMainTransformer<Request<SelectableStorageSortType>>())
                .subscribe { currentResultRequest: Request<SelectableStorageSortType> -> mResultRequest = currentResultRequest }
        )
    }
}
