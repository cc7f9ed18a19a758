/*
 * Shows the detail screen for one RFI as an Android fragment. It renders whatever the RfiPresenter
 * pushes through the RfiView callbacks and sends user taps back to presenter methods. onCreateView
 * looks up every child view once and wires the fixed click listeners. displayRfi is then the main
 * entry: on each call it re-binds the sync banners, text fields, edit affordances, photos,
 * document section and people lists. The presenter is attached and the photo subject subscribed in
 * onResume, and both are torn down in onPause. One dialog slot is shared by the loading, error,
 * retry and cancel dialogs, and each of them declines to replace a dialog that is already showing.
 */
package dratevel

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrinex.rfi.legacy_view.PhotoStripLayoutRfi
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.entity.RfiV2Entity
import app.ids.ColorIds
import app.ids.DimenIds
import app.ids.LayoutIds
import app.ids.StringIds
import app.res.ViewIds
import app.issue.model.AssigneeInfo
import app.issue.model.ProjectFile
import app.issue.model.AttachmentItem
import app.issue.model.RfiDependencies
import app.issue.model.RfiEntity
import org.koin.core.component.inject
import app.rfi.attachments.RfiPresenter
import app.rfi.attachments.RfiView
import rfi.RfiHelper
import rfi.detail.SelectionController
import subjects.ValueSubject
import rx.subscriptions.CompositeSubscription
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import sync2.RfiSyncStatus
import tracing.TraceSection
import app.ui.BaseToolbarFragment
import app.assignee2.AlertDialogs
import app.assignee2.ViewUtils
import app.assignee2.AssigneeUtils
import app.assignee2.ListUtils
import app.assignee2.TypefaceHelper
import app.assignee2.applySchedulers
import app.assignee2.applyRx1Schedulers

class DrateVelFragment : BaseToolbarFragment(), RfiView {

    /**
     * Returns null on every read, so this fragment supplies no toolbar of its own.
     */
    override val toolbar: Toolbar?
        get() = null

    /**
     * Koin resolves this lazily on first access, and that one instance then serves every callback
     * for the fragment's life.
     */
    private val presenter: RfiPresenter by inject()
    /**
     * Passed to photosList.setPhotos, so whatever the strip pushes into it reaches onPhotosLoaded
     * while the subscription from subscribeToRfi is live.
     */
    private val rfiEntitySubject: ValueSubject<AttachmentItem> = ValueSubject.create()
    /**
     * Holds the subscription made in onResume. onPause calls clear(), which in RxJava 1
     * unsubscribes the members but leaves the composite usable for the next onResume;
     * unsubscribe() would leave it unusable.
     */
    private val disposables = CompositeSubscription()
    /**
     * These three are read from RfiDependencies when the fragment is constructed, and the !! makes
     * construction throw a NullPointerException if any of them is still unset.
     */
    private val popupFactory = RfiDependencies.selectPhotoFactory!!
    private val rfiCreatedByBinder = RfiDependencies.issueUtil!!
    private val userRepository = RfiDependencies.assigneeProvider!!
    /**
     * Used only for formatIssueDate in displayRfi, which builds the due date text.
     */
    private val dueDateFormatter: RfiHelper by inject()

    /**
     * Every lateinit view from here down is assigned in onCreateView. Reading one before that
     * runs, for example from a presenter callback that arrives before the view exists, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var suggestedAnswerTV: TextView

    private lateinit var suggestedAnswerContainer: View

    private lateinit var suggestedAnswerReadMore: View

    private lateinit var suggestedAnswerReadMoreMargin: View

    private lateinit var suggestedAnswerTitle: TextView

    private lateinit var suggestedAnswerBtn: View

    private lateinit var coReviewersContainer: View

    private lateinit var coReviewersTV: TextView

    private lateinit var coReviewersButton: ImageView

    private lateinit var distributionListContainer: View

    private lateinit var distributionListTV: TextView

    private lateinit var distributionListButton: ImageView

    private lateinit var questionTitleTV: TextView

    private lateinit var locationTV: TextView

    private lateinit var notSyncedMessage: View

    private lateinit var syncInProgressMessage: View

    private lateinit var syncFailedMessage: View

    private lateinit var syncFailedActionIcon: View

    private lateinit var retryProgress: View

    private lateinit var rfiTitle: TextView

    private lateinit var rfiTitleContainer: View

    private lateinit var editTitleBtn: View

    private lateinit var rfiCreatedBy: TextView

    private lateinit var questionTV: TextView

    private lateinit var questionContainer: View

    private lateinit var editQuestionBtn: View

    private lateinit var officialResponseText: TextView

    private lateinit var officialResponseContainer: View

    private lateinit var editOfficialResponseBtn: View

    private lateinit var questionReadMore: View

    private lateinit var questionReadMoreMargin: View

    private lateinit var rfiOfficialResponseReadMore: View

    private lateinit var rfiOfficialResponseReadMoreMargin: View

    private lateinit var lineSeparator: View

    private lateinit var locationText: TextView

    private lateinit var locationContainer: View

    private lateinit var locationButton: View

    private lateinit var assignToText: TextView

    private lateinit var assignToContainer: View

    private lateinit var dueDateText: TextView

    private lateinit var dueDateContainer: View

    private lateinit var editAssignToBtn: View

    private lateinit var editDueDateBtn: View

    private lateinit var syncErrorIndicator: View

    private lateinit var syncStatusErrorText: TextView

    private lateinit var photosContainer: View

    private lateinit var photosTitle: TextView

    private lateinit var photosAddBtn: View

    private lateinit var photosList: PhotoStripLayoutRfi

    private lateinit var hasPhotosContainer: View

    private lateinit var noPhotosContainer: View

    private lateinit var galleryBtn: View

    private lateinit var documentContainer: View

    private lateinit var documentNameTV: TextView

    private lateinit var documentVersionTV: TextView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * One slot shared by showLoading, showError, showRetryAttachments and showCancelDialog. Each
     * builds a new dialog only when the slot is empty or its dialog is not showing, and
     * dismissDialog both dismisses the dialog and nulls the slot.
     */
    private var dialog: Dialog? = null
    /**
     * The current attachment picker, kept so showAttachmentPopup can ignore taps while one is
     * running and onPause can stop it.
     */
    private var attachmentPopup: SelectionController? = null
    /**
     * Written by setAssigneesLoaded and passed to renderCreatedBy and formatAssignees during
     * binding. getAssigneeText uses it to choose between the not-found text and an empty string
     * when an assignee id has no match.
     */
    private var assigneeLoaded = false

