/*
 * Holds the shared state of one markup edit session: a state stream that starts at READY, a list
 * of markup ids, the current edit action, a request id, a markup entity and two flags. Producers
 * push states through emitState, and observers read them through getStateObservable. The other
 * fields are plain getters and setters with no checks. clear resets only the state, the enabled
 * flag and the action; ids, request id, entity and the sheet-changed flag survive it.
 */
package app.sync

import com.evrinex.bim.docs.data.model.markup.MarkupEntity
import com.evrinex.bim.docs.data.model.viewer.markup.MarkupEditActionData
import app.state.ClearableStore
import app.util.AppUtils2
import relay.BehaviorRelay
import rx.Observable

class MarkupEditState : ClearableStore {

    enum class State2 {
        READY,
        STARTED,
        LMV_ASK_REQUEST,
        SAVE_TO_QUEUE,
        SAVED_TO_QUEUE,
        FINISHED
    }

    /**
     * Seeded with READY, so a subscriber gets a value even before the first emitState call.
     */
    private val stateSubject = BehaviorRelay.create(State2.READY)
    /**
     * A list, not a set: adding an id twice keeps both entries, remove drops only the first, and
     * containsMarkupId stays true while any copy remains.
     */
    private val markupIds = mutableListOf<String>()
    private var editAction: MarkupEditActionData? = null
    private var requestId: String? = null
    private var markupEntity: MarkupEntity? = null
    private var editMarkupEnabled = false
    private var editMarkupSheetChanged = false

    override fun clear() {
        emitState(State2.READY)
        setEditMarkupEnabled(false)
        editAction = null
    }

    fun addMarkupId(markupId: String) = markupIds.add(markupId)

    fun getStateObservable(): Observable<State2> = stateSubject

    fun getEditAction() = editAction

    fun getRequestId(): String {
        // Maps an unset id to an empty string instead of null, so callers can compare without a
        // null check.
        return if (!AppUtils2.isNullOrEmpty(requestId)) requestId!! else ""
    }

    fun getMarkupEntity() = markupEntity

    fun containsMarkupId(markupId: String) = markupIds.contains(markupId)

    fun isEditMarkupEnabled() = editMarkupEnabled

    fun isEditMarkupSheetChanged() = editMarkupSheetChanged

    fun isMarkupIdsEmpty() = markupIds.isEmpty()

    fun removeMarkupId(markupId: String) = markupIds.remove(markupId)

    fun setEditMarkupEnabled(enabled: Boolean) {
        editMarkupEnabled = enabled
    }

    fun setEditMarkupSheetChanged(changed: Boolean) {
        editMarkupSheetChanged = changed
    }

    fun emitState(state: State2) {
        stateSubject.onNext(state)
    }

    fun setEditAction(action: MarkupEditActionData) {
        editAction = action
    }

    fun setRequestId(requestId: String) {
        this.requestId = requestId
    }

    fun setMarkupEntity(updatedMarkupEntity: MarkupEntity) {
        markupEntity = updatedMarkupEntity
    }
}
