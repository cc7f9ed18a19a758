/*
 * Declares what the comment input's view offers its presenter: rewriting text at a selection,
 * showing assignee suggestions or no results, inserting a mention span, and toggling focus,
 * mentions and sending.
 */
package app.comment.mention

import app.rfi.detail.SyncCallback
import app.issue.model.AssigneeInfo
import app.assignee2.MentionSpan

interface CommentInputView : SyncCallback {
    /**
     * updatedSelection is where the cursor goes after replacement is written over
     * selectionStart..selectionEnd.
     */
    fun replaceText(
        replacement: String,
        selectionStart: Int,
        selectionEnd: Int,
        updatedSelection: Int
    )
    fun onCommentSending()
    fun showAssignees(assigneeList: List<AssigneeInfo>)

    fun insertMention(stringMention: MentionSpan, insertStart: Int, insertEnd: Int)
    fun detach()
    fun setInputFocused(focused: Boolean)
    fun showNoResults()
    fun setMentionEnabled(commentMentionEnabled: Boolean)
    fun setSendButtonEnabled(isEnabled: Boolean)
}
