package com.evrinex.bim.docs.data.model.storage.sorttype

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest
import rx.subjects.BehaviorSubject
import rx.Observable

/**
 * [ResultRequest] subject used by [StorageSortTypePresenter].
 */
open class StorageSortTypeSubject : ResultRequest<SelectableStorageSortType>() {

    /**
     * Seeded with READY, so every subscriber gets a state at once, even before any setter call.
     */
    open var storageSortTypeFlowStateSubject: BehaviorSubject<FlowState> = BehaviorSubject.create(
        FlowState.READY
    )

    /**
     * Returns the subject itself typed as Observable, so callers see the latest state replayed.
     */
    open fun getStorageSortType(): Observable<FlowState> {
        return storageSortTypeFlowStateSubject
    }

    open fun setStorageSortTypeFlowState(state: FlowState) {
        storageSortTypeFlowStateSubject.onNext(state)
    }

    /**
     * States for the flow of the Storage Sort Type request
     */
    enum class FlowState {
        READY, STORAGE_SORT_TYPE_SELECTED, STORAGE_SORT_TYPE_CLOSED
    }

    /**
     * Codes used to identify relation between result request and the result callback.
     */
    enum class RequestCode {
        STORAGE_SORT_TYPE_REQUEST
    }

}
