/*
 * Assignee category enum with one value, the distribution list.
 */
package rfi

enum class AssigneeCategory {
    DISTRIBUTION_LIST
}
