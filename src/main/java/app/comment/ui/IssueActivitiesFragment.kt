/*
 * Shows an issue's activity list in a RecyclerView and acts as the IssueDetailView that a
 * Koin-injected presenter drives. onCreateView binds the views, builds the adapter whose clicks go
 * to the presenter, and calls attach last; onDestroyView calls detach. Comment and attachment sync
 * failures appear as ConfirmDialogFragments that carry the failed item in their arguments, so a
 * recreated view can rebuild the AlertDialog from that parcel. Pull-to-refresh calls
 * presenter.sync, and becoming visible to the user calls presenter.onRefresh.
 */
package app.comment.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.assignee2.AlertDialogs
import app.assignee2.ViewActions
import app.assignee2.ViewUtils
import app.comment.mention.IssueDetailView
import app.comment.mention.RfiAttachmentActions
import app.ids.LayoutIds
import app.ids.StringIds
import res.ResString
import app.issue.model.ActivityItem
import app.issue.model.AttachmentItem
import app.issue.model.CommentItem
import app.ui.BaseToolbarFragment
import app.dialog.ConfirmDialogFragment
import org.koin.core.component.inject
import tracing.TraceSection

/**
 * A [Fragment] subclass to display activities for an Issue.
 */
class IssueActivitiesFragment : BaseToolbarFragment(), IssueDetailView {

    private var rootView: View? = null
    /**
     * Like the other lateinit views, this is assigned in onCreateView, and reading it earlier
     * throws.
     */
    private lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var baseIssueActivitiesAdapter: IssueActivityAdapter

    private lateinit var activitiesNotAvailableText: TextView
    private lateinit var emptyState: View

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Resolved from Koin on first access; every dialog listener and adapter callback goes through
     * this presenter.
     */
    private val presenter: RfiAttachmentActions by inject()

    /**
     * Both listeners do nothing when issueComment is null; the first calls deleteComment and the
     * second updateComment, and AlertDialogs decides which button each one belongs to. context!!
     * throws if the fragment is not attached.
     */
    private fun createCommentFailedDialog(issueComment: CommentItem?): AlertDialog =
        AlertDialogs.createTitledDialog(
            context!!,
            ResString.sync_failed_title,
            ResString.sync_failed_message,
            ResString.retry,
            ResString.delete_comment,
            DialogInterface.OnClickListener { _, _ ->
                issueComment?.let(presenter::deleteComment)
            },
            DialogInterface.OnClickListener { _, _ ->
                issueComment?.let(presenter::updateComment)
            }
        )

    override fun showMargin(margin: Int) {
        // The cast requires the RecyclerView's parent to be a RelativeLayout and throws otherwise;
        // assigning the params back makes the margin take effect.
        val lp = recyclerView.layoutParams as RelativeLayout.LayoutParams
        lp.bottomMargin = margin
        recyclerView.layoutParams = lp
    }

    override fun showIssueActivities(
        issueActivities: List<ActivityItem>,
        isAssigneesLoaded: Boolean,
        isRootCauseLoaded: Boolean,
        isIssueTypeLoaded: Boolean,
        isIssueSubTypeLoaded: Boolean,
        isLbsTreeLoaded: Boolean,
        rootCauseMap: Map<String, String>?
    ) {
        baseIssueActivitiesAdapter.updateActivities(
            issueActivities, isAssigneesLoaded, isRootCauseLoaded, isIssueTypeLoaded,
            isIssueSubTypeLoaded, isLbsTreeLoaded, rootCauseMap
        )
        // This scrolls to the newest, last entry: with 5 items it scrolls to position 4, and with
        // 0 or 1 item it does not scroll.
        val count = baseIssueActivitiesAdapter.itemCount
        if (count > 1) {
            recyclerView.smoothScrollToPosition(count - 1)
        }
    }

    /**
     * The fragment supplies no toolbar of its own to BaseToolbarFragment.
     */
    override val toolbar: Toolbar?
        get() = null

    override fun showEmptyState() {
        val dialog = AlertDialogs.createDialogWithTitle(
            context!!,
            ResString.empty_state_title,
            ResString.empty_state_message,
            ResString.ok,
            null,
            true
        )
        dialog.show()
    }

    override fun showProgress(show: Boolean, isOffline: Boolean) {
        // The message is chosen only when showing; when show is false the text is left as it was
        // and the view is hidden.
        if (show) {
            activitiesNotAvailableText.setText(
                if (isOffline) {
                    ResString.activities_not_available_offline
                } else {
                    ResString.activities_not_available
                }
            )
        }
        ViewUtils.ViewHelper.setVisibleOrGone(show, emptyState)
    }

    override fun setOfflineMode(mIsOffline: Boolean) {
        // The offline flag is passed to the adapter unchanged.
        baseIssueActivitiesAdapter.setShowAttachmentUrls(mIsOffline)
    }

    override fun showIssueComment(issueComment: CommentItem?) {
        // The comment is saved in the arguments under DIALOG_ARG_ISSUE_COMMENT and the fragment is
        // shown under a fixed tag, so onCreateView can find it after recreation and rebuild its
        // AlertDialog.
        val retry: ConfirmDialogFragment =
            ConfirmDialogFragment.newInstance(createCommentFailedDialog(issueComment))
        val args = Bundle()
        args.putParcelable(DIALOG_ARG_ISSUE_COMMENT, issueComment)
        retry.arguments = args
        retry.show(childFragmentManager, DIALOG_TAG_COMMENT_FAILED_TO_SYNC)
    }

