/*
 * Presents the detail screen of one rfi: it binds the view, keeps a SubmitTarget that picks which
 * submit action pickPhoto runs, and sends field edits, assignments and photo attachments through
 * rfiDataManager. attach stores the view and starts observers on shared subjects from
 * RfiDependencies; their emissions save co-reviewer and distribution lists, toggle comment
 * creation, open source items and refresh the screen on each rfi emission. updateView reloads
 * managers and reviewers into rfiState and recomputes the submit target. detach must follow
 * attach: it disposes the RxJava 2 observers, cancels the pending edit request and unbinds the
 * view binder before the base class detaches.
 */
package app.rfi.detail

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.annotation.StringRes
import app.assignee2.applyRx1Schedulers
import app.assignee2.applyRxIo1Schedulers
import app.assignee2.applySchedulers
import app.assignee2.filterNonNull
import app.assignee2.ListUtils.getRfiLabel
import app.assignee2.sortNatural
import app.ids.StringIds
import app.io.IoScheduler
import logging.Logger
import app.scheduler.MainScheduler
import app.selection.SourceSelectionSubject
import app.services.AnalyticsManager
import providers.AppPreferencesProvider
import com.evrinex.rfi.model.ChangedAttribute
import com.evrinex.rfi.model.CreateRfiSource
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.RfiWorkflowType
import com.evrinex.rfi.model.entity.RfiV2Entity
import rx.subscriptions.CompositeSubscription
import java.io.File
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rfi.RfiHelper
import app.issue.model.PhotoFile
import app.issue.model.PickerRequest
import app.issue.model.CymeTroState
import app.issue.model.RfiActionModeListener
import app.issue.model.RfiDependencies
import app.issue.model.RfiDependencies.ScreenSource
import app.issue.model.RfiDependencies.ScreenType
import app.issue.model.RfiEntity
import app.issue.model.RfiUserRepository
import app.issue.model.User
import app.issue.model.ViewerStateManager
import rx.Observable
import rx.Subscription

/**
 * Implementation of the rfi detail screen.
 */