    /**
     * Each item emitted by rfiEntitySubject is passed straight to presenter.removeAttachment.
     */
    private fun onPhotosLoaded(attachment: AttachmentItem) {
        presenter.removeAttachment(attachment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        val view = inflater.inflate(LayoutIds.drateVelFragment, container, false)

        suggestedAnswerTV = view.findViewById(ViewIds.suggestedAnswerTV)
        suggestedAnswerContainer = view.findViewById(ViewIds.suggestedAnswerContainer)
        suggestedAnswerReadMore = view.findViewById(ViewIds.suggestedAnswerReadMore)
        suggestedAnswerReadMoreMargin = view.findViewById(ViewIds.suggestedAnswerReadMoreMargin)
        suggestedAnswerTitle = view.findViewById(ViewIds.suggestedAnswerTitle)
        suggestedAnswerBtn = view.findViewById(ViewIds.suggestedAnswerBtn)
        coReviewersContainer = view.findViewById(ViewIds.coReviewersContainer)
        coReviewersTV = view.findViewById(ViewIds.coReviewersTV)
        coReviewersButton = view.findViewById(ViewIds.coReviewersButton)
        distributionListContainer = view.findViewById(ViewIds.distributionListContainer)
        distributionListTV = view.findViewById(ViewIds.distributionListTV)
        distributionListButton = view.findViewById(ViewIds.distributionListButton)
        questionTitleTV = view.findViewById(ViewIds.questionTitleTV)
        locationTV = view.findViewById(ViewIds.locationTV)
        notSyncedMessage = view.findViewById(ViewIds.notSyncedMessage)
        syncInProgressMessage = view.findViewById(ViewIds.syncInProgressMessage)
        syncFailedMessage = view.findViewById(ViewIds.syncFailedMessage)
        syncFailedActionIcon = view.findViewById(ViewIds.syncFailedActionIcon)
        retryProgress = view.findViewById(ViewIds.retryProgress)
        rfiTitle = view.findViewById(ViewIds.rfiTitle)
        rfiTitleContainer = view.findViewById(ViewIds.rfiTitleContainer)
        editTitleBtn = view.findViewById(ViewIds.editTitleBtn)
        rfiCreatedBy = view.findViewById(ViewIds.rfiCreatedBy)
        questionTV = view.findViewById(ViewIds.questionTV)
        questionContainer = view.findViewById(ViewIds.questionContainer)
        editQuestionBtn = view.findViewById(ViewIds.editQuestionBtn)
        officialResponseText = view.findViewById(ViewIds.officialResponseText)
        officialResponseContainer = view.findViewById(ViewIds.officialResponseContainer)
        editOfficialResponseBtn = view.findViewById(ViewIds.editOfficialResponseBtn)
        questionReadMore = view.findViewById(ViewIds.questionReadMore)
        questionReadMoreMargin = view.findViewById(ViewIds.questionReadMoreMargin)
        rfiOfficialResponseReadMore = view.findViewById(ViewIds.rfiOfficialResponseReadMore)
        rfiOfficialResponseReadMoreMargin = view.findViewById(ViewIds.rfiOfficialResponseReadMoreMargin)
        lineSeparator = view.findViewById(ViewIds.lineSeparator)
        locationText = view.findViewById(ViewIds.locationText)
        locationContainer = view.findViewById(ViewIds.locationContainer)
        locationButton = view.findViewById(ViewIds.locationButton)
        assignToText = view.findViewById(ViewIds.assignToText)
        assignToContainer = view.findViewById(ViewIds.assignToContainer)
        dueDateText = view.findViewById(ViewIds.dueDateText)
        dueDateContainer = view.findViewById(ViewIds.dueDateContainer)
        editAssignToBtn = view.findViewById(ViewIds.editAssignToBtn)
        editDueDateBtn = view.findViewById(ViewIds.editDueDateBtn)
        syncErrorIndicator = view.findViewById(ViewIds.syncErrorIndicator)
        syncStatusErrorText = view.findViewById(ViewIds.syncStatusErrorText)
        photosContainer = view.findViewById(ViewIds.photosContainer)
        photosTitle = view.findViewById(ViewIds.photosTitle)
        photosAddBtn = view.findViewById(ViewIds.photosAddBtn)
        photosList = view.findViewById(ViewIds.photosList)
        hasPhotosContainer = view.findViewById(ViewIds.hasPhotosContainer)
        noPhotosContainer = view.findViewById(ViewIds.noPhotosContainer)
        galleryBtn = view.findViewById(ViewIds.galleryBtn)
        documentContainer = view.findViewById(ViewIds.documentContainer)
        documentNameTV = view.findViewById(ViewIds.documentNameTV)
        documentVersionTV = view.findViewById(ViewIds.documentVersionTV)
        swipeRefreshLayout = view.findViewById(ViewIds.swipeRefreshLayout)

        // The two section headings are set once here, and displayRfi never changes them.
        locationTV.setText(StringIds.locationTitle)
        questionTitleTV.setText(StringIds.questionTitle)

        // Pull-to-refresh asks the presenter to sync inside a trace section. The spinner stops
        // only when the presenter later calls onSyncFinished(false).
        swipeRefreshLayout.setOnRefreshListener {
            TraceSection.beginSection()
            try {
                onRefreshRequested()
            } finally {
                TraceSection.endSection()
            }
        }

        // Each container routes its tap through traceClick to a handler. For containers passed to
        // setEditableState, a false flag disables the view, so Android does not fire the listener
        // on a touch even though it stays registered.
        assignToContainer.setOnClickListener { v -> traceClick(v) { onAssignToClicked(v) } }
        dueDateContainer.setOnClickListener { v -> traceClick(v) { onDueDateClicked(v) } }
        suggestedAnswerContainer.setOnClickListener { v -> traceClick(v) { onSuggestedAnswerClicked(v) } }
        rfiTitleContainer.setOnClickListener { v -> traceClick(v) { onRfiTitleClicked(v) } }
        questionContainer.setOnClickListener { v -> traceClick(v) { onQuestionClicked(v) } }
        officialResponseContainer.setOnClickListener { v -> traceClick(v) { onOfficialResponseClicked(v) } }
        locationContainer.setOnClickListener { v -> traceClick(v) { onLocationClicked(v) } }
        distributionListContainer.setOnClickListener { v -> traceClick(v) { onDistributionListClicked(v) } }
        coReviewersContainer.setOnClickListener { v -> traceClick(v) { onCoReviewersClicked(v) } }
        hasPhotosContainer.setOnClickListener { v -> traceClick(v) { onEditClicked(v) } }
        noPhotosContainer.setOnClickListener { v -> traceClick(v) { onNoPhotosClicked(v) } }
        photosAddBtn.setOnClickListener { v -> traceClick(v) { onPhotosAddClicked(v) } }

        // context!! throws if the fragment is not attached. Html.fromHtml turns the markup inside
        // the string resource into styled text.
        val res = context!!.resources
        syncStatusErrorText.text = Html.fromHtml(res.getString(StringIds.syncStatusError))

        syncErrorIndicator.setOnClickListener { v -> traceClick(v) { onSyncIndicatorClicked(v) } }
        documentNameTV.setOnClickListener { v -> traceClick(v) { onDocumentClicked(v) } }

        // Enlarges the document name's tap target by the pixel value that dpToPx gives for 8.
        ViewUtils.ViewHelper.expandTouchArea(documentNameTV, ViewUtils.ViewHelper.dpToPx(8).toFloat())

        return view
    }

    // Runs a click handler between the click trace callbacks.
    private inline fun traceClick(view: View, action: () -> Unit) {
        TraceSection.beginClick(view)
        try {
            action()
        } finally {
            TraceSection.endClick()
        }
    }

    /**
     * A presenter error only hides the soft keyboard; no message is shown here.
     */
    override fun onError(error: Throwable) {
        ViewUtils.ViewHelper.hideKeyboardFromFragment(this)
    }

    /**
     * Returns early while the slot's dialog is showing, so a repeated call keeps the current
     * dialog, whichever method created it.
     */
    override fun showLoading() {
        dialog?.takeIf { it.isShowing }?.let { return }

        val context = context!!
        // The dialog is wired to onDeleteConfirmed and onDiscardConfirmed, and both end in
        // dismissDialog, so the slot is freed after either choice.
        dialog = AlertDialogs.createTitledDialog(
            context,
            StringIds.retryAttachmentsTitle,
            StringIds.retryAttachmentsMessage,
            StringIds.retryAttachmentsButton,
            com.evrinex.bim360.docs.R.string.rfi_discard,
            ::onDeleteConfirmed,
            ::onDiscardConfirmed
        )
        dialog!!.show()
    }

    /**
     * Calls presenter.showAssigneeColumn, then dismisses and clears the shared slot. The
     * DialogInterface passed in is not used for that; the slot field is dismissed instead.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        presenter.showAssigneeColumn()
        dismissDialog()
    }


    /**
     * Asks the presenter to reload, then dismisses and clears the shared slot.
     */
    private fun onDiscardConfirmed(dialog: DialogInterface, which: Int) {
        presenter.reload()
        dismissDialog()
    }

    /**
     * Shows a short toast; nothing else on the screen changes.
     */
    override fun showRetry() {
        Toast.makeText(context, StringIds.retryToast, Toast.LENGTH_SHORT).show()
    }

    override fun hideRetry() {
        Toast.makeText(context, StringIds.retryHiddenToast, Toast.LENGTH_SHORT).show()
    }

    /**
     * Teardown runs in order: first the UI this fragment owns (dialog, picker), then the
     * subscriptions, then presenter.detach. The photo subscription is therefore gone before the
     * presenter is detached.
     */
    override fun onPause() {
        dismissDialog()
        dismissAttachmentPopup()
        disposables.clear()
        presenter.detach()
        super.onPause()
    }

    /**
     * The mirror of onPause. The view is attached to the presenter before the subject subscription
     * is made, so the presenter already holds this view when the first item arrives.
     */
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        subscribeToRfi()
    }

