/*
 * Runs the edit form for one RFI held in rfiStore: user actions set a flow state on rfiStore, and
 * a combined stream of photo mode, flow state and the filtered RFI list drives handleState, which
 * opens pickers, shows dialogs and starts the save. Picker results for due date, assignee,
 * co-reviewers, distribution list and status are written back into the stored entity with
 * publishEntity and into rfiStore's own values. buildEntity then copies the view's text fields in
 * just before saving. attach binds the streams and fetches the current user, which supplies the
 * workflow type and permitted statuses. detach drops the view and disposes the subscriptions kept
 * in its two holders and its two disposable fields. A save moves through EDIT_RFI_SAVING_STARTED
 * and EDIT_RFI_SAVING_IN_PROGRESS to EDIT_RFI_SAVED or EDIT_RFI_SAVE_FAILURE.
 */
package rfi.edit

import com.evrinex.bim.docs.data.model.user.Assignee
import app.issue.model.PhotoFile
import app.issue.model.CymeTroMode
import app.issue.model.CymeTroState
import app.issue.model.RfiActionModeListener
import app.issue.model.AttachmentItem
import app.issue.model.RfiDependencies
import app.issue.model.RfiRepository
import app.issue.model.AssigneeInfo
import android.annotation.SuppressLint
import com.evrinex.rfi.model.CreateRfiSource
import com.evrinex.rfi.model.CreatedBy
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.RfiWorkflowType
import com.evrinex.rfi.model.WorkflowType
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.entity.UsersMeEntity
import com.evrinex.rfi.model.responses.PermittedStatus
import com.evrinex.rfi.model.view.CreateStateHolder
import app.subscriptions.SubscriptionBag
import app.selection.SourceSelectionSubject
import rfi.RfiFlowState
import rfi.RfiHelper
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import logging.Logger
import app.services.AnalyticsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ids.StringIds
import app.ui.popup.PhotoReviewPresenter
import rx.Observable
import rx.Subscription
import app.assignee2.AssigneeUtils
import app.assignee2.DateFormatter
import app.assignee2.ListUtils
import app.assignee2.applySchedulers
import app.assignee2.applyRx1Schedulers

/**
 * Collaborators are read from RfiDependencies when the presenter is constructed, and most of them
 * are non-null asserted, so building it before RfiDependencies is filled throws a
 * NullPointerException.
 */
internal class EditRfiPresenter : RfiFlowPresenter, KoinComponent {

    companion object

    private val rfiStore =
        RfiDependencies.createRfiFlowStateManager!!

    private val currentUserProvider =
        RfiDependencies.appContextProvider!!

    private val rfiDataRepository =
        RfiDependencies.filterListDataManager!!

    private val photoUploader =
        RfiDependencies.cymeTroState!!

    private val attachmentManager =
        RfiDependencies.rfiActionModeListener!!

    private val dateEmitter =
        RfiDependencies.datePickerSubject!!

    private val rfiApi =
        RfiDependencies.rfiDataManager!!

    private val statusProvider =
        RfiDependencies.statusSubject!!

    private val userRepository =
        RfiDependencies.assigneeProvider!!

    private val assigneeRepository =
        RfiDependencies.ownerSubject!!

    private val navigationStream =
        RfiDependencies.sourceSelectionSubject!!

    private val photoSourceEmitter =
        RfiDependencies.photoSubject!!

    private val managerIds =
        RfiDependencies.reviewerListSubject

    private val reviewerIds =
        RfiDependencies.managerListSubject

    /**
     * Holds the Rx1 subscriptions from applyRx1Schedulers chains; detach unsubscribes them through
     * ListUtils.unsubscribeAll and then empties the list.
     */
    private val subscriptions = ArrayList<Subscription>()
    /**
     * Holds the results of applySchedulers chains (user, photos, managers, reviewers); detach
     * clears it.
     */
    private val compositeSubscription = SubscriptionBag()

    private var view: RfiEditView? = null
    private var stateHolder: CreateStateHolder? = null
    /**
     * The pending date-picker result; refreshDueDate disposes the previous one before requesting
     * again, so only the latest picker result reaches onDueDateSelected.
     */
    private var dueDateSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * The pending assignee-picker result, replaced the same way by scheduleAssigneeUpdate.
     */
    private var assigneeSubscription: io.reactivex.disposables.Disposable? = null

    private val rfiTracker: AnalyticsManager =
        RfiDependencies.analyticsManager!!

    private val dateFormatter: DateFormatter by inject()
    private val rfiFormatter: RfiHelper by inject()

    /**
     * Set by applyUserAssignee and applyAssigneeEntity. While true, getAssigneeEntity skips the
     * lookup, so the assignee picker opens with no preselected user after the field was cleared.
     */
    private var isAssigneeEmpty = true

    /**
     * Filled in onUserLoaded and null before that; while null, applyStatus and buildEntity do not
     * apply the "openRev1" mapping.
     */
    private var workflowType: RfiWorkflowType? = null

    /**
     * Sorted ids from onManagersLoaded and onReviewersLoaded. setStatus accepts SUBMITTED only
     * when managers is non-empty and OPEN only when reviewers is non-empty.
     */
    private var managers: List<String> = emptyList()
    private var reviewers: List<String> = emptyList()

    private var createSource: CreateRfiSource? = null

