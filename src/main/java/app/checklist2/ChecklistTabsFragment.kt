/*
 * Hosts a two-page tab pager of checklist fragments and sends toolbar menu choices and page
 * changes to the injected presenter. onCreate injects dependencies, attaches this view and starts
 * the presenter's subscription. onCreateView builds the binding and reports each selected page
 * through emitTabPosition. onViewCreated wires tabs, pager and adapter, then may put a status
 * label into the first tab. The presenter stays attached from onCreate to onDestroy, while the
 * binding exists only between onCreateView and onDestroyView.
 */
package app.checklist2

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Html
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
import R.BackPressHandler
import R.BaseHostFragment
import app.checklist.ChecklistAction
import errors.ErrorInfo
import app.prefs.SettingsRepository
import app.res.LayoutIds
import app.ids.MenuIds
import app.res.StringIds
import app.res.ViewIds
import tracing.TraceSection
import app.ui.binding.CoordinatorBinding
import app.util.Dialogs
import app.util.AppUtils2
import app.util.ViewHelpers
import javax.inject.Inject

class ChecklistTabsFragment : BaseHostFragment(LayoutIds.fragment_checklist_tabs), ChecklistTabsView, BackPressHandler {
    @Inject
    lateinit var presenter: ChecklistMainPresenter

    /**
     * Preferences provider used to check if beta features like Selective Sync are enabled.
     */
    @Inject
    lateinit var mAppPreferencesProvider: SettingsRepository

    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertions below rely on
     * being called inside that window.
     */
    private var binding: CoordinatorBinding? = null
    /**
     * Kept across view recreation, so onViewCreated builds the adapter only once per fragment
     * instance.
     */
    private var pagerAdapter: ChecklistPagerAdapter? = null
    /**
     * TextView used as a custom view of the first tab.
     */
    private var statusTextView: TextView? = null

    /**
     * LinearLayout containing the status text view.
     */
    private var headerLayout: LinearLayout? = null
    /**
     * Starts at the available-state value and is overwritten on every page selection.
     */
    private var currentPosition: Int? = ChecklistDownloadState.AVAILABLE.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        activityComponent.inject(this)
        // The view is attached before the subscription starts.
        presenter.attachView(this)
        presenter.subscribeDownloadedChecklists()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val optionsMenu = toolbarMenu
        // Throws if the base class has no toolbar menu yet.
        val itemCount = optionsMenu?.size()!!

