/*
 * Shows upload counts for issues, issue attachments, checklists, RFIs, RFI attachments, submittals
 * and daily logs, and gives each row's actions view a popup menu. While it is attached, the
 * injected presenter drives the screen through the SyncUploadsView setters. Menu choices flow back
 * through function references that call a presenter retry method, onUploadActionSelected with a
 * FailedActionGroup, or emitActionsReviewModule. Some count setters also toggle an actions view,
 * so its menu can be reached only for a positive amount. A confirm dialog sits between a chosen
 * group and handleUploadAction.
 */
package app.sync.actionsreview2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import R.BaseHostFragment
import app.discard.FailedActionDiscarder
import errors.ErrorInfo
import app.res.LayoutIds
import app.res.MenuResources
import app.res.ResourceIds
import app.res.ResourceIds2
import app.sync2.EntityType
import app.util.AppUtils2
import app.util.Dialogs
import app.util.ErrorHandler
import app.util.ViewHelpers
import com.evrinex.bim.docs.databinding.SyncUploadsFragmentBinding
import com.evrinex.bim.docs.util.viewBinding
import javax.inject.Inject

class SyncUploadsFragment : BaseHostFragment(), SyncUploadsView {

    /**
     * Set by getActivityComponent().inject in onCreate; because it is lateinit, reading it any
     * earlier throws.
     */
    @Inject
    lateinit var presenter: ActionsReviewSyncPresenter

