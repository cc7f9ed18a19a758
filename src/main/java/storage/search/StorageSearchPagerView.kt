/*
 * Extends MvpView with loading toggles and a request to expand the search field.
 */
package storage.search

import R.MvpView

interface StorageSearchPagerView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun expandSearch()
}