    /**
     * The latest value from rfiApi.lastSyncDate (the current user's id), applied when the status
     * changes.
     */
    private var pendingAssigneeId: String? = null

    private fun logError(error: Throwable) {
        Logger.exception(error)
    }

    private fun onDelayedDueDate(date: Date) {
        onDueDateSelected(date)
    }

    private fun logAttachError(error: Throwable) {
        Logger.exception(error, "Creating photo attachment failed")
    }

    private fun logPhotoFailure(error: Throwable) {
        Logger.exception(error, "Creating photo attachment failed")
    }

    private fun logPhotoSuccess(o: Any?) {
        Logger.info("Photo Attachment created")
    }

    private fun logPhotoCreated(created: Boolean?) {
        Logger.info("Photo Attachment %s", if (created ?: false) "created" else "canceled")
    }

    /**
     * Emits the attachment id as the photo source, then moves the flow to IN_PHOTO; a null
     * attachment or id throws here.
     */
    override fun updateState(attachment: AttachmentItem?) {
        photoSourceEmitter.emitPhotoRfiSource(attachment?.id()!!)
        rfiStore.setFlow(RfiFlowState.IN_PHOTO)
    }

    /**
     * Binds the picked file to photoUploader, keyed by this class's name, and moves to
     * IN_PHOTO_REVIEW. The returned flag is used only for the log line in logPhotoCreated.
     */
    private fun onPhotoReceived(created: PhotoFile?): Boolean {
        return if (created != null) {
            photoUploader.bindFile(created, this::class.java.name)
            rfiStore.setFlow(RfiFlowState.IN_PHOTO_REVIEW)
            true
        } else {
            false
        }
    }

    /**
     * Dispatches on the flow state. mode is read only for IN_PHOTO_REVIEW and userFilters only for
     * EDIT_RFI_SAVED. The editor states hide any open dialog before opening their screen.
     */
    private fun handleState(it: Triple<CymeTroMode?, RfiFlowState?, List<Any>?>?) {

        val mode = it?.first

        val state = it?.second

        val userFilters = it?.third

        when(state) {

            RfiFlowState.EDIT_RFI_DUE_DATE -> {
                // Subscribes to the date picker before the screen opens. The pick arrives in
                // onDueDateSelected, which returns the flow to EDIT_RFI_STARTED.
                refreshDueDate()
                view?.hideDialog()
                view?.openNextScreen()
            }

            RfiFlowState.EDIT_RFI_CO_REVIEWERS -> {
                loadManagers()
                view?.hideDialog()
                view?.openCoReviewersScreen()
            }

            RfiFlowState.EDIT_RFI_DISTRIBUTION_LIST -> {
                loadReviewers()
                view?.hideDialog()
                view?.openDistributionListScreen()
            }

            RfiFlowState.EDIT_RFI_ASSIGNED_TO -> {
                // Starts the assignee fetch; its result is treated as a selection by
                // onAssigneeSelected.
                scheduleAssigneeUpdate()
                view?.hideDialog()
                view?.openAssignToScreen()
            }

            RfiFlowState.EDIT_RFI_STATUS -> {
                // Hands the current status, with DRAFT as the default when unset, to
                // attachmentManager along with statusProvider.
                startStatusPolling()
                view?.hideDialog()
                view?.openNextScreen()
            }

            // Every picker returns here (a pick or back): its child screen closes and Done follows
            // the form again.
            RfiFlowState.EDIT_RFI_STARTED -> {
                view?.openPhotoPicker()
                view?.closeScreen()
                updateSaveEnabled()
            }

            RfiFlowState.IN_GALLERY -> {
                view?.hideDialog()
                view?.openPhotoPicker()
            }

            // Acts only on a handled markup mode: REVIEW opens the review screen, and its result
            // is attached before the review screen is left.
            RfiFlowState.IN_PHOTO_REVIEW -> {
                if(attachmentManager.isHandledMarkupMode(mode)) {
                    attachmentManager.handleMarkupResult(mode, rfiStore, this)
                    if(mode != PhotoReviewPresenter.ReviewState.REVIEW) view?.closeScreen()
                }
            }

            RfiFlowState.EDIT_RFI_SAVING_STARTED -> {
                view?.hideDialog()
                view?.showSaveIssueDialog()
                // Done stays disabled while the save runs, so a second tap cannot start another
                // save.
                view?.setDoneEnabled(false)
                saveRfi()
                // onRfiSaved and onRfiSaveFailed act only while the flow is in this state, which
                // is set here after the save has been started.
                rfiStore.setFlow(RfiFlowState.EDIT_RFI_SAVING_IN_PROGRESS)
            }

            // A re-emission of the combined stream while waiting, such as a new photo mode or
            // filter list, lands here and does nothing.
            RfiFlowState.EDIT_RFI_SAVING_IN_PROGRESS -> {

            }

            // The saved RFI is run through the user's stored RFI filters; the toast depends on
            // whether it is still in the filtered list. Both the stored entity and userFilters
            // must be non-null here.
            RfiFlowState.EDIT_RFI_SAVED -> {
                view?.dismissSaveIssueDialog()
                // applyRfiFilters takes a list, so the single stored entity is wrapped. Example:
                // if the filters drop it, the result is empty and rfiSaved is shown; if it stays,
                // rfiSavedAttachmentsPending is shown.
                val rfi = arrayOf(rfiStore.getEntity()!!).asList()
                val updatedRfi = rfiDataRepository.applyRfiFilters(rfi, userFilters!!)
                view?.showToast(if(ListUtils.isCollectionEmpty(updatedRfi)) StringIds.rfiSaved else StringIds.rfiSavedAttachmentsPending)
                rfiStore.setFlow(RfiFlowState.FINISHED)
            }

            RfiFlowState.EDIT_RFI_SAVE_FAILURE -> {
                view?.dismissSaveIssueDialog()
                // Done is re-enabled so the user can retry through done().
                view?.setDoneEnabled(true)
                view?.showGenericError()
            }

            else -> {
                // Covers a null state, FINISHED, IN_PHOTO and any other state that has no branch
                // above.
                Logger.error("state not handled")
            }
        }
    }

