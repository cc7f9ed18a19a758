/*
 * Shows one selranex item on a detail screen and lets the user act on the attachments of its
 * official response. The injected presenter drives the screen. onCreateView binds the views,
 * injects dependencies, sets up the toolbar and attaches the fragment as the presenter's view.
 * After that the presenter calls showSelranex, openFile, showError or the offline and unsupported
 * dialogs. showSelranex fills the header, metadata and assignee fields, then rebuilds one row per
 * response attachment, and AttachmentViewHolder.bindRecord picks each row's controls from its
 * download record.
 */
package app.selranex.details

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.evrinex.bim.docs.data.model.oss.DownloadStatus
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecord
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexAssigneeRole
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataItem
import com.evrinex.bim.docs.data.model.selranex.SelranexPriority
import com.evrinex.bim.docs.util.setVisible as setVisibleIf
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import app.assignee.AssigneeListManager
import R.BaseHostFragment
import errors.ErrorInfo
import app.fileopen.FileOpener
import app.format.SelranexAttachmentMapper.assigneeName
import app.format.SelranexAttachmentMapper.assigneeNames
import logging.AppLogger
import com.evrinex.bim360.docs.R
import tracing.TraceSection
import app.util.AppUtils2 as AppUtils
import app.util.DateUtils
import app.util.DateUtils.DatePattern
import app.util.Dialogs
import app.util.UserDisplay

class SelranexDetailsFragment : BaseHostFragment(), SelranexAttachmentView {

    /**
     * Receives view callbacks once attachView runs in onCreateView and is detached in
     * onDestroyView. The companion click handlers reach it through the fragment passed to them.
     */
    @Inject
    lateinit var selranexDetailsPresenter: SelranexAttachmentPresenter

    /**
     * Resolves assignee ids to users for the name formatters and for the responder's profile
     * image.
     */
    @Inject
    lateinit var assigneeProvider: AssigneeListManager

    /**
     * Parses the due date, and formats both the due date and the response date for display.
     */
    @Inject
    lateinit var dateUtil: DateUtils

    /**
     * Opens the remote files handed to openFile, using the host activity.
     */
    @Inject
    lateinit var fileOpenHelper: FileOpener

    /**
     * Only bindViews sets this field and the other view fields below it. Reading any of them
     * before onCreateView has bound the layout throws UninitializedPropertyAccessException.
     */
    private lateinit var toolbarView: Toolbar

    private lateinit var appBarLayout: AppBarLayout

    private lateinit var status: TextView

    private lateinit var title: TextView

    private lateinit var descriptionContainer: View

    private lateinit var description: TextView

    private lateinit var assignedToLabel: TextView

    private lateinit var assignedTo: TextView

    private lateinit var dueDate: TextView

    private lateinit var specSection: TextView

    private lateinit var type: TextView

    private lateinit var revision: TextView

    private lateinit var priority: TextView

    private lateinit var manager: TextView

    private lateinit var reviewer: TextView

    private lateinit var coReviewers: TextView

    private lateinit var responsibleContractor: TextView

    private lateinit var distributionList: TextView

    private lateinit var officialResponseContainer: View

    private lateinit var officialResponseTitle: TextView

    private lateinit var officialResponseRespondedBy: TextView

    private lateinit var officialResponseRespondedAt: TextView

    private lateinit var officialResponseComment: TextView

    /**
     * This label sits above the response attachment rows. It is shown and hidden together with the
     * container below it.
     */
    private lateinit var officialResponseAttachmentsTitle: View

    /**
     * Holds one inflated row per official response attachment. showSelranex clears this container
     * and fills it again whenever there are attachments to show.
     */
    private lateinit var officialResponseAttachmentsContainer: ViewGroup

    /**
     * The responder's picture. It is passed, together with profileImageDefault, to
     * loadProfileImageWithDefault.
     */
    private lateinit var profileImage: ImageView

    private lateinit var profileImageDefault: ImageView

    override fun getToolbar(): Toolbar = toolbarView

