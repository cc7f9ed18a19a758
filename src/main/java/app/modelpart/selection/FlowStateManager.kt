/*
 * Keeps the current flow state in a BehaviorSubject, which starts and resets at READY, beside a
 * rectangle the presenter uses as the menu anchor; clear() restores both and the section type.
 */
package app.modelpart.selection

import android.graphics.Rect
import app.state.ClearableStore
import viewer.tools.ViewerToolMode
import rx.subjects.BehaviorSubject
import rx.Observable

class FlowStateManager: ClearableStore {
    private val stateSubject = BehaviorSubject.create(FlowState.READY)

    var bounds = Rect(0, 0, 0, 0)
        private set
    private var sectionType:ViewerToolMode? =  ViewerToolMode.SECTION_PLANE

    override fun clear() {
        stateSubject.onNext(FlowState.READY)
        bounds = Rect(0, 0, 0, 0)
        sectionType =ViewerToolMode.SECTION_PLANE

    }

    fun setBounds(left: Double, top: Double, right : Double, bottom : Double) {
        // toInt() truncates toward zero, so 10.9 becomes 10.
        bounds = Rect(left.toInt(), top.toInt(), right.toInt() , bottom.toInt())
    }

    fun observeState() : Observable<FlowState> {
        // Consecutive equal states are dropped, but a new subscriber still gets the latest state
        // at once.
        return stateSubject.distinctUntilChanged()
    }

    fun publishState(state: FlowState) {
        stateSubject.onNext(state)
    }
    enum class FlowState {
        READY, STARTED, STARTED_OBJECT_HIDDEN, SHOWN, CLOSED, FINISHED
    }

}
