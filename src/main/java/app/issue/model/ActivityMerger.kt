package app.issue.model

import app.comment.ui.IssueActivityAdapter

interface ActivityMerger {
    fun addRemovedAttachmentActivities(rfiActivities: List<IssueActivity>): List<IssueActivity>
    /**
     * Returns nothing, unlike addRemovedAttachmentActivities, so results appear only as side
     * effects.
     */
    fun mergeList(mActivities: ArrayList<IssueActivity>, activities: List<IssueActivity>,
                  activityAdapter: IssueActivityAdapter)
}
