package app.comment.mention

import app.rfi.detail.Presenter
import app.issue.model.AttachmentItem
import app.issue.model.RfiComment2

/**
 * Screen actions on RFI attachments and comments, implemented by RfiAttachmentPresenter.
 */
interface RfiAttachmentActions : Presenter {

    fun onAttachmentClick(attachment: AttachmentItem)

    fun showIssueAttachment(issueAttachment: AttachmentItem)

    fun updateComment(issueComment: RfiComment2)

    fun openComment(issueComment: RfiComment2)

    fun retryAttachment(items: AttachmentItem)

    fun onRefresh()

    fun deleteComment(issueComment: RfiComment2)

    /**
     * Null is accepted; then nothing happens.
     */
    fun discardAttachmentChanges(items: AttachmentItem?)
}