    /**
     * Becoming visible calls presenter.onResume even without a lifecycle change; becoming hidden
     * does nothing here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) presenter.onResume()
    }

    private fun subscribeToRfi() {
        // The subscription goes into disposables. When each onResume pairs with one onPause, at
        // most one subscription is live at a time.
        disposables.add(rfiEntitySubject.applyRx1Schedulers().subscribe(::onPhotosLoaded))
    }

    /**
     * A null file shows the noDocument text and hides the version line. Otherwise getTitle()!!
     * throws if the title is null.
     */
    override fun setFileClickable(fileEntity: ProjectFile?, isClickable: Boolean) {
        if (fileEntity == null) {
            documentNameTV.setText(StringIds.noDocument)
            ViewUtils.ViewHelper.makeGone(documentVersionTV)
            return
        }

        var documentNameTextSpan: CharSequence = fileEntity.getTitle()!!

        // A ClickableSpan over the whole title draws it as a link, underlined and in the link
        // color, because that is its default draw state. Its own onClick does nothing, and the tap
        // is handled by documentNameTV's listener, onDocumentClicked.
        if (isClickable) {
            val spannableString = SpannableString(documentNameTextSpan)
            spannableString.setSpan(NoOpClickableSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            documentNameTextSpan = spannableString
        }

        documentNameTV.text = documentNameTextSpan

        // The version line appears only when a revision exists. For example, revision 4 gives
        // getString(documentVersion, 4), while null hides the view and leaves its old text in
        // place.
        val revision = fileEntity.getRevisionNumber()
        ViewUtils.ViewHelper.setVisibleOrGone(revision != null, documentVersionTV)

        if (revision != null) {
            documentVersionTV.text = getString(StringIds.documentVersion, revision)
        }
    }

    /**
     * Uses the same showing-dialog guard as showLoading. This dialog has a single positive button
     * and no callback of its own here.
     */
    override fun showError() {
        dialog?.takeIf { it.isShowing }?.let { return }

        dialog = AlertDialogs.createDialogWithPositive(context!!, StringIds.emptyStateTitle, StringIds.emptyStateMessage, StringIds.emptyStateButton)
        dialog!!.show()
    }

    /**
     * Only shows the indicator; displayRfi hides it again when neither retry flag is set.
     */
    override fun showRetryProgress() {
        ViewUtils.ViewHelper.setVisible(retryProgress)
    }

    override fun finishScreen() {
        // Leaves closing to the host activity's back handling, and does nothing when the fragment
        // is detached.
        activity?.onBackPressed()
    }

    /**
     * Rebinds the screen from one RFI snapshot. It may run many times, so it sets each visibility
     * explicitly on every call. The two layout listeners it adds, through bindPhotos and
     * bindSuggestedAnswer, remove themselves after a single layout.
     */
    override fun displayRfi(
        rfiEntity: RfiV2Entity,
        previousEntity: RfiEntity?,
        offlineCurrently: Boolean,
        inRetry: Boolean,
        inAttachmentsRetry: Boolean,
        attachments: List<AttachmentItem>?
    ) {
        // Kept nullable here. It goes to renderCreatedBy and formatIssueDate as is, while later
        // steps use getContext()!! or context!! and throw if the fragment is detached.
        val context = context

        val syncStatus = rfiEntity.getSyncStatus()

        // The not-synced banner needs both a NOT_SYNCED status and being offline. For example,
        // NOT_SYNCED while online shows nothing, and NOT_SYNCED while offline shows the banner.
        val notSyncedVisible = syncStatus == SyncStatus.NOT_SYNCED && offlineCurrently
        ViewUtils.ViewHelper.setVisibleOrGone(notSyncedVisible, notSyncedMessage)

        // The sync-failed banner shows for SYNC_ERROR or while a retry runs, whatever the network
        // state. Its action icon and its tap-to-cancel listener exist only when online.
        val syncErrorVisible = syncStatus == SyncStatus.SYNC_ERROR || inRetry
        ViewUtils.ViewHelper.setVisibleOrGone(syncErrorVisible, syncFailedMessage)
        ViewUtils.ViewHelper.setVisibleOrGone(!offlineCurrently, syncFailedActionIcon)

        if (!offlineCurrently) {
            syncFailedMessage.setOnClickListener { v -> traceClick(v) { onCancelClicked(v) } }
        } else {
            syncFailedMessage.setOnClickListener(null)
        }

        // Going offline also closes whatever dialog the shared slot holds.
        if (offlineCurrently) {
            dismissDialog()
        }

        // The retry spinner shows if either retry is running; for example, inRetry false with
        // inAttachmentsRetry true still shows it.
        ViewUtils.ViewHelper.setVisibleOrGone(inRetry || inAttachmentsRetry, retryProgress)

        rfiTitle.text = rfiEntity.rfiTitle
        setRfiTitleEnabled(rfiEntity.canEditTitle())

        // The creator is looked up through userRepository and may be null when the id has no
        // match. renderCreatedBy receives that result together with the creation time, the target
        // view and the assignee-loaded flag.
        val creator = findByOxygenId(rfiEntity.getCreatedByStringRfi())
        rfiCreatedByBinder.renderCreatedBy(context, creator, rfiEntity.rfiCreatedAt(), rfiCreatedBy, isAssigneeLoaded())

        val canEditQuestion = rfiEntity.canEditQuestion()
        val questionDescription = rfiEntity.questionDescription

        // The question shows when it has text or can be edited, so an empty but editable question
        // still keeps its container visible and tappable.
        val hasQuestionText = !ListUtils.isEmptyString(questionDescription)
        val hasQuestionVisible = hasQuestionText || canEditQuestion
        questionTV.text = questionDescription
        questionTV.setTextColor(ContextCompat.getColor(getContext()!!, ColorIds.fieldText))
        TypefaceHelper.applyFont(questionTV, "fonts/ArtifaktElementBold.ttf")
        ViewUtils.ViewHelper.setVisibleOrGone(hasQuestionVisible, questionContainer, questionTV)
        ViewUtils.ViewHelper.setupReadMore(questionTV, questionContainer, questionReadMoreMargin, questionReadMore)

        setQuestionEnabled(canEditQuestion)

        rfiEntity.canEditOfficialResponse()
        val officialResponse = rfiEntity.officialResponse
        val hasOfficialResponseText = !ListUtils.isEmptyString(officialResponse)

        // Text, color and font are set only when a response exists. Without one, the old text
        // stays in the view, but the container and text are hidden just below.
        if (hasOfficialResponseText) {
            officialResponseText.text = officialResponse
            officialResponseText.setTextColor(ContextCompat.getColor(getContext()!!, ColorIds.fieldText))
            TypefaceHelper.applyFont(officialResponseText, "fonts/ArtifaktElementBook.ttf")
        }

        ViewUtils.ViewHelper.setVisibleOrGone(hasOfficialResponseText, officialResponseContainer, officialResponseText)
        ViewUtils.ViewHelper.setupReadMoreWithMargin(officialResponseText, officialResponseContainer, rfiOfficialResponseReadMoreMargin, rfiOfficialResponseReadMore, DimenIds.officialResponseReadMore)

        setOfficialResponseEnabled(false)
        setLocationEnabled(rfiEntity.canEditLocation())

        // The read-more taps are rebound on every display. Each one expands its text to unlimited
        // lines and hides itself.
        suggestedAnswerReadMore.setOnClickListener { v -> traceClick(v) { collapseSuggestedAnswer(v) } }
        questionReadMore.setOnClickListener { v -> traceClick(v) { collapseQuestion(v) } }
        rfiOfficialResponseReadMore.setOnClickListener { v -> traceClick(v) { collapseOfficialResponse(v) } }

        // An empty location and an empty formatted due date both fall back to the noValue text,
        // through setTextOrEmpty.
        setTextOrEmpty(rfiEntity.location, locationText, StringIds.noValue)

        val dueDateText = dueDateFormatter.formatIssueDate(rfiEntity, context)
        setTextOrEmpty(dueDateText, this.dueDateText, StringIds.noValue)

        bindAssignee(rfiEntity)

        val canEditAssignee = rfiEntity.canEditAssignee()
        setAssignToEnabled(canEditAssignee)

        val dueDateVisible = rfiEntity.canEditDueDate()
        setDueDateEnabled(dueDateVisible)

        // The offline flag is passed on to photosList.setPhotos inside bindPhotos.
        bindPhotos(attachments, offlineCurrently)

        // The document section depends only on the URN. A null or empty URN hides it, and
        // setFileClickable fills in its contents separately.
        if (ListUtils.isEmptyString(rfiEntity.getUrn())) {
            ViewUtils.ViewHelper.makeGone(documentContainer)
        } else {
            ViewUtils.ViewHelper.setVisible(documentContainer)
        }

        bindSuggestedAnswer(rfiEntity)
        bindCoReviewers(rfiEntity)
        bindDistributionList(rfiEntity)
    }

    /**
     * Shows the full response: maxLines becomes unlimited, the read-more view is removed, and its
     * margin is made INVISIBLE so it still takes up space.
     */
    private fun collapseOfficialResponse(view: View) {
        officialResponseText.maxLines = Integer.MAX_VALUE
        rfiOfficialResponseReadMore.visibility = View.GONE
        rfiOfficialResponseReadMoreMargin.visibility = View.INVISIBLE
    }

    /**
     * The same full-text expansion as collapseOfficialResponse, applied to the question views.
     */
    private fun collapseQuestion(view: View) {
        questionTV.maxLines = Integer.MAX_VALUE
        questionReadMore.visibility = View.GONE
        questionReadMoreMargin.visibility = View.INVISIBLE
    }

    /**
     * The same full-text expansion, applied to the suggested answer views.
     */
    private fun collapseSuggestedAnswer(view: View) {
        suggestedAnswerTV.maxLines = Integer.MAX_VALUE
        suggestedAnswerReadMore.visibility = View.GONE
        suggestedAnswerReadMoreMargin.visibility = View.INVISIBLE
    }

    private fun bindPhotos(attachments: List<AttachmentItem>?, isOffline: Boolean) {
        // A null list shows hasPhotosContainer and makes the title and section INVISIBLE, which
        // keeps their space. It then returns before the photo strip is updated.
        if (attachments == null) {
            ViewUtils.ViewHelper.setVisible(hasPhotosContainer)
            ViewUtils.makeInvisible(photosTitle, photosContainer)
            return
        }

        ViewUtils.ViewHelper.setVisible(photosTitle, photosContainer)
        // The add button appears only for an editable RFI, as reported by the presenter.
        val isEditable = presenter.isEditable()
        ViewUtils.ViewHelper.setVisibleOrGone(isEditable, photosAddBtn)

        // The empty-state panel needs both no photos and an editable RFI. For example, zero
        // attachments on a read-only RFI shows neither the panel nor the add button.
        val noPhotos = attachments.isEmpty() && presenter.isEditable()
        ViewUtils.ViewHelper.setVisibleOrGone(noPhotos, noPhotosContainer)

        // The separator is hidden only when the RFI is read-only and has no photos.
        ViewUtils.ViewHelper.setVisibleOrGone(presenter.isEditable() || attachments.isNotEmpty(), lineSeparator)

        var hasSyncErrorAttachments = false
        ViewUtils.ViewHelper.setVisibleOrGone(attachments.isNotEmpty(), hasPhotosContainer)

        // The title counts the attachments; for example, 3 items give getString(photosTitle, 3).
        // Any item whose status is SYNC_ERROR marks the whole section as failed.
        if (attachments.isNotEmpty()) {
            val pad = galleryBtn.resources.getDimension(DimenIds.galleryTouchArea)
            ViewUtils.ViewHelper.expandTouchArea(galleryBtn, pad)
            photosTitle.text = getString(StringIds.photosTitle, attachments.size)
            hasSyncErrorAttachments = attachments.any { it.activitySyncStatus == RfiSyncStatus.SYNC_ERROR }
        }

        // A section with failed attachments is disabled and shows the error indicator, whose tap
        // asks the presenter to retry the attachments.
        photosContainer.isActivated = true
        photosContainer.isEnabled = !hasSyncErrorAttachments

        ViewUtils.ViewHelper.setVisibleOrGone(hasSyncErrorAttachments, syncErrorIndicator)

        // setPhotos waits for the next global layout, so it runs after the strip has been laid
        // out. The listener removes itself, so it runs once per bind, using this call's list and
        // offline flag.
        photosList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                photosList.setPhotos(attachments, isOffline, rfiEntitySubject)
                photosList.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * This flag drives only syncInProgressMessage; the other banners are set in displayRfi.
     */
    override fun setOfflineBanner(show: Boolean) {
        ViewUtils.ViewHelper.setVisibleOrGone(show, syncInProgressMessage)
    }

    /**
     * Only stores the flag. Assignee and creator texts already on screen keep their old wording
     * until displayRfi runs again.
     */
    override fun setAssigneesLoaded(assigneeLoaded: Boolean) {
        this.assigneeLoaded = assigneeLoaded
    }

    /**
     * Most handlers from here to onSyncIndicatorClicked forward to one presenter method each; for
     * example, a due date tap calls presenter.save(). Changing a mapping changes what that row
     * does.
     */
    private fun onAssignToClicked(view: View) {
        presenter.openComments()
    }

    private fun onDueDateClicked(view: View) {
        presenter.save()
    }

    private fun onSuggestedAnswerClicked(view: View) {
        presenter.retry()
    }

    private fun onLocationClicked(view: View) {
        presenter.navigateBack()
    }

    private fun onDistributionListClicked(view: View) {
        presenter.stop()
    }

    private fun onQuestionClicked(view: View) {
        presenter.close()
    }

    private fun onCoReviewersClicked(view: View) {
        presenter.refresh()
    }

    private fun onOfficialResponseClicked(view: View) {
        presenter.markAsRead()
    }

    private fun onRfiTitleClicked(view: View) {
        presenter.cancel()
    }

    /**
     * Reachable only while online, because displayRfi installs this listener on syncFailedMessage
     * only then.
     */
    private fun onCancelClicked(view: View) {
        showCancelDialog()
    }

    private fun onEditClicked(view: View) {
        presenter.loadDetails()
    }

    private fun onSyncIndicatorClicked(view: View) {
        presenter.retryAttachments()
    }

    /**
     * Both photo entry points open the same picker, anchored at the view that was tapped.
     */
    private fun onNoPhotosClicked(view: View) {
        showAttachmentPopup(noPhotosContainer)
    }

    private fun onPhotosAddClicked(view: View) {
        showAttachmentPopup(photosAddBtn)
    }

    /**
     * A running picker blocks a second one. Otherwise a new controller is built from the factory,
     * with the caller as anchor and the presenter's attachment store, and it replaces any finished
     * one.
     */
    private fun showAttachmentPopup(caller: View) {
        if (attachmentPopup?.isRunning == true) {
            return
        }

        attachmentPopup = popupFactory.create(caller, presenter.getAttachmentStore())
        attachmentPopup!!.start()
    }

    /**
     * Stops the picker only if it is running, then always drops the reference, so the next open
     * builds a fresh controller.
     */
    private fun dismissAttachmentPopup() {
        if (attachmentPopup != null) {
            if (attachmentPopup!!.isRunning) {
                attachmentPopup?.stop()
            }

            attachmentPopup = null
        }
    }

    /**
     * A tap on the document name calls presenter.showAssignees.
     */
    private fun onDocumentClicked(view: View) {
        presenter.showAssignees()
    }

    private fun setOfficialResponseEnabled(canUpdateResponse: Boolean) {
        setEditableState(canUpdateResponse, officialResponseContainer, editOfficialResponseBtn)
    }

    private fun setRfiTitleEnabled(show: Boolean) {
        setEditableState(show, rfiTitleContainer, editTitleBtn)
    }

    private fun setSuggestedAnswerEnabled(rfiUpdateAllowed: Boolean) {
        setEditableState(rfiUpdateAllowed, suggestedAnswerContainer, suggestedAnswerBtn)
    }

    private fun setLocationEnabled(rfiUpdateAllowed: Boolean) {
        setEditableState(rfiUpdateAllowed, locationContainer, locationButton)
    }

    /**
     * The shared toggle for the edit rows: false disables the container, so it ignores taps, and
     * sets its edit button GONE; true enables the container and shows the button.
     */
    private fun setEditableState(enableEdit: Boolean, container: View, btn: View) {
        container.isEnabled = enableEdit
        ViewUtils.ViewHelper.setVisibleOrGone(enableEdit, btn)
    }

    private fun setDueDateEnabled(rfiUpdateAllowed: Boolean) {
        setEditableState(rfiUpdateAllowed, dueDateContainer, editDueDateBtn)
    }

    private fun setAssignToEnabled(rfiUpdateAllowed: Boolean) {
        setEditableState(rfiUpdateAllowed, assignToContainer, editAssignToBtn)
    }

    /**
     * A DRAFT RFI uses a separate assignee text color, and every other status uses the normal one.
     */
    private fun bindAssignee(rfiEntity: RfiV2Entity) {
        assignToText.text = getAssigneeText(rfiEntity)

        val context = context!!
        if (rfiEntity.v2Status == RfiV2Status.DRAFT) {
            assignToText.setTextColor(context.resources.getColor(ColorIds.draftAssigneeText))
        } else {
            assignToText.setTextColor(context.resources.getColor(ColorIds.assigneeText))
        }
    }

    /**
     * There are three outcomes. No id gives noAssignee and a known user gives the formatted name.
     * An unknown id gives assigneeNotFound once assignees are loaded, and an empty string before
     * that. activity!! throws if the fragment is detached.
     */
    private fun getAssigneeText(rfiEntity: RfiEntity?): String {
        val assigneeText: String
        val assignedTo = rfiEntity?.assignedTo

        if (ListUtils.isEmptyString(assignedTo)) {
            assigneeText = getString(StringIds.noAssignee)
        } else {
            val user = findByOxygenId(assignedTo)

            assigneeText = if (user != null) {
                AssigneeUtils.formatAssigneeName(activity!!.resources, user)
            } else if (isAssigneeLoaded()) {
                getString(StringIds.assigneeNotFound)
            } else {
                ""
            }
        }
        return assigneeText
    }

    /**
     * The single lookup point for user ids; a null id is passed to getAssignee as is.
     */
    private fun findByOxygenId(oxygenId: String?): AssigneeInfo? {
        return userRepository.getAssignee(oxygenId)
    }

    private fun setQuestionEnabled(canUpdateDescription: Boolean) {
        setEditableState(canUpdateDescription, questionContainer, editQuestionBtn)
    }

    override fun onSyncFinished(isSync: Boolean) {
        // true keeps the pull-to-refresh spinner running, and false stops it.
        swipeRefreshLayout.isRefreshing = isSync
    }

    private fun onRefreshRequested() {
        presenter.sync()
    }

    override fun showRetryAttachments() {
        // Uses the same showing-dialog guard as the other dialogs. One callback submits through
        // the presenter, and the other only clears the slot.
        if (dialog != null && dialog!!.isShowing) {
            return
        }

        val context = context!!

        dialog = AlertDialogs.createMessageDialog(
            context,
            StringIds.retryAttachmentsTitle,
            StringIds.retryAttachmentsMessage,
            StringIds.retryAttachmentsButton,
            ::onSubmitConfirmed,
            ::onDialogDismissed
        )
        dialog!!.show()
    }

    private fun onSubmitConfirmed(dialog: DialogInterface, which: Int) {
        presenter.submit()
        dismissDialog()
    }

    private fun onDialogDismissed(dialog: DialogInterface, which: Int) {
        dismissDialog()
    }


    /**
     * Dismisses the dialog only if it is showing, then nulls the slot in every case, so a later
     * show call starts fresh.
     */
    private fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }


        if (dialog != null) {
            dialog = null
        }
    }

