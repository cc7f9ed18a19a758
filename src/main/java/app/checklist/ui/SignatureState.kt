/*
 * Holds the working state of one signature capture: the drawn SVG, the signed date, the signature
 * item being signed, and a status stream that observers follow. The three values are plain fields
 * that notify no one; only status changes are pushed through the relay.
 */
package app.checklist.ui

import app.relay.ValueRelay
import app.state.ClearableStore
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity
import java.util.Date
import rx.Observable

open class SignatureState : ClearableStore {

    /**
     * Signature Flow States
     */
    enum class SignatureStatus {
        READY,
        SIGNED,
        SAVE_TO_QUEUE,
        SAVED_TO_QUEUE,
        RESET,
        FINISHED,
    }

    private var savedSvg: String? = null
    private var signedDate: Date? = null
    private var signatureEntity: ChecklistSignatureItemEntity? = null
    /**
     * Seeded with READY; both setState and clear push into this relay.
     */
    private val stateSubject = ValueRelay.create(SignatureStatus.READY)

    open fun getSavedSvg(): String? = savedSvg

    open fun getSignatureEntity(): ChecklistSignatureItemEntity? = signatureEntity

    open fun getSignedDate(): Date? = signedDate

    open fun setState(state: SignatureStatus) = stateSubject.onNext(state)

    open fun getState(): Observable<SignatureStatus> {
        // Repeated equal statuses reach observers once, so SIGNED followed by SIGNED yields a
        // single SIGNED.
        return stateSubject.distinctUntilChanged()
    }

    open fun setSignatureEntity(signatureEntity: ChecklistSignatureItemEntity?) {
        this.signatureEntity = signatureEntity
    }

    open fun setSavedSvg(savedSvg: String?) {
        this.savedSvg = savedSvg
    }

    open fun setSignedDate(date: Date?) {
        this.signedDate = date
    }

    /**
     * Resets only the status; the SVG, date and entity keep their values.
     */
    override fun clear() {
        stateSubject.onNext(SignatureStatus.READY)
    }

}
