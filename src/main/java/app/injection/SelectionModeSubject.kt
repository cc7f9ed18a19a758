/*
 * Adds a state stream to ResultRequest. The BehaviorSubject starts at READY, so any new observer
 * of observeState gets the latest state at once. emitState pushes each new state to every current
 * observer.
 */
package app.injection

import rx.subjects.BehaviorSubject
import com.evrinex.bim.docs.data.model.base.subject.ResultRequest
import rx.Observable

open class SelectionModeSubject : ResultRequest<SelectionModeItem>() {
    open var stateSubject: BehaviorSubject<SelectionModeState> = BehaviorSubject.create(SelectionModeState.READY)
    open fun observeState(): Observable<SelectionModeState> = stateSubject
    open fun emitState(state: SelectionModeState) {
        stateSubject.onNext(state)
    }

    enum class SelectionModeState {
        READY,
        SELECTION_MODE_SELECTED,
        SELECTION_MODE_CLOSED
    }

    enum class ViewerRequestState {
        SELECTION_MODE_VIEWER_SETTINGS_REQUEST
    }
}
