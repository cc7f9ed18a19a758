/*
 * Tracks issue creation with two independent BehaviorSubjects: an IssueState that is
 * DisabledState, EnabledState or ReadyState, and a Boolean flag. enable and setReady change only
 * the state, while disable and setEnabled change only the flag, so the two can disagree. clear
 * resets both, to DisabledState and false.
 */
package app.state

import com.evrinex.bim.docs.data.model.issue.IssueType
import com.evrinex.bim.docs.data.model.storage.FileEntity
import rx.subjects.BehaviorSubject

open class IssueCreationStore : ClearableStore {

    private val state: BehaviorSubject<IssueState> = BehaviorSubject.create(DisabledState)
    private val enabled: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    override fun clear() {
        state.onNext(DisabledState)
        disable()
    }

    /**
     * Reads the Boolean flag, which stays false until setEnabled(true) is called.
     */
    open fun getEnabled(): Boolean? = enabled.getValue()

    /**
     * Callers must check isEnabledState first, because in DisabledState or ReadyState this throws
     * IllegalStateException instead of returning.
     */
    open fun getEnabledState(): EnabledState {
        val currentState = state.getValue()
        return if (currentState is EnabledState) {
            currentState
        } else {
            throw IllegalStateException("Attempting to get enabled state without checking if the state is enabled")
        }
    }

    open fun isEnabledState() = state.getValue() is EnabledState

    open fun isReady() = state.getValue() is ReadyState

    open fun disable() {
        enabled.onNext(false)
    }

    open fun setEnabled(clicked: Boolean) {
        enabled.onNext(clicked)
    }

    open fun enable(fileEntity: FileEntity, issueType: IssueType, issueId: String) {
        state.onNext(EnabledState(
                fileEntity = fileEntity,
                issueId = issueId,
                issueType = issueType
        ))
    }

    open fun setReady() {
        state.onNext(ReadyState)
    }

}
