/*
 * Shows the selectable location list for the "uuid" argument. It uses LocationFilterListAdapter,
 * with itself as the listener, and a dedicated empty-state layout. Injection happens in onCreate,
 * and whole-row taps go to the presenter's onItemSelected.
 */
package app.issues.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.di6.BaseListAttributeListFragment
import app.list.ListItem
import app.res.LayoutIds

open class LocationFilterFragment : BaseListAttributeListFragment<LocationFilterView,
        IssueListPresenter<LocationFilterView>>(), LocationFilterView,
    LocationFilterListAdapter.LocationFilterOnItemClickListener {
    companion object {
        fun newInstance(uuid: String): LocationFilterFragment = LocationFilterFragment().apply {
            arguments = Bundle().apply { putString("uuid", uuid) }
        }
    }

    override val uuid: String
        get() = arguments!!.getString("uuid")!!

    override fun createAdapter(): LocationFilterListAdapter = LocationFilterListAdapter(this)

    override fun setupEmptyState(root: ViewGroup) {
        View.inflate(context, LayoutIds.location_filter_empty_state, root)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    /**
     * Whole-row taps arrive here, while radio taps reach the base listener's onItemSelected with a
     * flipped copy of the item.
     */
    override fun onLocationSelected(item: ListItem) {
        getMvpPresenter().onItemSelected(item)
    }

}
