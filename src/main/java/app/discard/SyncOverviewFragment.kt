/*
 * Shows a two-tab pager, Downloads at position 0 and Uploads at position 1, under a toolbar, and
 * can open a review-actions screen over it. onCreate injects the presenter. onCreateView inflates
 * the binding, wires the tabs and adapter, and attaches the presenter, and onDestroyView detaches
 * it. When the presenter sees an ISSUES selection it calls showReviewActions, which pushes
 * BribeRiaActionsFragment onto the child back stack. handleBackPress pops that screen while it is
 * present and otherwise lets the host handle the press.
 */
package app.discard

import R.BackPressHandler
import R.BaseHostFragment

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

import errors.ErrorInfo
import app.res.DrawableResources
import app.res.ResourceIds
import app.res.ResourceIds2
import app.sync.actionsreview2.SyncUploadsFragment
import app.velnevik.VelneVikFragment
import app.ui.binding.TabbedPagerLayoutBinding
import app.util.ErrorHandler
import app.util.ViewHelpers
import com.google.android.material.tabs.TabLayout
import briberia.actions.BribeRiaActionsFragment

class SyncOverviewFragment : BaseHostFragment(), SyncOverviewMvpView, BackPressHandler {

    /**
     * Holds the inflated layout; it is set in onCreateView, and reading it earlier throws.
     */
    private lateinit var mBinding: TabbedPagerLayoutBinding

    // region toolbar
    private lateinit var toolbarView: Toolbar
    private lateinit var tabs: TabLayout
    private lateinit var viewpager: ViewPager

    /**
     * Must run right after inflation, because onCreateView reads tabs, viewpager and the toolbar
     * next.
     */
    private fun bindViews() {
        toolbarView = mBinding.toolbar
        tabs = mBinding.tabLayout
        viewpager = mBinding.viewPager
    }

    // endregion


    // region presenter
    lateinit var syncOverviewPresenter: SyncOverviewPresenter

    // endregion

    private var pagerAdapter: OverviewPagerAdapter? = null

    /**
     * Keeps one fragment per tab in a SparseArray keyed by SyncTabType value, so the pager
     * position, the stored fragment and the title all use the same key.
     */
    private class OverviewPagerAdapter(private val context: Context, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        // region fields

        private val fragments: SparseArray<Fragment?> = SparseArray()

        // endregion

        // region init

        init {
            // Keys 0 and 1 match the SyncTabType values, so getPageTitle resolves position 1 to
            // Uploads.
            fragments.put(SyncTabType.Downloads.value, VelneVikFragment())
            fragments.put(SyncTabType.Uploads.value, SyncUploadsFragment())
        }

        // endregion

        // region overrides

        override fun getCount(): Int {
            return fragments.size()
        }

        override fun getItem(position: Int): Fragment {
            // A position at or past size() gives null and the !! throws; any lower position
            // returns the stored fragment.
            return (if (position < fragments.size()) fragments.get(position) else null)!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            val syncTabType: SyncTabType = SyncTabType.fromValue(position)
            return context.getString(syncTabType.titleResId)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass may hand back a fragment restored from saved state instead of one
            // from getItem; storing it keeps the array pointing at the live instance.
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments.put(position, fragment)
            return fragment
        }

        // endregion
    }

    override fun handleBackPress(isNativeBack: Boolean): Boolean {
        // Consumes the press only while the review screen is in the child fragment manager;
        // returning false lets the caller handle it.
        return if (getChildFragment(BribeRiaActionsFragment::class.java) != null) {
            popBackStackSafely()
            true
        } else {
            false
        }
    }

    override fun getToolbarTitle(): String {
        return getString(ResourceIds2.syncOverviewTitle)
    }

    override fun getToolbar(): Toolbar {
        return toolbarView
    }

    // region overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is injected here, before onCreateView reads it in attachView.
        activityComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = TabbedPagerLayoutBinding.inflate(inflater, container, false)
        bindViews()

        // Called before the adapter is set; the tabs then pick up their titles from the adapter's
        // getPageTitle.
        tabs.setupWithViewPager(viewpager)

        // Built once per fragment instance, so a recreated view reuses the same adapter and its
        // fragment array.
        if (pagerAdapter == null) {
            pagerAdapter = OverviewPagerAdapter(requireContext(), childFragmentManager)
        }

        viewpager.adapter = pagerAdapter

        ViewHelpers.clearToolbarTitle(toolbarView)
        setupToolbar()
        getToolbar().setNavigationIcon(DrawableResources.navigationIcon)

        // Attached on every view creation and paired with detachView in onDestroyView, so
        // selections only reach a live view.
        syncOverviewPresenter.attachView(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        syncOverviewPresenter.detachView()
        super.onDestroyView()
    }

    // endregion

    // region SyncOverviewMvpView

    override fun showReviewActions() {
        // The check stops repeated ISSUES selections from stacking duplicate review screens on the
        // back stack.
        if (getChildFragment(BribeRiaActionsFragment::class.java) == null) {
            childFragmentManager.beginTransaction()
                .replace(ResourceIds.fragmentContainer, BribeRiaActionsFragment.newInstance(), BribeRiaActionsFragment::class.java.name)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun showError(error: ErrorInfo?) {
        // Passes the possibly null error straight to ErrorHandler as a toast.
        ErrorHandler.showErrorToast(context, error)
    }

    // endregion
}
