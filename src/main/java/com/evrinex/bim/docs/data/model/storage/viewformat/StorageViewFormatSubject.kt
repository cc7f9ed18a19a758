package com.evrinex.bim.docs.data.model.storage.viewformat

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest
import rx.subjects.BehaviorSubject
import rx.Observable

/**
 * [ResultRequest] subject used by [StorageViewFormatPresenter].
 */
open class StorageViewFormatSubject : ResultRequest<SelectableStorageViewFormat>() {

    /**
     * Starts at READY, and as a BehaviorSubject replays the latest state to each new subscriber.
     */
    open var storageFormatFlowStateSubject: BehaviorSubject<FlowState> = BehaviorSubject.create(FlowState.READY)

    /**
     * Returns the subject itself typed as Observable, so callers get that replay.
     */
    open fun getStorageFormat(): Observable<FlowState> {
        return storageFormatFlowStateSubject
    }

    open fun setStorageFormatFlowState(state: FlowState) {
        storageFormatFlowStateSubject.onNext(state)
    }

    /**
     * States for the flow of the Storage View format request
     */
    enum class FlowState {
        READY, STORAGE_FORMAT_SELECTED, STORAGE_FORMAT_CLOSED
    }

    /**
     * Codes used to identify relation between result request and the result callback.
     */
    enum class RequestCode {
        STORAGE_FORMAT_REQUEST
    }

}
