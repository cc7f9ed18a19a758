/*
 * View contract combining presenter lifecycle, swipe-to-refresh callbacks, progress display and
 * item insertion.
 */
package rfi.presenter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface RfiListView : Presenter<RfiView>, SwipeRefreshLayout.OnRefreshListener {
    fun showProgress()
    fun hideProgress()
    fun <T> addItem(item: T)
}