    private fun hasView(): Boolean {
        return view != null
    }

    override fun isAttached(): Boolean = hasView()

    override fun showMarkupReview() {
        // Fails with a NullPointerException if RfiDependencies has no screenUtil.
        RfiDependencies.screenUtil!!.showReviewPhoto()
    }

    override fun clearFocus() {
        uploadPhotoFile()
    }

    /**
     * Returns null for a null or empty id without asking the repository.
     */
    private fun findUserById(userId: String?): AssigneeInfo? {
        if(!ListUtils.isEmptyString(userId)) {
            return userRepository.getAssignee(userId)
        }
        return null
    }

    private fun onCombinedState(x: Triple<CymeTroMode?, RfiFlowState?, List<Any>?>) {
        handleState(x)
    }

    /**
     * The save subscription is not kept in any holder, so detach does not cancel it. Its callbacks
     * touch only rfiStore and the tracker, not the view.
     */
    @SuppressLint("CheckResult")
    private fun saveRfi() {
        val rfi = buildEntity()
        // deleteRfi is the repository's create: it stores the new RFI and queues its create action
        // (saveRfi discards one).
        rfiApi.deleteRfi(rfi)
            .applySchedulers()
            .subscribe({ onRfiSaved() }, { onRfiSaveFailed(it) })
    }

    private fun onRfiSaved() {
        Logger.debug("RFI saved.")
        rfiTracker.trackRfiSaved()
        // If the flow has moved on in the meantime (discard sets FINISHED, for example), a late
        // result does not overwrite it.
        if (rfiStore.getFlow() == RfiFlowState.EDIT_RFI_SAVING_IN_PROGRESS) {
            rfiStore.setFlow(RfiFlowState.EDIT_RFI_SAVED)
        }
    }

    private fun onRfiSaveFailed(error: Throwable) {
        Logger.exception(error, "RFI save failed")
        if (rfiStore.getFlow() == RfiFlowState.EDIT_RFI_SAVING_IN_PROGRESS) {
            rfiStore.setFlow(RfiFlowState.EDIT_RFI_SAVE_FAILURE)
        }
    }

    /**
     * Copies the view's title, question, location and suggested answer into the stored entity,
     * together with the assignee and the two id lists that the pickers stored in rfiStore, then
     * publishes it. With no view attached, the stored entity is returned unchanged. A missing
     * entity throws. Example: under the EU workflow, an entity whose v2Status is OPEN leaves with
     * status "openRev1".
     */
    private fun buildEntity(): RfiV2Entity {
        val entity = rfiStore.getEntity()
        if (hasView()) {
            val title = view?.getRfiTitle()
            val question = view?.getQuestion()
            val location = view?.getLocation()
            entity?.title = title
            entity?.question = question
            entity?.rfiLocation = location
            entity?.rfiAssignedTo = rfiStore.getAssigneeValue()
            entity?.coReviewers = rfiStore.getSheetIdList()
            entity?.distributionList = rfiStore.getDocumentIdList()
            entity?.suggestedAnswer = view?.getSuggestedAnswer()
            // EU workflow stores an open RFI as its first revision
            val type = workflowType
            if (type != null && type == RfiWorkflowType.EU) {
                if (entity!!.v2Status == RfiV2Status.OPEN) {
                    entity.status = "openRev1"
                }
            }
            rfiStore.publishEntity(entity!!)
        }
        return entity!!
    }

    private fun onPhotosLoaded(photos: List<AttachmentItem>?) {
        if(hasView()) {
            view?.showPhotos(photos)
        }
    }

    /**
     * Called after every title, question, assignee and status change. Done is enabled only when
     * rfiStore has both a title and a question.
     */
    private fun updateSaveEnabled() {
        view?.setDoneEnabled(rfiStore.hasTitle() && rfiStore.isQuestionSet())
    }

    override fun setSource(source: CreateRfiSource) {
        this.createSource = source
    }

    /**
     * Text reaches the store only when the field loses focus here; typing goes through
     * onQuestionTextChanged.
     */
    override fun onQuestionFocusChanged(question: String, hasFocus: Boolean) {
        if(hasView()) {
            if(!hasFocus) {
                onQuestionTextChanged(question)
            }
        }
    }

    override fun onTitleRestored(title: String) {
        rfiStore.setTitleValue(title)
        updateSaveEnabled()
    }

    fun setQuestion(question: String) {
        rfiStore.setQuestionValue(question)
        updateSaveEnabled()
    }