    private fun isAssigneeLoaded() = assigneeLoaded

    private fun setDistributionListEnabled(rfiUpdateAllowed: Boolean) {
        setEditableState(rfiUpdateAllowed, distributionListContainer, distributionListButton)
    }

    private fun setCoReviewersEnabled(rfiUpdateAllowed: Boolean) {
        setEditableState(rfiUpdateAllowed, coReviewersContainer, coReviewersButton)
    }

    private fun bindCoReviewers(rfiEntity: RfiV2Entity) {
        // Co-reviewers show for any status except DRAFT and SUBMITTED; for example, a DRAFT RFI
        // hides the row. The text is still set while the row is hidden.
        val coReviewersVisible = rfiEntity.v2Status != RfiV2Status.DRAFT && rfiEntity.v2Status != RfiV2Status.SUBMITTED
        ViewUtils.ViewHelper.setVisibleOrGone(coReviewersVisible, coReviewersContainer, coReviewersTV, coReviewersButton)
        setCoReviewersEnabled(rfiEntity.canEditCoReviewers())

        val coReviewers = rfiEntity.rfiCoReviewersList()
        // A null or empty list shows noValue. Otherwise the presenter formats the names, using the
        // assignee-loaded flag.
        val formattedCoReviewers = if (!coReviewers.isNullOrEmpty()) {
            presenter.formatAssignees(context, coReviewers, assigneeLoaded)
        } else {
            getString(StringIds.noValue)
        }

        coReviewersTV.text = formattedCoReviewers
    }

