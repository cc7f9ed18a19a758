/*
 * Search host fragment for nested selection. newInstance stores a hide-search flag and a hint in
 * the arguments, and createContentFragment builds the FilterableSelectionFragment from that flag.
 * The injected presenter serves as both the presenter and the search presenter. onCreate performs
 * the injection, so the lateinit presenter cannot be read before then.
 */
package app.injection.fields

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.search.BaseSearchFragment
import app.search.SearchPresenter
import app.search.SearchQueryListener

/**
 * Controller for nested selection.
 * Presents filterable list of categories + sub-items
 */
class NestedSelectionFragment : BaseSearchFragment() {

    companion object NestedSelectionFragmentFactory {
        @JvmStatic
        fun newInstance(hint: String) = newInstance(hint, false)

        @JvmStatic
        fun newInstance(hint: String, isSearchViewHidden: Boolean): NestedSelectionFragment {
            return NestedSelectionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("hide_search_view", isSearchViewHidden)
                    BaseSearchFragment.putHint(this, hint)
                }
            }
        }
    }

    /**
     * Set by injection in onCreate. createPresenter and getSearchPresenter both return this same
     * instance.
     */
    lateinit var presenter: NestedSelectionSearchPresenter

    override fun createContentFragment(): Fragment {
        val hideSearchView = arguments?.getBoolean("hide_search_view")
        // The hide-search flag becomes the content fragment's isFilterEnabled. So a hidden search
        // view makes NestedSelectionPresenter read the non-blocking data stream.
        return FilterableSelectionFragment.create(hideSearchView!!)
    }

    override fun getContentClass(): Class<*> = FilterableSelectionFragment::class.java

    override fun getToolbarTitle2(): String {
        return ""
    }

    override fun createPresenter(): NestedSelectionSearchPresenter {
        return presenter
    }

    override fun getSearchPresenter(): SearchPresenter<out SearchQueryListener> {
        return createPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.injectNestedSelectionFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            val hideSearchView = arguments?.getBoolean("hide_search_view")
            // When the search view is hidden, the empty view is hidden too, and so is the toolbar
            // that holds the search: the host's toolbar and search row stand for them.
            if (hideSearchView!!) {
                hideEmptyView()
                toolbar.visibility = View.GONE
            }
        }
    }
}