    fun setManagersText(text: String?) {
        view?.setCoReviewers(text)
    }

    fun setReviewersText(text: String?) {
        view?.setDistributionList(text)
    }

    /**
     * The stored value may be the localized "unassigned" string, which resolveAssignee, attach and
     * onUserLoaded treat as no assignee.
     */
    fun saveAssigneeText(text: String?) {
        rfiStore.assign(text)
        updateSaveEnabled()
    }

    /**
     * Runs each time the distribution-list editor opens. Each emitted id list is turned into names
     * in applyReviewers and stored with setDocumentIdList, which buildEntity reads as
     * distributionList.
     */
    @SuppressLint("CheckResult")
    fun loadReviewers() {
        compositeSubscription.add(
            reviewerIds.applySchedulers()
                .subscribe(
                    { onReviewerIds(it) }))
    }

    private fun onReviewerIds(ids: List<String>) {
        applyReviewers(ids)
    }

    @SuppressLint("CheckResult")
    fun loadManagers() {

        compositeSubscription.add(
            managerIds.applySchedulers()
                .subscribe(
                    { onManagerIds(it) }))
    }

    private fun onManagerIds(ids: List<String>) {
        applyManagers(ids)
    }

    private fun logManagerError(it: Throwable) {
        Logger.error("Couldn't fetch managers")
        Logger.exception(it)
    }

    /**
     * Example: a stored value of "" or the localized "unassigned" string gives null, and a user id
     * gives the repository's entry for it. The view's context is needed to read the marker string.
     */
    private fun resolveAssignee(): AssigneeInfo? {

        val rfiAssigneeId = rfiStore.getAssigneeValue()

        var assignee: AssigneeInfo? = null

        if(!ListUtils.isEmptyString(rfiAssigneeId)) {

            val resIds = view?.getNonNullContext()?.getString(StringIds.unassigned)

            if(rfiAssigneeId != resIds) {
                assignee = userRepository.getAssignee(rfiAssigneeId)
            }
        }

        return assignee
    }

    /**
     * Writes the user's oxygenId both into the entity's rfiAssignedTo and into the store's
     * assignee value, so the later buildEntity copies the same id.
     */
    private fun setAssignee(assignedTo: AssigneeInfo) {
        val rfi = rfiStore.getEntity()
        rfi?.rfiAssignedTo = assignedTo.oxygenId()
        rfiStore.publishEntity(rfi!!)
        rfiStore.assign(assignedTo.oxygenId())
    }

    /**
     * Formats the name with the app-level resources, whereas applyAssigneeEntity uses
     * AssigneeUtils.getAssigneeText with the view's context.
     */
    private fun applyUserAssignee(assignedTo: AssigneeInfo?) {
        if(assignedTo != null)
        {
            view?.setAssignedToName(AssigneeUtils.formatAssigneeName(currentUserProvider.resources,
                assignedTo
            ))
            isAssigneeEmpty = false
        }
        else{
            isAssigneeEmpty = true
            view?.clearAssignedTo()
        }
    }

    /**
     * toBlocking().first() blocks the calling thread until entityStream emits. It throws if the
     * stream completes without a value.
     */
    private fun formatDueDate(): String? {
        val entity = rfiStore.entityStream().toBlocking().first() as RfiV2Entity?
        val dueDate = dateFormatter.parseDate(entity?.dueDate)
        return rfiFormatter.formatSelectedDate(dueDate, view?.getNonNullContext())
    }

    /**
     * Ignored when no view is attached. The server date string is derived only when a display
     * string came back; otherwise null is stored as the due date.
     */
    private fun onDueDateSelected(date: Date?) {
        if(hasView())
        {
            Logger.debug("Due DateSelected : %s", date)
            val formattedDate = rfiFormatter.formatSelectedDate(date, view?.getNonNullContext())
            showDueDate(formattedDate)
            val formattedServerDate = if(formattedDate != null) dateFormatter.formatServerDate(date!!) else null
            rfiStore.setFlow(RfiFlowState.EDIT_RFI_STARTED)
            saveDueDate(formattedServerDate)
        }
    }

    /**
     * Throws if rfiStore holds no entity, because the entity is published with a non-null
     * assertion.
     */
    private fun saveDueDate(date: String?) {
        val entity = rfiStore.getEntity()
        entity?.rfiDueDate = date
        rfiStore.publishEntity(entity!!)
    }

    private fun showDueDate(formattedDate: String?) {
        if(formattedDate != null)
        {
            view?.setDueDate(formattedDate)
        }
        else{
            view?.setDueDateEmpty()
        }
    }

    private fun applyAssigneeEntity(anEntity: AssigneeInfo?) {
        if(anEntity != null)
        {
            view?.setAssignedToName(AssigneeUtils.getAssigneeText(anEntity,
                view?.getNonNullContext(), true
            ))
            isAssigneeEmpty = false
        }
        else{
            isAssigneeEmpty = true
            view?.clearAssignedTo()
        }
    }

