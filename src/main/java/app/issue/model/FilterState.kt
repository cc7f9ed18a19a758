/*
 * Reads the active filter: a non-null FilterStatus plus six nullable strings for creator,
 * assignee, location and three dates.
 */
package app.issue.model

interface FilterState {

    fun getFilterStatus(): FilterStatus

    fun getFilterCreatedBy(): String?

    fun getFilterAssignee(): String?

    fun getFilterLocation(): String?

    fun getFilterDueDate(): String?

    fun getFilterUpdatedDate(): String?

    fun getFilterCreationDate(): String?
}
