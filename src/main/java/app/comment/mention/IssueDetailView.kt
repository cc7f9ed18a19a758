/*
 * Declares what an issue detail screen offers to be driven with: progress and offline mode, the
 * activity list, an empty state, a single comment or attachment, comment deletion and a margin.
 */
package app.comment.mention

import app.rfi.detail.SyncCallback
import app.issue.model.ActivityItem
import app.issue.model.AttachmentItem
import app.issue.model.CommentItem

interface IssueDetailView : SyncCallback {

    fun showProgress(show: Boolean, isOffline: Boolean)

    /**
     * Each boolean reports whether one kind of lookup data has loaded, so activities can be shown
     * before all of it arrives; rootCauseMap may be null.
     */
    fun showIssueActivities(
        issueActivities: List<ActivityItem>,
        isAssigneesLoaded: Boolean,
        isRootCauseLoaded: Boolean,
        isIssueTypeLoaded: Boolean,
        isIssueSubTypeLoaded: Boolean,
        isLbsTreeLoaded: Boolean,
        rootCauseMap: Map<String, String>?
    )

    fun showEmptyState()
    fun showIssueComment(issueComment: CommentItem?)
    fun showAttachment(issueAttachment: AttachmentItem?)
    fun onCommentDeleted(commentDeleted: Int)
    fun setOfflineMode(mIsOffline: Boolean)
    fun showMargin(margin: Int)
}
