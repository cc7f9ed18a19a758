/*
 * Tracks which step a checklist signature flow is in, using a BehaviorSubject that starts at
 * READY, and keeps the captured signature entity, signed date and SVG string in plain fields.
 * Callers push steps with setState and watch them through getStateObservable. The fields are read
 * and written directly, apart from the stream. clear only puts the stream back to READY and leaves
 * the three fields unchanged.
 */
package app.checklist.signature

import app.state.ClearableStore
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity
import rx.Observable
import rx.subjects.BehaviorSubject
import java.util.Date
import javax.inject.Inject

/**
 * Holds signature related state.
 * A BehaviorSubject keeps the state stream, so every new subscriber gets the last emitted value.
 */
class ChecklistSignatureFlowStateManager @Inject constructor() : ClearableStore {

    /**
     * State of current signature handling.
     */
    enum class FlowState {
        READY,
        SIGNED,
        SAVE_TO_QUEUE,
        SAVED_TO_QUEUE,
        RESET,
        FINISHED
    }

    /**
     * Seeded with READY, so a subscriber that attaches before any setState call still receives
     * READY at once.
     */
    private val stateSubject = BehaviorSubject.create(FlowState.READY)

    private var signatureEntity: ChecklistSignatureEntity? = null
    private var signedDate: Date? = null // Signature date
    private var signatureSvg: String? = null // Signature vector image data

    override fun clear() {
        stateSubject.onNext(FlowState.READY)
    }

    fun getStateObservable(): Observable<FlowState> {
        // Consecutive equal states are dropped per subscriber. For example, setting SIGNED twice
        // in a row reaches each observer only once.
        return stateSubject.distinctUntilChanged()
    }

    fun getSignatureSvg(): String? {
        return signatureSvg
    }

    fun getSignatureEntity(): ChecklistSignatureEntity? {
        return signatureEntity
    }

    fun getSignedDate(): Date? {
        return signedDate
    }

    fun setState(state: FlowState) {
        stateSubject.onNext(state)
    }

    fun setSignatureEntity(signatureEntity: ChecklistSignatureEntity?) {
        this.signatureEntity = signatureEntity
    }

    fun setSignatureSvg(savedSvg: String?) {
        this.signatureSvg = savedSvg
    }

    fun setSignedDate(date: Date?) {
        this.signedDate = date
    }
}
