/*
 * Shows checklists in a tabbed view pager under a toolbar, and passes tab changes and menu
 * commands to an injected presenter. onCreate injects the dependencies, then attaches and starts
 * the presenter. onCreateView binds the views, styles the toolbar, inflates a custom tab layout
 * and listens for page changes. onViewCreated then connects the tabs to the pager and installs the
 * adapter. The download and remove menu commands first check the presenter's selection and
 * progress state, then move the pager to the tab where the result appears.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.evrinex.bim.docs.ui.base.BaseFragment
import com.evrinex.bim.docs.ui.base.BaseView
import com.evrinex.bim360.docs.R
import com.evrinex.bim360.docs.R.id
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import utils.DialogUtils
import app.assignee2.ViewUtils
import v5.ViewUtils2
import actions.ChecklistMenuAction
import errors.ErrorInfo
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistNavigator

class ChecklistListMainFragment : BaseFragment(R.layout.checklist_list_main_fragment), ChecklistListView, BaseView {
    /**
     * Starts at the AVAILABLE tab's index and is overwritten with each page the pager reports as
     * selected.
     */
    private var currentPage: Int? = ChecklistTab.AVAILABLE.index()

    @BindView(id.toolbar)
    lateinit var mtoolbar: Toolbar

    @BindView(id.appbar)
    lateinit var appbar: AppBarLayout

    @Inject
    lateinit var presenter: ChecklistListPresenter

    @Inject
    lateinit var navigator: ChecklistNavigator

    @BindView(id.tabs)
    lateinit var tabs: TabLayout

    @BindView(id.viewpager)
    lateinit var viewPager: ViewPager

    /**
     * Created only while null in onViewCreated, so a rebuilt view reuses the same adapter and its
     * fragments for as long as this fragment instance lives.
     */
    private var pagerAdapter: ChecklistPagerAdapter? = null

    /**
     * Set from customTabView in initTabCustomView and installed as the first tab's custom view.
     */
    private var tabContentView: TextView? = null
    /**
     * Holds the layout inflated in onCreateView; it is null if that layout's root is not a
     * LinearLayout.
     */
    private var customTabView: LinearLayout? = null

    override fun selectTab(index: Int) {
        // Changing currentItem fires onPageSelected on the listener added in onCreateView, which
        // forwards the index to the presenter.
        viewPager.currentItem = index
    }

    override fun getToolbarView(): Toolbar? {
        return mtoolbar
    }

    override fun getScreenTitle(): String = presenter.getScreenTitle()

    override fun getMenuResource(): Int = R.menu.checklist_select

    override fun getTitleText(): String = getString(R.string.checklists)

    override fun onViewReady() {
        super.onViewReady()
    }

    override fun handleBackPress(topEntryExists: Boolean): Boolean {
        return ViewUtils2.handleFragmentBackPress(this, ChecklistListMainFragment::class.java, topEntryExists)
    }

    override fun showItems(error: ErrorInfo?) {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework would not invoke onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)

        // Injection must come first, because presenter is lateinit and reading it earlier throws.
        getComponent().inject(this)
        // Attached once per fragment instance and detached in onDestroy, so it stays attached
        // while the view is recreated.
        presenter.attachView(this)
        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val mMenuActions = getOptionsMenu()!!
        for (menuPosition in 0 until mMenuActions.size()) {
            // Menu positions are compared with ChecklistMenuAction indices, so the item order in
            // the menu resource must match those indices. Only the REMOVE_FROM_DEVICE item is
            // tinted red; every other item is black.
            if (menuPosition == ChecklistMenuAction.REMOVE_FROM_DEVICE.index()) {
                mMenuActions.getItem(menuPosition)?.setTitle(
                    createColoredTitle(mMenuActions.getItem(menuPosition)?.title as String,
                        Color.RED))
            } else {
                mMenuActions.getItem(menuPosition)?.setTitle(
                    createColoredTitle(mMenuActions.getItem(menuPosition)?.title as String,
                    Color.BLACK))
            }
        }
        // Once every title is colored, all items are hidden except the one at SELECT_CHECKLIST's
        // position.
        showOnlyMenuItem(ChecklistMenuAction.SELECT_CHECKLIST.index(), mMenuActions)

    }

    private fun createColoredTitle(title: String, color: Int): CharSequence {
            val spannableString = SpannableString(title)
            // The span covers the whole title, from 0 to its length.
            spannableString.setSpan(ForegroundColorSpan(color), 0, spannableString.length, 0)
            return spannableString
        }



    private fun showOnlyMenuItem(
        visibleMenuPosition: Int,
        mMenuActions: Menu
    ) {
        // Every item is hidden first, so exactly the requested item stays visible whatever state
        // earlier calls left behind.
        for (menuPosition in 0 until mMenuActions.size()) {
            mMenuActions.getItem(menuPosition)?.isVisible = false
        }
        mMenuActions.getItem(visibleMenuPosition)?.isVisible = true
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The base class inflates the layout given to its constructor. Binding must happen before
        // mtoolbar or viewPager is used, or the lateinit fields throw.
        ButterKnife.bind(this, view!!)

        mtoolbar.apply { ViewUtils.styleToolbar(this) }
        val tabView =
            LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_for_checklist, null)
        customTabView = tabView as? LinearLayout
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The page is recorded before the presenter is told about it.
                currentPage = position
                presenter.onTabSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Paired with attachView in onCreate, so the presenter stays attached across view
        // recreation.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuItem: Boolean = when (item.itemId) {
            id.menu_select_unselect_checklists -> {
                presenter.onMenuActionSelected(ChecklistMenuAction.SELECT_CHECKLIST)
                true
            }
            id.menu_download_checklists -> {
                // While a sync or download is running, a new download is refused. The user sees a
                // toast, the pending selection action is cancelled, and the pager shows the
                // DOWNLOADED tab.
                if ((presenter.isSyncInProgress()) || (presenter.isDownloadInProgress())) {
                    showToast(getString(R.string.checklist_sync_download_restriction_message))
                    presenter.onMenuActionSelected(ChecklistMenuAction.CANCEL)
                    presenter.onTabSelected(ChecklistTab.DOWNLOADED.index())
                    // The presenter is told directly, and moving the pager also fires
                    // onPageSelected when the page changes, so the presenter can receive the same
                    // index twice.
                    viewPager.currentItem = ChecklistTab.DOWNLOADED.index()

                } else {
                    // With nothing selected, only a toast is shown and the current tab stays as it
                    // is.
                    if (presenter.isNoChecklistSelected())
                        showToast(getString(R.string.no_checklist_selected))
                    else {
                        presenter.onMenuActionSelected(ChecklistMenuAction.DOWNLOAD)
                        presenter.onTabSelected(ChecklistTab.DOWNLOADED.index())
                        viewPager.currentItem = ChecklistTab.DOWNLOADED.index()
                    }
                }
                true
            }
            id.menu_remove_checklists -> {
                if (presenter.isNoChecklistSelected())
                    showToast(getString(R.string.no_checklist_selected))
                else {
                    // After removal is requested, the view switches to the AVAILABLE tab.
                    presenter.onMenuActionSelected(ChecklistMenuAction.REMOVE_FROM_DEVICE)
                    presenter.onTabSelected(ChecklistTab.AVAILABLE.index())
                    viewPager.currentItem = ChecklistTab.AVAILABLE.index()
                }
                true
            }
            else -> {
                // Ids not handled here fall through to the base implementation.
                super.onOptionsItemSelected(item)
            }
        }
        return menuItem
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TabLayout follows adapter changes on the pager, so the tabs appear once the adapter is
        // assigned a few lines later.
        tabs.setupWithViewPager(viewPager)
        if (pagerAdapter == null)
            pagerAdapter = ChecklistPagerAdapter(context, childFragmentManager)
        viewPager.adapter = pagerAdapter
        setupToolbar()
        // This must run after the adapter is set, because tab 0 exists only once the tabs are
        // populated; otherwise getTabAt returns null and no custom view is applied.
        initTabCustomView()
    }

    private fun initTabCustomView() {
        val customView = customTabView
        tabContentView = customView?.findViewById(id.tabContent)
        val tab = tabs.getTabAt(0)
        // Only the first tab receives the custom view.
        tab?.setCustomView(tabContentView)
    }

    override fun showArchivedDialog() {
        // The OK button's listener only dismisses the dialog.
        DialogUtils.createDialog(
            context,
            R.string.checklist_archived,
            R.string.checklist_not_editable_description,
            R.string.ok,
            { dialogInterface, _ -> dismissDialog(dialogInterface) },
            false)
            .show()
    }

    private fun dismissDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private class ChecklistPagerAdapter(
        private val context: Context?,
        fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        /**
         * Both fragments are created once, in the constructor, and keyed by ChecklistTab index, so
         * getItem returns the same instance for a position each time.
         */
        private val mRegisteredFragments = SparseArray<Fragment>()

        init {
            mRegisteredFragments.put(ChecklistTab.DOWNLOADED.index(),
                ChecklistTabFactory.create(1))
            mRegisteredFragments.put(ChecklistTab.AVAILABLE.index(),
                ChecklistTabFactory.create(0))
        }

        override fun getCount(): Int {
            // The count equals the number of distinct tab-index keys put in init.
            return mRegisteredFragments.size()
        }

        override fun getItem(position: Int): Fragment {
            // The pager position is used directly as the ChecklistTab index key.
            return mRegisteredFragments[position]

        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Returns null when the adapter was built without a context.
            return context?.getString(ChecklistTab.titleResource(position))
        }
    }
}
