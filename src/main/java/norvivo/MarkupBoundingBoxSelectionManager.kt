/*
 * Holds the state shared by a bounding-box selection and its menu: the rectangle, the target kind,
 * the selected markup, the chosen action and a flow state published through a BehaviorSubject.
 * Writers set the fields, then push a state, and subscribers read the fields when it arrives.
 */
package norvivo

import android.graphics.Rect
import app.state.ClearableStore
import com.evrinex.bim.docs.data.model.markup.MarkupEntity
import markup.MarkupAction
import rx.Observable
import rx.subjects.BehaviorSubject

open class MarkupBoundingBoxSelectionManager : ClearableStore {
    private var mMarkupActionItemType: MarkupAction? = null
    /**
     * Starts at READY, so a new subscriber at once receives the current state.
     */
    private val mFlowStateSubject: BehaviorSubject<FlowState> = BehaviorSubject.create(FlowState.READY)
    private var mBoundingBoxRect: Rect = Rect(0,0,0,0)
    private var mBoundingBoxType: BoundingBoxType = BoundingBoxType.Layer
    private var mBoundingBoxMarkup: MarkupEntity? = null

    open val boundingBoxRect: Rect
        get() = mBoundingBoxRect

    open var boundingBoxType: BoundingBoxType
        get() = mBoundingBoxType
        set(value) { mBoundingBoxType = value }

    open var boundingBoxMarkup: MarkupEntity?
        get() = mBoundingBoxMarkup
        set(value) { mBoundingBoxMarkup = value }

    /**
     * Reading before any assignment throws, because the backing field starts null and clear never
     * resets it.
     */
    open var markupActionItemType: MarkupAction
        get() = mMarkupActionItemType!!
        set(value) { mMarkupActionItemType = value }

    /**
     * A state pushed twice in a row reaches subscribers only once.
     */
    open val flowState: Observable<FlowState> get() = mFlowStateSubject.distinctUntilChanged()

    override fun clear() {
        mFlowStateSubject.onNext(FlowState.READY)
        mBoundingBoxRect = Rect(0,0,0,0)
        mBoundingBoxType = BoundingBoxType.Layer
        mBoundingBoxMarkup  = null
    }

    /**
     * Doubles are truncated toward zero, so 10.9 becomes 10.
     */
    open fun setBoundingBoxRect(left: Double, top: Double, right: Double, bottom: Double) {
        mBoundingBoxRect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }

    open fun setFlowState(state: FlowState) {
        mFlowStateSubject.onNext(state)
    }

    enum class FlowState {
        /**
         * Manager is ready for use
         */
        READY,
        /**
         * Bounding box menu is to be shown
         */
        STARTED,
        /**
         * Menu has been shown
         */
        SHOWN,
        /**
         * LMV request is underway
         */
        LMV_REQUEST,
        /**
         * Menu is to be closed
         */
        CLOSED,
        FINISHED
    }
    enum class BoundingBoxType {
        Layer,
        Markup
    }
}
