/*
 * View contract for the reviewer screen: a Context for formatting and name lookup, shown and empty
 * states for each field, submit enabling, progress, errors and dismissal.
 */
package app.rfi.ui

import android.content.Context

interface ReviewerView {

    val viewContext: Context

    fun dismiss()

    fun showDueDate(dueDate: String)

    fun showDueDatePicker()

    fun showDueDateEmpty()

    fun showReviewerName(reviewerId: String?)

    fun clearReviewerName()

    fun showCoReviewerNames(prettyNamedList: String?)

    fun showCoReviewersEmpty()

    fun showDistributionListNames(list: String?)

    fun showDistributionListEmpty()

    fun showSubmitted()

    fun setSubmitEnabled(showDone: Boolean)

    fun showError()

    fun hideProgress()
}
