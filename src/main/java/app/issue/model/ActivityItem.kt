package app.issue.model

import app.assignee2.ActivityType

/**
 * One entry of an issue or RFI activity feed: a comment, an attachment or a change set. The
 * feed tells the entries apart by activityType and sorts them by their natural order.
 */
interface ActivityItem : Comparable<ActivityItem> {
    fun id(): String

    val activityType: ActivityType

    val rfiCreatedAt: String?

    val rfiCreatedBy: String?

    /**
     * Orders by the createdAt strings, which compare character by character; a missing one sorts
     * first. Entries created at the same moment fall back to their ids.
     */
    override fun compareTo(other: ActivityItem): Int {
        val c = compareValues(rfiCreatedAt, other.rfiCreatedAt)
        return if (c == 0) id().compareTo(other.id()) else c
    }
}
