/*
 * Contract a review screen fulfils so its list can be replaced with a new set of sync items.
 */
package app.sync.actionsreview

import R.MvpView
import app.sync2.SyncItem

interface ReviewListView : MvpView {
    fun setItems(itemsList: List<SyncItem>)
}
