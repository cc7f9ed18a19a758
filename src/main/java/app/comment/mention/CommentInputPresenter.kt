/*
 * Declares what a comment input box with @-mentions asks of its presenter. The view reports text
 * edits, selection and focus changes and picked mention items, and it asks about attachments and
 * sending, dismissal, pausing and choosing a gallery photo.
 */
package app.comment.mention

import app.rfi.detail.Presenter
import app.issue.model.AssigneeInfo
import app.assignee2.MentionSpan

interface CommentInputPresenter : Presenter {
    fun onSelectionChanged(comment: String, selectionStart: Int, selectionEnd: Int)
    fun onFocusChanged(
        hasFocus: Boolean,
        currentComment: String,
        selectionStart: Int,
        selectionEnd: Int,
        mentions: Array<MentionSpan>?
    )
    fun onCommentUpdated(comment: String, selectionStart: Int, selectionEnd: Int, mentions: Array<MentionSpan>?)
    fun onDismiss()
    fun isAttachmentAllowed(): Boolean
    fun onCommentTextChanged(comment: String, selectionStart: Int, selectionEnd: Int, mentions: Array<MentionSpan>?)
    abstract fun onSendComment(comment: String, mentions: Array<MentionSpan>)
    fun onPause()
    fun onAddPhotoFromGalleryClicked()
    /**
     * selectionStart is the cursor position just after the typed mention query that the picked
     * item replaces.
     */
    fun onMentionItemSelected(item: AssigneeInfo?, selectionStart: Int)
}