    /**
     * Besides returning a value, this marks the app bar as activated from the
     * isActionButtonShowBack argument that newInstance writes. The flag defaults to false when
     * there are no arguments. It reads appBarLayout, so it must run only after bindViews. It
     * returns false wherever R.bool.isTablet is true.
     */
    override fun isDisplayHomeAsUpEnabled(): Boolean {
        val isActionButtonShowBack = arguments?.getBoolean("isActionButtonShowBack", false) ?: false
        appBarLayout.isActivated = isActionButtonShowBack
        return !resources.getBoolean(R.bool.isTablet)
    }

    /**
     * Builds the dialog from string resources with an OK button. The fragment must be attached,
     * because context!! throws otherwise.
     */
    override fun showNotAvailableOffline() {
        Dialogs.createDialogWithTitle(context,
                context!!.getString(R.string.notAvailableOfflineTitle),
                context!!.getString(R.string.notAvailableOfflineMessage),
                context!!.getString(R.string.ok), null, true
        ).show()
    }

    /**
     * Uses the same dialog shape as showNotAvailableOffline, but with the unsupported-file texts.
     * It also needs an attached fragment.
     */
    override fun showUnsupportedMessage() {
        Dialogs.createDialogWithTitle(
                context,
                context!!.getString(R.string.unsupportedTitle),
                context!!.getString(R.string.unsupportedMessage),
                context!!.getString(R.string.ok), null, true
        ).show()
    }

    /**
     * activity!! throws if the presenter calls this while the fragment is detached from its
     * activity.
     */
    override fun openFile(fileEntity: FileEntity) {
        fileOpenHelper.openRemoteFile(fileEntity, activity!!)
    }

    /**
     * Looks up each view by id in the inflated layout and stores it in its lateinit field. It must
     * run before any method that touches those fields.
     */
    private fun bindViews(view: View) {
        toolbarView = view.findViewById(R.id.selranexDetailsToolbar)
        appBarLayout = view.findViewById(R.id.selranexDetailsAppBar)
        status = view.findViewById(R.id.selranexDetailsStatus)
        title = view.findViewById(R.id.selranexDetailsTitle)
        descriptionContainer = view.findViewById(R.id.selranexDetailsDescriptionContainer)
        description = view.findViewById(R.id.selranexDetailsDescription)
        assignedToLabel = view.findViewById(R.id.selranexDetailsAssignedToLabel)
        assignedTo = view.findViewById(R.id.selranexDetailsAssignedTo)
        dueDate = view.findViewById(R.id.selranexDetailsDueDate)
        specSection = view.findViewById(R.id.selranexDetailsSpecSection)
        type = view.findViewById(R.id.selranexDetailsType)
        revision = view.findViewById(R.id.selranexDetailsRevision)
        priority = view.findViewById(R.id.selranexDetailsPriority)
        manager = view.findViewById(R.id.selranexDetailsManager)
        reviewer = view.findViewById(R.id.selranexDetailsReviewer)
        coReviewers = view.findViewById(R.id.selranexDetailsCoReviewers)
        responsibleContractor = view.findViewById(R.id.selranexDetailsResponsibleContractor)
        distributionList = view.findViewById(R.id.selranexDetailsDistributionList)
        officialResponseAttachmentsTitle = view.findViewById(R.id.selranexDetailsOfficialResponseAttachmentsLabel)
        officialResponseTitle = view.findViewById(R.id.selranexDetailsOfficialResponseTitle)
        officialResponseRespondedBy = view.findViewById(R.id.selranexDetailsOfficialResponseRespondedBy)
        officialResponseRespondedAt = view.findViewById(R.id.selranexDetailsOfficialResponseRespondedAt)
        officialResponseComment = view.findViewById(R.id.selranexDetailsOfficialResponseComment)
        officialResponseContainer = view.findViewById(R.id.selranexDetailsOfficialResponseContainer)
        officialResponseAttachmentsContainer = view.findViewById(R.id.selranexDetailsOfficialResponseAttachmentsContainer)
        profileImage = view.findViewById(R.id.selranexDetailsProfileImage)
        profileImageDefault = view.findViewById(R.id.selranexDetailsProfileImageDefault)
    }

