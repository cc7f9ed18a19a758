/*
 * Hosts a LocationFilterFragment as breadcrumb content and adds a toolbar search box plus a done
 * action, passing both to the injected SearchPresenter. The uuid argument set by newInstance2 is
 * read back through the uuid property, which the presenter uses to key its subjects. The presenter
 * is attached in onCreateView and detached in onDestroyView. onDestroyView also drops the menu
 * references so the next view builds the menu again. Typed text goes to updateSearchText,
 * collapsing the search item clears the query, and the presenter calls collapseSearch back.
 */
package app.di3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.evrinex.bim360.docs.R
import app.issues.list.BreadCrumbFragment
import javax.inject.Inject

class LbsSelectionFragment : BreadCrumbFragment(), LbsSelectionView {

    /**
     * Injected in onCreate through the activity component, and must be set before onCreateView
     * attaches it.
     */
    @Inject
    lateinit var secondPresenter: SearchPresenter

    private var searchMenuItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var initialQuery: String? = null

    override fun getContentClass(): Class<LocationFilterFragment> {
        return LocationFilterFragment::class.java
    }

    override fun createContentFragment(): LocationFilterFragment {
        return LocationFilterFragment.newInstance(getSelectedUuid())
    }

    override fun getMenuResId(): Int {
        return R.menu.search
    }

    /**
     * Throws if the arguments or the "uuid" key are missing; newInstance2 is the path that stores
     * them.
     */
    override val uuid: String
        get() = arguments!!.getString("uuid")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before onCreateView, which is the first place
        // secondPresenter is used.
        getActivityComponent().inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu setup runs once per view, so repeated menu callbacks don't re-add listeners.
        if (searchMenuItem == null) {
            super.onCreateOptionsMenu(menu, inflater)

            val toolbarMenu = toolbarMenu
            searchMenuItem = toolbarMenu!!.findItem(R.id.menu_search)
            searchMenuItem?.let { searchItem ->
                searchView = searchItem.actionView as SearchView
                // Int.MAX_VALUE lets the expanded search view take the full toolbar width instead
                // of its default cap.
                searchView!!.maxWidth = Int.MAX_VALUE
                searchView!!.queryHint = getString(R.string.search_functionalgroups_hint)
                searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        // Returning false leaves submit to SearchView's own handling; filtering
                        // already happens on every text change.
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        // Every change, including an emptied box, is pushed to the presenter,
                        // which emits it on the shared search subject.
                        secondPresenter.updateSearchText(newText)
                        return true
                    }
                })

                searchMenuItem!!.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                        return true
                    }

                    // Also runs when the presenter collapses the item through collapseSearch, so
                    // that path clears the query too.
                    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                        // Clear the stored query.
                        secondPresenter.clearSearch()
                        return true
                    }
                })

                if (initialQuery != null && initialQuery!!.isNotEmpty()) {
                    searchMenuItem?.expandActionView()
                    searchView?.setQuery(initialQuery, false) // false to not submit.
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Ensure this fragment participates in the activity's Options Menu creation.
        setHasOptionsMenu(true)
        // The presenter needs the view's uuid on attach, so arguments must already hold it here.
        secondPresenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        secondPresenter.detachView()
        // Nulling these lets onCreateOptionsMenu set up listeners again for the next view instead
        // of skipping setup.
        searchMenuItem = null
        searchView = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The done item is handled here; the presenter emits true on DoneClickedSubject, and
        // LbsTreePresenter sends the selection.
        return if (item.itemId == R.id.menu_done) {
            secondPresenter.submitDone()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun collapseSearch() {
        // Called by SearchPresenter; does nothing when no menu item exists yet.
        searchMenuItem?.collapseActionView()
    }

    companion object {

        @JvmStatic
        fun newInstance2(uuid: String): LbsSelectionFragment {
            val fragment = LbsSelectionFragment()
            val bundle = Bundle()
            bundle.putString("uuid", uuid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
