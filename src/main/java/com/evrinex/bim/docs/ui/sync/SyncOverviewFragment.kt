/*
 * Shows sync status as a screen with a toolbar and two swipeable tabs, one for downloads and one
 * for uploads, held in a ViewPager. ButterKnife binds the views in onCreateView and clears them in
 * onDestroyView. The presenter is attached in the same window, so it can only call back while the
 * views exist. When the presenter calls openSyncDetails, a details fragment is pushed onto the
 * child back stack, and a back press pops it before the host sees the press.
 */
package com.evrinex.bim.docs.ui.sync

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.evrinex.bim.docs.ui.base.BaseFragment
import com.evrinex.bim.docs.ui.base.BaseView
import com.evrinex.bim360.docs.R
import com.google.android.material.tabs.TabLayout
import app.folder.DownloadsFragment
import f5.UploadsFragment
import javax.inject.Inject
import app.util.ErrorHandler
import app.assignee2.ViewUtils
import errors.ErrorInfo
import app.discard.SyncOverviewPresenter
import x4.SyncOverviewView
import z4.SyncDetailsFragment

class SyncOverviewFragment : BaseFragment(), SyncOverviewView, BaseView {

    @BindView(R.id.tabs)
    @JvmField
    var tabs: TabLayout? = null

    @BindView(R.id.viewpager)
    @JvmField
    var viewpager: ViewPager? = null

    @Inject
    lateinit var syncOverviewPresenter: SyncOverviewPresenter

    @BindView(R.id.toolbar)
    @JvmField
    var toolbarView: Toolbar? = null

    /**
     * Kept on the fragment rather than the view, so a recreated view reuses the same adapter and
     * its fragment map.
     */
    private var pagerAdapter: SyncPagerAdapter? = null

    private var unbinder: Unbinder? = null

    override val titleText: String
        get() = getString(R.string.sync_status)

    /**
     * Throws if read before binding or after onDestroyView has unbound the views.
     */
    override val toolbar: Toolbar
        get() = toolbarView!!

    // Closes the sync details screen first, if it is shown
    override fun onBackPressed(actionBarBackBtn: Boolean): Boolean {
        // Returning true reports the back press as consumed; false leaves the host to handle it.
        return if (findChildFragment(SyncDetailsFragment::class.java) != null) {
            popChildFragment()
            true
        } else {
            false
        }
    }

    // region Lifecycle events

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which calls into the lateinit presenter and would throw if
        // it were not yet injected.
        getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.sync_overview_fragment, container, false)
        // Fills tabs, viewpager and toolbarView, which the following lines dereference with !!.
        unbinder = ButterKnife.bind(this, rootView)

        tabs!!.setupWithViewPager(viewpager!!)
        // Created only once; later view recreations reuse the existing adapter.
        pagerAdapter = pagerAdapter ?: SyncPagerAdapter(requireContext(), childFragmentManager)
        viewpager!!.adapter = pagerAdapter

        // region Toolbar
        ViewUtils.styleToolbar(toolbarView!!)
        setupToolbar()
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp)
        // endregion

        syncOverviewPresenter.attachView(this)

        return rootView
    }

    override fun onDestroyView() {
        // The presenter is detached before the views are torn down and unbound.
        syncOverviewPresenter.detachView()
        super.onDestroyView()
        // Unbinding sets the three bound view fields back to null.
        unbinder?.unbind()
        unbinder = null
    }
    // endregion

    override fun showMessage(errorInfo: ErrorInfo?) {
        ErrorHandler.showErrorToast(context, errorInfo)
    }

    // region Access to backstack
    override fun openSyncDetails() {
        // Prevents stacking a second details screen when the call repeats while one is already
        // shown.
        if (findChildFragment(SyncDetailsFragment::class.java) == null) {
            val syncDetailsFragment = SyncDetailsFragment.newInstance()
            // The tag is the class name, and the back-stack entry lets popChildFragment undo this
            // transaction.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, syncDetailsFragment, SyncDetailsFragment::class.java.name)
                .addToBackStack(null).commit()
        }
    }
    // endregion

    // region ViewPager
    private class SyncPagerAdapter(
        private val context: Context, fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {

        /**
         * Keyed by tab position. It starts with fresh instances, which instantiateItem overwrites
         * with the fragments the pager actually uses.
         */
        private val fragments = SparseArray<Fragment>()

        init {
            fragments.put(SyncTab.Downloads.position, DownloadsFragment())
            fragments.put(SyncTab.Uploads.position, UploadsFragment())
        }

        /**
         * Two tabs are registered, so the count is 2.
         */
        override fun getCount(): Int = fragments.size()

        /**
         * Any position at or beyond the map size yields null, and the !! then throws a
         * NullPointerException.
         */
        override fun getItem(position: Int): Fragment =
            (if (position < fragments.size()) fragments[position] else null)!!

        override fun getPageTitle(position: Int): CharSequence? =
            context.getString(SyncTab.fromPosition(position).titleRes)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val frag = super.instantiateItem(container, position) as Fragment
            // The superclass may return a fragment restored from saved state instead of the one
            // getItem created. Recording it keeps the map pointing at the live instance.
            fragments.put(position, frag)
            return frag
        }
    }
    // endregion

}
