package app.search

import app.mvp2.ViewAttachedPresenter
import app.util.AppUtils
import app.util.AppUtils2

open class SearchPresenter<V : SearchQueryListener>(
  private val subject: SearchTextSubject
) : ViewAttachedPresenter<V>() {

  private fun subscribeToQuery() {
    // Forward non-empty queries to the attached view
    attachSubscription(subject.subject.distinctUntilChanged()
        .filter { !it.isNullOrEmpty() }
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe({
          // The view may have detached by the time a query arrives.
          if (isViewAttached) {
            mvpView.onSearchQueryChanged(it)
          }
        }))
  }

  override fun onViewAttached() { /* No-op */ }

  override fun attachView(mvpView: V) {
    super.attachView(mvpView)
    // Subscribe only once a view is attached, because queries are delivered straight to mvpView.
    subscribeToQuery()
  }

  /** Clear the current search query. */
  fun clearQuery() {
    subject.emit(null)
  }

  /** Emit a new search query to listeners. */
  fun emitQuery(query: String?) {
    subject.emit(query)
  }
}
