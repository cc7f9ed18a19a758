/*
 * Callback contract a screen implements so a presenter can drive it: loading, error and retry
 * states, an offline banner, assignee and file state, and the RFI render; it extends SyncCallback.
 */
package app.rfi.attachments

import app.issue.model.AttachmentItem
import app.issue.model.ProjectFile
import app.issue.model.RfiEntity
import app.rfi.detail.SyncCallback
import com.evrinex.rfi.model.entity.RfiV2Entity

interface RfiView : SyncCallback {
    fun setFileClickable(fileEntity: ProjectFile?, isClickable: Boolean)
    fun showRetry()
    fun showError()
    fun showLoading()
    fun setOfflineBanner(show: Boolean)
    /**
     * Takes the current and previous entity with the offline and retry flags in one call.
     */
    fun displayRfi(rfiEntity: RfiV2Entity, previousEntity: RfiEntity?, offlineCurrently: Boolean, inRetry: Boolean, inAttachmentsRetry: Boolean, attachments: List<AttachmentItem>?)
    fun hideRetry()
    fun showRetryProgress()
    fun setAssigneesLoaded(assigneeLoaded: Boolean)
    fun showRetryAttachments()
    /**
     * Closes the screen, as the back button does.
     */
    fun finishScreen()
}
