/*
 * Adds a collapsible SearchView to the toolbar menu. Typed text is passed to the subclass's
 * SearchPresenter, and collapsing the search clears the query. The presenter reports non-empty
 * queries back through onSearchQueryChanged, which stores them. When the menu is built again for a
 * new view, the search field is reopened with the stored text. Callers must put the hint into
 * arguments with putHint before onCreate runs.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.ids.MenuIds
import app.mvp2.TitledMvpActivity
import app.res.ResourceIds

@Suppress("TooManyFunctions")
abstract class BaseSearchFragment :
  TitledMvpActivity(), SearchQueryListener {

  /**
   * Used on each text change and on collapse.
   */
  protected abstract fun getSearchPresenter(): SearchPresenter<out SearchQueryListener>

  private var searchView: SearchView? = null

  private var selectedMenuItem: MenuItem? = null

  private var query: String? = null

  override fun getMenuResId(): Int = MenuIds.search_menu

  private lateinit var hint: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This requires an arguments bundle, because the !! throws when arguments are null.
    hint = arguments!!.getString(SEARCH_HINT).toString()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // Builds the search menu once per view; later calls are skipped while selectedMenuItem is set.
    if (selectedMenuItem == null) {
      super.onCreateOptionsMenu(menu, inflater)

      // findItem returns null if the menu lacks this item, and in that case the whole setup block
      // below is skipped.
      selectedMenuItem = toolbarMenu!!.findItem(ResourceIds.action_search)

      selectedMenuItem?.let {
        searchView = it.actionView as SearchView
        // With MAX_VALUE, the search field can stretch across the full toolbar.
        searchView?.maxWidth = Integer.MAX_VALUE
        searchView?.queryHint = hint
        searchView?.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
          override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false leaves submission to SearchView's default handling, since queries
            // already flow through onQueryTextChange.
            return false
          }

          override fun onQueryTextChange(searchText: String): Boolean {
            // Every keystroke is emitted; the presenter drops repeated values with
            // distinctUntilChanged.
            getSearchPresenter().emitQuery(searchText)
            return true
          }
        })

        selectedMenuItem!!.setOnActionExpandListener(object: MenuItem.OnActionExpandListener {
          override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
            return true
          }

          override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
            // clearQuery emits null, which the presenter's filter keeps from reaching
            // onSearchQueryChanged.
            getSearchPresenter().clearQuery()
            return true
          }
        })

        // This restores a query stored from an earlier view, showing the field first and then
        // filling it in without submitting.
        if (!query.isNullOrEmpty()) {
          selectedMenuItem?.expandActionView()
          searchView?.setQuery(query, false)
        }
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    // Without this call, onCreateOptionsMenu is never invoked for this fragment.
    setHasOptionsMenu(true)
    return view
  }

  override fun onDestroyView() {
    // The next view gets a new menu, so its search item is set up again.
    selectedMenuItem = null
    searchView = null
    super.onDestroyView()
  }

  override fun onSearchQueryChanged(query: String?) {
    // The stored text is used only when the menu is rebuilt.
    this.query = query
  }

  /** Hide the empty view. */
  protected fun hideEmptyView() {
    // When there is no view, the safe calls make this do nothing.
    view?.findViewById<View>(ResourceIds.emptyView)?.visibility = View.GONE
  }

  /** Static functionality to help attach hint to this class' arguments. */
  companion object SearchArgs {
    /**
     * putHint and onCreate share this key.
     */
    private const val SEARCH_HINT = "hint"

    /** Attach the hint for search to a bundle. */
    fun putHint(bundle: Bundle, hint: String) {
      bundle.putString(SEARCH_HINT, hint)
    }
  }
}
