/*
 * Turns changes in the RFI action stream and the image markup mode into view calls, and sends the
 * create-RFI request. bind merges the two streams into (action, mode) pairs and dispatches each
 * pair on the action's mode while the presenter is attached. The REVIEW_PHOTO branch hands
 * terminal markup modes to handleReviewMarkupMode, but only when the isInCreate flag set through
 * setInCreate is false. requestCreateRfi and bind each keep one subscription and cancel the
 * earlier one before starting again, so repeated calls never leave two live subscriptions of the
 * same kind.
 */
package app.presenters

import app.assignee2.DateFormatter
import app.assignee2.applyRx1Schedulers
import app.assignee.AppContextProvider
import providers.AppPreferencesProvider
import providers.CreateRfiFlowStateManager
import app.issue.action.IssueAction
import app.issue.action.IssueActionType.ASSIGN_TO
import app.issue.action.IssueActionType.CLOSE_AND_DISTRIBUTE
import app.issue.action.IssueActionType.CO_REVIEWERS
import app.issue.action.IssueActionType.DESCRIPTION
import app.issue.action.IssueActionType.DISTRIBUTION_LIST
import app.issue.action.IssueActionType.DUE_DATE
import app.issue.action.IssueActionType.LOCATION_DESCRIPTION
import app.issue.action.IssueActionType.MANAGERS_SCREEN
import app.issue.action.IssueActionType.NONE
import app.issue.action.IssueActionType.OPEN_DOCUMENT
import app.issue.action.IssueActionType.PHOTO_GALLERY
import app.issue.action.IssueActionType.RESPONSE
import app.issue.action.IssueActionType.REVIEWER
import app.issue.action.IssueActionType.REVIEWERS_SCREEN
import app.issue.action.IssueActionType.REVIEW_PHOTO
import app.issue.action.IssueActionType.SUGGESTED_ANSWER
import app.issue.action.IssueActionType.TITLE
import app.issue.action.IssueActionType.VOID_RFI
import app.issue.model.CymeTroMode
import app.issue.model.RfiActionModeListener
import app.issue.model.CymeTroState
import app.issue.model.RfiManager
import app.issue.model.ViewerStateManager
import app.provider.DefaultAppContextProvider
import subjects.RequestSubjectHolder
import app.rfi.detail.DrateVelView
import app.rfi.detail.RfiView
import app.rfi.IssueStatusItem
import app.rfi.RfiCreateRequest
import app.state.ViewerState
import app.ui.popup.PhotoReviewPresenter
import app.ui.popup.PhotoReviewPresenter.ReviewState
import app.ui.popup.PhotoReviewPresenter.ReviewState.CANCELED
import app.ui.popup.PhotoReviewPresenter.ReviewState.FINISHED_SUCCESSFULLY
import app.ui.popup.PhotoReviewPresenter.ReviewState.REVIEW
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.rfi.model.RfiV2Status
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rfi.RfiFlowState.EDIT_RFI_STARTED
import rfi.edit.RfiFlowPresenter
import rx.Observable
import rx.Subscription
import java.util.concurrent.TimeUnit

/**
 * Reacts to RFI action and image markup state changes by driving the navigation of the RFI screens,
 * and requests the RFI creation.
 */
class CymeTroRfiPresenter : RfiActionModeListener, KoinComponent {

    /**
     * Subscription to the combined RFI action and image markup state changes.
     */
    private var subscriptionStateChanges: Subscription? = null

    /**
     * Subscription to the result of the create RFI request.
     */
    private var subscriptionRequest: Subscription? = null

    /**
     * Whether the RFI is currently being created.
     */
    private var isInCreate = false

    /**
     * Injected [DateFormatter] instance.
     */
    private val dateFormatter by inject<DateFormatter>()

    /**
     * Unsubscribe any active subscription for state changed
     */
    override fun unsubscribeStateChanges() {
        // The safe call makes this a no-op before bind has run; a later bind call also calls this
        // first.
        subscriptionStateChanges?.unsubscribe()
    }

    /**
     * Unsubscribe any active subscription for the create request
     */
    override fun unsubscribeRequest() {
        // The safe call makes this a no-op when no create request has been started yet.
        subscriptionRequest?.unsubscribe()
    }

