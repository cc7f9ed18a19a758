/*
 * Concrete list fragment using the plain adapter with itself as click listener, and no empty-state
 * setup. It injects itself after super.onCreate, where the base creates the adapter.
 */
package app.di6

import android.os.Bundle
import android.view.ViewGroup

class SingleListAttributeFragment : BaseListAttributeListFragment<ListAttributeListView, BaseListAttributeListPresenter<ListAttributeListView>>() {

    override fun createAdapter(): ListAttributeAdapter {
        return ListAttributeAdapter(this)
    }

    override fun setupEmptyState(container: ViewGroup) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }
}
