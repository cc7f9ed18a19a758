/*
 * View contract that adds a filter flag and query-aware item display to the list view.
 */
package app.injection.fields

import app.di6.ListAttributeListView
import app.list.ListItem

interface NestedSelectionView : ListAttributeListView {

    val isFilterEnabled: Boolean

    fun showCategorizedItems(items: List<ListItem>, queryString: String?)
}
