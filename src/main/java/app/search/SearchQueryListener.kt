package app.search

import app.mvp2.TitledMvpView

/**
 * Titled view that SearchPresenter notifies whenever the search query changes.
 */
interface SearchQueryListener : TitledMvpView {
  /** Called when the search query changes. */
  fun onSearchQueryChanged(query: String?)
}