    /**
     * Renders the whole item: toolbar title, status colour, text fields, dates and assignees. When
     * response is non-null it also renders the official response section and its attachment rows.
     * ossFileRecords is keyed by attachment id. The presenter may call this again on the same
     * view, so each field is overwritten rather than appended to.
     */
    override fun showSelranex(selranex: SelranexEntity,
                               selranexType: SelranexMetadataItem?, response: SelranexMetadataItem?,
                               officialResponseAttachments: List<SelranexItemAttachmentEntity>,
                               selranexSpecTitle: String,
                               ossFileRecords: Map<String, OssFileDownloadRecord>
    ) {
        // Fills the format's two placeholders in order. For example, identifier 12 and spec
        // identifier "03 30 00" are passed as "12" and "03 30 00".
        toolbarView.title = getString(R.string.selranexTitleFormat,
                selranex.identifier.toString(), selranex.specIdentifier)

        // A known status sets both the app bar colour and the status label. An unknown status is
        // logged and blanks the label, but leaves the app bar with whatever colour it had before.
        selranex.status()?.let {
            appBarLayout.setBackgroundColor(
                    ContextCompat.getColor(context!!, it.colorResId)
            )
            status.setText(it.getTitleResId())
        } ?: run {
            AppLogger.log("Selranex has unknown status")
            status.text = ""
        }
        title.text = selranex.title
        // A null or empty description hides its container. The text is still assigned, so stale
        // text never remains behind the hidden container.
        AppUtils.setVisibleOrGone(!selranex.description.isNullOrEmpty(), descriptionContainer)
        description.text = selranex.description

        // A resource id of 0 means no role text is available. The label is then formatted with an
        // empty role instead of calling getString(0), which would throw
        // Resources.NotFoundException.
        val assignedToResId: Int = SelranexAssigneeRole
                .getValue(selranex.assignedToField)
        val assignedToRole =
                if (assignedToResId != 0) getString(assignedToResId) else ""
        assignedToLabel.text = getString(R.string.assignedToFormat, assignedToRole)
        assignedTo.text =
                assigneeName(selranex.assignedTo, resources, assigneeProvider)

        // A null or empty due date shows the emptyValue placeholder. Any other value is parsed as
        // a date only and then formatted again with DatePattern.MD.
        if (!selranex.dueDate.isNullOrEmpty()) {
            val d = dateUtil.parseDateOnly(selranex.dueDate, true)
            val minuteDateFormat = DatePattern.MD
            val date = dateUtil.formatWithPattern(minuteDateFormat, d)
            dueDate.text = date
        } else {
            dueDate.setText(R.string.emptyValue)
        }

        specSection.text = getString(R.string.specSectionFormat,
                selranex.specIdentifier, selranexSpecTitle)

        revision.text = selranex.revision.toString()

        // findByValue gives null for a value it does not match, and in that case the emptyValue
        // string is shown instead of a priority name.
        val selranexPriority = SelranexPriority.findByValue(selranex.priority)
        priority.text = getString(selranexPriority?.displayString ?: R.string.emptyValue)

        // A missing type shows an empty string rather than the emptyValue placeholder that due
        // date and priority use.
        type.text = selranexType?.value ?: ""
        manager.text =
                assigneeName(selranex.manager, resources, assigneeProvider)
        reviewer.text =
                assigneeName(selranex.reviewer, resources, assigneeProvider)
        responsibleContractor.text = assigneeName(selranex.subcontractor,
                resources, assigneeProvider)
        // Co-reviewers and the distribution list can hold several assignees, so they go through
        // assigneeNames rather than assigneeName.
        coReviewers.text =
                assigneeNames(selranex.consultants, resources, assigneeProvider)
        distributionList.text =
                assigneeNames(selranex.cc, resources, assigneeProvider)

        // The fields below are only written when a response exists, so a hidden section may still
        // hold values from an earlier selranex.
        officialResponseContainer.setVisibleIf(response != null)
        if (response != null) {
            officialResponseTitle.text = response.value

            // findById may return null for this id. The null-safe call then passes a null image
            // URL, with the default image view and the placeholder drawable supplied alongside it.
            val respondedBy = assigneeProvider.findById(selranex.respondedBy)
            UserDisplay.loadProfileImageWithDefault(
                    context!!,
                    respondedBy?.profileImageUrl,
                    profileImage,
                    profileImageDefault,
                    R.drawable.profile_placeholder
            )

            val assigneeName = assigneeName(selranex.respondedBy, resources, assigneeProvider)
            officialResponseRespondedBy.text =
                    getString(R.string.respondedByFormat, assigneeName)

            // The raw server timestamp is converted directly to DatePattern.MDYHM and then
            // inserted into respondedAtFormat.
            val respondedAt = dateUtil
                    .convertServerToPattern(DatePattern.MDYHM, selranex.respondedAt)
            officialResponseRespondedAt.text =
                    getString(R.string.respondedAtFormat, respondedAt)

            // The comment view is hidden when the response comment is null or empty, and its text
            // is overwritten either way.
            officialResponseComment.setVisibleIf(!selranex.responseComment.isNullOrEmpty())
            officialResponseComment.text = selranex.responseComment

            // The label and the row container share one condition, so the heading never appears
            // without rows.
            officialResponseAttachmentsTitle.setVisibleIf(!officialResponseAttachments.isEmpty())
            officialResponseAttachmentsContainer.setVisibleIf(!officialResponseAttachments.isEmpty())

            if (!officialResponseAttachments.isEmpty()) {
                // This clears rows from an earlier call so repeated showSelranex calls don't
                // stack duplicates. With no attachments the old rows are kept but the container is
                // hidden.
                officialResponseAttachmentsContainer.removeAllViews()
                // One inflater serves every row. Each row is inflated with attachToRoot set to
                // false, which gives it the container's layout params, and is added explicitly at
                // the end of the loop.
                val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                officialResponseAttachments.forEach { attachment ->
                    val view = inflater.inflate(
                            R.layout.selranex_attachment_item_layout,
                            officialResponseAttachmentsContainer,
                            false
                    )
                    val attachmentViewHolder = AttachmentViewHolder(view)
                    // This is null when no download has been recorded for this attachment id.
                    val record: OssFileDownloadRecord? = ossFileRecords[attachment.id]

                    attachmentViewHolder.fileName.text = attachment.name
                    // A missing record counts as IDLE. FAILED swaps the creator line for the error
                    // message. Every other status shows who created the attachment, using the same
                    // respondedByFormat text.
                    val status = record?.getDownloadStatus() ?: DownloadStatus.IDLE
                    when (status) {
                        DownloadStatus.FAILED -> {
                            AppUtils.setGone(attachmentViewHolder.createdBy)
                            AppUtils.setVisible(attachmentViewHolder.errorMessage)
                        }
                        else -> {
                            AppUtils.setGone(attachmentViewHolder.errorMessage)
                            AppUtils.setVisible(attachmentViewHolder.createdBy)
                            attachmentViewHolder.createdBy.text = getString(R.string.respondedByFormat,
                                    assigneeName(attachment.createdBy, resources, assigneeProvider))
                        }
                    }

                    // Each listener forwards the clicked view, this row's attachment and this
                    // fragment to a companion helper. The helper traces the click and then calls
                    // the presenter.
                    attachmentViewHolder.view.setOnClickListener { traceOpenClick(it, attachment, this@SelranexDetailsFragment) }
                    attachmentViewHolder.downloadButton.setOnClickListener { traceDownloadClick(it, attachment, this@SelranexDetailsFragment) }
                    attachmentViewHolder.pendingIndication.setOnClickListener { traceDeleteClick(it, attachment, this@SelranexDetailsFragment) }
                    attachmentViewHolder.downloadProgressBar.setOnClickListener { traceRemoveClick(it, attachment, this@SelranexDetailsFragment) }
                    attachmentViewHolder.actionsButton.setOnClickListener { traceAttachmentMenuClick(it, attachmentViewHolder, attachment, this@SelranexDetailsFragment) }
                    // bindRecord sets the controls for the record's status. It must run before the
                    // unsupported check below, because running it afterwards would make the
                    // download button visible again for IDLE or FAILED rows.
                    attachmentViewHolder.bindRecord(record)
                    // An unsupported attachment loses its download button, whatever status
                    // bindRecord chose.
                    if (!attachment.isSupported()) {
                        AppUtils.setInvisible(attachmentViewHolder.downloadButton)
                    }

                    officialResponseAttachmentsContainer.addView(view)
                }

            }
        }
    }