    private fun bindDistributionList(rfiEntity: RfiV2Entity) {
        // The distribution row is always visible, and only its editability depends on the RFI.
        ViewUtils.ViewHelper.setVisible(distributionListContainer)
        setDistributionListEnabled(rfiEntity.canEditDistributionList())
        val distributionList = rfiEntity.rfiDistributionList()

        val context = context!!

        val formattedAssignees = ListUtils.resolveAssigneeNamesJoined(distributionList, context, userRepository)
        // A null or empty joined name string shows noValue; any other string is shown as is.
        if (formattedAssignees.isNullOrEmpty()) {
            distributionListTV.setText(StringIds.noValue)
        } else {
            distributionListTV.text = if (formattedAssignees.isEmpty()) getString(StringIds.noValue) else formattedAssignees
        }
    }

    /**
     * The answer text and its title show when there is text or editing is allowed. The container
     * itself is always visible, and a one-shot layout listener then decides whether read-more is
     * needed.
     */
    private fun bindSuggestedAnswer(rfiEntity: RfiV2Entity) {
        val suggestedAnswerAllowed = rfiEntity.canEditSuggestedAnswer()
        val suggestedAnswer = rfiEntity.suggestedAnswer

        val suggestedAnswerVisible = !ListUtils.isEmptyString(suggestedAnswer) || suggestedAnswerAllowed

        suggestedAnswerTV.text = suggestedAnswer
        val context = context!!
        suggestedAnswerTV.setTextColor(ContextCompat.getColor(context, ColorIds.fieldText))
        TypefaceHelper.applyFont(suggestedAnswerTV, "fonts/ArtifaktElementBold.ttf")
        ViewUtils.ViewHelper.setVisibleOrGone(suggestedAnswerVisible, suggestedAnswerTV, suggestedAnswerTitle)
        ViewUtils.ViewHelper.setVisible(suggestedAnswerContainer)
        addSuggestedAnswerLayoutListener()
        setSuggestedAnswerEnabled(suggestedAnswerAllowed)
    }

