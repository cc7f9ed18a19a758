/*
 * Lists every StorageViewFormat value as a single-selection item and passes the chosen one back
 * through the shared StorageViewFormatSubject. The list is built in the constructor with titles
 * looked up from each value's string resource. Once attachView has obtained the pending result
 * request, a click answers it with that item.
 */
package com.evrinex.bim.docs.data.model.storage.viewformat

import com.evrinex.bim.docs.data.model.base.subject.Request
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter
import app.assignee.AppContextProvider
import app.util.AppUtils2
import rx.Observable

/**
 * Presenter class responsible for providing the selectable storage view formats.
 */
class StorageViewFormatPresenter(
    private val mStorageViewFormatSubject: StorageViewFormatSubject,
    appContextProvider: AppContextProvider
) : SingleSelectionPresenter<SelectableStorageViewFormat, StorageViewFormatSubject, StorageViewFormatMvpView>(mStorageViewFormatSubject) {

    /**
     * Built once in init in enum declaration order and emitted as is, so the view shows formats in
     * that order.
     */
    private val mSelectableTypes: MutableList<SelectableStorageViewFormat> = ArrayList()

    /**
     * Null until the attachView subscription emits; clicks before that are ignored.
     */
    private var mResultRequest: Request<SelectableStorageViewFormat>? = null

    init {
        StorageViewFormat.values().forEach {
            mSelectableTypes.add(
                SelectableStorageViewFormat(it, appContextProvider.getString(it.titleRes))
            )
        }
    }

    override fun getSortedItemsList(): Observable<List<SelectableStorageViewFormat>> {
        return Observable.just(mSelectableTypes)
    }

    fun onStorageViewFormatCanceled() {
        // Cancelling only resets the format flow state to READY and sends no result.
        mStorageViewFormatSubject.setStorageFormatFlowState(StorageViewFormatSubject.FlowState.READY)
    }

    override fun onItemClicked(item: SelectableStorageViewFormat, isSelected: Boolean) {
        // Sending needs both the base class's approval of the new selection and a held request,
        // whose code tags the result for its receiver.
        if (shouldChangeSelectedItem(item)) {
            mResultRequest?.apply {
                mStorageViewFormatSubject.sendResult(requestCode(), item)
            }
        }
    }

    override fun attachView(mvpView: StorageViewFormatMvpView) {
        super.attachView(mvpView)
        // Reuses a request already held from an earlier attach and falls back to the subject's
        // initValue only when none is held.
        attachSubscription(
            Observable.just(mResultRequest)
                .flatMap { request -> request?.let { Observable.just(it) } ?: mStorageViewFormatSubject.initValue }
                .compose(AppUtils2.getIoMainTransformer<Request<SelectableStorageViewFormat>>())
                .subscribe { currentResultRequest: Request<SelectableStorageViewFormat> -> mResultRequest = currentResultRequest }
        )
    }
}