    /**
     * Built with the generated SyncUploadsFragmentBinding.bind, which needs the fragment's view,
     * so here it is read only from onViewCreated and from the view setters.
     */
    private val binding by viewBinding(SyncUploadsFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before onCreateView, which is where presenter is
        // first used.
        getActivityComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.sync_uploads_fragment, container, false)
        // Attached here and detached in onDestroyView, so the presenter holds this view only while
        // its layout exists.
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops the presenter from calling setters on a view
        // that is being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this preference on, the issue rows also offer a review action.
        if (presenter.isAppPreferenceEnabled()) {
            // A review menu takes retry, discard and review handlers; the issue attachment row's
            // review handler also opens the ISSUES module through emitActionsReviewModule.
            bindReviewActionMenu(
                binding.syncUploadsIssuesActions,
                ::hasPendingIssues,
                ::isIssuesEnabled,
                ::isIssuesModuleEnabled
            )
            bindReviewActionMenu(
                binding.syncUploadsIssueAttachmentActions,
                ::hasPendingIssueAttachments,
                ::isIssueAttachmentsAllowed,
                ::isIssuesModuleAllowed
            )
        } else {
            // Without the preference, both issue rows get the plain menu, with the same retry and
            // discard calls and no review.
            bindActionMenu(
                binding.syncUploadsIssuesActions,
                ::hasPendingIssuesActions,
                ::isIssuesActionAllowed
            )
            bindActionMenu(
                binding.syncUploadsIssueAttachmentActions,
                ::hasPendingUploads,
                ::isIssueAttachmentsEnabled
            )
        }
        // The remaining rows always use the plain menu; each one pairs a retry call with an
        // onUploadActionSelected call for its FailedActionGroup.
        bindActionMenu(
            binding.syncUploadsChecklistsActions,
            ::hasPendingChecklists,
            ::isChecklistsEnabled
        )
        bindActionMenu(
            binding.syncUploadsRfisActions,
            ::hasPendingRfis,
            ::isRfisEnabled
        )
        bindActionMenu(
            binding.syncUploadsRfiAttachmentActions,
            ::hasPendingRfiAttachments,
            ::isRfiAttachmentsEnabled
        )
        bindActionMenu(
            binding.syncUploadsSubmittalsActions,
            ::hasPendingSubmittals,
            ::isSubmittalsEnabled
        )
        bindActionMenu(
            binding.syncUploadsDailyLogActions,
            ::hasPendingDailyLogs,
            ::isDailyLogsEnabled
        )
    }

    override fun setRfisVisible(visible: Boolean) {
        AppUtils2.setVisibleOrGone(visible, binding.syncUploadsRfisContainer)
    }

    override fun setSubmittalsVisible(visible: Boolean) {
        AppUtils2.setVisibleOrGone(visible, binding.syncUploadsSubmittalsContainer)
    }

    override fun setRfiAttachmentsCount(amount: Int) {
        // Count setters like this one only write text and leave visibility alone.
        binding.syncUploadsRfisPendingCount.text = amount.toString()
    }

    override fun setChecklistsVisible(visible: Boolean) {
        AppUtils2.setVisibleOrGone(visible, binding.syncUploadsChecklistsContainer)
    }

    override fun setDailyLogsActionCount(amount: Int) {
        binding.syncUploadsChecklistsPendingCount.text = amount.toString()
    }

    /**
     * Confirming calls presenter.handleUploadAction for the given group, while cancelling only
     * dismisses the dialog.
     */
    override fun showUploadActionDialog(uploadActionType: FailedActionDiscarder.FailedActionGroup) {
        Dialogs.createConfirmDialog(
            context,
            ResourceIds2.discard_uploads_title,
            ResourceIds2.discard_uploads_message,
            ResourceIds2.discard,
            { dialog, which -> onUploadActionConfirmed(this, uploadActionType, dialog, which) },
            { dialog, which -> dismissDialog(dialog, which) }).show()
    }

    override fun setIssueCount(amount: Int) {
        binding.syncUploadsDailyLogPendingCount.text = amount.toString()
    }

    override fun setRfisCount(amount: Int) {
        binding.syncUploadsIssueAttachmentFailedCount.text = amount.toString()
        // The actions view shows only when the amount is positive. For example, 0 hides the view
        // and its menu, while 3 shows it next to the text "3".
        AppUtils2.setVisibleOrGone(amount > 0, binding.syncUploadsIssueAttachmentActions)
    }

    override fun setIssuesVisible(visible: Boolean) {
        AppUtils2.setVisibleOrGone(visible, binding.syncUploadsRfiAttachmentContainer)
    }

    override fun setSubmittalsActionCount(amount: Int) {
        binding.syncUploadsIssueAttachmentPendingCount.text = amount.toString()
    }

    override fun setFilesCount(amount: Int) {
        binding.syncUploadsRfiAttachmentFailedCount.text = amount.toString()
        AppUtils2.setVisibleOrGone(amount > 0, binding.syncUploadsRfiAttachmentActions)
    }

    override fun setDailyLogCount(amount: Int) {
        binding.syncUploadsRfiAttachmentPendingCount.text = amount.toString()
    }

    override fun setIssueActionsCount(amount: Int) {
        binding.syncUploadsIssuesFailedCount.text = amount.toString()
        AppUtils2.setVisibleOrGone(amount > 0, binding.syncUploadsIssuesActions)
    }

    override fun setIssueAttachmentsVisible(visible: Boolean) {
        AppUtils2.setVisibleOrGone(visible, binding.syncUploadsDailyLogContainer)
    }

    override fun setChecklistCount(amount: Int) {
        binding.syncUploadsDailyLogFailedCount.text = amount.toString()
        AppUtils2.setVisibleOrGone(amount > 0, binding.syncUploadsDailyLogActions)
    }

    override fun setIssueAttachmentCount(amount: Int) {
        binding.syncUploadsSubmittalsPendingCount.text = amount.toString()
    }

    override fun setRfiAttachmentCount(amount: Int) {
        binding.syncUploadsChecklistsFailedCount.text = amount.toString()
        AppUtils2.setVisibleOrGone(amount > 0, binding.syncUploadsChecklistsActions)
    }

    override fun setRfiActionCount(amount: Int) {
        binding.syncUploadsRfisFailedCount.text = amount.toString()
        AppUtils2.setVisibleOrGone(amount > 0, binding.syncUploadsRfisActions)
    }

    override fun setRfiCount(amount: Int) {
        binding.syncUploadsIssuesPendingCount.text = amount.toString()
    }

    override fun setSelranexCount(amount: Int) {
        binding.syncUploadsSubmittalsFailedCount.text = amount.toString()
        AppUtils2.setVisibleOrGone(amount > 0, binding.syncUploadsSubmittalsActions)
    }

    override fun showError(error: ErrorInfo?) {
        ErrorHandler.showErrorToast(context, error)
    }

    /**
     * Wires the view to the retry/discard menu resource, and the chosen item goes to
     * onActionMenuItemClicked along with the two callbacks.
     */
    private fun bindActionMenu(
        view: View,
        onRetry: () -> Boolean,
        onDiscard: () -> Boolean
    ) {
        ViewHelpers.setMenuOnClick(view, MenuResources.sync_uploads_actions) { item ->
            onActionMenuItemClicked(
                onRetry,
                onDiscard,
                item
            )
        }
    }

    /**
     * Works like bindActionMenu but uses the review menu resource and adds a third callback for
     * the review item.
     */
    private fun bindReviewActionMenu(
        view: View,
        onRetry: () -> Boolean,
        onDiscard: () -> Boolean,
        onReview: () -> Boolean
    ) {
        ViewHelpers.setMenuOnClick(view, MenuResources.sync_uploads_review_actions) { item ->
            onReviewMenuItemClicked(
                onRetry,
                onDiscard,
                onReview,
                item
            )
        }
    }

    /**
     * Calls through the passed fragment's presenter; dialog and which are not used.
     */
    private fun onUploadActionConfirmed(
        fragment: SyncUploadsFragment,
        uploadActionType: FailedActionDiscarder.FailedActionGroup,
        dialog: DialogInterface,
        which: Int
    ) {
        fragment.presenter.handleUploadAction(uploadActionType)
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onActionMenuItemClicked(
        onRetry: () -> Boolean,
        onDiscard: () -> Boolean,
        item: MenuItem
    ): Boolean {
        // The callback's Boolean becomes the menu result, and any id other than retry or discard
        // is reported as handled with true.
        return when (item.itemId) {
            ResourceIds.action_retry -> onRetry()
            ResourceIds.action_discard -> onDiscard()
            else -> true
        }
    }

    private fun onReviewMenuItemClicked(
        onRetry: () -> Boolean,
        onDiscard: () -> Boolean,
        onReview: () -> Boolean,
        item: MenuItem
    ): Boolean {
        return when (item.itemId) {
            ResourceIds.action_retry -> onRetry()
            ResourceIds.action_discard -> onDiscard()
            // Only this menu maps action_review; any other unknown id still returns true.
            ResourceIds.action_review -> onReview()
            else -> true
        }
    }

    /**
     * Serves as the retry callback of the plain issue attachment row and returns whatever
     * retryIssueAttachments reports.
     */
    private fun hasPendingUploads(): Boolean {
        return presenter.retryIssueAttachments()
    }

    /**
     * Serves as that row's discard callback, naming ISSUE_ATTACHMENTS as the group.
     */
    private fun isIssueAttachmentsEnabled(): Boolean {
        return presenter.onUploadActionSelected(FailedActionDiscarder.FailedActionGroup.ISSUE_ATTACHMENTS)
    }

    /**
     * Serves as the retry callback of the issue row when review is on.
     */
    private fun hasPendingIssues(): Boolean {
        return presenter.retryIssues()
    }

    private fun isIssuesEnabled(): Boolean {
        return presenter.onUploadActionSelected(FailedActionDiscarder.FailedActionGroup.ISSUES)
    }

    /**
     * Each of the following pairs is one row's retry callback and its discard callback for the
     * matching FailedActionGroup.
     */
    private fun hasPendingChecklists(): Boolean {
        return presenter.retryChecklists()
    }

    private fun isChecklistsEnabled(): Boolean {
        return presenter.onUploadActionSelected(FailedActionDiscarder.FailedActionGroup.CHECKLISTS)
    }

    private fun hasPendingRfis(): Boolean {
        return presenter.retryRfis()
    }

    private fun isRfisEnabled(): Boolean {
        return presenter.onUploadActionSelected(FailedActionDiscarder.FailedActionGroup.RFIS)
    }

    private fun hasPendingRfiAttachments(): Boolean {
        return presenter.retryRfiAttachments()
    }

    private fun isRfiAttachmentsEnabled(): Boolean {
        return presenter.onUploadActionSelected(FailedActionDiscarder.FailedActionGroup.RFI_ATTACHMENTS)
    }

    private fun hasPendingSubmittals(): Boolean {
        return presenter.retrySubmittals()
    }

    private fun isSubmittalsEnabled(): Boolean {
        return presenter.onUploadActionSelected(FailedActionDiscarder.FailedActionGroup.SUBMITTALS)
    }

    private fun hasPendingDailyLogs(): Boolean {
        return presenter.retryDailyLogs()
    }

    private fun isDailyLogsEnabled(): Boolean {
        return presenter.onUploadActionSelected(FailedActionDiscarder.FailedActionGroup.DAILY_LOGS)
    }

    /**
     * Serves as the review callback for the issue row, and its Boolean from
     * emitActionsReviewModule becomes the menu result.
     */
    private fun isIssuesModuleEnabled(): Boolean {
        return presenter.emitActionsReviewModule(EntityType.ISSUES)
    }

    /**
     * Serves as the retry callback for the issue attachment row when review is on, making the same
     * presenter call as hasPendingUploads.
     */
    private fun hasPendingIssueAttachments(): Boolean {
        return presenter.retryIssueAttachments()
    }

    private fun isIssueAttachmentsAllowed(): Boolean {
        return presenter.onUploadActionSelected(FailedActionDiscarder.FailedActionGroup.ISSUE_ATTACHMENTS)
    }

    /**
     * Serves as the review callback for the issue attachment row, which also targets
     * EntityType.ISSUES.
     */
    private fun isIssuesModuleAllowed(): Boolean {
        return presenter.emitActionsReviewModule(EntityType.ISSUES)
    }

    /**
     * The plain issue row's retry and discard callbacks make the same presenter calls as those of
     * the review issue row.
     */
    private fun hasPendingIssuesActions(): Boolean {
        return presenter.retryIssues()
    }

    private fun isIssuesActionAllowed(): Boolean {
        return presenter.onUploadActionSelected(FailedActionDiscarder.FailedActionGroup.ISSUES)
    }
}
