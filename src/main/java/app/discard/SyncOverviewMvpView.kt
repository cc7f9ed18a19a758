/*
 * Lets the presenter ask the view to open the review-actions screen.
 */
package app.discard

import R.MvpView

interface SyncOverviewMvpView : MvpView {
    fun showReviewActions()
}