    /**
     * Blocks on entityStream like formatDueDate. It returns null when the entity has no assignedTo
     * or the field was last cleared.
     */
    private fun getAssigneeEntity(): AssigneeInfo? {
        val entity = rfiStore.entityStream().toBlocking().first() as RfiV2Entity?

        var assignee: AssigneeInfo? = null
        val assignedTo = entity?.assignedTo
        if(!ListUtils.isEmptyString(assignedTo) && !isAssigneeEmpty)
        {
            assignee = userRepository.getAssignee(assignedTo) as AssigneeInfo
        }
        return assignee
    }

    /**
     * Returns the flow to EDIT_RFI_STARTED, which closes the picker screen through handleState,
     * then stores the id and shows the name.
     */
    private fun onAssigneeSelected(userEntityAbs: AssigneeInfo) {
        if(hasView())
        {
            Logger.debug("Assignee Selected: %s", userEntityAbs)
            rfiStore.setFlow(RfiFlowState.EDIT_RFI_STARTED)
            setAssignee(userEntityAbs)
            applyUserAssignee(userEntityAbs)
        }
    }

    private fun onDelayedAssignee(anEntity: AssigneeInfo?) {
        // Throws if fetchUser emits null.
        onAssigneeSelected(anEntity!!)
    }

    /**
     * Disposes any earlier request, seeds fetchUser with the current assignee (or null), and
     * delays the result by 100 ms before treating it as a selection. No error callback is given.
     */
    private fun scheduleAssigneeUpdate() {
        assigneeSubscription?.dispose()

        val assigneeEntity = getAssigneeEntity()

        assigneeSubscription = assigneeRepository.fetchUser(AssigneeUtils.asUser(assigneeEntity))
            .delay(100, TimeUnit.MILLISECONDS)
            .applySchedulers()
            .subscribe { onDelayedAssignee(it as AssigneeInfo?) }
    }

    /**
     * Seeds the date picker with the entity's current due date, delays the result by 100 ms, and
     * logs errors instead of showing them.
     */
    private fun refreshDueDate() {
        dueDateSubscription?.dispose()

        val entity = rfiStore.entityStream().toBlocking().first() as RfiV2Entity?
        val date = dateFormatter.parseDate(entity?.dueDate)
        dueDateSubscription = dateEmitter.requestDateAsV2(date)
            .delay(100, TimeUnit.MILLISECONDS)
            .applySchedulers()
            .subscribe({ onDelayedDueDate(it) }, { logError(it) })
    }

    /**
     * firstOrError takes one snapshot of the attachment list. It is called on attach and again
     * after each successful upload.
     */
    private fun loadPhotos() {
        compositeSubscription.add(
            rfiApi.getRfiAttachments(rfiStore.getEntity()).applySchedulers().firstOrError().subscribe(
                { onPhotosLoaded(it) }
            )
        )
    }

    /**
     * Reports the workflow and creator role to analytics, then opens the assignee editor. The
     * editor opens only after the current user has loaded. A null entity makes the cast throw.
     */
    private fun onWorkflowLoaded(usersMe: UsersMeEntity) {

        val workflow = usersMe.workflowType

        val mapped = WorkflowType.mapWorkflowType(workflow?.key)

        val createdBy = CreatedBy.determineCreatedBy(usersMe.userRole, usersMe.workflowRoles)

        rfiTracker.setWorkflow(rfiStore.getEntity() as RfiV2Entity, createdBy, createSource, mapped)
        markAssigneeEdit()
    }

    /**
     * The ids are turned into names against userRepository and joined with ", ". Both the text and
     * the stored ids are updated only while a view is attached.
     */
    private fun applyManagers(ids: List<String>) {
        if (hasView()) {
            val context = view?.getNonNullContext()
            setManagersText(ListUtils.resolveAssigneeNames(ids, context!!, userRepository).joinToString())
            rfiStore.setSheetIdList(ids)
        }
    }

    private fun applyReviewers(ids: List<String>) {
        if (hasView()) {
            val context = view?.getNonNullContext()
            setReviewersText(ListUtils.resolveAssigneeNames(ids, context!!, userRepository).joinToString())
            rfiStore.setDocumentIdList(ids)
        }
    }

    /**
     * Without the user's permitted statuses, the assignee field is disabled.
     */
    private fun onUserError(e: Throwable) {
        Logger.exception(e)
        view?.setAssignedToEnabled(false)
    }

    fun markAssigneeEdit() {
        rfiStore.setFlow(RfiFlowState.EDIT_RFI_ASSIGNED_TO)
    }

    override fun discard()
    {
        view?.closeScreen()
        // As after a save, FINISHED closes the create form where it is shown as a modal.
        rfiStore.setFlow(RfiFlowState.FINISHED)
    }

    /**
     * The view is set first because most later steps check hasView. The stored co-reviewer,
     * distribution and assignee values are then shown again in the view, for example when a new
     * view attaches to the same store.
     */
    override fun attach(v: RfiEditView, state: CreateStateHolder?) {
        this.view = v
        this.stateHolder = state

        attachmentManager.setInCreate(true)
        showDueDate(formatDueDate())
        bindStreams()

        loadUserMe()
        bindNavigation()
        loadPhotos()
        bindRfiSubject()
        bindPendingAssignee()

        if(rfiStore.getSheetIdList() != null)
        {
            applyManagers(rfiStore.getSheetIdList()!!)
        }
        if(rfiStore.getDocumentIdList() != null)
        {
            applyReviewers(rfiStore.getDocumentIdList()!!)
        }

        // The assignee is shown again unless the stored value is empty or the localized
        // "unassigned" marker.
        val assignedTo = rfiStore.getAssigneeValue()
        if(assignedTo.isNotEmpty())
        {
            val resIds = view?.getNonNullContext()?.getString(StringIds.unassigned)
            if(assignedTo != resIds)
            {
                applyAssigneeEntity(findUserById(rfiStore.getAssigneeValue()))
            }
        }

        val entity = rfiStore.getEntity()

        // Rewrites entity.status from v2Status; a null v2Status stores the DRAFT value.
        applyStatus(entity?.v2Status)

        view?.setStatus(rfiStore.getEntity()?.v2Status)
    }

