package providers

import com.evrinex.rfi.model.entity.RfiV2Entity
import rfi.RfiFlowState
import rx.Observable

/**
 * State of the RFI being created: the step of the create flow and the form's entity and values.
 */
interface CreateRfiFlowStateManager {

    fun observeFlow(): Observable<RfiFlowState>

    /**
     * The same flow steps, for callers on RxJava 2.
     */
    fun flowStream(): io.reactivex.Observable<RfiFlowState>

    fun setFlow(flow: RfiFlowState)

    fun getFlow(): RfiFlowState?

    fun startSaving()

    fun entityStream(): Observable<RfiV2Entity>

    fun publishEntity(entity: RfiV2Entity)

    fun clearEntity()

    /**
     * Keeps a copy of the current entity, which resetEntity brings back.
     */
    fun saveEntity()

    fun resetEntity()

    fun getEntity(): RfiV2Entity?

    fun isQuestionSet(): Boolean

    fun hasTitle(): Boolean

    fun setTitleValue(title: String)

    fun setQuestionValue(question: String)

    fun assign(assignee: String?)

    fun getAssigneeValue(): String

    fun resetForm()

    fun setSheetIdList(list: List<String>?)

    fun getSheetIdList(): List<String>?

    fun setDocumentIdList(list: List<String>?)

    fun getDocumentIdList(): List<String>?

    fun setPhotoIdList(list: List<String>)

    fun setFileIdList(list: List<String>)
}
