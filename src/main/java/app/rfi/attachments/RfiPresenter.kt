/*
 * Contract for the presenter of an RFI detail screen with attachments, extending the detail
 * Presenter; attachView takes the RfiView it drives.
 */
package app.rfi.attachments

import android.content.Context
import app.issue.model.AttachmentItem
import app.rfi.detail.Presenter
import app.selection.SourceSelectionSubject

interface RfiPresenter: Presenter {
    fun showAssignees()
    fun reload()
    fun pause()
    fun markAsRead()
    fun stop()
    fun getAttachmentStore(): SourceSelectionSubject
    /**
     * Takes a nullable context and list, plus whether assignees have loaded, and may return null.
     */
    fun formatAssignees(context: Context?, distributionList: List<String>?, isAssigneesLoaded: Boolean): String?
    fun isEditable(): Boolean
    fun save()
    fun loadDetails()
    fun showAssigneeColumn()
    fun removeAttachment(attachment: AttachmentItem)
    fun attachView(view: RfiView)
    fun openComments()
    fun retryAttachments()
    fun initialize()
    fun retry()
    fun close()
    fun refresh()
    fun onResume()
    fun navigateBack()
    fun cancel()
    fun submit()
}