    /**
     * These helpers take the owning fragment as a parameter instead of using a receiver, so the
     * row listeners pass this@SelranexDetailsFragment explicitly.
     */
    companion object {
        /**
         * Stores the back-button flag under the same key that isDisplayHomeAsUpEnabled reads. The
         * two key strings must stay identical.
         */
        fun newInstance(isActionButtonShowBack: Boolean): SelranexDetailsFragment {
            return SelranexDetailsFragment().also {
                val params = Bundle()
                params.putBoolean("isActionButtonShowBack", isActionButtonShowBack)
                it.arguments = params
            }
        }

        private fun handleOpenClick(ownerFragment: SelranexDetailsFragment, attachment: SelranexItemAttachmentEntity) {
            ownerFragment.selranexDetailsPresenter.onAttachmentClicked(attachment)
        }

        /**
         * The row's download button leads here, and this asks the presenter to retry that
         * attachment. The button is shown for both IDLE and FAILED rows.
         */
        private fun handleDownloadClick(ownerFragment: SelranexDetailsFragment, attachment: SelranexItemAttachmentEntity) {
            ownerFragment.selranexDetailsPresenter.onRetryClicked(attachment)
        }

        private fun handleDeleteClick(ownerFragment: SelranexDetailsFragment, attachment: SelranexItemAttachmentEntity) {
            ownerFragment.selranexDetailsPresenter.onDeleteClicked(attachment)
        }

        private fun handleRemoveClick(ownerFragment: SelranexDetailsFragment, attachment: SelranexItemAttachmentEntity) {
            ownerFragment.selranexDetailsPresenter.onDeleteClicked(attachment)
        }

        /**
         * Builds a popup anchored on the row's actions button. When the fragment has no view, the
         * context lookup yields null and no menu is shown. Only removeAttachmentMenuItem calls the
         * presenter, yet the listener returns true for any item, so every click counts as handled.
         */
        private fun showAttachmentMenu(ownerFragment: SelranexDetailsFragment, holder: AttachmentViewHolder, attachment: SelranexItemAttachmentEntity) {
            val menu = ownerFragment.view?.context?.let { PopupMenu(it, holder.actionsButton) }
            menu?.menuInflater?.inflate(R.menu.attachment_menu, menu.menu)
            menu?.setOnMenuItemClickListener {
                if (it.itemId == R.id.removeAttachmentMenuItem) {
                    ownerFragment.selranexDetailsPresenter.onDeleteClicked(attachment)
                }
                true
            }
            menu?.gravity = Gravity.CENTER_HORIZONTAL
            menu?.show()
        }

        // Each click handler runs between the trace section's enter and exit calls.
        private fun traceOpenClick(view: View, attachment: SelranexItemAttachmentEntity, ownerFragment: SelranexDetailsFragment) {
            TraceSection.enter(view)
            try {
                handleOpenClick(ownerFragment, attachment)
                TraceSection.exit()
            } catch (e: Throwable) {
                // Exit also runs on the failure path before the rethrow, so a handler that throws
                // still leaves the trace section closed.
                TraceSection.exit()
                throw e
            }
        }

        private fun traceDownloadClick(view: View, attachment: SelranexItemAttachmentEntity, ownerFragment: SelranexDetailsFragment) {
            TraceSection.enter(view)
            try {
                handleDownloadClick(ownerFragment, attachment)
                TraceSection.exit()
            } catch (e: Throwable) {
                TraceSection.exit()
                throw e
            }
        }

        private fun traceDeleteClick(view: View, attachment: SelranexItemAttachmentEntity, ownerFragment: SelranexDetailsFragment) {
            TraceSection.enter(view)
            try {
                handleDeleteClick(ownerFragment, attachment)
                TraceSection.exit()
            } catch (e: Throwable) {
                TraceSection.exit()
                throw e
            }
        }

        private fun traceRemoveClick(view: View, attachment: SelranexItemAttachmentEntity, ownerFragment: SelranexDetailsFragment) {
            TraceSection.enter(view)
            try {
                handleRemoveClick(ownerFragment, attachment)
                TraceSection.exit()
            } catch (e: Throwable) {
                TraceSection.exit()
                throw e
            }
        }

        private fun traceAttachmentMenuClick(view: View, attachmentViewHolder: AttachmentViewHolder, attachment: SelranexItemAttachmentEntity, ownerFragment: SelranexDetailsFragment) {
            TraceSection.enter(view)
            try {
                showAttachmentMenu(ownerFragment, attachmentViewHolder, attachment)
                TraceSection.exit()
            } catch (e: Throwable) {
                TraceSection.exit()
                throw e
            }
        }
    }

