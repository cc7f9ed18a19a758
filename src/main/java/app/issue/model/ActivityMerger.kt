/*
 * Declares activity list operations: one maps a list to a new list, the other merges into a
 * mutable list alongside an adapter.
 */
package app.issue.model

import app.comment.ui.IssueActivityAdapter

interface ActivityMerger {
    fun addRemovedAttachmentActivities(rfiActivities: List<ActivityItem>): List<ActivityItem>
    fun mergeList(mActivities: ArrayList<ActivityItem>, activities: List<ActivityItem>,
                  activityAdapter: IssueActivityAdapter)
}