    private fun addSuggestedAnswerLayoutListener() {
        // After the next layout, an ellipsized answer shows read-more and sets the margin GONE.
        // Otherwise read-more is GONE and the margin INVISIBLE, so it keeps its space. The
        // listener unregisters itself after one pass.
        suggestedAnswerTV.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val ellipsized = ListUtils.isEllipsized(suggestedAnswerTV)
                ViewUtils.ViewHelper.setVisibleOrGone(ellipsized, suggestedAnswerReadMore)
                suggestedAnswerReadMoreMargin.visibility = if (ellipsized) View.GONE else View.INVISIBLE
                suggestedAnswerTV.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * A null or empty attribute gives the placeholder; for example, a null location becomes
     * getString(noValue).
     */
    private fun setTextOrEmpty(attribute: String?, textView: TextView, @StringRes emptyTextResId: Int) {
        val text = if (ListUtils.isEmptyString(attribute)) {
            getString(emptyTextResId)
        } else {
            attribute
        }
        textView.text = text
    }

    /**
     * A dialog is built unless the slot holds one that is already showing.
     */
    private fun showCancelDialog() {
        if (dialog == null || !dialog!!.isShowing) {
            val context = context!!
            dialog = AlertDialogs.createTitledDialog(
                context,
                StringIds.confirmDialogTitle,
                StringIds.cancelDialogMessage,
                StringIds.confirmDialogPositive,
                StringIds.confirmDialogNegative,
                ::onCoReviewerDialogOk,
                ::onCancelConfirmed
            )

            // Cancelling by back press or an outside tap runs no button callback, so this listener
            // is what clears the slot in that case.
            dialog!!.setOnCancelListener(::onDialogCancelled)
        }

        // Shows only if not already showing, so repeated taps on the banner do nothing more.
        if (!dialog!!.isShowing) dialog!!.show()
    }

    private fun onDialogCancelled(dialog: DialogInterface) {
        dismissDialog()
    }


    private fun onCoReviewerDialogOk(dialog: DialogInterface, which: Int) {
        presenter.pause()
    }

    /**
     * Clears the dialog slot first, then asks the presenter to initialize.
     */
    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        dismissDialog()
        presenter.initialize()
    }

    /**
     * Gives link styling with no click behavior of its own. setFileClickable uses it so the
     * document name's own listener handles the tap.
     */
    private class NoOpClickableSpan : ClickableSpan() {

        override fun onClick(view: View) {}

    }
}
