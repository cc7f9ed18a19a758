/*
 * Connects the selection subject to the overview view. While a view is attached, each non-null
 * EntityType arriving through AppUtils2.getIoMainTransformer is checked, and only ISSUES opens the
 * review screen. On detach the presenter emits null into the subject, and the null filter means
 * that value never triggers a review.
 */
package app.discard

import R.BasePresenter

import app.sync2.EntityType
import app.util.AppUtils2

class SyncOverviewPresenter(private val mSyncActionsReviewSelectionSubject: SyncActionsSelectionSubject) : BasePresenter<SyncOverviewMvpView?>() {

    override fun attachView(mvpView: SyncOverviewMvpView?) {
        super.attachView(mvpView)

        attachSubscription(
            mSyncActionsReviewSelectionSubject.subject
                .compose(AppUtils2.getIoMainTransformer<EntityType?>())
                .filter { this.isNotNull(it) }
                .subscribe { showReviewIfIssues(mvpView, it) }
        )
    }

    override fun detachView() {
        super.detachView()

        mSyncActionsReviewSelectionSubject.emit(null)
    }

    private fun isNotNull(type: EntityType?): Boolean {
        return type != null
    }

    private fun showReviewIfIssues(view: SyncOverviewMvpView?, type: EntityType?) {
        if (type == EntityType.ISSUES) {
            view?.showReviewActions()
        }
    }
}
