/*
 * Shows the details of one Selranex item and the official response files attached to it, filling
 * the screen from data that SelranexDetailsPresenter pushes in through showSelranex. onCreateView
 * binds the views, injects dependencies and attaches the presenter, and onDestroyView detaches it,
 * so presenter callbacks only arrive while the view exists. For each attachment row,
 * AttachmentViewHolder.updateState turns the file's download record into which download controls
 * are visible. Taps on a row or its controls are passed back to the presenter as click, download
 * or remove requests. The presenter answers with openFile or one of the info dialogs.
 */
package com.evrinex.bim.docs.ui.submittals.details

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
import butterknife.BindView
import butterknife.ButterKnife
import com.evrinex.bim.docs.data.model.oss.DownloadState
import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecord
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.selranex.OfficialResponse
import com.evrinex.bim.docs.data.model.selranex.Priority
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexRole
import com.evrinex.bim.docs.ui.base.BaseFragment
import app.assignee2.DateFormatter
import com.evrinex.bim.docs.util.setVisible
import com.evrinex.bim360.docs.R
import com.google.android.material.appbar.AppBarLayout
import errors.ErrorInfo
import app.fileopen.FileOpener
import javax.inject.Inject
import logging.Logger
import submittalview.SelranexDetailsMvpView
import usernames.UserNames
import users.UserRepository
import viewhelpers.DialogUtils
import viewhelpers.UserNameFormatter
import v5.ViewUtils2

/**
 * Serves as the MVP view for SelranexDetailsPresenter, which reaches it only between attachView in
 * onCreateView and detachView in onDestroyView.
 */
class SelranexDetailsFragment : BaseFragment(), SelranexDetailsMvpView {

    /**
     * Filled by getActivityComponent().inject in onCreateView, so it must not be touched before
     * that call.
     */
    @Inject
    lateinit var selranexDetailsPresenter: SelranexDetailsPresenter

    /**
     * Looks up the users whose display names and profile images are shown for assignees,
     * reviewers, responders and attachment creators.
     */
    @Inject
    lateinit var assigneeProvider: UserRepository

    @Inject
    lateinit var fileOpenHelper: FileOpener

    /**
     * Parses the server's due and response dates and formats them for display.
     */
    @Inject
    lateinit var dateUtil: DateFormatter

    /**
     * Its background color follows the item's status, and its activated flag follows the
     * isActionButtonShowBack argument.
     */
    @BindView(R.id.appbar)
    lateinit var appBarLayout: AppBarLayout
    @BindView(R.id.assigned_to)
    lateinit var assignedTo: TextView
    @BindView(R.id.assigned_to_label)
    lateinit var assignedToLabel: TextView
    @BindView(R.id.co_reviewers)
    lateinit var coReviewers: TextView
    @BindView(R.id.description)
    lateinit var description: TextView
    @BindView(R.id.description_container)
    lateinit var descriptionContainer: View
    @BindView(R.id.distribution_list)
    lateinit var distributionList: TextView
    @BindView(R.id.due_date)
    lateinit var dueDate: TextView
    @BindView(R.id.manager)
    lateinit var manager: TextView
    @BindView(R.id.official_response_attachments_container)
    lateinit var officialResponseAttachmentsContainer: ViewGroup
    @BindView(R.id.official_response_attachments_title)
    lateinit var officialResponseAttachmentsTitle: View
    @BindView(R.id.official_response_comment)
    lateinit var officialResponseComment: TextView
    @BindView(R.id.official_response_container)
    lateinit var officialResponseContainer: View
    @BindView(R.id.official_response_responded_at)
    lateinit var officialResponseRespondedAt: TextView
    @BindView(R.id.official_response_responded_by)
    lateinit var officialResponseRespondedBy: TextView
    @BindView(R.id.official_response_title)
    lateinit var officialResponseTitle: TextView
    @BindView(R.id.priority)
    lateinit var priority: TextView
    @BindView(R.id.profile_image)
    lateinit var profileImage: ImageView
    @BindView(R.id.profile_image_default)
    lateinit var profileImageDefault: ImageView
    @BindView(R.id.responsible_contractor)
    lateinit var responsibleContractor: TextView
    @BindView(R.id.reviewer)
    lateinit var reviewer: TextView
    @BindView(R.id.revision)
    lateinit var revision: TextView
    @BindView(R.id.spec_section)
    lateinit var specSection: TextView
    @BindView(R.id.status)
    lateinit var status: TextView
    @BindView(androidx.media.R.id.title)
    lateinit var title: TextView
    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar
    @BindView(R.id.type)
    lateinit var type: TextView

