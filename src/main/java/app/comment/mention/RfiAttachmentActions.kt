package app.comment.mention

import app.rfi.detail.Presenter
import app.issue.model.IssueAttachment2
import app.issue.model.RfiComment2

/**
 * Screen actions on RFI attachments and comments, implemented by RfiAttachmentPresenter.
 */
interface RfiAttachmentActions : Presenter {

    fun onAttachmentClick(attachment: IssueAttachment2)

    fun showIssueAttachment(issueAttachment: IssueAttachment2)

    fun updateComment(issueComment: RfiComment2)

    fun openComment(issueComment: RfiComment2)

    fun retryAttachment(items: IssueAttachment2)

    fun onRefresh()

    fun deleteComment(issueComment: RfiComment2)

    /**
     * Null is accepted; then nothing happens.
     */
    fun discardAttachmentChanges(items: IssueAttachment2?)
}
