/*
 * Connects the search box of LbsSelectionView to the shared search-text and done subjects, and
 * collapses the box when a location is picked during a search. On attach it resets the breadcrumb
 * value for the view's uuid and the search text to null, then watches that breadcrumb subject.
 */
package app.di3

import R.BasePresenter
import app.issues.list.SelectionSubjects
import app.search.SearchTextSubject
import app.util.applySchedulersRxV1
import app.util.bindToPresenter
import javax.inject.Inject

class SearchPresenter @Inject constructor(
    private val selectionSubject: SelectionSubjects,
    private val doneClickedSubject: DoneClickedSubject,
    private val searchQuerySubject: SearchTextSubject
) : BasePresenter<LbsSelectionView>() {

    private var uuid = ""

    private fun bindSearchResults() {
        bindToPresenter(
            selectionSubject.getSubject(uuid)
                .distinctUntilChanged()
                .filter { isQueryValid(it) }
                .applySchedulersRxV1()
                .subscribe { collapseSearchView(it) },
            this
        )
    }

    /**
     * Both must be non-empty: a location id "x" with current text "" returns false, so search
     * stays open.
     */
    private fun isQueryValid(query: String?): Boolean {
        val currentQuery: CharSequence? = searchQuerySubject.currentValue
        return query != null && query.isNotEmpty() && currentQuery != null && currentQuery.isNotEmpty()
    }

    private fun collapseSearchView(@Suppress("UNUSED_PARAMETER") query: String) {
        // Collapse search view
        if (isViewAttached) {
            mvpView.collapseSearch()
        }
    }

    override fun attachView(view: LbsSelectionView) {
        super.attachView(view)
        uuid = view.uuid
        // Clear the current selection and search query.
        selectionSubject.getSubject(uuid).onNext(null)
        searchQuerySubject.emit(null)
        bindSearchResults()
    }

    fun submitDone() {
        // LbsTreePresenter listens for this and sends the current selection as the result.
        doneClickedSubject.emit(true)
    }

    fun clearSearch() {
        searchQuerySubject.emit(null)
    }

    fun updateSearchText(newText: String) {
        searchQuerySubject.emit(newText)
    }
}
