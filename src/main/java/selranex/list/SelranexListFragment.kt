/*
 * Hosts the selranex list screen. It inflates the collapsing toolbar layout, wires its views, and
 * forwards clicks, pull-to-refresh and resume events to an injected presenter. The presenter is
 * attached once the views and adapter exist and detached when the view is destroyed. Between those
 * points, it drives the screen through the SelranexListView methods, which only toggle visibility
 * or hand data to the adapter. The adapter also receives the presenter as its click listener, so
 * row taps reach the presenter too.
 */
package selranex.list

import R.BaseHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrinex.bim360.docs.R
import app.ui.binding.CollapsingToolbarBinding
import app.ui.binding.ProgressBinding
import app.util.AppUtils2
import app.util.ViewHelpers
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataItem
import errors.ErrorInfo
import javax.inject.Inject
import logging.Logger

/**
 * Shows the selranex list. User actions go to presenter, which calls back through
 * SelranexListView.
 */
class SelranexListFragment : BaseHostFragment(), SelranexListView {

    /**
     * Injected in onCreate. getToolbarSubtitle and onCreateView both read it, so it must not be
     * used before onCreate.
     */
    @Inject
    lateinit var presenter: SelranexListPresenter

    private lateinit var binding: CollapsingToolbarBinding
    private lateinit var refreshBinding: ProgressBinding
    private lateinit var toolbarView: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: View
    private lateinit var emptyStateView: View
    private lateinit var itemsFilteredOutView: View
    private lateinit var resetFiltersButton: View
    private lateinit var pullToRefresh: SwipeRefreshLayout
    private lateinit var filtersContainer: View

    private lateinit var filterButton: View
    private lateinit var filterCheckView: View

    /**
     * Created once per fragment instance and reused when the view is recreated, so its rows and
     * responses carry over into a new onCreateView.
     */
    private lateinit var selranexListAdapter: SelranexListAdapter


    /**
     * The subtitle comes from the presenter's current project title.
     */
    override fun getToolbarSubtitle(): String = presenter.projectTitle


    override fun getToolbarTitle(): String = getString(R.string.submittals_title)


    override fun getToolbar(): Toolbar = toolbarView


    override fun setRecyclerViewVisible(display: Boolean) {
        AppUtils2.setVisibleOrGone(display, recyclerView)
    }


    override fun setFiltersVisible(display: Boolean) {
        AppUtils2.setVisibleOrGone(display, filtersContainer)
    }


    /**
     * Only re-runs the toolbar setup. List contents change through showSubmittals instead.
     */
    override fun refresh() {
        setupToolbar()
    }


    override fun setItemsFilteredOutVisible(display: Boolean) {
        // The filtered-out message and its reset button are always shown and hidden together.
        AppUtils2.setVisibleOrGone(display, itemsFilteredOutView, resetFiltersButton)
    }


    override fun setFilterCheckVisible(display: Boolean) {
        AppUtils2.setVisibleOrGone(display, filterCheckView)
    }


    override fun setEmptyStateVisible(display: Boolean) {
        AppUtils2.setVisibleOrGone(display, emptyStateView)
    }


    override fun setRefreshing(refreshing: Boolean) {

        pullToRefresh.isRefreshing = refreshing
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateView, which uses the presenter.
        activityComponent.inject(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = CollapsingToolbarBinding.inflate(inflater, container, false)
        // Binds the progress layout onto the same root view rather than inflating a second layout.
        refreshBinding = ProgressBinding.bind(binding.root)

        // Must run right after inflation, because every lateinit view field is assigned there and
        // the code below uses them.
        bindViews()

        ViewHelpers.clearToolbarTitle(toolbarView)
        setupToolbar()

        filterButton.setOnClickListener {
            onFilterClick()
        }

        resetFiltersButton.setOnClickListener {
            onResetFiltersClick()
        }

        if (!::selranexListAdapter.isInitialized) {
            selranexListAdapter = SelranexListAdapter(presenter)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = selranexListAdapter
        // Attached only after the adapter is set, so a showSubmittals call from the presenter
        // always finds an adapter to fill.
        presenter.attachView(this)

        pullToRefresh.setOnRefreshListener {
            onRefreshRequested()
        }

        return binding.root
    }


    override fun onDestroyView() {
        // Detached before the view is torn down, so the presenter stops calling into views that
        // are being released.
        presenter.detachView()

        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from other screens, not only on first display.
        presenter.triggerAnalytics()
    }


    override fun showSubmittals(submittals: List<SelranexEntity>, responses: Set<SelranexMetadataItem>) {
        this.selranexListAdapter.submitList(submittals, responses)
    }


    /**
     * Errors are only logged here. Nothing is shown to the user.
     */
    override fun showError(error: ErrorInfo?) {
        Logger.logError(error)
    }


    override fun setProgressVisible(display: Boolean) {
        AppUtils2.setVisibleOrGone(display, progressBar)
    }


    private fun bindViews() {
        toolbarView = binding.toolbar
        recyclerView = binding.headerBinding.recyclerView
        progressBar = refreshBinding.progressBar
        emptyStateView = binding.panelBinding.emptyStateView
        itemsFilteredOutView = binding.sideBarBinding.itemsFilteredOutView
        resetFiltersButton = binding.sideBarBinding.resetFiltersButton
        pullToRefresh = binding.headerBinding.pullToRefresh
        filtersContainer = binding.headerBinding.filtersBinding.root
        filterButton = binding.headerBinding.filtersBinding.filterButton
        filterCheckView = binding.headerBinding.filtersBinding.filterCheckView
    }


    private fun onFilterClick() {
        presenter.resetFilters()
    }


    private fun onResetFiltersClick() {
        presenter.applySelranexFilter()
    }


    /**
     * Pull-to-refresh asks the presenter to reload counts. The spinner keeps showing until
     * setRefreshing(false) is called.
     */
    private fun onRefreshRequested() {
        presenter.reloadCounts()
    }
}
