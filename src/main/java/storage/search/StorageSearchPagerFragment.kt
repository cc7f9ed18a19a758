/*
 * Hosts a two-tab search screen. A pager adapter holds one StorageSearchFragment per scope, and
 * the toolbar's search action sends each query change to the presenter. The presenter calls back
 * through the view interface to show or hide the loading container and to expand the search field.
 * onViewCreated wires the views, attaches the presenter, builds the adapter once and requests the
 * options menu. onDestroyView hides the keyboard and detaches the presenter. The adapter and menu
 * references live on the fragment instance, so they outlast a recreated view.
 */
package storage.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.SparseArray
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.StringIds
import app.util.Dialogs
import app.util.ErrorHandler
import app.util.ViewHelpers
import com.evrinex.bim.docs.ui.base.BaseFragment
import com.evrinex.bim.docs.databinding.StorageSearchViewPagerFragmentBinding
import com.evrinex.bim.docs.util.viewBinding
import com.google.android.material.tabs.TabLayout
import errors.ErrorInfo
import java.util.Locale
import javax.inject.Inject
import tracing.TraceSection

/**
 * Search screen with two tabs in a ViewPager, one per SearchScope, driven by SearchSyncPresenter
 * through StorageSearchPagerView.
 */
class StorageSearchPagerFragment : BaseFragment(LayoutIds.storageSearchViewPagerFragment),
    StorageSearchPagerView {

    private val binding by viewBinding(StorageSearchViewPagerFragmentBinding::bind)
    /**
     * These three are assigned in initViews. Reading them earlier, including through getToolbar,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tabs: TabLayout
    lateinit var toolbarView: Toolbar
    lateinit var viewpager: ViewPager
    /**
     * A non-null value also marks the menu as already built, which makes onCreateOptionsMenu
     * return early.
     */
    private var searchMenuItem: MenuItem? = null
    private var searchView: SearchView? = null
    /**
     * When non-empty, this text is put back into the search field as the menu is built.
     */
    private var queryText: String? = null
    /**
     * Built on the first onViewCreated and reused for later views, so tab labels keep the folder
     * title read at that first call.
     */
    private var pagerAdapter: FolderPagerAdapter? = null

    @Inject
    lateinit var presenter: SearchSyncPresenter

    override fun getToolbar(): Toolbar = toolbarView

    override fun getTitle(): String = getString(StringIds.search)

    /**
     * Must run before the tabs, toolbar or pager are touched. onViewCreated calls it first.
     */
    private fun initViews() {
        tabs = binding.tabLayout
        toolbarView = binding.toolbar
        viewpager = binding.viewPager
    }

    /**
     * The container that signals loading also carries the click listener that opens the info
     * dialog. hideLoading takes it out of layout with GONE.
     */
    override fun showLoading() {
        binding.contentContainer.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.contentContainer.visibility = View.GONE
    }

    //region listeners and adapters

    private class FolderPagerAdapter(
        private val context: Context,
        fm: FragmentManager,
        private val currentFolderTitle: String
    ) : FragmentStatePagerAdapter(fm) {
        /**
         * The key is the SearchScope ordinal, and getItem and getPageTitle use the same number as
         * the pager position, so scope order decides tab order.
         */
        private val fragments: SparseArray<Fragment> = SparseArray()

        /**
         * Filling both entries here makes getCount return 2 from construction. instantiateItem may
         * later overwrite these with instances returned by the FragmentManager.
         */
        init {
            fragments.put(SearchScope.CURRENT_FOLDER.ordinal, StorageSearchFragment.newInstance(false))
            fragments.put(SearchScope.ALL_FOLDERS.ordinal, StorageSearchFragment.newInstance(true))
        }

        /**
         * instantiateItem only writes positions below this count, so the size stays 2.
         */
        override fun getCount(): Int {
            return fragments.size()
        }

        /**
         * The position is used as a key. A position at or past the size, or a key with no entry,
         * yields null, and !! then throws a NullPointerException.
         */
        override fun getItem(position: Int): Fragment {
            return (if (position < fragments.size()) fragments[position] else null)!!
        }

        /**
         * The title is uppercased with English rules so device locale cannot change it. With
         * folder title "Plans", position 0 yields the scope title plus "\n(Plans)", position 1
         * yields the scope title alone, and any other position yields "".
         */
        override fun getPageTitle(position: Int): CharSequence {
            val title = context.getString(SearchScope.fromIndex(position).titleRes).uppercase(Locale.ENGLISH)
            // For an empty folder title this evaluates to that empty string, so tab 0 shows only
            // the scope title.
            val titleBuilderFolderName = if (currentFolderTitle.isNotEmpty()) "\n($currentFolderTitle)" else currentFolderTitle
            return when (position) {
                0 -> title + titleBuilderFolderName
                1 -> title
                else -> ""
            }
        }

        /**
         * super may hand back an existing fragment, such as one restored from saved state, instead
         * of the instance made in init. Storing it keeps getItem pointing at the live one.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments.put(position, fragment)
            return fragment
        }
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the lateinit presenter, which onViewCreated and the menu listeners use,
        // so it must happen before them.
        activityComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // the menu is only set up once
        if (searchMenuItem != null) {
            return
        }
        super.onCreateOptionsMenu(menu, inflater)

        // and save menu references

        menu.clear()
        inflater.inflate(ResourceIds2.searchMenu, menu)
        // The lookup goes through the base class's toolbarMenu rather than the menu argument. A
        // null toolbarMenu throws through !!.
        searchMenuItem = toolbarMenu!!.findItem(ResourceIds.actionSearch)
        if (searchMenuItem != null) {
            // This cast fails if the action view is missing or is not a SearchView.
            searchView = searchMenuItem?.actionView as SearchView
            // Removes SearchView's default width cap so the expanded field can fill the toolbar.
            searchView?.maxWidth = Int.MAX_VALUE
            searchView?.queryHint = getString(StringIds.searchQueryHint)
            // The field sits on the blue toolbar: its text, hint, magnifier, clear button and underline are drawn light.
            val field = searchView!!.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
            field.setTextColor(Color.WHITE)
            // The hex literal exceeds Int.MAX_VALUE and is typed Long, which is why toInt() is
            // needed.
            field.setHintTextColor(0xB3FFFFFF.toInt())
            (field.hint as? Spanned)?.getSpans(0, field.hint.length, ImageSpan::class.java)?.forEach { it.drawable.mutate().setTint(Color.WHITE) }
            searchView!!.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn).setColorFilter(Color.WHITE)
            searchView!!.findViewById<View>(androidx.appcompat.R.id.search_plate).background.mutate().setTint(Color.WHITE)

            // setup search view listener
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false lets SearchView carry out its default submit handling. The
                // presenter already gets every change through onQueryTextChange.
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(searchText: String): Boolean {
                    // Every edit reaches the presenter, including a change to the empty string.
                    presenter.setSearchQuery(searchText)
                    return true
                }
            })

            // clear the query when the search bar collapses
            searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                    return true
                }

                // Returning true from both callbacks lets the expand or collapse go ahead.
                override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                    presenter.clearSearchQuery()
                    return true
                }
            }
            )
            // restore search query
            if (!queryText.isNullOrEmpty()) {
                searchMenuItem?.expandActionView()
                // Passing false sets the text without submitting it. The text listener still
                // receives the change and forwards it to the presenter.
                searchView?.setQuery(queryText, false)
            }
        }
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView, while the view still exists.
        ViewHelpers.hideFragmentKeyboard(this)
        presenter.detachView()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Called before the adapter is set. TabLayout then follows the pager's adapter changes and
        // builds its tabs once the adapter is assigned below.
        tabs.setupWithViewPager(viewpager)
        // The adapter below reads currentFolderTitle from the presenter only when it is first
        // built, so a later title change does not update the tab labels.
        presenter.attachView(this)

        binding.contentContainer.setOnClickListener { clickedView ->
            TraceSection.enter(clickedView)
            try {
                showInfoDialog()
            } finally {
                TraceSection.exit()
            }
        }

        // the adapter is kept across view recreation and only built once
        if (pagerAdapter == null) {
            val context: Context = requireContext()
            val fm: FragmentManager = childFragmentManager
            val folderTitle = presenter.currentFolderTitle
            pagerAdapter = FolderPagerAdapter(context, fm, folderTitle)
        }

        // Each recreated ViewPager starts with no adapter, so the kept adapter is assigned on
        // every onViewCreated.
        viewpager.adapter = pagerAdapter
        ViewHelpers.clearToolbarTitle(toolbarView)
        setupToolbar()
        getToolbar().setNavigationIcon(DrawableResources.backArrow)
        // The menu is requested only after toolbar setup, so onCreateOptionsMenu finds the toolbar
        // already configured.
        setHasOptionsMenu(true)
    }

    override fun showError(error: ErrorInfo?) {
        ErrorHandler.showErrorToast(context, error)
    }

    override fun expandSearch() {
        // Before the menu is built searchView is null, and then this call does nothing.
        searchView?.isIconified = false
    }

    private fun showInfoDialog() {
        // context is nullable here and is passed through unchanged. The dialog is built and shown
        // straight away.
        val builder = Dialogs.createSimpleDialog(
            context,
            StringIds.infoTitle,
            StringIds.infoMessage,
            StringIds.infoButton
        )
        builder.show()
    }
}
