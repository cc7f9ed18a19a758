/*
 * Content fragment that shows the nested selection list. Its create factory stores a filter flag
 * in the arguments, and onCreate injects its dependencies.
 */
package app.injection.fields

import android.os.Bundle

/**
 * Fragment controlled by NestedSelectionFragment (the controller) that will show the proper list.
 */
class FilterableSelectionFragment : BaseNestedSelectionFragment<NestedSelectionPresenter>() {

    companion object FilterableSelectionFragmentFactory {
        fun create(isFilterEnabled: Boolean): FilterableSelectionFragment {
            return FilterableSelectionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_filter_enabled", isFilterEnabled)
                }
            }
        }
    }

    /**
     * Reads the flag written by create. If the fragment was built without arguments, the !!
     * throws.
     */
    override val isFilterEnabled: Boolean
        get() = arguments?.getBoolean("is_filter_enabled")!!

    override fun createAdapter() = NestedSingleSelectionListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectFilterableSelectionFragment(this)
    }
}