    /**
     * Binding comes first so that the lateinit view fields exist before setUpViews and any later
     * presenter callback uses them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.selranex_details_fragment, container, false)
        ButterKnife.bind(this, view)

        // Injection must happen before attachView below, because reading the lateinit presenter
        // earlier would throw.
        getActivityComponent().inject(this)

        setUpViews()

        // Attaching last means the presenter can call back into a view that is fully bound and set
        // up.
        selranexDetailsPresenter.attachView(this)

        return view
    }

    protected override val toolbar: Toolbar
        get() = toolbarView


    override fun onDestroyView() {
        // Detaching before the base teardown stops the presenter from writing to views that are
        // being destroyed.
        selranexDetailsPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Besides deciding on the back button, this copies the isActionButtonShowBack argument onto
     * the app bar's activated state, and a missing argument counts as false.
     */
    protected override fun shouldShowBackButton(): Boolean {
        val isActionButtonShowBack = arguments?.getBoolean("isActionButtonShowBack", false) == true
        appBarLayout.isActivated = isActionButtonShowBack
        // The back button is shown only in single-panel layouts, whatever the argument says.
        return !resources.getBoolean(R.bool.is_two_panel_mode)
    }

    /**
     * This can run again for the same fragment, so every field is set on each call rather than
     * only once.
     */
    override fun showSelranex(
        selranex: SelranexEntity,
        officialResponseType: OfficialResponse?,
        officialResponse: OfficialResponse?,
        officialResponseAttachments: List<SelranexItemAttachmentEntity>,
        selranexSpecTitle: String,
        ossFileRecords: Map<String, OssFileDownloadRecord>,
    ) {
        //Title
        toolbar.title = getString(
            R.string.selranex_details_title, selranex.number().toString(),
            selranex.specIdentifier
        )

        //Status
        val selranexStatus = selranex.status()
        // An unknown status leaves the app bar's current background color unchanged and clears the
        // status label.
        if (selranexStatus != null) {
            appBarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    selranexStatus.colorRes()
                )
            )
            status.setText(selranexStatus.labelRes())
        } else {
            Logger.logMessage("Selranex has unknown status")
            status.text = ""
        }


        title.text = selranex.title

        // The description block is hidden for both null and empty text, although the text is still
        // assigned.
        ViewUtils2.showIf(!selranex.description.isNullOrEmpty(), descriptionContainer)
        description.text = selranex.description

        // A result of 0 means the role has no title resource, and the label then gets an empty
        // role name.
        val selranexRole = SelranexRole.titleResOf(selranex.assignedToRole())
        val assignedToRole =
            if (selranexRole != 0) getString(selranexRole) else ""

        assignedToLabel.text = getString(R.string.assigned_to_role, assignedToRole)

        assignedTo.text = UserNames.assignedToDisplayName(selranex.assignedTo, resources, assigneeProvider)

        // A null or empty due date shows the "unspecified" string, and anything else is parsed as
        // a server date before being shown in MD format.
        if (selranex.dueDate.isNullOrEmpty()) {
            dueDate.setText(R.string.unspecified)
        } else {
            val serverDate = dateUtil.parseServerDate(selranex.dueDate, true)
            val dueDateToDisplay = dateUtil.formatDate(DateFormatter.DateFormat.MD, serverDate)
            dueDate.text = dueDateToDisplay
        }

        specSection.text = getString(
            R.string.spec_section_content,
            selranex.specIdentifier,
            selranexSpecTitle
        )
        revision.text = selranex.revision.toString()

        // An unknown or missing priority value gives null from fromValue, which falls back to the
        // "unspecified" string.
        val priorityStatus = Priority.fromValue(selranex.priority)
        priority.text = getString(priorityStatus?.titleRes() ?: R.string.unspecified)

        // When there is no response type, the type text is empty.
        type.text = officialResponseType?.name() ?: ""

        manager.text = UserNames.assignedToDisplayName(selranex.manager, resources, assigneeProvider)

        reviewer.text = UserNames.assignedToDisplayName(selranex.reviewer, resources, assigneeProvider)

        responsibleContractor.text =
            UserNames.assignedToDisplayName(selranex.responsibleContractor(), resources, assigneeProvider)

        // set list of user names
        coReviewers.text = UserNames.assignedToDisplayNameList(selranex.coReviewers(), resources, assigneeProvider)

        // set list of user names
        distributionList.text =
            UserNames.assignedToDisplayNameList(selranex.distributionList(), resources, assigneeProvider)

        // The whole response section is hidden when there is no official response, and nothing
        // inside it is then updated, so any attachment rows from an earlier call stay in place but
        // are not visible.
        officialResponseContainer setVisible (officialResponse != null)

        officialResponse?.let {

            officialResponseTitle.text = it.name()

            // Show official response by
            val userInfo = assigneeProvider.getUser(selranex.respondedBy)

            // Passes the responder's image URL, which may be null, along with both image views and
            // a default avatar drawable.
            UserNameFormatter.loadProfileImage(
                context!!,
                userInfo?.profileImageUrl(),
                profileImage,
                profileImageDefault,
                R.drawable.ic_avatar_small
            )

            val revisedBy = UserNames.assignedToDisplayName(selranex.respondedBy, resources, assigneeProvider)
            officialResponseRespondedBy.text = getString(R.string.by, revisedBy)

            // Show responded time
            val responsedAtDate = dateUtil.formatServerDate(DateFormatter.DateFormat.MDYHM, selranex.respondedAt)
            officialResponseRespondedAt.text = getString(
                R.string.lowercase_on,
                responsedAtDate
            )

            // Show comment only if exists
            officialResponseComment.setVisible(!selranex.responseComment.isNullOrEmpty())
            officialResponseComment.text = selranex.responseComment

            // add attachment files
            officialResponseAttachmentsTitle setVisible officialResponseAttachments.isNotEmpty()
            officialResponseAttachmentsContainer setVisible officialResponseAttachments.isNotEmpty()
            if (officialResponseAttachments.isNotEmpty()) {
                // showSelranex can run more than once, so old rows are removed first to avoid
                // duplicates. With an empty list this is skipped, and the container is hidden
                // instead.
                officialResponseAttachmentsContainer.removeAllViews()
                val inflater =
                    context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                officialResponseAttachments.forEach { attachment ->
                    val attachmentView = inflater.inflate(
                        R.layout.selranex_details_item_attachment,
                        officialResponseAttachmentsContainer, false
                    )
                    val viewHolder = AttachmentViewHolder(attachmentView)
                    // Download records are keyed by file id, and an attachment with no record is
                    // treated as IDLE. For example, with three attachments and a record for only
                    // one of them, the other two show the download button.
                    val record = ossFileRecords[attachment.fileId()]

                    viewHolder.fileName.text = attachment.name

                    // A failed download replaces the "by" line with the error message, and every
                    // other state shows who created the file.
                    when (record?.state() ?: DownloadState.IDLE) {
                        DownloadState.FAILED -> {
                            ViewUtils2.hide(viewHolder.createdBy)
                            ViewUtils2.showAll(viewHolder.errorMessage)
                        }
                        else -> {
                            ViewUtils2.hide(viewHolder.errorMessage)
                            ViewUtils2.showAll(viewHolder.createdBy)
                            val createdBy =
                                UserNames.assignedToDisplayName(attachment.createdBy, resources, assigneeProvider)
                            viewHolder.createdBy.text = getString(R.string.by, createdBy)
                        }
                    }
                    // Tapping the row itself asks the presenter to open the attachment.
                    viewHolder.itemView.setOnClickListener {
                        selranexDetailsPresenter.onAttachmentClick(attachment)
                    }
                    viewHolder.downloadButton.setOnClickListener {
                        selranexDetailsPresenter.onDownloadClick(attachment)
                    }
                    // Tapping the pending indicator or the progress bar removes the download, just
                    // as the menu's remove action does.
                    viewHolder.pendingIndication.setOnClickListener {
                        selranexDetailsPresenter.removeDownload(attachment)
                    }
                    viewHolder.downloadProgressBar.setOnClickListener {
                        selranexDetailsPresenter.removeDownload(attachment)
                    }
                    // The overflow menu is built on each tap and anchored to the actions button,
                    // which updateState shows only for downloaded files.
                    viewHolder.actionsButton.setOnClickListener {
                        val popupMenu =
                            PopupMenu(
                                attachmentView.context,
                                viewHolder.actionsButton
                            )
                        popupMenu.menuInflater.inflate(
                            R.menu.submittals_offline_actions_menu,
                            popupMenu.menu
                        )
                        // Every menu item counts as handled, but only the remove-from-device item
                        // triggers an action.
                        popupMenu.setOnMenuItemClickListener { item ->
                            when (item.itemId) {
                                R.id.menu_remove_from_device -> selranexDetailsPresenter.removeDownload(attachment)
                            }
                            true
                        }
                        popupMenu.gravity = Gravity.CENTER_HORIZONTAL
                        popupMenu.show()
                    }
                    // The visible controls come from the record's state.
                    viewHolder.updateState(record)

                    // This has to run after updateState, because IDLE and FAILED would otherwise
                    // show the download button for a file that cannot be downloaded.
                    if (!attachment.isDownloadable()) {
                        ViewUtils2.hideAll(viewHolder.downloadButton)
                    }

                    officialResponseAttachmentsContainer.addView(attachmentView)
                }
            }
        }
    }

    /**
     * Errors from the presenter are only logged, and nothing is shown to the user.
     */
    override fun showError(errorInfo: ErrorInfo?) {
        Logger.logError(errorInfo)
    }

    override fun openFile(fileEntity: FileEntity) {
        // Needs the fragment to be attached to an activity when the presenter asks for a file to
        // be opened.
        fileOpenHelper.openFile(fileEntity, activity!!)
    }

    /**
     * Shows a dismissible info dialog with one "got it" button, telling the user the attachment is
     * not supported on mobile.
     */
    override fun showAttachmentNotSupported() {
        val error = context!!.run {
            getString(R.string.attachment_not_supported_mobile_title) to getString(R.string.attachment_not_supported_mobile_body)
        }
        DialogUtils.createInfoDialog(
            context,
            error.first,
            error.second,
            context!!.getString(R.string.got_it),
            null,
            true
        ).show()
    }

    /**
     * Uses the same dialog form as showAttachmentNotSupported, with the not-available-offline
     * title and body.
     */
    override fun showAttachmentNotAvailableOffline() {
        val error = context!!.run {
            getString(R.string.attachment_not_available_offline_title) to getString(R.string.attachment_not_available_offline_body)
        }
        DialogUtils.createInfoDialog(
            context,
            error.first,
            error.second,
            context!!.getString(R.string.got_it),
            null,
            true
        ).show()
    }


    companion object Factory {
        /**
         * Stores the flag under the same key that shouldShowBackButton reads, so the two strings
         * must stay identical.
         */
        fun newInstance(isActionButtonShowBack: Boolean): SelranexDetailsFragment {
            val fragment = SelranexDetailsFragment()
            val bundle = Bundle().apply {
                putBoolean("isActionButtonShowBack", isActionButtonShowBack)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the views of one inflated attachment row, and binds them when it is created.
     */
    class AttachmentViewHolder(private val view: View) {
        val itemView: View get() = view

        @BindView(R.id.actions_button)
        lateinit var actionsButton: View
        @BindView(R.id.cancel_download_button)
        lateinit var cancelDownloadButton: View
        @BindView(R.id.created_by)
        lateinit var createdBy: TextView
        @BindView(R.id.download_button)
        lateinit var downloadButton: View
        @BindView(R.id.download_progress_bar)
        lateinit var downloadProgressBar: ProgressBar
        @BindView(R.id.error_message)
        lateinit var errorMessage: View
        @BindView(R.id.file_name)
        lateinit var fileName: TextView
        @BindView(R.id.pending_indication)
        lateinit var pendingIndication: View

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * Every control is hidden first and then only the ones for the current state are shown, so
         * a row never keeps controls from a previous state. For example, DOWNLOADING shows only
         * the progress bar and the cancel button, and a null record behaves like IDLE.
         */
        fun updateState(record: OssFileDownloadRecord?) {
            val newState = record?.state() ?: DownloadState.IDLE

            ViewUtils2.hideAll(
                this.cancelDownloadButton,
                this.downloadProgressBar,
                this.actionsButton,
                this.pendingIndication,
                this.downloadButton
            )

            when (newState) {
                DownloadState.IDLE,
                DownloadState.FAILED -> ViewUtils2.showAll(this.downloadButton)
                DownloadState.PENDING -> ViewUtils2.showAll(this.pendingIndication, this.cancelDownloadButton)
                DownloadState.DOWNLOADING -> ViewUtils2.showAll(this.downloadProgressBar, this.cancelDownloadButton)
                DownloadState.DOWNLOADED -> ViewUtils2.showAll(this.actionsButton)
                // While a file is being deleted, only the progress bar is visible, with no cancel
                // button.
                DownloadState.DELETING -> ViewUtils2.showAll(this.downloadProgressBar)
                else -> {}
            }
        }
    }
}
