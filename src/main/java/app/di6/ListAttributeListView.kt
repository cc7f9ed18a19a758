/*
 * View contract the list presenter drives: replace the shown rows and toggle the empty state.
 */
package app.di6

import app.list.ListItem
import R.MvpView

interface ListAttributeListView : MvpView {
    fun showItems(items: List<ListItem>)
    fun showEmptyState(show: Boolean)
}
