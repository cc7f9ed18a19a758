/*
 * Presenter that pushes search text into a shared SearchTextSubject. It emits null on attach and
 * on clearSearch, so each attached view starts from a cleared query.
 */
package rfi.assignee

import app.mvp2.FragmentHostView
import app.mvp2.HostPresenter
import app.search.SearchTextSubject

internal class SearchPresenter(private val mSearchQuerySubject: SearchTextSubject) :
    HostPresenter<FragmentHostView>() {
    override fun attachView(mvpView: FragmentHostView?) {
        super.attachView(mvpView)
        mSearchQuerySubject.emit(null)
    }

    fun clearSearch() {
        mSearchQuerySubject.emit(null)
    }

    fun search(searchText: String) {
        mSearchQuerySubject.emit(searchText)
    }
}
