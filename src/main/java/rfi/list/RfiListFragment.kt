/*
 * Shows a list of RFI entities in a recycler view and serves as the view that an injected
 * RfiListView presenter drives through the RfiView callbacks. onCreateView inflates the layout,
 * binds every view field and creates the adapter. It also routes swipe-refresh, filter header and
 * filter reset events to the presenter. The presenter is attached in onResume and detached in
 * onPause. All view fields are lateinit, so no callback may touch them before onCreateView has
 * run.
 */
package rfi.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.assignee2.ViewUtils
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.StyleIds
import app.rfi.list2.RfiListAdapter
import app.ui.BaseToolbarFragment
import com.evrinex.rfi.legacy_view.SmoothScrollRecyclerView
import com.evrinex.rfi.legacy_view.TitleSizeToolbar
import com.evrinex.rfi.model.DbModelToPresentationModel
import rfi.presenter.RfiListView
import rfi.presenter.RfiView
import app.issue.model.RfiEntity
import org.koin.android.ext.android.inject

class RfiListFragment : BaseToolbarFragment() , RfiView, RfiListAdapter.OnRfiClickListener {
    /**
     * Assigned in onCreateView; every item, highlight and redraw callback below goes through it.
     */
    private lateinit var adapter: RfiListAdapter
    override lateinit var toolbar: TitleSizeToolbar
    private lateinit var recyclerView: SmoothScrollRecyclerView
    private lateinit var emptyStateTextView: TextView
    private lateinit var emptyStateImageView: ImageView
    private lateinit var emptyStateView: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var loadingView: View
    private lateinit var filtersHeaderView: View
    private lateinit var filterSelectionView: LinearLayout
    private lateinit var filterCheckView: ImageView
    private lateinit var emptyStateFiltersView: View
    private lateinit var emptyStateFiltersResetButton: View
    private lateinit var emptyStateFilterTextView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var dataSyncMessage: View

    /**
     * Resolved from Koin on first access; also serves as the swipe-refresh listener and receives
     * row clicks.
     */
    private val viewModel: RfiListView by inject()

    override fun showFilterButton() {
        filtersHeaderView.visibility = View.VISIBLE
    }

    override fun setRefreshVisible(show: Boolean) {
        swipeRefreshLayout.isRefreshing = show
    }

    /**
     * The refresh-on-tap listener is attached only when isOffline is false, and nothing here
     * removes it, so it stays set after a later offline call.
     */
    override fun setOfflineMode(show: Boolean, isOffline: Boolean) {
        ViewUtils.ViewHelper.setVisibleOrGone(show, dataSyncMessage)

        if(!isOffline) {
            dataSyncMessage.setOnClickListener { viewModel.onRefresh() }
        }
    }

    override fun setEnabled(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override val menuResId: Int get() = 0

    /**
     * Swaps the list for the empty state. Example: show=true sets the empty text and image, hides
     * recyclerView and shows emptyStateView; show=false does the reverse and leaves the text and
     * image as they were.
     */
    override fun setVisible(show: Boolean) {
        if (show) {
            emptyStateTextView.setText(getString(StyleIds.rfi_list_empty_message))
            emptyStateImageView.setImageResource(DrawableIds.empty_state_image)
        }
        if (show) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
        }
        if (show) {
            emptyStateView.visibility = View.VISIBLE
        } else {
            emptyStateView.visibility = View.GONE
        }
    }

    override fun showEmptyState() {
        filterCheckView.visibility = View.GONE
    }

    /**
     * The adapter gets converted presentation models, but the title counts the raw entity list.
     * Example: three entities give a count of 3, and an empty list gives 0.
     */
    override fun showItems(list: List<RfiEntity>) {
        adapter.setItems(DbModelToPresentationModel.changeDbModelListToPresentationModelList(list))

        if (list.isNotEmpty()) {
            updateTitle(list.size)
        } else {
            updateTitle(0)
        }
    }