    /**
     * Holds the views of one attachment row, found once when the row is inflated. showSelranex
     * sets the text fields and listeners, and bindRecord sets the status controls.
     */
    class AttachmentViewHolder(val view: View) {
        var fileName: TextView = view.findViewById(R.id.fileName)
        var createdBy: TextView = view.findViewById(R.id.createdBy)
        var errorMessage: View = view.findViewById(R.id.errorMessage)
        var downloadButton: View = view.findViewById(R.id.downloadBtn)
        var cancelDownloadButton: View = view.findViewById(R.id.cancelDownloadBtn)
        var downloadProgressBar: ProgressBar = view.findViewById(R.id.downloadProgressBar)
        var actionsButton: View = view.findViewById(R.id.actionsBtn)
        var pendingIndication: View = view.findViewById(R.id.pendingIndication)

        /**
         * Hides all five status controls first and then shows the ones the status calls for, so a
         * row never keeps controls from an earlier state. A null record counts as IDLE. For
         * example, DOWNLOADING shows the progress bar and the cancel button, while DELETING shows
         * only the progress bar.
         */
        fun bindRecord(ossFileDownloadRecord: OssFileDownloadRecord?) {
            val downloadStatus: DownloadStatus = ossFileDownloadRecord?.getDownloadStatus()
                    ?: DownloadStatus.IDLE

            AppUtils.setInvisible(cancelDownloadButton, downloadProgressBar,
                    actionsButton, pendingIndication,
                    downloadButton)


            when (downloadStatus) {
                DownloadStatus.IDLE, DownloadStatus.FAILED -> {
                    AppUtils.setVisible(downloadButton)
                }
                DownloadStatus.DOWNLOADED -> {
                    AppUtils.setVisible(actionsButton)
                }
                DownloadStatus.PENDING -> {
                    AppUtils.setVisible(pendingIndication, cancelDownloadButton)
                }
                DownloadStatus.DOWNLOADING -> {
                    AppUtils.setVisible(downloadProgressBar, cancelDownloadButton)
                }
                DownloadStatus.DELETING -> {
                    AppUtils.setVisible(downloadProgressBar)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with attachToRoot set to false, because the fragment framework
        // attaches the returned view to the container itself.
        val view = inflater.inflate(R.layout.selranex_details_layout, container, false)

        // The order is required. bindViews fills the lateinit views that setupToolbar reads
        // through getToolbar. inject must run before attachView, since the presenter is injected.
        // attachView comes last so any showSelranex callback finds every view already bound.
        bindViews(view)
        activityComponent.inject(this)
        setupToolbar()
        selranexDetailsPresenter.attachView(this)

        return view
    }

    /**
     * The presenter is detached before the view is torn down, so it stops calling the show methods
     * that write into this fragment's view fields.
     */
    override fun onDestroyView() {
        selranexDetailsPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Errors are only logged, and nothing is shown to the user.
     */
    override fun showError(error: ErrorInfo?) {
        AppLogger.logError(error)
    }
}