    /**
     * skip(1) drops the first emission, so only a later null (the photo source cleared) returns
     * the flow to EDIT_RFI_STARTED.
     */
    private fun bindRfiSubject() {
        subscriptions.add(
            photoSourceEmitter.getSubject().skip(1).filter{ it == null }.applyRx1Schedulers().subscribe{ rfiStore.setFlow(RfiFlowState.EDIT_RFI_STARTED) })
    }

    override fun onTitleFocusChanged(title: String, hasFocus: Boolean) {
        if(hasView())
        {
            if(!hasFocus)
            {
                onTitleTextChanged(title)
            }
        }
    }

    /**
     * The trim removes spaces and control characters only for the error check; the raw title is
     * still stored. Example: "   " shows the title error and is stored as typed.
     */
    override fun onTitleTextChanged(title: String) {
        if(hasView())
        {
            val isTitleEmpty = ListUtils.isEmptyString(title.trim { it <= ' ' })
            view?.setTitleError(isTitleEmpty)
            onTitleRestored(title)
        }
    }

    override fun openStatusEditor() {
        rfiStore.setFlow(RfiFlowState.EDIT_RFI_STATUS)
    }

    /**
     * Example: picking OPEN while reviewers is empty clears the status shown in the view and
     * leaves entity.status unchanged. A non-DRAFT status sets rfiAssignedTo to pendingAssigneeId,
     * empties the field and unlocks it. DRAFT shows and stores the pending user and locks the
     * field.
     */
    override fun setStatus(status: RfiV2Status) {
        if(hasView())
        {
            Logger.debug("Status Selected: %s", status)
            rfiStore.setFlow(RfiFlowState.EDIT_RFI_STARTED)

            when(status)
            {
                RfiV2Status.OPEN -> {
                    setStatusIfReady(status, reviewers)
                }

                RfiV2Status.SUBMITTED -> {
                    setStatusIfReady(status, managers)
                }

                else -> {
                    view?.setStatus(status)
                    applyStatus(status)
                }
            }

            if(status != RfiV2Status.DRAFT)
            {
                rfiStore.getEntity()?.rfiAssignedTo = pendingAssigneeId
                applyAssigneeEntity(null)
                view?.setAssignedToEnabled(true)
            }
            else{
                applyAssigneeEntity(findUserById(pendingAssigneeId))
                rfiStore.assign(pendingAssigneeId)
                view?.setAssignedToEnabled(false)
            }
            updateSaveEnabled()
        }
    }

    private fun bindPendingAssignee() {
        subscriptions.add(rfiApi.lastSyncDate
            .applyRx1Schedulers()
            .subscribe {
                pendingAssigneeId = it
            })
    }

    private fun setStatusIfReady(status: RfiV2Status, data: List<String>) {
        if(data.isNotEmpty()) {
            view?.setStatus(status)
            applyStatus(status)
        }
        else{
            view?.setStatus(null)
        }
    }

    /**
     * Example: null stores DRAFT's value, OPEN under the EU workflow stores "openRev1", and
     * SUBMITTED stores SUBMITTED.value. Throws if rfiStore holds no entity.
     */
    private fun applyStatus(status: RfiV2Status?) {
        val entity = rfiStore.getEntity()
        val anEntity = if(status == RfiV2Status.OPEN && workflowType == RfiWorkflowType.EU) "openRev1" else status?.value ?: RfiV2Status.DRAFT.value
        entity?.status = anEntity
        rfiStore.publishEntity(entity!!)
    }

    /**
     * When v2Status is unset, the entity's status is also written as DRAFT before DRAFT is
     * returned.
     */
    private fun currentStatus(): RfiV2Status {
        val entity = rfiStore.getEntity()
        var status = entity?.v2Status
        if(status == null)
        {
            status = RfiV2Status.DRAFT
            applyStatus(status)
        }
        return status
    }

    override fun openPhotoGalleryEditor() {

        rfiStore.setFlow(RfiFlowState.IN_GALLERY)
    }

    /**
     * The flow reaches FINISHED from EDIT_RFI_SAVED, once the RFI is stored; finishing first would
     * close the form before the save reads its fields.
     */
    override fun done() {
        rfiStore.startSaving()
    }

