/*
 * Defines what the upload-sync presenter can do to the screen on top of MvpView: toggle section
 * visibility, set per-row counts, ask for confirmation on one FailedActionGroup and show errors.
 */
package app.sync.actionsreview2

import R.MvpView
import app.discard.FailedActionDiscarder

interface SyncUploadsView : MvpView {

    fun setRfisVisible(visible: Boolean)
    fun setSubmittalsVisible(visible: Boolean)
    fun setRfiAttachmentsCount(amount: Int)
    fun setChecklistsVisible(visible: Boolean)
    fun setDailyLogsActionCount(amount: Int)
    /**
     * Shows a confirmation for the given group of failed actions.
     */
    fun showUploadActionDialog(uploadActionType: FailedActionDiscarder.FailedActionGroup)
    fun setIssueCount(amount: Int)
    fun setRfisCount(amount: Int)
    fun setIssuesVisible(visible: Boolean)
    fun setSubmittalsActionCount(amount: Int)
    fun setFilesCount(amount: Int)
    fun setDailyLogCount(amount: Int)
    fun setIssueActionsCount(amount: Int)
    fun setIssueAttachmentsVisible(visible: Boolean)
    fun setChecklistCount(amount: Int)
    fun setIssueAttachmentCount(amount: Int)
    fun setRfiAttachmentCount(amount: Int)
    fun setRfiActionCount(amount: Int)
    fun setRfiCount(amount: Int)
    fun setSelranexCount(amount: Int)
}
