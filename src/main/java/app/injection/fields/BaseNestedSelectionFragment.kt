/*
 * Base list fragment for category-grouped selection. It adds an empty-state view under the list
 * root and passes filtered items with their query to the nested adapter. It also shows or hides
 * that view together with the base empty state.
 */
package app.injection.fields

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di6.BaseListAttributeListFragment
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.ResourceIds2
import app.list.ListItem
import app.util.AppUtils2

abstract class BaseNestedSelectionFragment<P : NestedSelectionPresenter>
    : BaseListAttributeListFragment<NestedSelectionView, P>(), NestedSelectionView {
    private lateinit var emptyStateView: View

    override fun setupEmptyState(root: ViewGroup) {
        View.inflate(context, LayoutIds.empty_state_layout,  root)
        // The inflated layout is appended to root, so root's last child is the view just added.
        emptyStateView = root.getChildAt(root.childCount - 1)
        emptyStateView.findViewById<TextView>(ResourceIds.textViewEmptyText).text = getString(ResourceIds2.emptyStateText)
    }

    override fun showCategorizedItems(items: List<ListItem>, queryString: String?) {
        (adapter1 as NestedSingleSelectionListAdapter).setItemsWithQuery(items, queryString)
    }

    override fun showEmptyState(show: Boolean) {
        super.showEmptyState(show)
        AppUtils2.setVisibleOrGone(show, emptyStateView)
    }
}