    /**
     * Set created/edit state of the presenter
     */
    override fun setInCreate(isInCreate: Boolean) {
        // bind's REVIEW_PHOTO branch reads this flag on every emission, so a change takes effect
        // from the next emission without a new bind call.
        this.isInCreate = isInCreate
    }

    /**
     * Handles the image markup result inside the RFI flow.
     */
    override fun handleMarkupResult(
        cymeTroMode: CymeTroMode?,
        rfiFlowStateManager: CreateRfiFlowStateManager,
        presenter: RfiFlowPresenter
    ) {
        // cymeTroMode must be a non-null ReviewState, because the cast throws for null or for any
        // other type; ReviewState values not listed fall to the warning branch.
        when (cymeTroMode as ReviewState) {
            REVIEW -> {
                // REVIEW leaves the flow state as it is and only shows the markup review.
                presenter.showMarkupReview()
            }
            CANCELED -> {
                // Cancelling returns the flow to EDIT_RFI_STARTED without clearing focus.
                rfiFlowStateManager.setFlow(EDIT_RFI_STARTED)
            }
            // A successful finish returns to EDIT_RFI_STARTED like CANCELED, and also clears focus
            // on the presenter.
            FINISHED_SUCCESSFULLY -> {
                rfiFlowStateManager.setFlow(EDIT_RFI_STARTED)
                presenter.clearFocus()
            }
            else -> {
                Logger.warn("Got to IN_PHOTO_REVIEW action with image markup state %s that was filtered out, please handle, doing nothing", cymeTroMode)
            }
        }
    }

    /**
     * Requests the RFI creation and delivers the result to the presenter after [delay] milliseconds.
     */
    override fun requestCreateRfi(
        presenter: RfiFlowPresenter,
        subject: RequestSubjectHolder,
        status: RfiV2Status,
        delay: Long,
        appContextProvider: AppContextProvider
    ) {
        // Cancelling the previous request stops its subscriber, so a result from an older call
        // cannot reach the presenter after a newer call has started.
        unsubscribeRequest()

        // subject must be an RfiCreateRequest; the cast throws ClassCastException for any other
        // holder.
        val createRfiRequest = subject as RfiCreateRequest

        // The request is keyed by the CREATE_RFI ordinal and carries the status together with its
        // localized title. Each result is held back by delay ms; for example, with delay 500 a
        // result emitted at t=0 reaches setStatus at about t=500. An error is only logged, and the
        // presenter's status is left unchanged.
        subscriptionRequest = createRfiRequest.requestResult(
            RfiCreateRequest.RfiAction.CREATE_RFI.ordinal,
            IssueStatusItem(
                status,
                (appContextProvider as DefaultAppContextProvider).getString(status.rfiTitleResId)
            )
        )
            .delay(delay, TimeUnit.MILLISECONDS)
            .applyRx1Schedulers()
            .subscribe({ progressStatus: IssueStatusItem<RfiV2Status> ->
                presenter.setStatus(
                    progressStatus.entity
                )
            }, { Logger.error(it) })
    }

    /**
     * Called only from bind's REVIEW_PHOTO branch, after isTerminal has accepted the mode and only
     * while isInCreate is false.
     */
    private fun handleReviewMarkupMode(
        markupState: CymeTroMode,
        rfiPresenter: RfiPresenter,
        listener: DrateVelView,
        appContextProvider: RfiView
    ) {
        // REVIEW shows the empty state on the DrateVelView, CANCELED restores the default content,
        // and FINISHED_SUCCESSFULLY also clears focus on the RfiView before it restores the
        // default content.
        when (markupState) {
            REVIEW -> listener.showEmptyState()
            CANCELED -> rfiPresenter.showDefaultContent()
            FINISHED_SUCCESSFULLY -> {
                appContextProvider.clearFocus()
                rfiPresenter.showDefaultContent()
            }
            else -> Logger.warn("Got to REVIEW_PHOTO action with image markup state %s that was filtered out, please handle, doing nothing", markupState)
        }
    }

