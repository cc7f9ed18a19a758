/*
 * Holds the state of an RFI form. The flow state and the current entity sit in two RxJava 1
 * BehaviorSubjects, which replay their latest value to new subscribers. Title, question, assignee
 * and the id lists for sheets, documents, photos and files are kept in plain fields. saveEntity
 * snapshots the entity and resetEntity restores that snapshot, while clear and resetForm return
 * everything to PENDING. The flow is exposed as RxJava 1 through observeFlow and as RxJava 2
 * through flowStream, with consecutive duplicates removed in both.
 */
package app.sync

import app.assignee.AppContextProvider
import app.prefs.SettingsRepository
import app.res.ResourceIds2
import providers.CreateRfiFlowStateManager
import app.state.ClearableStore
import app.util.AppUtils2
import com.evrinex.rfi.model.entity.RfiV2Entity
import hu.akarnokd.rxjava.interop.RxJavaInterop
import rfi.RfiFlowState
import rx.Observable
import rx.subjects.BehaviorSubject

open class RfiFormViewModel(
    private val appPreferencesProvider: SettingsRepository,
    open val appContextProvider: AppContextProvider
) : ClearableStore, CreateRfiFlowStateManager {

    /**
     * Starts at PENDING, so the first subscribers and getFlow see that state.
     */
    open val flowSubject: BehaviorSubject<RfiFlowState> = BehaviorSubject.create(RfiFlowState.PENDING)
    /**
     * Has no initial value, so getEntity returns null until something is published.
     */
    open val entitySubject: BehaviorSubject<RfiV2Entity> = BehaviorSubject.create()

    protected open var title: String = ""
    protected open var question: String = ""
    protected open var assignee: String = ""
    protected open var sheetIds: List<String> = emptyList()
    protected open var documentIds: List<String> = emptyList()
    protected open var photoIds: List<String> = ArrayList()
    protected open var fileIds: List<String> = ArrayList()
    protected open var savedEntity: RfiV2Entity? = null

    override fun observeFlow(): Observable<RfiFlowState> {
        // Setting the same state twice in a row emits it only once to each subscriber.
        return flowSubject.distinctUntilChanged()
    }

    override fun entityStream(): Observable<RfiV2Entity> {
        return entitySubject
    }

    override fun setFlow(flow: RfiFlowState) {
        flowSubject.onNext(flow)
    }

    override fun startSaving() {
        setFlow(RfiFlowState.EDIT_RFI_SAVING_STARTED)
    }

    override fun publishEntity(entity: RfiV2Entity) {
        entitySubject.onNext(entity)
    }

    override fun clearEntity() {
        // An RxJava 1 subject accepts null, and getEntity returns null afterwards.
        entitySubject.onNext(null)
    }

    /**
     * A copy is kept, because callers change the published entity in place.
     */
    override fun saveEntity() {
        // Without a current entity the snapshot becomes null, and a later resetEntity does
        // nothing.
        savedEntity = getEntity()?.copy()
    }

    /**
     * Publishes a copy of the saved entity; without one, the current entity stays.
     */
    override fun resetEntity() {
        savedEntity?.let { publishEntity(it.copy()) }
    }

    override fun clear() {
        setFlow(RfiFlowState.PENDING)
        // After clear, the entity reads as null and no snapshot remains, so resetEntity cannot
        // restore the old entity.
        entitySubject.onNext(null)
        title = ""
        question = ""
        assignee = ""
        sheetIds = emptyList()
        documentIds = emptyList()
        photoIds = ArrayList()
        fileIds = ArrayList()
        savedEntity = null
    }

    // An assignee counts only when it is set and differs from the placeholder text.
    override fun isQuestionSet(): Boolean {
        return !AppUtils2.isNullOrEmpty(assignee) &&
            assignee != appContextProvider.getString(ResourceIds2.assigneePlaceholder)
    }

    override fun hasTitle(): Boolean {
        return !AppUtils2.isNullOrEmpty(title)
    }

    override fun setTitleValue(title: String) {
        this.title = title
    }

    override fun setQuestionValue(question: String) {
        this.question = question
    }

    override fun assign(assignee: String?) {
        // A null assignee is stored as "", which isQuestionSet treats as unset.
        this.assignee = assignee ?: ""
    }

    override fun getEntity(): RfiV2Entity? {
        return entitySubject.value
    }

    override fun getFlow(): RfiFlowState? {
        return flowSubject.value
    }

    override fun resetForm() {
        clear()
    }

    override fun setSheetIdList(list: List<String>?) {
        // The !! throws NullPointerException for null, and the list is stored as given without a
        // copy.
        sheetIds = list!!
    }

    override fun setDocumentIdList(list: List<String>?) {
        documentIds = list!!
    }

    override fun setPhotoIdList(list: List<String>) {
        // Copied with toMutableList, so later changes to the caller's list do not reach this
        // field.
        photoIds = list.toMutableList()
    }

    override fun setFileIdList(list: List<String>) {
        fileIds = list.toMutableList()
    }

    override fun getSheetIdList(): List<String>? {
        return sheetIds
    }

    override fun getDocumentIdList(): List<String>? {
        return documentIds
    }

    open fun getPhotoIdList(): List<String> {
        return photoIds
    }

    open fun getFileIdList(): List<String> {
        return fileIds
    }

    override fun flowStream(): io.reactivex.Observable<RfiFlowState> {
        // Converts the same deduplicated flow to an RxJava 2 Observable for callers on that
        // library.
        return RxJavaInterop.toV2Observable(flowSubject.distinctUntilChanged())
    }

    override fun getAssigneeValue(): String {
        return assignee
    }
}
