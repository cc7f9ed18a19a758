/*
 * Contract that SearchPresenter uses to read the selection uuid and to collapse the search box.
 */
package app.di3

import R.MvpView

interface LbsSelectionView : MvpView {

    val uuid: String

    fun collapseSearch()
}