    /**
     * Subscribes to the combined RFI action and image markup state changes and updates the view
     * according to the current action mode while the presenter is attached.
     */
    override fun bind(
        view: DrateVelView,
        presenter: RfiView,
        appPreferencesProvider: AppPreferencesProvider,
        rfiState: RfiManager,
        viewerStateManager: ViewerStateManager,
        cymeTroState: CymeTroState
    ) {
        // Without this call, each further bind would add one more subscriber, and every action
        // would then be handled once per bind.
        unsubscribeStateChanges()

        // combineLatest emits nothing until both streams have emitted at least once. After that,
        // each new value from either stream is paired with the latest value of the other.
        // distinctUntilChanged drops a pair equal to the one before it, so the same action and
        // mode are not dispatched twice in a row. rfiState must be an RfiPresenter, because the
        // cast throws otherwise.
        subscriptionStateChanges = Observable.combineLatest(
            (rfiState as RfiPresenter).contentStream(),
            cymeTroState.observeMode(),
            { t1: IssueAction, t2: CymeTroMode -> Pair(t1, t2) }).distinctUntilChanged()
            .applyRx1Schedulers()
            .subscribe(
                { rfiStateActionItem ->
                    if (presenter.isAttached()) {
                        // Pairs that arrive while the presenter is detached are dropped, not
                        // queued, so the view only reacts to changes that come after it is
                        // attached again.
                        val action = rfiStateActionItem.first
                        val cymeTroMode = rfiStateActionItem.second
                        // Most modes map to a single view call. A mode with no branch here is only
                        // logged as a warning, and the view does not change.
                        when (action.mode) {
                            NONE -> {
                                view.showSaveProgress()
                                view.hideKeyboard()
                            }
                            ASSIGN_TO -> {
                                view.hideLoading()
                            }
                            DUE_DATE -> {
                                view.showOfflineBanner()
                            }
                            TITLE -> {
                                view.showSaveButton()
                            }
                            DESCRIPTION -> {
                                view.showDiscardDialog()
                            }
                            SUGGESTED_ANSWER -> {
                                view.hideComments()
                            }
                            LOCATION_DESCRIPTION -> {
                                view.showCreateRfi()
                            }
                            RESPONSE -> {
                                view.showPhotos()
                            }
                            MANAGERS_SCREEN -> {
                                view.openDatePicker()
                            }
                            DISTRIBUTION_LIST -> {
                                view.showAssigneePicker()
                            }
                            CO_REVIEWERS -> {
                                view.navigateBack()
                            }
                            PHOTO_GALLERY -> {
                                view.finishScreen()
                            }
                            CLOSE_AND_DISTRIBUTE -> {
                                view.showDetails()
                            }
                            REVIEW_PHOTO -> {
                                // The mode must be a ReviewState for this cast. While isInCreate
                                // is true, terminal modes are skipped here, and handleMarkupResult
                                // can deal with them instead.
                                if (PhotoReviewPresenter.isTerminal(cymeTroMode as ReviewState) && !isInCreate) {
                                    handleReviewMarkupMode(
                                        cymeTroMode,
                                        rfiState as RfiPresenter,
                                        view,
                                        presenter
                                    )
                                }
                            }
                            // VOID_RFI only clears the comment on the view.
                            VOID_RFI -> {
                                view.clearComment()
                            }
                            // The path is read after loadPendingState has been called, and is then
                            // passed to openAttachment together with the file entity.
                            OPEN_DOCUMENT -> {
                                rfiState.loadPendingState()
                                val path = rfiState.getSelectionId()
                                // The action's FILE_ENTITY_KEY param must hold a FileEntity; the
                                // cast throws for any other value.
                                val fileEntity = action.getParam("FILE_ENTITY_KEY") as FileEntity
                                (viewerStateManager as ViewerState).selectFile(fileEntity)
                                view.openAttachment(fileEntity, path)
                            }
                            // Both reviewer modes lead to the same call, which shows the comments.
                            REVIEWER, REVIEWERS_SCREEN -> {
                                view.showComments()
                            }
                            else -> Logger.warn("Missing handling for issue action mode %s", action.mode)
                        }
                    }
                },
                { Logger.error(it) }
            )
    }

    /**
     * Returns whether the given markup mode is REVIEW, CANCELED or FINISHED_SUCCESSFULLY.
     */
    override fun isHandledMarkupMode(cymeTroMode: CymeTroMode?): Boolean {
        // For example, CANCELED returns true, and any ReviewState value other than the three
        // listed returns false. null, or a mode that is not a ReviewState, makes the cast throw
        // before the when is reached.
        return when (cymeTroMode as ReviewState) {
            REVIEW -> true
            CANCELED -> true
            FINISHED_SUCCESSFULLY -> true
            else -> false
        }
    }
}