    /**
     * Blocks for the current flow state. An open editor returns to EDIT_RFI_STARTED, which closes
     * it; anything else asks to discard. It returns true in both cases, so the caller treats back
     * as handled.
     */
    override fun handleBack(isNativeBack: Boolean): Boolean {
        val state = rfiStore.observeFlow().toBlocking().first() as RfiFlowState?
        when(state)
        {
            RfiFlowState.EDIT_RFI_STATUS,
            RfiFlowState.EDIT_RFI_ASSIGNED_TO,
            RfiFlowState.EDIT_RFI_DUE_DATE,
            RfiFlowState.IN_GALLERY,
            RfiFlowState.EDIT_RFI_CO_REVIEWERS,
            RfiFlowState.EDIT_RFI_DISTRIBUTION_LIST -> rfiStore.setFlow(RfiFlowState.EDIT_RFI_STARTED)

            else -> {
                if(hasView())
                {
                    view?.showDiscardDialog()
                }
            }
        }
        return true
    }

    override fun onAssignedToTextChanged(text: String) {
        if(hasView())
        {
            val isTextEmpty = ListUtils.isEmptyString(text.trim { it <= ' ' })
            // Example: "" shows the error, the "unassigned" string does not, and a name does not.
            val clearVisible = isTextEmpty and (text != view?.getNonNullContext()?.getString(
                StringIds.unassigned))
            view?.setAssignedToError(clearVisible)
            // Any text other than the marker only refreshes Done. The marker text is stored as the
            // assignee value.
            if(text != view?.getNonNullContext()?.getString(StringIds.unassigned))
            {
                updateSaveEnabled()
                return
            }
            saveAssigneeText(view?.getNonNullContext()?.getString(StringIds.unassigned))
        }
    }

    override fun openAssignToEditor() {

        // The entity is saved before the current user is fetched. If the fetch fails, the error is
        // only logged and the assignee editor does not open.
        rfiStore.saveEntity()
        compositeSubscription.add(
            rfiApi.getCurrentUser().applySchedulers().subscribe({
                onWorkflowLoaded(it!!)
            }, { logError(it) })
        )
    }

    override fun openCoReviewersEditor() {
        rfiStore.setFlow(RfiFlowState.EDIT_RFI_CO_REVIEWERS)
    }

    override fun openDistributionListEditor() {
        rfiStore.setFlow(RfiFlowState.EDIT_RFI_DISTRIBUTION_LIST)
    }

    override fun openDueDateEditor() {
        rfiStore.setFlow(RfiFlowState.EDIT_RFI_DUE_DATE)
    }

    override fun reset() {
        // Resets the stored entity and then saves that reset state.
        rfiStore.resetEntity()
        rfiStore.saveEntity()
    }

    /**
     * The view is cleared first, so callbacks that arrive later skip their view work through
     * hasView or the null-safe calls.
     */
    override fun detach() {
        view = null
        attachmentManager.setInCreate(false)
        ListUtils.unsubscribeAll(subscriptions)
        attachmentManager.unsubscribeRequest()
        subscriptions.clear()
        compositeSubscription.clear()
        dueDateSubscription?.dispose()
        assigneeSubscription?.dispose()
    }

    /**
     * Picker requests are passed to the view only while it is attached; null requests are ignored.
     */
    private fun bindNavigation() {
        subscriptions
            .add(navigationStream.asObservable().applyRx1Schedulers()
                .subscribe { onNavigation(it as app.issue.model.PickerRequest?) })
    }

    private fun onNavigation(value: app.issue.model.PickerRequest?) {
        if(value != null && hasView())
        {
            view?.onPhotoSourcePicked(value)
        }
    }

    /**
     * The subscription is not kept, so detach does not stop it. A null file maps to false and is
     * logged as canceled.
     */
    override fun onPhotosPicked(photoObservable: Observable<PhotoFile>) {
        photoObservable.map { onPhotoReceived(it) }
            .applyRx1Schedulers()
            .subscribe({ logPhotoCreated(it) }, { logPhotoFailure(it) })
    }

    override fun getPopupItems(): SourceSelectionSubject {
        return navigationStream
    }

    /**
     * Called from clearFocus. It throws if there is no entity or photoUploader has no current
     * path, and it reloads the photo list after a successful upload.
     */
    fun uploadPhotoFile() {
        val entity = rfiStore.getEntity()
        rfiApi.uploadPhoto(entity!!, File(photoUploader.getCurrentPath()!!), attachmentManager)
            .applyRx1Schedulers()
            .subscribe({ logPhotoSuccess(it); loadPhotos() }, { logAttachError(it) })
    }

    override fun onQuestionTextChanged(question: String) {
        if(hasView()) {
            setQuestion(question)
        }
    }

    override fun getSavedState(): CreateStateHolder? {
        return stateHolder
    }

    /**
     * Throws if rfiStore holds no entity.
     */
    override fun getRfiEntity(): RfiV2Entity {
        return rfiStore.getEntity()!!
    }

    override fun getTitleResId(): Int {
        return app.res.StringIds.issues_new_rfi
    }

    fun bindStreams() {
        // combineLatest emits only after all three sources have emitted once. The filter
        // source is bound to the entity's urn as it is at this call, so a later urn change is not
        // followed.
        val combined = Observable.combineLatest(
            photoUploader.observeMode(),
            rfiStore.observeFlow(),
            rfiDataRepository.observeRfiList(rfiStore.getEntity()?.getUrn()),
            { imageState: CymeTroMode?,
              fileSubject: RfiFlowState?,
              filters: List<Any> ->
                Triple(imageState, fileSubject, filters)
            }).applyRx1Schedulers()

        // Each emission of any of the three sources re-runs handleState with the latest flow
        // state, so the branch for one state can run more than once.
        subscriptions.add(
            combined.subscribe { onCombinedState(it) }
        )
    }