    override fun onError(error: Throwable) {
        ViewActions.handleView(view)
    }

    override fun onSyncFinished(isSync: Boolean) {
        // The refresh spinner stays on while isSync is true.
        swipeRefreshLayout.isRefreshing = isSync
    }

    override fun onCommentDeleted(commentDeleted: Int) {
        // commentDeleted is passed as a string resource id, so the Toast shows that resource's
        // text.
        Toast.makeText(context, commentDeleted, Toast.LENGTH_LONG)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = layoutInflater.inflate(LayoutIds.fragment_issue_activities, container, false)
        rootView = view.findViewById<View>(StringIds.root_view)
        recyclerView = view.findViewById<RecyclerView>(StringIds.recycler_view)
        activitiesNotAvailableText = view.findViewById<TextView>(StringIds.activities_not_available_text)
        emptyState = view.findViewById<View>(StringIds.empty_state)
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(StringIds.swipe_refresh_layout)
        // Each adapter callback forwards the tapped item to the matching presenter method.
        baseIssueActivitiesAdapter = IssueActivityAdapter(object : IssueActivityAdapter.ActivityListener {
            override fun onAttachmentClick(attachment: AttachmentItem) {
                presenter.onAttachmentClick(attachment)
            }

            override fun onIssueAttachmentClick(issueAttachment: AttachmentItem) {
                presenter.showIssueAttachment(issueAttachment)
            }

            override fun onCommentClick(issueComment: CommentItem) {
                presenter.openComment(issueComment)
            }
        })
        recyclerView.setAdapter(baseIssueActivitiesAdapter)
        ViewUtils.ViewHelper.addDivider(recyclerView)

        // A dialog fragment restored by the child FragmentManager gets a new AlertDialog whose
        // listeners use this instance's context and presenter. arguments!! relies on
        // showIssueComment always setting them.
        val retryDialog =
            childFragmentManager.findFragmentByTag(DIALOG_TAG_COMMENT_FAILED_TO_SYNC) as ConfirmDialogFragment?
        if (retryDialog != null) {
            val bundle = retryDialog.arguments!!
            retryDialog.setDialog(
                createCommentFailedDialog(bundle.getParcelable(DIALOG_ARG_ISSUE_COMMENT))
            )
        }
        // This is the same rebuild for the attachment dialog, which uses its own tag and argument
        // key.
        val issueAttachmentRetryDialog =
            childFragmentManager.findFragmentByTag(DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC) as ConfirmDialogFragment?
        if (issueAttachmentRetryDialog != null) {
            val bundle = issueAttachmentRetryDialog.arguments!!
            issueAttachmentRetryDialog.setDialog(
                createAttachmentFailedDialog(bundle.getParcelable(DIALOG_ARG_ISSUE_ATTACHMENT))
            )
        }
        swipeRefreshLayout.setOnRefreshListener {
            TraceSection.enter()
            // finally closes the trace section even if sync throws.
            try {
                presenter.sync()
            } finally {
                TraceSection.exit()
            }
        }
        // attach is called only after every lateinit view and the adapter are assigned, so
        // presenter callbacks find them initialized.
        presenter.attach(this)

        return view
    }

    override fun onDestroyView() {
        // Detaching before super stops the presenter from calling into views that are being torn
        // down.
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * This mirrors createCommentFailedDialog: with a non-null attachment, the first listener
     * retries it and the second discards its changes.
     */
    private fun createAttachmentFailedDialog(issueAttachment: AttachmentItem?): AlertDialog =
        AlertDialogs.createTitledDialog(
            context!!,
            ResString.sync_failed_title,
            ResString.sync_failed_message,
            ResString.retry,
            ResString.discard_attachment,
            DialogInterface.OnClickListener { _, _ ->
                issueAttachment?.let(presenter::retryAttachment)
            },
            DialogInterface.OnClickListener { _, _ ->
                issueAttachment?.let(presenter::discardAttachmentChanges)
            }
        )

    /**
     * The attachment is stored under DIALOG_ARG_ISSUE_ATTACHMENT so that onCreateView can rebuild
     * this dialog after recreation.
     */
    override fun showAttachment(issueAttachment: AttachmentItem?) {
        val issueAttachmentRetry: ConfirmDialogFragment =
            ConfirmDialogFragment.newInstance(createAttachmentFailedDialog(issueAttachment))
        val attachmentArgs = Bundle()
        attachmentArgs.putParcelable(DIALOG_ARG_ISSUE_ATTACHMENT, issueAttachment)
        issueAttachmentRetry.arguments = attachmentArgs
        issueAttachmentRetry.show(
            childFragmentManager, DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a change to visible triggers onRefresh, so each time the fragment is shown its
        // activities are refreshed.
        if (isVisibleToUser) {
            presenter.onRefresh()
        }
    }

    /**
     * The tags locate the dialogs in childFragmentManager and the keys name their parcels; the
     * show methods and onCreateView must use the same values.
     */
    companion object {
        private const val DIALOG_TAG_COMMENT_FAILED_TO_SYNC = "DIALOG_TAG_COMMENT_FAILED_TO_SYNC"

        private const val DIALOG_ARG_ISSUE_COMMENT = "DIALOG_ARG_ISSUE_COMMENT"

        private const val DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC =
            "DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC"
        private const val DIALOG_ARG_ISSUE_ATTACHMENT = "DIALOG_ARG_ISSUE_ATTACHMENT"
    }
}
