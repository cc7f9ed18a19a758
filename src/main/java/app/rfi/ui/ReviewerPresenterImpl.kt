/*
 * Drives the reviewer-assignment screen for one RFI entity. On attach it fills due date,
 * distribution list and co-reviewers from a restored holder or else from the entity, then keeps
 * them current from shared Rx subjects and a user fetch. Submission takes two steps: requestSubmit
 * pushes a REVIEWER_SCREEN pair onto the shared screen-selection subject, and this presenter's own
 * subscription to it sends updateRfi and refreshes the repository. Detach clears subscriptions and
 * selections, and the submit button is enabled only while reviewerId is non-empty.
 */
package app.rfi.ui

import android.annotation.SuppressLint
import app.assignee2.DateFormatter
import app.assignee2.ListUtils
import app.assignee2.applyRx1Schedulers
import app.assignee2.applySchedulers
import app.res.StringIds
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.RfiWorkflowType
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.view.ReviewerStateHolder
import rfi.AssigneeType
import rfi.RfiHelper
import app.issue.model.RfiDependencies
import app.issue.model.RfiManager
import app.issue.model.RfiRepository
import app.issue.model.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class ReviewerPresenterImpl: ReviewerPresenter, KoinComponent {


    /* View Model */
    override var reviewerId: String? = null
        private set
    /**
     * Holds the unformatted due date: the entity's rfiDueDate, a restored value, or the ISO string
     * of a picked date; subscribeDueDate parses it for the picker's starting date.
     */
    private var dueDate: String? = null
    override var coReviewers: List<String>? = null
        private set
    override var distributionList: List<String>? = null
        private set
    override var state: AssigneeType? = null
    /**
     * Set in attach from the entity's workflowType key, or from an empty key without an entity,
     * and used to pick the status sent on submit.
     */
    private var workflowType: RfiWorkflowType? = null


    /* Data sources */
    private val dueDateCalculator = RfiDependencies.datePickerSubject!!

    private val repository: RfiManager = RfiDependencies.rfiState!!

    private var entity: RfiV2Entity? = null

    private val userLookup = RfiDependencies.assigneeProvider!!

    /* RX/View */
    private var view: ReviewerView? = null

    /**
     * The list, due-date, reviewer-fetch and screen-selection subscriptions are added here so
     * detach can cancel them together.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable

    private val coReviewersSource = RfiDependencies.managerListSubject

    private val distributionListSource = RfiDependencies.reviewerListSubject

    private val reviewerStateSubject = RfiDependencies.screenSelectionSubject

    private val analytics = RfiDependencies.ownerSubject!!

    private val rfiService: RfiRepository = RfiDependencies.rfiDataManager!!

    private val dateFormatter: Lazy<DateFormatter> = inject()
    private val dueTextFormatter: Lazy<RfiHelper> = inject()

    /**
     * Starts true and becomes false only when onReviewerLoaded gets a user with a non-empty id;
     * while true, getAssignedUser returns null.
     */
    private var noReviewer = true

    init {
        disposables = io.reactivex.disposables.CompositeDisposable()
    }

    /**
     * Nothing is sent directly: the emitted pair is handled in subscribeReviewerState, so the
     * update only happens while this presenter is attached.
     */
    override fun requestSubmit() {
        this.reviewerStateSubject.onNext(Pair(RfiDependencies.ScreenType.REVIEWER_SCREEN, true))
    }

    override fun updateSubmitEnabled() {
        this.view?.setSubmitEnabled(showDone())
    }

    override fun attach(v: ReviewerView) = attach(null, v, null)

    override fun attach(entity: RfiV2Entity?, view: ReviewerView, parcel: ReviewerStateHolder?) {
        this.view = view
        this.entity = entity

        val type = entity?.workflowType ?: ""
        workflowType = RfiWorkflowType.fromKey(type)

        // Restoring before the checks below lets saved values take precedence over the entity's
        // values.
        restoreState(parcel)

        updateSubmitEnabled()

        // A restored due date is shown as is; otherwise the entity's date is shown formatted while
        // its raw value is stored for later parsing.
        this.dueDate?.let {
            showDueDate(it)
        } ?: kotlin.run {
            showDueDate(formatDueDate())
            this.dueDate = entity?.rfiDueDate
        }

        this.distributionList?.let {
            showDistributionList(it)
        } ?: kotlin.run {
            showDistributionList(getDistributionListFromEntity())
            this.distributionList = getDistributionListFromEntity()
        }

        this.coReviewers?.let {
            showCoReviewers(it)
        } ?: kotlin.run {
            showCoReviewers(getCoReviewersFromEntity())
            this.coReviewers = getCoReviewersFromEntity()
        }

        // The assignee is cast to User, so a lookup result of another type throws here.
        reviewerId?.let {
            val reviewer = userLookup.getAssignee(reviewerId!!) as User
            view.showReviewerName(reviewer.nameRaw())
        }

        subscribeDistributionList()
        subscribeCoReviewers()

        loadReviewer()
        subscribeReviewerState()
    }

    override fun pickDueDate() {
        subscribeDueDate()
        view?.showDueDatePicker()
    }

    override fun onCancel() {
        this.view?.dismiss()
    }

    /**
     * Subscription listeners
     */
    private fun onCoReviewersLoaded(idList: List<String>?) {
        // showCoReviewers dereferences the view's context with !!, so emissions are ignored
        // without a view instead of throwing.
        if (hasView()) {
            this.showCoReviewers(idList)
        }
    }

    private fun onDistributionListLoaded(idList: List<String>?) {
        if (hasView()) {
            this.showDistributionList(idList)
        }
    }

    private fun onDueDateSelected(dateSelected: Date) {
        if (hasView()) {
            // Example: a picked date is stored as its ISO string, parsed back, and shown in
            // month-day-year form, so dueDate and the displayed text differ in format.
            dueDate = dateFormatter.value.formatIsoDate(dateSelected)
            val date = dateFormatter.value.parseDate(dueDate)

            showDueDate(dueTextFormatter.value.formatDate(date, DateFormatter.DateFormatStyle.MDY, view?.viewContext))
        }
    }

    private fun onReviewerLoaded(userEntityAbs: User?) {
        // A null user or one with an empty id clears the name, and updateSubmitEnabled then
        // disables submit.
        reviewerId = userEntityAbs?.oxygenId()

        if (reviewerId.isNullOrEmpty()) {
            this.view?.clearReviewerName()
            noReviewer = true
        } else {
            this.view?.showReviewerName(userEntityAbs?.nameRaw())
            noReviewer = false
        }

        updateSubmitEnabled()
    }


    private fun hasView(): Boolean = view != null


    @SuppressLint("CheckResult")
    private fun subscribeCoReviewers() {
        disposables.add(distributionListSource.applySchedulers()
                .subscribe { list ->
                    onCoReviewersLoaded(list)
                })
    }

    @SuppressLint("CheckResult")
    private fun subscribeDistributionList() {
        disposables.add(coReviewersSource.applySchedulers()
                .subscribe { list ->
                    onDistributionListLoaded(list)
                })
    }

    private fun subscribeDueDate() {
        val date = dateFormatter.value.parseDate(dueDate)

        disposables.add(dueDateCalculator.requestDateAsV2(date).applySchedulers().subscribe { date ->
            onDueDateSelected(date)
            resetLoading()
            updateSubmitEnabled()
        })
    }

    private fun subscribeReviewerState() {
        disposables.add(reviewerStateSubject.applySchedulers()
                .subscribe {
                    // Only REVIEWER_SCREEN emissions trigger the update; any other screen type
                    // just hides progress, and the Boolean in the pair is never read.
                    if (it.first === RfiDependencies.ScreenType.REVIEWER_SCREEN) {

                        // EU workflows get the literal status openRev1; all others get
                        // RfiV2Status.OPEN's value.
                        val status = if(workflowType == RfiWorkflowType.EU) "openRev1"
                        else RfiV2Status.OPEN.value

                        // entity must be non-null here; blank ids are dropped from both lists, and
                        // the repository refreshes only when the update emits.
                        val update = rfiService.updateRfi(entity!!, status, reviewerId, dueDate,
                                filterNonBlank(coReviewers), filterNonBlank(distributionList))

                        update.applyRx1Schedulers()
                                .subscribe {
                                    repository.refreshAll()
                                }
                    } else {
                        this.view?.hideProgress()
                    }

                    state = null
                    updateSubmitEnabled()
                })
    }

    private fun loadReviewer() {
        // Errors are logged and still reset loading, so progress is hidden on both paths.
        disposables.add(this.analytics.fetchUser(getAssignedUser()).applySchedulers()
                .subscribe({
                    onReviewerLoaded(it)
                    resetLoading()
                },
                        {
                            timber.log.Timber.e(it)
                            resetLoading()
                        }))
    }

    private fun resetLoading() {
        this.view?.hideProgress()
        this.state = null
    }

    private fun showCoReviewers(list: List<String>?) {
        coReviewers = list

        val names = ListUtils.resolveAssigneeNamesJoined(
                coReviewers,
                view?.viewContext!!,
                userLookup
                 )

        if (!names.isNullOrEmpty())
            this.view?.showCoReviewerNames(names)
        else
            this.view?.showCoReviewersEmpty()

    }

    private fun showDistributionList(list: List<String>?) {
        distributionList = list

        val names = ListUtils.resolveAssigneeNamesJoined(
                distributionList,
                view?.viewContext!!,
                userLookup
        )

        if (!names.isNullOrEmpty())
            this.view?.showDistributionListNames(names)
        else
            this.view?.showDistributionListEmpty()
    }

    private fun showDueDate(dueDate: String?) {
        dueDate?.let {
            this.view?.showDueDate(it)
        } ?: kotlin.run {
            this.view?.showDueDateEmpty()
        }
    }

    /**
     * Drops null and empty ids but keeps whitespace-only ones; for example ["a", "", "b"] gives
     * ["a", "b"], and a null list gives a new empty list.
     */
    private fun filterNonBlank(list: List<String>?): List<String> {
        val filtered: MutableList<String> = mutableListOf()

        if (list != null && list.isNotEmpty()) {
            list.forEach {
                if (!it.isNullOrEmpty())
                    filtered.add(it)
            }
        }

        return filtered
    }

    override val titleRes: Int
        get() = StringIds.title_reviewers

    /**
     * Snapshot of the four selections, in the shape restoreState reads back on the next attach.
     */
    override val stateHolder: ReviewerStateHolder?
        get() = ReviewerStateHolder(
                reviewerId, dueDate,
                coReviewers, distributionList)

    fun restoreState(parcel: ReviewerStateHolder?) {
        parcel?.let {
            reviewerId = it.reviewerId
            dueDate = it.selectedDueDate
            coReviewers = it.selectedCoReviewers
            distributionList = it.selectedDistributionList
        }
    }

    private fun getCoReviewersFromEntity(): List<String>? {
        return this.entity?.coReviewers
    }

    private fun getDistributionListFromEntity(): List<String>? {
        return this.entity?.distributionList
    }

    private fun showDone(): Boolean {
        // An empty string counts as no reviewer.
        return reviewerId.isNullOrEmpty().not()
    }

    override fun onRetryClicked() {
        this.view?.showError()
    }

    override fun submit() {
        // Reloads the reviewer, then hides repository progress and shows the submitted state
        // without waiting for the fetch.
        loadReviewer()
        repository.hideProgress()
        view?.showSubmitted()
    }

    override fun onBackPressed(nativeBack: Boolean): Boolean {
        view?.hideProgress()
        state = null
        return true
    }

    private fun formatDueDate(): String? {
        // Needs a non-null entity; attach reaches this only when no due date was restored.
        return dueTextFormatter.value.formatIssueDate(entity!!, view?.viewContext)
    }

    override fun detach() {
        this.view = null
        // clear, unlike dispose, keeps the container usable, so a later attach can add new
        // subscriptions.
        this.disposables.clear()

        entity = null
        reviewerId = null
        dueDate = null
        coReviewers = null
        distributionList = null
    }

    // No user is looked up when there is no assignee id or no reviewer has been chosen yet
    private fun getAssignedUser(): User? {
        // Example: on the first attach noReviewer is still true, so null is passed to fetchUser;
        // once a reviewer with an id has loaded, the entity's assignedTo is looked up in
        // preference to reviewerId.
        return if (ListUtils.isEmptyString(entity?.assignedTo ?: this.reviewerId)
                or noReviewer) {
            null
        } else {
            userLookup.getAssignee(entity?.assignedTo ?: this.reviewerId!!) as User
        }
    }

}
