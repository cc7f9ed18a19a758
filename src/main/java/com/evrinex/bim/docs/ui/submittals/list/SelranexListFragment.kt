/*
 * Runs the submittals list screen as a passive view for SelranexListPresenter. The presenter is
 * injected in onCreate, and onCreateView then inflates and binds the views. It also wires the
 * filter, reset and pull-to-refresh gestures to presenter calls, and attaches the fragment as the
 * presenter's view. The presenter sends data back through showSubmittals, which hands it to the
 * adapter. It also shows or hides the list, empty-state, filtered-out, progress and filter widgets
 * through the boolean setters. The presenter must be injected before view creation, because the
 * subtitle getter, the click handlers and the adapter all read it.
 */
package com.evrinex.bim.docs.ui.submittals.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.evrinex.bim.docs.data.model.selranex.OfficialResponse
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import com.evrinex.bim.docs.ui.base.BaseFragment
import com.evrinex.bim360.docs.R
import logging.ErrorLogger
import u4.SelranexListAdapter
import u4.SelranexListView
import app.assignee2.ViewUtils
import v5.ViewUtils2
import errors.ErrorInfo
import javax.inject.Inject

class SelranexListFragment :
    BaseFragment(),
    SelranexListView {

    /**
     * Asks the presenter on every read, so this throws if it is read before onCreate has run the
     * injection.
     */
    override val subtitle: String
        get() = selranexListPresenter.getSubtitle()

    override val title: String
        get() = getString(R.string.submittals)

    /**
     * Valid only after ButterKnife.bind in onCreateView has set toolbarView; reading it earlier
     * throws for an uninitialized lateinit.
     */
    override val toolbar: Toolbar
        get() = toolbarView

    @Inject
    lateinit var selranexListPresenter: SelranexListPresenter

    /**
     * All bound fields below are set by ButterKnife.bind in onCreateView, so no callback may touch
     * them before that call.
     */
    @BindView(com.evrinex.bim360.docs.R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(com.evrinex.bim360.docs.R.id.refresh_view) lateinit var progressBar: View
    @BindView(com.evrinex.bim360.docs.R.id.empty_state_view) lateinit var emptyStateView: View
    @BindView(com.evrinex.bim360.docs.R.id.empty_state_filters_view) lateinit var itemsFilteredOut: View
    @BindView(com.evrinex.bim360.docs.R.id.empty_state_filter_reset_btn) lateinit var resetFiltersButton: View
    @BindView(com.evrinex.bim360.docs.R.id.swipe_refresh_layout) lateinit var pullToRefresh: SwipeRefreshLayout
    @BindView(com.evrinex.bim360.docs.R.id.filters_header) lateinit var filtersContainer: View
    @BindView(com.evrinex.bim360.docs.R.id.filter_selection) lateinit var filterButton: View
    @BindView(com.evrinex.bim360.docs.R.id.filter_check) lateinit var filterCheckView: View
    @BindView(com.evrinex.bim360.docs.R.id.toolbar) lateinit var toolbarView: Toolbar

    /**
     * Lives on the fragment rather than the view, so it survives onDestroyView and keeps its
     * contents when the view is rebuilt.
     */
    private lateinit var selranexListAdapter: SelranexListAdapter
    /**
     * Cleared in onDestroyView so its entries never outlive the view hierarchy they came from.
     */
    val cachedViews = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateView, which uses selranexListPresenter to build the adapter and
        // handle clicks.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(com.evrinex.bim360.docs.R.layout.selranex_list_fragment, container, false)
        // Binding has to come before the toolbar setup and listeners below, which use the bound
        // fields.
        ButterKnife.bind(this, view)
        ViewUtils.setupToolbar(toolbarView)
        loadData()
        filterButton.setOnClickListener { selranexListPresenter.toggleFilters() }
        resetFiltersButton.setOnClickListener { selranexListPresenter.resetFilters() }
        // On a second onCreateView for the same fragment, this reuses the existing adapter instead
        // of making an empty one.
        if (!::selranexListAdapter.isInitialized) {
            selranexListAdapter = SelranexListAdapter(selranexListPresenter)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = selranexListAdapter

        // Attached only after the adapter and recycler view are set up, so presenter callbacks
        // find them ready.
        selranexListPresenter.attachView(this)
        pullToRefresh.setOnRefreshListener {
            selranexListPresenter.refresh()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        selranexListPresenter.onResume()
    }

    override fun reload() {
        loadData()
    }

    override fun showSubmittals(submittals: List<SelranexEntity>, responses: Set<OfficialResponse>) {
        selranexListAdapter.update(submittals, responses)
    }

    override fun setEmptyStateVisible(isVisible: Boolean) {
        ViewUtils2.setVisible(isVisible, emptyStateView)
    }

    override fun setListVisible(isVisible: Boolean) {
        ViewUtils2.setVisible(isVisible, recyclerView)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        ViewUtils2.setVisible(isVisible, progressBar)
    }

    override fun setRefreshing2(isVisible: Boolean) {
        // Controls the swipe layout's own spinner, separate from progressBar, which
        // setProgressVisible handles.
        pullToRefresh.isRefreshing = isVisible
    }

    override fun showError(error: ErrorInfo?) {
        // Errors are only logged here; nothing is shown to the user.
        ErrorLogger.instance.logError(error)
    }

    override fun setFiltersVisible(isVisible: Boolean) {
        ViewUtils2.setVisible(isVisible, filtersContainer)
    }

    override fun setFilteredOutVisible(isVisible: Boolean) {
        ViewUtils2.setVisible(isVisible, itemsFilteredOut)
    }

    override fun setFilterCheckVisible(isVisible: Boolean) {
        ViewUtils2.setVisible(isVisible, filterCheckView)
    }

    fun clearCachedViews() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
