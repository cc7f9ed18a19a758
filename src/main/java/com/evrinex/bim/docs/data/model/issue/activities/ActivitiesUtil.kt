/*
 * Implements ActivityMerger with two operations: one copies an activity list in order, giving each
 * removed RFI attachment an extra adjacent entry, and the other passes list merging, together with
 * the adapter, on to ActivityListMerger.
 */
package com.evrinex.bim.docs.data.model.issue.activities

import com.evrinex.rfi.model.entity.RfiAttachmentEntity
import app.assignee2.ActivityListMerger
import app.assignee2.ActivityType
import app.comment.ui.IssueActivityAdapter
import app.issue.model.ActivityMerger
import app.issue.model.ActivityItem
import app.issue.model.AttachmentItemAttributes

class ActivitiesUtil : ActivityMerger {
    /**
     * Because && short-circuits, the cast runs only for Attachment-type items, so those items must
     * implement AttachmentItemAttributes; a null isRemoved() counts as not removed.
     */
    private fun isRemovedAttachment(activity: ActivityItem): Boolean {
        return activity.activityType == ActivityType.Attachment && (activity as AttachmentItemAttributes).isRemoved() == true
    }

    /**
     * Copies the given activities; a removed attachment activity that is an [RfiAttachmentEntity] is added twice.
     */
    override fun addRemovedAttachmentActivities(rfiActivities: List<ActivityItem>): List<ActivityItem> {
        val activities: ArrayList<ActivityItem> = ArrayList()
        for (rfiActivityEntity: ActivityItem in rfiActivities) {
            // Both tests must pass for the extra add. For input [a, r, b], where only r is a
            // removed RfiAttachmentEntity, the result is [a, r, r, b].
            if (isRemovedAttachment(rfiActivityEntity) && rfiActivityEntity is RfiAttachmentEntity) {
                activities.add(rfiActivityEntity)
            }
            activities.add(rfiActivityEntity)
        }
        return activities
    }

    override fun mergeList(
        mActivities: ArrayList<ActivityItem>,
        activities: List<ActivityItem>,
        activityAdapter: IssueActivityAdapter
    ) {
        ActivityListMerger.mergeActivities(mActivities, activities, activityAdapter)
    }
}
