/*
 * Reports whether a selection is active, plus its role and label strings.
 */
package app.issue.model

interface ViewerSelection {

    fun isActive(): Boolean

    fun role(): String

    fun label(): String
}
