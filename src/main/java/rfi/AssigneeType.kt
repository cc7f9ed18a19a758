/*
 * Enumerates four assignee-related kinds, one of which is a due date.
 */
package rfi

enum class AssigneeType {
    REVIEWERS,
    CO_REVIEWERS,
    DUE_DATE,
    DISTRIBUTION_LIST
}