        for (index in 0 until itemCount) {
            // Matches the menu index against the action value, so the item order in the menu
            // resource must follow the action values.
            if (index == ChecklistAction.REMOVE_FROM_DEVICE.value) {
                optionsMenu?.getItem(index)?.title = createColoredText(optionsMenu.getItem(index)?.title as String, Color.RED)
            } else {
                optionsMenu?.getItem(index)?.title = createColoredText(optionsMenu.getItem(index)?.title as String, Color.BLACK)
            }
        }
        // Leaves only the select item showing after the titles are recolored.
        setOnlyItemVisible(ChecklistAction.SELECT_CHECKLIST.value, optionsMenu)
    }

    private fun createColoredText(text: String, textColor: Int): CharSequence {
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(textColor), 0, spannable.length, 0)
        return spannable
    }

    /**
     * Position is a menu index, not an item id; every item is hidden first, then the one at that
     * index is shown again.
     */
    private fun setOnlyItemVisible(position: Int, menu: Menu?) {
        val itemCount = menu?.size()!!
        for (i in 0 until itemCount) {
            menu.getItem(i)?.isVisible = false
        }
        menu.getItem(position)?.isVisible = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CoordinatorBinding.inflate(inflater, container, false)
        ViewHelpers.clearToolbarTitle(binding!!.toolbar)
        // Inflated without a parent, so it stays detached until attachStatusTabView or selectPage
        // sets it as the first tab's custom view.
        headerLayout = LayoutInflater.from(requireContext()).inflate(LayoutIds.checklist_tab_status, null) as? LinearLayout
        binding!!.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Exit runs in finally, so the trace section closes even if the presenter throws.
                TraceSection.enter(position)
                try {
                    currentPosition = position
                    presenter.emitTabPosition(position)
                } finally {
                    TraceSection.exit()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropped here so the fragment holds no views while it waits for a new view.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with attachView in onCreate, so the presenter stays attached while only the view
        // is recreated.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.checklist_select -> {
                presenter.sendAction(ChecklistAction.SELECT_CHECKLIST)
                true
            }

            ViewIds.checklist_remove_from_device -> {
                // Removal is refused with a toast while a sync runs.
                if (presenter.isSyncInProgress) {
                    showToast(getString(StringIds.sync_in_progress_message))
                } else {
                    presenter.sendAction(ChecklistAction.REMOVE_FROM_DEVICE)
                    // Emitted explicitly because ViewPager calls onPageSelected only when the page
                    // actually changes.
                    presenter.emitTabPosition(ChecklistDownloadState.AVAILABLE.value)
                    binding?.pager?.currentItem = ChecklistDownloadState.AVAILABLE.value
                }
                true
            }

            ViewIds.checklist_download -> {
                // Checked before the sync state, so an active transfer or a ready checklist always
                // cancels, even during a sync.
                if (presenter.isInTransfer || presenter.isCurrentChecklistReady()) {
                    showToast(getString(StringIds.transfer_cancelled_message))
                    presenter.sendAction(ChecklistAction.CANCEL)
                    presenter.emitTabPosition(ChecklistDownloadState.DOWNLOADED.value)
                    binding?.pager?.currentItem = ChecklistDownloadState.DOWNLOADED.value
                } else if (presenter.isSyncInProgress) {
                    showToast(getString(StringIds.sync_in_progress_message))
                } else {
                    presenter.sendAction(ChecklistAction.DOWNLOAD)
                    presenter.emitTabPosition(ChecklistDownloadState.DOWNLOADED.value)
                    binding?.pager?.currentItem = ChecklistDownloadState.DOWNLOADED.value
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TabLayout takes its tabs and titles from the pager's adapter.
        binding!!.tabs.setupWithViewPager(binding!!.pager)
        if (pagerAdapter == null) {
            pagerAdapter = ChecklistPagerAdapter(context, childFragmentManager)
        }
        binding!!.pager.setAdapter(pagerAdapter)
        setupToolbar()
        // Runs after the adapter is set, so tab 0 exists; if it did not, the safe calls would make
        // this a no-op.
        attachStatusTabView()
    }

    private fun attachStatusTabView() {
        statusTextView = headerLayout?.findViewById(ViewIds.status_text)

        // Only an explicit true attaches the label; any other result leaves the plain tab title.
        if (mAppPreferencesProvider.isChecklistSelectiveSyncBetaTagEnabled() == true) {
            binding?.tabs?.getTabAt(0)?.setCustomView(statusTextView)
        }
    }


    /**
     * Updates the downloaded tab title with the current downloaded checklist count.
     *
     * This method sets the tab title to display the number of downloaded checklists,
     * using localized formatted text and supporting HTML.
     *
     * @param downloadedChecklistsCount The number of downloaded checklists to display.
     */
    fun updateDownloadedTabTitle(downloadedChecklistsCount: Int) {
        // The count is formatted into the string resource, and the result is parsed as HTML. For
        // example, 3 becomes part of the text before markup in the resource turns into spans.
        binding?.tabs?.getTabAt(0)?.text = Html.fromHtml(resources.getString(StringIds.downloaded_checklists_tab_title, downloadedChecklistsCount), Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Besides switching the page, this re-sets the beta label on the first tab whenever the
     * preference is on.
     */
    override fun selectPage(position: Int) {
        binding?.pager?.currentItem = position

        if (mAppPreferencesProvider.isChecklistSelectiveSyncBetaTagEnabled() == true) {
            statusTextView?.text = getString(StringIds.selective_sync_beta_tag)
            binding?.tabs?.getTabAt(0)?.setCustomView(statusTextView)
        }
    }

    override fun refresh() {
        refreshToolbar()
    }

    /**
     * Base-class toolbar hooks: menu resource, title and a subtitle taken from the presenter's
     * project title.
     */
    override fun getMenuResId(): Int = MenuIds.checklist_download_menu

    override fun getToolbarTitle(): String = getString(StringIds.checklists_toolbar_title)

    override fun getToolbarSubtitle(): String = presenter.projectTitle

    override fun getToolbar(): Toolbar? {
        return binding?.toolbar
    }

    override fun handleBackPress(isNativeBack: Boolean): Boolean {
        // Back presses go to the child ChecklistFragment. Its result tells the caller whether the
        // press was handled.
        return AppUtils2.notifyChildFragmentByClass(this, ChecklistFragment::class.java, isNativeBack)
    }

    override fun showError(error: ErrorInfo?) {
        TODO("Not yet implemented")
    }

    override fun showInfoDialog() {
        // The dialog's single button only dismisses it.
        Dialogs.createDialog(context, StringIds.info_dialog_title, StringIds.info_dialog_message, StringIds.info_dialog_button, { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }, false).show()
    }

    /**
     * Throws if the fragment is no longer attached to a context.
     */
    fun showToast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    companion object

    /**
     * Holds both page fragments from construction on, keyed by download-state value.
     */
    private class ChecklistPagerAdapter(private val context: Context?, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        private val fragments: SparseArray<Fragment> = SparseArray<Fragment>()

        init {
            // The downloaded page gets factory argument 1 and the available page gets 0.
            fragments.put(ChecklistDownloadState.DOWNLOADED.value, ChecklistFragment.FACTORY.newDownloadTabFragment(1))
            fragments.put(ChecklistDownloadState.AVAILABLE.value, ChecklistFragment.FACTORY.newDownloadTabFragment(0))
        }

        /**
         * Two distinct keys give a count of 2.
         */
        override fun getCount(): Int {
            return fragments.size()
        }

        /**
         * The position is used as the SparseArray key, so the two state values must be exactly the
         * positions 0 and 1.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles come from the state's mapping to a string resource; with no context, the
            // title is null.
            return context?.getString(ChecklistDownloadState.titleForValue(position))
        }
    }
}
