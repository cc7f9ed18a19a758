/*
 * Declares the presenter contract for an RFI detail screen: clicking, showing and retrying
 * attachments, editing, opening and deleting comments, discarding attachment changes and
 * refreshing.
 */
package app.comment.mention

import app.rfi.detail.Presenter
import app.issue.model.AttachmentItem
import app.issue.model.CommentItem

interface RfiAttachmentActions : Presenter {

    fun onAttachmentClick(attachment: AttachmentItem)

    fun showIssueAttachment(issueAttachment: AttachmentItem)

    fun updateComment(issueComment: CommentItem)

    fun openComment(issueComment: CommentItem)

    fun retryAttachment(items: AttachmentItem)

    fun onRefresh()

    fun deleteComment(issueComment: CommentItem)

    fun discardAttachmentChanges(items: AttachmentItem?)
}