class DrateVelPresenter :
    BaseRfiPresenter(), RfiView, KoinComponent {
    /**
     * Each field below that uses !! throws at construction if its RfiDependencies entry is still
     * null, so those dependencies must be set before this presenter is created. formatter supplies
     * the rfi numbering flag for buildDisplayText and is passed to the view binder.
     */
    private val formatter: AppPreferencesProvider = RfiDependencies.appPreferencesProvider!!
    private val photoStorage: CymeTroState = RfiDependencies.cymeTroState!!
    private val viewBinder: RfiActionModeListener = RfiDependencies.rfiActionModeListener!!
    private val session: ViewerStateManager = RfiDependencies.viewerStateManager!!
    private val userMapper: RfiUserRepository = RfiDependencies.ownerSubject!!
    /**
     * Taken from reviewerListSubject; each list it emits is saved through saveCoReviewers.
     */
    private val managersSubject: io.reactivex.subjects.PublishSubject<List<String>> =
        RfiDependencies.reviewerListSubject
    /**
     * Taken from managerListSubject; each list it emits is saved through saveDistributionList.
     */
    private val reviewersSubject: io.reactivex.subjects.PublishSubject<List<String>> =
        RfiDependencies.managerListSubject
    private val eventBus: SourceSelectionSubject = RfiDependencies.sourceSelectionSubject!!
    /**
     * Shared by observeCloseAndDistribute and observeReviewerScreen, which each filter it to a
     * single ScreenType.
     */
    private val closeScreenSubject: io.reactivex.subjects.PublishSubject<Pair<ScreenType, Boolean>> =
        RfiDependencies.screenSelectionSubject
    /**
     * Only FROM_SPINNER sources are acted on, in observeSpinnerEvents.
     */
    private val screenEventSubject: io.reactivex.subjects.PublishSubject<Pair<ScreenSource, Boolean>> =
        RfiDependencies.screenSourceSubject
    /**
     * Each value is combined with the rfi's own permission to show or hide the new-comment
     * control.
     */
    private val commentsAllowedSubject: io.reactivex.subjects.PublishSubject<Boolean> =
        RfiDependencies.booleanSubject
    private val analytics: AnalyticsManager = RfiDependencies.analyticsManager!!

    /**
     * Holds the RxJava 2 subscriptions only and is cleared in detach. RxJava 1 subscriptions go
     * through addSubscription or subscriptions instead.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var view: DrateVelView? = null
    /**
     * One slot shared by all text setters (title, description, location, response, suggested
     * answer), so starting any edit cancels the previous one still in flight.
     */
    private var pendingRequest: Subscription? = null
    /**
     * Kept so observeCloseAndDistribute subscribes only once until detach disposes it.
     */
    private var closeAndDistributeDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Same single-subscription guard as closeAndDistributeDisposable, for the reviewer screen.
     */
    private var reviewerScreenDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Null after attach until updateSubmitTarget finds a match; while it is null pickPhoto only
     * logs an error.
     */
    private var submitTarget: SubmitTarget? = null
    /**
     * Set by createRfi and passed to every attribute-change analytics call; null before createRfi
     * is called.
     */
    private var createSource: CreateRfiSource? = null
    /**
     * Only RfiWorkflowType.EU changes behaviour, by making a reviewer assignment use "openRev1".
     */
    private var workflowType: RfiWorkflowType? = null
    /**
     * Returned by getDocumentUris; loaded in attach, replaced on each save and nulled in detach.
     */
    private var coReviewerIds: List<String>? = null
    /**
     * Returned by getPhotoUris, with the same lifecycle as coReviewerIds.
     */
    private var distributionListIds: List<String>? = null

    // Deps
    private val rfiRepository: RfiHelper by inject()

    /**
     * @return True if the rfi status can still change and false otherwise.
     */
    private fun isStatusEditable(): Boolean {
        // False for CLOSED, OPEN, "openRev1" and "openRev2" and true for any other status,
        // including a null rfi. For example, DRAFT or SUBMITTED gives true.
        return rfi?.v2Status != RfiV2Status.CLOSED &&
            rfi?.v2Status != RfiV2Status.OPEN && rfi?.v2Status?.value != "openRev1" &&
            rfi?.v2Status?.value != "openRev2"
    }

    /**
     * Shows the loading indicator only when the screen is not selected and the status can still
     * change. For example, selected=false with a DRAFT rfi shows it, and a CLOSED rfi never shows
     * it.
     */
    override fun setSelected(selected: Boolean) {
        view?.setLoadingVisible(!selected && isStatusEditable())
        updateSubmitTarget()
    }

    /**
     * Update view according to rfi model.
     */
    override fun updateView() {
        // The view updates and both assignee loads run only while attached, but bindView below
        // runs in every case and needs a non-null view.
        if (isAttached()) {
            view?.showRfiUpdate(rfi, previousRfi)
            updateSubmitTarget()

            // The same id list feeds both loads; only the status argument differs, SUBMITTED for
            // managers and OPEN for reviewers.
            val iDs = assigneeProvider.all

            subscriptions.add(
                rfiRepository
                    .loadAssigneeNames(assigneeProvider, rfi!!, RfiV2Status.SUBMITTED, iDs)
                    .applyRxIo1Schedulers()
                    .subscribe({ managers ->
                        if (managers != null) {
                            // Sorted in place before copying, so rfiState receives a naturally
                            // ordered list.
                            managers.sortNatural()
                            rfiState.setManagers(managers.toList())
                        } else {
                            Logger.error("No managers in project")
                        }
                    }) { e ->
                        Logger.error("Couldn't fetch managers")
                        Logger.error(e)
                    },
            )

            // Runs in parallel with the manager load, so the two lists may reach rfiState in
            // either order.
            subscriptions.add(
                rfiRepository
                    .loadAssigneeNames(assigneeProvider, rfi!!, RfiV2Status.OPEN, iDs)
                    .applyRxIo1Schedulers()
                    .subscribe({ reviewers ->
                        if (reviewers != null) {
                            reviewers.sortNatural()
                            rfiState.setReviewers(reviewers.toList())
                        } else {
                            Logger.error("No reviewers in project")
                        }
                    }) { e ->
                        Logger.error("Couldn't fetch reviewers")
                        Logger.error(e)
                    },
            )

            // rfi!! throws if the rfi is null at this point.
            analytics.trackStatus(rfi!!.v2Status)
        }
        bindView()
    }

    /**
     * Bind created rfi view
     */
    private fun bindView() {
        // Hands the view, this presenter, the preferences, rfiState, session and photo storage to
        // the binder. detach undoes this with unsubscribeStateChanges.
        viewBinder.bind(
            view!!,
            this,
            formatter,
            rfiState,
            session,
            photoStorage,
        )
    }

    /**
     * Listen to the co-reviewer ids selected by the user.
     */
    @SuppressLint("CheckResult")
    fun observeManagers() {
        // Each emission saves the list immediately; there is no debouncing, so rapid selections
        // each trigger a backend update.
        disposables.add(
            managersSubject.applySchedulers()
                .subscribe { idList ->
                    saveCoReviewers(idList)
                },
        )
    }

    @SuppressLint("CheckResult")
    fun observeReviewers() {
        // Works like observeManagers, but saves the emitted ids as the distribution list.
        disposables.add(
            reviewersSubject.applySchedulers()
                .subscribe { idList ->
                    saveDistributionList(idList)
                },
        )
    }

    /**
     * Ignored while detached. The rfi!! inside throws if an event arrives when the rfi is null.
     */
    fun observeCommentsAllowed() {
        disposables.add(
            commentsAllowedSubject.applySchedulers()
                .subscribe { isAllowedToCreateComments ->
                    if (isAttached()) {
                        // Both must be true. For example, an emitted true with an rfi that forbids
                        // comments still hides the control.
                        view?.setNewCommentVisible(rfi?.isAllowedToCreateComments()!! && isAllowedToCreateComments)
                    }
                },
        )
    }

    /**
     * Save the selected co-reviewers on the backend.
     */
    private fun saveCoReviewers(idList: List<String>?) {
        // The ids are stored locally before the backend call, so getDocumentUris reflects the
        // selection even if the update fails. The failure is only logged.
        if (isAttached()) {
            coReviewerIds = idList

            rfiDataManager.updateCoReviewers(rfi!!, idList)
                .applyRx1Schedulers()
                .subscribe({
                    analytics.trackAttributeChanged(rfi!!, createSource, ChangedAttribute.CO_REVIEWERS)
                }) { e -> Logger.error(e) }
        }
    }

    /**
     * Save the selected distribution list on the backend.
     */
    private fun saveDistributionList(idList: List<String>?) {
        // As in saveCoReviewers, the local list changes before the backend confirms; getPhotoUris
        // returns it right away.
        if (isAttached()) {
            distributionListIds = idList

            rfiDataManager.updateDistributionList(rfi!!, idList)
                .applyRx1Schedulers()
                .subscribe({
                    analytics.trackAttributeChanged(rfi!!, createSource, ChangedAttribute.DISTRIBUTION_LIST)
                }) { e -> Logger.error(e) }
        }
    }

    /**
     * Check if any of the given ids belongs to a known assignee.
     */
    private fun hasResolvedUsers(idList: List<String>?): Boolean =
        !idList.isNullOrEmpty() &&
            idList.any { assigneeProvider.getAssignee(it) != null }

    /**
     * Observe the selected source items and open them in the view.
     */
    fun observeScreenEvents() {
        // Only non-null events while attached reach the view. The cast to PickerRequest throws if
        // the subject emits any other type.
        addSubscription(
            eventBus.asObservable()
                .applyRx1Schedulers()
                .subscribe { pair ->
                    if (pair != null && isAttached()) {
                        view?.openSourceItem(pair as PickerRequest)
                    }
                },
        )
    }

    /**
     * The mapped status is ignored; every rfi emission triggers a full updateView, including the
     * assignee reloads, even when the status is unchanged.
     */
    private fun observeStatusChanges() {
        addSubscription(
            observeRfi()
                .map { rfiEntity -> rfiEntity.v2Status }
                .applyRx1Schedulers()
                .subscribe { updateView() },
        )
    }

    /**
     * Observe the status from a modal and handle it accordingly.
     */
    private fun observeCloseAndDistribute() {
        // Only one subscription is kept at a time; detach clears disposables. The 300 ms delay
        // runs after the filter, so it only holds back
        // close-and-distribute events.
        if (closeAndDistributeDisposable?.isDisposed == false) return
        // The success handler does not check isAttached, so it relies on view being null or still
        // valid; it shows the rfi's current status, not a computed one.
        disposables.add(
            closeScreenSubject
                .filter { (status) -> status == ScreenType.CLOSE_AND_DISTRIBUTE_SCREEN }
                .delay(300L, TimeUnit.MILLISECONDS)
                .applySchedulers()
                .subscribe({
                    view?.showStatus(rfi!!.v2Status)
                    view?.setLoadingVisible(false)
                    view?.showMessage(StringIds.KEY_CLOSED_SUCCESSFULLY)
                    view?.refreshAttachments()
                }) { throwable -> Logger.error(throwable) }.also { closeAndDistributeDisposable = it },
        )
    }

    /**
     * Observe the status from a reviewer modal and handle it accordingly.
     */
    private fun observeReviewerScreen() {
        // Subscribed from pickPhoto before requestReopen, so the subject's event is not missed; a
        // PublishSubject does not replay earlier events.
        if (reviewerScreenDisposable?.isDisposed == false) return
        disposables.add(
            closeScreenSubject
                .filter { (status) -> status == ScreenType.REVIEWER_SCREEN }
                .delay(300L, TimeUnit.MILLISECONDS)
                .applySchedulers()
                .subscribe({
                    // Analytics run even when detached, but the view updates only run while
                    // attached. The cast throws if the rfi is not an RfiV2Entity.
                    analytics.trackStatusChanged(rfi as RfiV2Entity)
                    analytics.trackAttributeChanged(rfi!!, createSource, ChangedAttribute.ASSIGNED_TO)

                    // Recomputed because the assignment has moved the rfi to a new status with
                    // different permitted transitions.
                    updateSubmitTarget()
                    if (isAttached()) {
                        view?.showStatus(rfi!!.v2Status)
                        view?.setLoadingVisible(false)
                        view?.showMessage(StringIds.KEY_REVIEW_START_SUCCESS)
                        view?.refreshAttachments()
                    }
                }) { throwable -> Logger.error(throwable) }.also { reviewerScreenDisposable = it },
        )
    }

    /**
     * Observe screen events and handle those coming from the spinner screen.
     */
    private fun observeSpinnerEvents() {
        // Any other ScreenSource value is ignored.
        disposables.add(
            screenEventSubject.applySchedulers()
                .subscribe { (source) ->
                    if (source == ScreenSource.FROM_SPINNER) {
                        rfiState.handleSpinnerEvent()
                    }
                },
        )
    }

    /**
     * Fetch the current assignee and assign it to the rfi in the given role.
     */
    private fun assignToRole(role: String) {
        // Whatever getAssignee returns is looked up as a user, and user!! throws into the error
        // branch if none is found. Both branches return rfiState to its default content.
        val iD = getAssignee()
        disposables.add(
            userMapper.fetchUser(iD)
                .applySchedulers()
                .subscribe(
                    { user ->
                        assignUserToRole(user!!, role)
                        rfiState.showDefaultContent()
                        updateSubmitTarget()
                    },
                ) { e ->
                    Logger.error(e)
                    rfiState.showDefaultContent()
                },
        )
    }

    /**
     * Set the assigned to in a rfi object and send it to the backend
     */
    private fun assignUserToRole(user: User, role: String) {
        // The local rfi is changed before the backend calls, so the view can show the new assignee
        // even if the updates later fail.
        rfi?.rfiAssignedTo = user.oxygenId()

        // "manager" maps to SUBMITTED. "reviewer" maps to "openRev1" for the EU workflow and to
        // OPEN otherwise. Any other role also falls back to OPEN.
        val newStatus = if (role == "manager") {
            RfiV2Status.SUBMITTED.value
        } else if (workflowType != null && (workflowType == RfiWorkflowType.EU) && role == "reviewer") {
            "openRev1"
        } else if (role == "reviewer") {
            RfiV2Status.OPEN.value
        } else {
            RfiV2Status.OPEN.value
        }

        // Both observables are built here, but neither request starts until the zip below is
        // subscribed.
        val statusObservable = rfiDataManager.updateStatus(rfi as RfiV2Entity, newStatus)
        val managerObservable = rfiDataManager.updateManager(rfi as RfiV2Entity, user.oxygenId())

        // The zip emits the status result only after both the status and manager updates have
        // emitted; an error from either goes to the error handler.
        val observable =
            Observable.zip(statusObservable, managerObservable) { status, _ -> status }

        addSubscription(
            observable.applyRx1Schedulers()
                .subscribe(
                    {
                        analytics.trackStatusChanged(rfi as RfiV2Entity)
                        analytics.trackAttributeChanged(rfi!!, createSource, ChangedAttribute.ASSIGNED_TO)
                        if (isAttached()) {
                            view?.setLoadingVisible(false)
                            // Shows the status computed from the role, not the one reread from the
                            // rfi.
                            view?.showStatus(RfiV2Status.findByValue(newStatus))
                            view?.showMessage(StringIds.KEY_ASSIGNED_SUCCESSFULLY)
                        }
                    },
                    { e ->
                        Logger.error(e)
                        if (isAttached()) view?.onError(e!!)
                    },
                ),
        )
    }

    /**
     * Update the submitTarget (eg. Manager / Reviewer).
     */
    private fun updateSubmitTarget() {
        // Walks the permitted statuses against the current status. submitTarget is not cleared
        // first, so if nothing matches it keeps its earlier value. In DRAFT with permitted
        // [SUBMITTED, OPEN with required attributes], SUBMITTED sets TO_MANAGER, then OPEN
        // replaces it with TO_REVIEWER and stops the loop.
        if (rfi != null && rfi?.permittedStatuses != null) {
            val permittedStatuses = rfi?.permittedStatuses
            if (permittedStatuses != null) {
                for (status in permittedStatuses) {
                    if (status != null) {
                        val value = rfi?.v2Status?.value
                        if (value == RfiV2Status.DRAFT.value) {
                            if (status.status == RfiV2Status.SUBMITTED.value) {
                                submitTarget = SubmitTarget.TO_MANAGER
                            }

                            // An OPEN or "openRev1" transition counts only when it lists required
                            // attributes; if it lists none, DRAFT stays on TO_MANAGER when
                            // SUBMITTED is permitted.
                            if ((
                                    status.status == RfiV2Status.OPEN.value ||
                                        status.status == "openRev1"
                                    ) &&
                                !status.requiredAttributes.isNullOrEmpty()
                            ) {
                                submitTarget = SubmitTarget.TO_REVIEWER
                                break
                            }
                        } else if (value == RfiV2Status.SUBMITTED.value) {
                            if ((
                                    status.status == RfiV2Status.OPEN.value ||
                                        status.status == "openRev1"
                                    ) &&
                                !status.requiredAttributes.isNullOrEmpty()
                            ) {
                                submitTarget = SubmitTarget.TO_REVIEWER
                                break
                            }
                        } else if (value == RfiV2Status.REJECTED.value ||
                            value == RfiV2Status.ANSWERED.value
                        ) {
                            // From REJECTED or ANSWERED, only a CLOSED transition yields a target.
                            if (status.status == RfiV2Status.CLOSED.value) {
                                submitTarget = SubmitTarget.TO_CLOSE
                                break
                            }
                        } else if (value == RfiV2Status.OPEN.value ||
                            value == "openRev1" ||
                            value == "openRev2" ||
                            value == RfiV2Status.VOID.value ||
                            value == RfiV2Status.CLOSED.value
                        ) {
                            // For these statuses the loop stops at the first non-null entry
                            // without changing submitTarget.
                            break
                        }
                    }
                }
            } else {
                submitTarget = null
            }
        } else {
            submitTarget = null
        }

        // A resolved target retitles the submit control; no target hides the loading indicator
        // instead.
        if (submitTarget != null) {
            view?.setTitleRes(submitTarget!!.titleRes)
        } else {
            view?.setLoadingVisible(false)
        }
    }

    /**
     * Set suggested answer to be sent to backend
     *
     * @param newSuggestedAnswer New answer
     */
    @SuppressLint("CheckResult")
    override fun setSuggestedAnswer(newSuggestedAnswer: String?) {
        // Null or unchanged text skips the request and only closes the editor through
        // showDefaultContent.
        if (newSuggestedAnswer != null &&
            newSuggestedAnswer != rfi?.rfiSuggestedAnswer()
        ) {
            pendingRequest?.unsubscribe()
            // first() takes a single result and completes. Success and failure both return
            // rfiState to default content, and failures are only logged.
            pendingRequest = rfiDataManager.updateSuggestedAnswer(rfi as RfiV2Entity, newSuggestedAnswer)
                .subscribeOn(IoScheduler.scheduler)
                .observeOn(MainScheduler.getScheduler())
                .first()
                .subscribe({
                    analytics.trackAttributeChanged(rfi!!, createSource, ChangedAttribute.SUGGESTED_ANSWER)
                    rfiState.showDefaultContent()
                }) { e ->
                    Logger.error(e)
                    rfiState.showDefaultContent()
                }
        } else {
            rfiState.showDefaultContent()
        }
    }

    /**
     * Set official response to be sent to backend
     *
     * @param newResponse New answer
     */
    @SuppressLint("CheckResult")
    override fun setResponse(newResponse: String?) {
        // Same flow as setSuggestedAnswer, compared against officialResponse and tracked as
        // OFFICIAL_RESPONSE.
        if (newResponse != null && newResponse != rfi?.officialResponse) {
            pendingRequest?.unsubscribe()
            pendingRequest = rfiDataManager.updateResponse(rfi as RfiV2Entity, newResponse)
                .subscribeOn(IoScheduler.scheduler)
                .observeOn(MainScheduler.getScheduler())
                .first()
                .subscribe({
                    analytics.trackAttributeChanged(rfi!!, createSource, ChangedAttribute.OFFICIAL_RESPONSE)
                    rfiState.showDefaultContent()
                }) { e ->
                    Logger.error(e)
                    rfiState.showDefaultContent()
                }
        } else {
            rfiState.showDefaultContent()
        }
    }

    /**
     * Set a new description to send them to the backend
     */
    @SuppressLint("CheckResult")
    override fun setDescription(newDescription: String?) {
        // Same flow, compared against questionDescription and tracked as QUESTION.
        if (newDescription != null && newDescription != rfi?.questionDescription) {
            pendingRequest?.unsubscribe()
            pendingRequest = rfiDataManager.updateDescription(rfi as RfiV2Entity, newDescription)
                .subscribeOn(IoScheduler.scheduler)
                .observeOn(MainScheduler.getScheduler())
                .first()
                .subscribe({
                    analytics.trackAttributeChanged(rfi!!, createSource, ChangedAttribute.QUESTION)
                    rfiState.showDefaultContent()
                }) { e ->
                    Logger.error(e)
                    rfiState.showDefaultContent()
                }
        } else {
            rfiState.showDefaultContent()
        }
    }

    /**
     * Set location to send them to the backend
     */
    @SuppressLint("CheckResult")
    override fun setLocation(newLocation: String?) {
        // Same flow, compared against location and tracked as LOCATION.
        if (newLocation != null && newLocation != rfi?.location) {
            pendingRequest?.unsubscribe()
            pendingRequest = rfiDataManager.updateLocation(rfi as RfiV2Entity, newLocation)
                .subscribeOn(IoScheduler.scheduler)
                .observeOn(MainScheduler.getScheduler())
                .first()
                .subscribe({
                    analytics.trackAttributeChanged(rfi!!, createSource, ChangedAttribute.LOCATION)
                    rfiState.showDefaultContent()
                }) { e ->
                    Logger.error(e)
                    rfiState.showDefaultContent()
                }
        } else {
            rfiState.showDefaultContent()
        }
    }

    /**
     * Set title for the rfi.
     */
    @SuppressLint("CheckResult")
    override fun setTitle(newTitle: String?) {
        // A blank title that is not the current one takes a different path, described below.
        if (newTitle != null && rfi?.rfiTitle != newTitle) {
            // trim drops every character at or below a space, so "   " becomes empty. While
            // attached, this asks for confirmation and returns without saving and without leaving
            // the editor. While detached, a blank title is saved.
            if (newTitle.trim { it <= ' ' }.length == 0 && isAttached()) {
                view?.showConfirmDialog()
                return
            }
            pendingRequest?.unsubscribe()
            pendingRequest = rfiDataManager.updateTitle(rfi as RfiV2Entity, newTitle)
                .subscribeOn(IoScheduler.scheduler)
                .observeOn(MainScheduler.getScheduler())
                .first()
                .subscribe({
                    analytics.trackAttributeChanged(rfi!!, createSource, ChangedAttribute.TITLE)
                    rfiState.showDefaultContent()
                }) { e ->
                    Logger.error(e)
                    rfiState.showDefaultContent()
                }
        } else {
            rfiState.showDefaultContent()
        }
    }

    /**
     * Handle back navigation while a screen of the rfi state is open.
     *
     * @return True if the event was consumed.
     */
    override fun handleBack(nativeBack: Boolean): Boolean {
        // Only consumes back while an rfi-state action is open. For the close-and-distribute
        // screen and the reviewer screens, the view's answer decides, and view!! throws if the
        // view is null. Any other item is closed here.
        if (rfiState.isActionEnabled()) {
            when (rfiState.selectedItem().getName()) {
                "CLOSE_AND_DISTRIBUTE" -> return view?.hasUnsavedChanges()!!
                "REVIEWER", "REVIEWERS_SCREEN" -> return view?.isEditable()!!
                else -> {
                    rfiState.showDefaultContent()
                    return true
                }
            }
        }
        return false
    }

    override fun detach() {
        // Disposing the observers also marks the close and reviewer guards as disposed, so the
        // next pickPhoto after reattaching can subscribe again.
        disposables.clear()
        pendingRequest?.unsubscribe()
        viewBinder.unsubscribeStateChanges()
        coReviewerIds = null
        distributionListIds = null
        super.detach()
    }

    override fun buildDisplayText(rfiEntity: RfiEntity?, resources: Resources): String {
        // Numbering in the label follows the isRfiNumberingEnabled preference.
        return getRfiLabel(rfiEntity, resources, formatter.isRfiNumberingEnabled())
    }

    override fun attach(v: SyncCallback) {
        // The cast throws unless v is an DrateVelView. It is assigned before the observers start
        // because their callbacks read view.
        view = v as DrateVelView
        super.attach(v)
        // Each call adds fresh subscriptions, so detach must run before the next attach or every
        // handler will fire twice.
        observeScreenEvents()
        observeCommentsAllowed()
        observeSpinnerEvents()
        observeStatusChanges()
        observeManagers()
        observeReviewers()

        // Null entries are dropped, and a null rfi or list leaves the value null.
        coReviewerIds = rfi?.coReviewers?.filterNotNull()
        distributionListIds = rfi?.distributionList?.filterNotNull()

        // A missing key is passed as an empty string, so workflowType holds whatever fromKey
        // returns for it.
        workflowType = RfiWorkflowType.fromKey(rfi?.workflowType ?: "")

        // Cleared so a target from a previous rfi is never reused; updateView recomputes it.
        submitTarget = null
    }

    override fun getDocumentUris(): List<String>? {
        // Returns the stored co-reviewer ids, or null after detach.
        return coReviewerIds
    }

    override fun getPhotoUris(): List<String>? {
        // Returns the stored distribution list ids, or null after detach.
        return distributionListIds
    }

    override fun dismiss() {
        rfiState.showDefaultContent()
    }

    override fun addPhotos(rfiPhotoFrom: Observable<PhotoFile?>) {
        // Only the first emission is used. A non-null file is bound under this presenter's class
        // name and an archive is requested, and the result is true; null means the pick was
        // cancelled and gives false.
        rfiPhotoFrom.map { photoSize ->
            if (photoSize != null) {
                photoStorage.bindFile(photoSize, DrateVelPresenter::class.java.name)
                rfiState.requestArchive()
                return@map true
            }
            return@map false
        }.first()
            .applyRx1Schedulers()
            .subscribe(
                { success ->
                    Logger.info("Photo Attachment %s", if (success == true) "created" else "canceled")
                },
                { throwable -> Logger.error(throwable, "Creating photo attachment failed") },
            )
    }

    /**
     * The view records the status before any branch runs, as the previous status. A null
     * submitTarget only logs an error.
     */
    override fun pickPhoto() {
        view?.showPreviousStatus(rfi?.v2Status)

        when {
            // Needs at least one manager id that resolves to an assignee. assignToRole runs
            // asynchronously, so requestExport is called before the assignment completes.
            submitTarget === SubmitTarget.TO_MANAGER -> when {
                !rfiState.managerList().isNullOrEmpty() &&
                    hasResolvedUsers(rfiState.managerList()) -> {
                    assignToRole("manager")
                    rfiState.requestExport()
                }
                else -> {
                    view?.showMessage(StringIds.assigneeNotFound)
                    analytics.trackNoAssignee(rfi!!)
                }
            }

            // observeReviewerScreen must subscribe before requestReopen so that the delayed
            // REVIEWER_SCREEN event reaches it.
            submitTarget === SubmitTarget.TO_REVIEWER -> when {
                !rfiState.reviewerList().isNullOrEmpty() &&
                    hasResolvedUsers(rfiState.reviewerList()) -> {
                    observeReviewerScreen()
                    rfiState.requestReopen()
                }

                else -> {
                    view?.showMessage(StringIds.assigneeNotFound)
                    analytics.trackNoAssignee(rfi!!)
                }
            }

            // Subscribes the close-and-distribute observer before requesting the close screen, for
            // the same reason as the reviewer branch.
            submitTarget === SubmitTarget.TO_CLOSE -> {
                observeCloseAndDistribute()
                rfiState.requestClose()
            }

            else -> Logger.error("unsupported submitState")
        }
    }

    override fun createRfi(source: CreateRfiSource) {
        // Stored only for analytics; it tags every later attribute change.
        createSource = source
    }

    override fun clearFocus() {
        // Attaches the file at photoStorage's current path. Either !! throws if the rfi or the
        // path is null, and upload failures are only logged.
        rfiDataManager
            .attachPhoto(rfi!!, File(photoStorage.getCurrentPath()!!))
            .applyRx1Schedulers()
            .subscribe(
                { Logger.info("Photo Attachment created") },
                { error -> Logger.error(error, "Creating photo attachment failed") },
            )
    }

    /**
     * Each target carries the string resource that updateSubmitTarget sets as the view's title.
     */
    enum class SubmitTarget(@StringRes val titleRes: Int) {
        TO_MANAGER(StringIds.KEY_ASSIGN_TO_MANAGER),
        TO_REVIEWER(StringIds.KEY_ASSIGN_TO_REVIEWER),
        TO_CLOSE(StringIds.KEY_CLOSE_DISTRIBUTE),
    }

    companion object
}