    /**
     * Only the adapter's highlight is cleared; the items stay as they are.
     */
    override fun showLoadError() {
        adapter.clearHighlight()
    }

    override fun onRfiClicked(rfiId: String) {
        viewModel.addItem(rfiId)
    }

    /**
     * Controls the filtered empty-state panel. Its message is set only when showing it and only
     * when the resource id is non-zero.
     */
    override fun setFabVisible(show: Boolean) {
        if(show) {
            val filterTextId = StyleIds.rfi_list_filters_empty_message
            if(filterTextId != 0)
                emptyStateFilterTextView.setText(filterTextId)
        }

        ViewUtils.ViewHelper.setVisibleOrGone(show, emptyStateFiltersView)
    }

    override fun hideFilterButton() {
        filtersHeaderView.visibility = View.GONE
    }

    override fun showRfiList() {
        filterCheckView.visibility = View.VISIBLE
    }

    /**
     * Only asks the adapter to redraw; the adapter's items are not replaced here.
     */
    override fun clearItems() {
        adapter.notifyDataSetChanged()
    }

    override fun openRfi(rfiId: String) {
        // highlightRfi returns the row index; a negative value means the id is not in the list, so
        // no scroll happens.
        val itemIndex = adapter.highlightRfi(rfiId)
        if (itemIndex >= 0) {
            recyclerView.scrollToPositionSmoothly(itemIndex)
        }
    }

    /**
     * Every lateinit view field is bound here before the adapter and listeners are wired, so the
     * presenter callbacks can use them once this returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(LayoutIds.fragment_rfi_list, container, false)
        toolbar = root.findViewById(StringIds.toolbar)
        recyclerView = root.findViewById(StringIds.recycler_view)
        emptyStateTextView = root.findViewById(StringIds.empty_state_text)
        emptyStateImageView = root.findViewById(StringIds.empty_state_image)
        emptyStateView = root.findViewById(StringIds.empty_state)
        swipeRefreshLayout = root.findViewById(StringIds.swipe_refresh_layout)
        loadingView = root.findViewById(StringIds.progress_bar)
        filtersHeaderView = root.findViewById(StringIds.filters_header)
        filterSelectionView = root.findViewById(StringIds.filter_selection)
        filterCheckView = root.findViewById(StringIds.filter_check)
        emptyStateFiltersView = root.findViewById(StringIds.empty_state_filters)
        emptyStateFiltersResetButton = root.findViewById(StringIds.empty_state_filters_reset)
        emptyStateFilterTextView = root.findViewById(StringIds.empty_state_filter_text)
        progressBar = root.findViewById(StringIds.progress_bar)
        dataSyncMessage = root.findViewById(StringIds.data_sync_message)

        setupToolbar()
        // Filter header taps go to hideProgress, and reset-button taps go to showProgress.
        filterSelectionView.setOnClickListener { viewModel.hideProgress() }
        emptyStateFiltersResetButton.setOnClickListener { viewModel.showProgress() }
        // also stores the new adapter in the field while handing it to the recycler view.
        recyclerView.adapter = RfiListAdapter(this@RfiListFragment).also {
            adapter = it
        }
        // context!! throws if the fragment is not attached to a context.
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        ViewUtils.ViewHelper.disableChangeAnimations(recyclerView)
        // The presenter itself implements the refresh listener, so a swipe calls it directly.
        swipeRefreshLayout.setOnRefreshListener(viewModel)
        return root
    }

    override fun onDestroyView() {
        // The recycler view is cleared before super.onDestroyView runs.
        ViewUtils.ViewHelper.clearRecyclerView(recyclerView)
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.detach()
        super.onPause()
    }

    override fun onResume() {
        viewModel.attach(this)
        super.onResume()
    }

    /**
     * The list size is formatted into the title string resource.
     */
    fun updateTitle(listSize: Int) {
        toolbar.setTitle(getString(StyleIds.rfi_list_title_with_count, listSize))
    }
}
