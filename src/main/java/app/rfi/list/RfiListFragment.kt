/*
 * Shows the RFIs of the current project in a swipe-to-refresh list and relays user actions to a
 * presenter obtained from Koin. onCreateView binds the views, sets up the toolbar and adapter, and
 * hooks the filter, reset and refresh controls to the presenter. The presenter is attached in
 * onResume and detached in onPause, and while attached it drives the screen through the view
 * callbacks. Those callbacks toggle the progress bar, the two empty states and the filter header,
 * and rewrite the toolbar title with the item count.
 */
package app.rfi.list

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import app.assignee2.TypefaceHelper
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
import tracing.TraceSection
import rfi.projectlist.RfiProjectListContract
import rfi.projectlist.RfiProjectListView
import app.issue.model.RfiEntity
import org.koin.android.ext.android.getKoin
import res.ResString

/**
 * Main Fragment Listing the RFI project's RFIs.
 */
class RfiListFragment : BaseToolbarFragment(), RfiProjectListView, RfiListAdapter.OnRfiClickListener {

    /**
     * Resolved from Koin on first access, which happens no later than the refresh listener line in
     * onCreateView, and then reused for the fragment's lifetime.
     */
    private val presenter: RfiProjectListContract by lazy {
        getKoin().get<RfiProjectListContract>()
    }

    override lateinit var toolbar: TitleSizeToolbar
    private lateinit var recyclerView: SmoothScrollRecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyStateTextView: TextView
    private lateinit var emptyStateImageView: ImageView
    private lateinit var emptyStateView: View
    private lateinit var filterSelectionView: LinearLayout
    private lateinit var filtersHeaderView: View
    private lateinit var filterCheckView: ImageView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var emptyStateFiltersView: View
    private lateinit var emptyStateFiltersResetButton: View
    private lateinit var emptyStateFilterTextView: TextView
    private lateinit var dataSyncMessage: View

    private lateinit var adapter: RfiListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Every view reference is assigned here before any presenter callback can use it, because
        // attach only happens later in onResume.
        val v = inflater.inflate(LayoutIds.fragment_rfi_list, container, false)
        toolbar = v.findViewById(StringIds.toolbar)
        recyclerView = v.findViewById(StringIds.recycler_view)
        emptyStateTextView = v.findViewById(StringIds.empty_state_text_view)
        emptyStateImageView = v.findViewById(StringIds.empty_state_image_view)
        emptyStateView = v.findViewById(StringIds.empty_state_view)
        filtersHeaderView = v.findViewById(StringIds.filters_header_view)
        filterSelectionView = v.findViewById(StringIds.filter_selection_view)
        filterCheckView = v.findViewById(StringIds.filter_check_view)
        progressBar = v.findViewById(StringIds.progress_bar)
        swipeRefreshLayout = v.findViewById(StringIds.swipe_refresh_layout)
        emptyStateFiltersView = v.findViewById(StringIds.empty_state_filters_view)
        emptyStateFiltersResetButton = v.findViewById(StringIds.empty_state_filters_reset_button)
        emptyStateFilterTextView = v.findViewById(StringIds.empty_state_filter_text_view)
        dataSyncMessage = v.findViewById(StringIds.data_sync_message)

        // The toolbar title is cleared before setupToolbar, so the toolbar is rebuilt from the
        // title and subtitle properties below.
        ViewUtils.ViewHelper.clearToolbarTitle(toolbar)
        setupToolbar()

        filterSelectionView.setOnClickListener { onFilterSelectionClicked(it) }
        emptyStateFiltersResetButton.setOnClickListener { onResetFiltersClicked(it) }

