package app.issue.model

import app.comment.ui.IssueActivityAdapter

interface ActivityMerger {
    fun addRemovedAttachmentActivities(rfiActivities: List<IssueActivity2>): List<IssueActivity2>
    /**
     * Returns nothing, unlike addRemovedAttachmentActivities, so results appear only as side
     * effects.
     */
    fun mergeList(mActivities: ArrayList<IssueActivity2>, activities: List<IssueActivity2>,
                  activityAdapter: IssueActivityAdapter)
}
