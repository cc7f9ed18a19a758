package app.injection

import Wa.a_2
import com.evrinex.bim.docs.data.model.base.subject.ResultRequest
import rx.Observable

open class SelectionModeSubject : ResultRequest<SelectionModeItem>() {
    /**
     * Seeded with READY, which resetState in the presenter restores.
     */
    open var stateSubject: a_2<SelectionModeState> = a_2.j1(SelectionModeState.READY)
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