    /**
     * On failure, onUserError disables the assignee field.
     */
    private fun loadUserMe() {
        compositeSubscription.add(
            rfiApi.getCurrentUser().applySchedulers().subscribe(
                { onUserLoaded(it!!) }, { onUserError(it) })
        )
    }

    /**
     * Records the workflow type and permitted statuses. It then loads the SUBMITTED names into
     * managers and the OPEN names into reviewers, sets the assignee field, and fills in a default
     * status for a draft RFI.
     */
    private fun onUserLoaded(usersMe: UsersMeEntity) {

        workflowType = usersMe.workflowType
        val updatedPermittedStatuses = usersMe.permittedStatuses
        rfiStore.getEntity()?.permittedStatuses = updatedPermittedStatuses
        val assignees = userRepository.all

        subscriptions.add(
            rfiFormatter.loadAssigneeNames(userRepository, rfiStore.getEntity()!!,
                RfiV2Status.SUBMITTED, assignees)
                .applyRx1Schedulers().subscribe({ onManagersLoaded(it) }, { logManagerError(it) }))

        subscriptions.add(
            rfiFormatter.loadAssigneeNames(userRepository, rfiStore.getEntity()!!, RfiV2Status.OPEN,
                assignees)
                .applyRx1Schedulers().subscribe({ onReviewersLoaded(it) }, { logReviewerError(it) }))

        // Zero or one permitted status locks the field and shows the stored assignee. A null list
        // takes the editable branch.
        if((updatedPermittedStatuses != null && updatedPermittedStatuses.size == 1) || updatedPermittedStatuses != null && updatedPermittedStatuses.size == 0)
        {
            view?.setAssignedToEnabled(false)
            applyAssigneeEntity(resolveAssignee())
        }
        else{
            view?.setAssignedToEnabled(true)

            val rfiAssigneeId = rfiStore.getAssigneeValue()

            if(rfiAssigneeId.isNotEmpty()) {

                val resIds = view?.getNonNullContext()?.getString(StringIds.unassigned)

                if(rfiAssigneeId != resIds) {
                    applyAssigneeEntity(findUserById(rfiStore.getAssigneeValue()))
                } else {
                    applyAssigneeEntity(null)
                }
            }
            else{
                applyAssigneeEntity(null)
            }
        }

        // Only an unset or draft status is replaced. findByValue must recognize the returned
        // string, or the assertion throws.
        if(rfiStore.getEntity()?.status == null || rfiStore.getEntity()?.status == RfiV2Status.DRAFT.value)
        {
            val status = resolveStatusForAssignee(usersMe.permittedStatuses)
            rfiStore.getEntity()?.status = status

            view?.setStatus(RfiV2Status.findByValue(status)!!)
        }
    }

    /**
     * An empty or null result keeps the previous managers list and the stored ids.
     */
    private fun onManagersLoaded(ids: List<String>?) {
        if(ids != null && ids.isNotEmpty())
        {
            managers = ids.toMutableList()
            ListUtils.sortNatural(managers)
            rfiStore.setPhotoIdList(managers)
        }
        else{
            Logger.error("No managers in project")
        }
    }

    private fun onReviewersLoaded(ids: List<String>?) {
        if(ids != null && ids.isNotEmpty())
        {
            reviewers = ids.toMutableList()
            ListUtils.sortNatural(reviewers)
            rfiStore.setFileIdList(reviewers)
        }
        else{
            Logger.error("No reviewers in project")
        }
    }

    private fun logReviewerError(error: Throwable) {
        Logger.error("Couldn't fetch reviewers")
        Logger.exception(error)
    }

    /**
     * currentStatus may also write DRAFT into the entity before the request is made.
     */
    private fun startStatusPolling() {
        val status = currentStatus()
        attachmentManager.requestCreateRfi(this, statusProvider, status, 100L, currentUserProvider)
    }

    /**
     * Walks the permitted statuses from last to first. For each, it takes the first attribute
     * named "assignedTo" and returns that status as soon as one of its values equals the oxygenId
     * of a user in userRepository.all. Example: [draft, open] where open's assignedTo lists a
     * known user returns open's status string. No match returns DRAFT's value.
     */
    private fun resolveStatusForAssignee(permittedStatusDtos: List<PermittedStatus?>?): String
    {
        if(permittedStatusDtos != null){
            val assignableMembers: List<AssigneeInfo>? = userRepository.all

            for (permittedStatus in permittedStatusDtos.reversed()) {
                val attributes = permittedStatus?.requiredAttributes ?: continue
                for (attribute in attributes) {
                    if(attribute?.name != null && attribute.name == "assignedTo")
                    {
                        val values = attribute.values
                        if (values != null) {
                            for (value in values) {
                                if (assignableMembers != null) {
                                    for (member in assignableMembers) {
                                        if(value?.value != null && value.value == member.oxygenId()) {
                                            return permittedStatus.status!!
                                        }
                                    }
                                }
                            }
                        }
                        // The search moves to the next status after the first assignedTo
                        // attribute, even when none of its values matched.
                        break
                    }
                }
            }
        }

        return RfiV2Status.DRAFT.value
    }
}