        adapter = RfiListAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        ViewUtils.ViewHelper.disableChangeAnimations(recyclerView)
        // The presenter itself is the refresh listener, so a swipe goes straight to it with no
        // fragment code in between.
        swipeRefreshLayout.setOnRefreshListener(presenter)
        return v
    }

    private fun onFilterSelectionClicked(view: View) {
        // The handler runs inside a trace section, and end sits in finally so the section closes
        // even if the handler throws; the other two click wrappers follow the same pattern.
        TraceSection.begin(view)
        try {
            handleFilterSelectionClick(view)
        } finally {
            TraceSection.end()
        }
    }

    private fun onDataSyncMessageClicked(view: View) {
        TraceSection.begin(view)
        try {
            handleRefreshClick(view)
        } finally {
            TraceSection.end()
        }
    }

    private fun onResetFiltersClicked(view: View) {
        TraceSection.begin(view)
        try {
            handleResetFiltersClick(view)
        } finally {
            TraceSection.end()
        }
    }

    override fun setOfflineMode(show: Boolean, isOffline: Boolean) {
        // The sync message's visibility follows show, while the click-to-refresh listener is
        // attached only when isOffline is false.
        ViewUtils.ViewHelper.setVisibleOrGone(show, dataSyncMessage)
        if (!isOffline) {
            dataSyncMessage.setOnClickListener { onDataSyncMessageClicked(it) }
        }
    }

    private fun handleFilterSelectionClick(view: View) {
        presenter.openFilters()
    }

    private fun handleResetFiltersClick(view: View) {
        presenter.resetFilters()
    }

    private fun handleRefreshClick(view: View) {
        presenter.onRefresh()
    }

    override fun onDestroyView() {
        // Detaches the adapter, title view and listeners once the view is gone, so the old view no
        // longer refers to this fragment or the presenter.
        super.onDestroyView()
        ViewUtils.ViewHelper.clearRecyclerView(recyclerView)
        toolbar.clearTitleView()
        filterSelectionView.setOnClickListener(null)
        emptyStateFiltersResetButton.setOnClickListener(null)
        swipeRefreshLayout.setOnRefreshListener(null)
    }

    override fun onRfiClicked(rfiId: String) {
        presenter.selectRfi(rfiId)
    }

    override fun onPause() {
        // Detaching before super.onPause and attaching before super.onResume limits view callbacks
        // to the resumed period.
        presenter.detach()
        super.onPause()
    }

    override fun onResume() {
        presenter.attach(this)
        super.onResume()
    }

    override fun openRfi(rfiId: String) {
        // A negative index from highlightRfi means the id is not in the current list, so no scroll
        // happens.
        val index = adapter.highlightRfi(rfiId)
        if(index >= 0) {
            recyclerView.scrollToPositionSmoothly(index)
        }
    }

    override fun clearItems() {
        // The adapter is asked to redraw whatever items it already holds; its data is not replaced
        // here.
        adapter.notifyDataSetChanged()
    }

    override val title: String? get() = getString(StyleIds.rfi_list_title)

    /**
     * The subtitle shows the presenter's current project id, re-read each time setupToolbar runs,
     * for example after onSelectedProjectChanged.
     */
    override val subtitle: String? get() = presenter.getCurrentProjectId()

    override fun onSelectedProjectChanged() {
        setupToolbar()
    }

    override fun setRefreshVisible(show: Boolean) {
        swipeRefreshLayout.isRefreshing = show
    }

    override fun showItems(list: List<RfiEntity>) {
        // Database entities are converted to presentation models before they reach the adapter.
        // Both branches below pass list.size, which is 0 for an empty list.
        adapter.setItems(DbModelToPresentationModel.changeDbModelListToPresentationModelList(list))
        if (list.isNotEmpty()) {
            updateTitleCount(list.size)
        } else {
            updateTitleCount(0)
        }
    }

    override fun showLoadError() {
        // On a load error only the highlight is cleared, and the items already in the adapter stay
        // on screen.
        adapter.clearHighlight()
    }

    /**
     * Splits the formatted title at its first "(": text before it gets the bold typeface, and text
     * from it to the end gets the book typeface. For a title such as "RFIs (12)", the "(" sits at
     * index 5, so indices 0–5 are bold and 5–9 are book.
     */
    fun updateTitleCount(listSize: Int) {
        TypefaceHelper.apply {
            val serif = createTypefaceSpan(requireContext(), "fonts/ArtifaktElementBook.ttf")
            val bold = createTypefaceSpan(requireContext(), "fonts/ArtifaktElementBold.ttf")
            val title =  getString(StyleIds.rfi_list_title_with_count, listSize)
            val text = SpannableStringBuilder(title)
            val indexOfSubtitle = title.indexOf("(")
            text.setSpan(bold, 0, indexOfSubtitle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(serif, indexOfSubtitle, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The safe call leaves the title untouched when the toolbar has no title view.
            toolbar.titleTextView?.text = text
        }

    }

    override fun showFilterButton() {
        filtersHeaderView.visibility = View.VISIBLE
    }

    override fun hideFilterButton() {
        filtersHeaderView.visibility = View.GONE
    }

    override fun setEnabled(show: Boolean) {
        // The show flag controls only the progress bar's visibility.
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The show flag switches between the list and the general empty state, so exactly one of them
     * is visible.
     */
    override fun setVisible(show: Boolean) {
        if (show) {
            emptyStateTextView.text = getString(ResString.empty_state_message)
            emptyStateImageView.setImageResource(DrawableIds.empty_state)
        }
        recyclerView.visibility = if (show) View.GONE else View.VISIBLE
        emptyStateView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setFabVisible(show: Boolean) {
        if (show) {
            val textRes = StyleIds.empty_state_filters_message
            // The message text is set only when the resource id is non-zero; otherwise the view
            // keeps its current text.
            if (textRes != 0) {
                emptyStateFilterTextView.setText(textRes)
            }
        }
        ViewUtils.ViewHelper.setVisibleOrGone(show, emptyStateFiltersView)
    }

    override fun showEmptyState() {
        // showEmptyState only hides the filter check icon, and showRfiList only shows it again.
        filterCheckView.visibility = View.GONE
    }

    override fun showRfiList() {
        filterCheckView.visibility = View.VISIBLE
    }
}
