/*
 * Fragment that shows the project's daily logs in a swipe-refresh list, sends user actions to an
 * injected DailyLogListPresenter and takes updates back through the DailyLogView methods. onCreate
 * injects the presenter; onCreateView wires the toolbar, adapter and filter row and then attaches
 * the view; onDestroyView detaches it and drops the binding. Rows are drawn by a
 * DailyLogListAdapter that the fragment keeps across view recreations and also uses for
 * highlighting and scrolling. Taps on the toolbar navigation button and on the filter row are
 * wrapped in trace sections before they reach the presenter.
 */
package app.dailylog;

import app.res.BoolResources;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ResourceIds2;
import app.ui.binding.FabToolbarBinding;
import app.ui.binding.ProgressBinding;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import R.BackPressHandler;
import R.SwipeRefreshMvpFragment;

import errors.ErrorInfo;

import logging.AppLogger;

import tracing.TraceSection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogListItem;

import java.util.List;

public class DailyLogFragment extends SwipeRefreshMvpFragment
        implements DailyLogView, DailyLogListAdapter.DailyLogClickListener, BackPressHandler {

    /**
     * Set by the members injector during onCreate and null before that, so toolbar and click
     * methods that read it must not run earlier.
     */
    DailyLogListPresenter presenter;

    DailyLogListAdapter adapter; // not injected, but set only once
    private FabToolbarBinding binding;
    private ProgressBinding contentBinding;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FabToolbarBinding.inflate(inflater, container, false);
        // Both bindings wrap the same root view, so the progress bar and the list come from one
        // inflated layout.
        contentBinding = ProgressBinding.bind(binding.getRoot());
        // Stores the search bar's root in the inherited swipeRefreshLayout field that is used for
        // pull-to-refresh.
        swipeRefreshLayout = binding.searchBar.getRoot();
        return binding.getRoot();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fab_toolbar;
    }

    @Override
    protected DailyLogListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showDailyLogs(List<DailyLogListItem> items, boolean showUnknownAssignee, boolean showNotSyncedBadge,
                              String activeLogId) {
        // The adapter diffs the new items against its current list and keeps both flags for the
        // rows it binds afterwards.
        adapter.updateItems(items, showUnknownAssignee, showNotSyncedBadge);
    }

    @Override
    public View.OnClickListener createNavigationClickListener() {
        boolean isTablet = getResources().getBoolean(BoolResources.isTablet);
        if(! isTablet)
            super.createNavigationClickListener();

        // The returned listener runs handleNavigationClick, which ends in presenter.emitRefresh.
        return view -> handleNavigationClick(this, view);
    }

    @Override
    protected String getToolbarSubtitle() {
        return presenter.getProjectTitle();
    }

    @Override
    public boolean handleBackPress(boolean hideKeyboard) {

        AppLogger.debug("onBackPressed: DailyLogMultiFragment");
        // Returns false on every call after logging, whatever hideKeyboard is.
        return false;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(ResourceIds2.daily_log_title);

    }

    @Override protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void setLoading(boolean show) {
        AppUtils2.setVisibleOrGone(show, contentBinding.progressBar);
    }

    @Override
    public void scrollToLog(String logId) {
        // highlightLog returns -1 when no log row has this id, so the list scrolls only to a row
        // that was found, for example to index 4 when the log is the fifth row.
        int index = adapter.highlightLog(logId);
        if (index >= 0) {
            binding.searchBar.recyclerView.smoothScrollToSafePosition(index);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the presenter before onCreateView attaches the view to it.
        getActivityComponent().injectFragment(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set by the time super returns, because every step below reads it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // config and set up toolbar
        ViewHelpers.clearToolbarTitle(binding.toolbar);
        setupToolbar();

        // The adapter outlives onDestroyView, so a recreated view reuses the same instance with
        // its items and selection.
        if (adapter == null) {
            adapter = new DailyLogListAdapter(this);
        }
        binding.searchBar.recyclerView.setLayoutManager(layoutManager);
        binding.searchBar.recyclerView.setAdapter(adapter);
        ViewHelpers.disableChangeAnimations(binding.searchBar.recyclerView);

        // filtering: the list has no search, only its Filter row under the toolbar
        AppUtils2.setGone(binding.searchBar.recyclerHeader.searchView);
        AppUtils2.setVisible(binding.searchBar.recyclerHeader.container);
        // A tap on the filter row goes through handleFilterClick to presenter.onFilterClicked.
        binding.searchBar.recyclerHeader.container.setOnClickListener(v -> handleFilterClick(this, v));

        // Attaching comes last, so presenter callbacks find the toolbar, adapter and list already
        // in place.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the binding is cleared; once binding is null, methods such as
        // setEmptyState or getToolbar would throw a NullPointerException.
        presenter.detachView();
        ViewHelpers.releaseRecyclerView(binding.searchBar.recyclerView);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onEntityClick(DailyLogEntity item) {
        presenter.openDailyLog(item);
    }

    /**
     * Both static click helpers enter a trace section for the tapped view and exit it in finally,
     * so the section is closed even if the presenter call throws.
     */
    private static void handleNavigationClick(DailyLogFragment fragment, View view) {
        TraceSection.enter(view);
        try {
            fragment.dispatchNavigationUp(view);
        } finally {
            TraceSection.exit();
        }
    }

    private static void handleFilterClick(DailyLogFragment fragment, View view) {
        TraceSection.enter(view);
        try {
            fragment.onRefreshClick(view);
        } finally {
            TraceSection.exit();
        }
    }

    private void onRefreshClick(View view) {
        getPresenter().onFilterClicked();
    }

    private void dispatchNavigationUp(View view) {
        // Reached from the toolbar navigation button; it asks the presenter to emit a refresh.
        getPresenter().emitRefresh();
    }

    @Override
    public void showError(ErrorInfo error) {
        // Shows the error as a toast in the fragment's current context.
        ErrorHandler.showErrorToast(getContext(), error);
    }

    @Override
    public void clearHighlight() {
        adapter.clearSelection();
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        // The heading and image are set only for the empty case; both cases toggle visibility, so
        // true hides the list and shows the header, and false does the opposite.
        if (isEmpty) {
            binding.header.title.setText(ResourceIds2.view_issue_list_empty_heading);
            binding.header.image.setImageResource(DrawableResources.empty_list_icon);
        }

        // hide list and show message
        AppUtils2.setVisibleOrGone(! isEmpty, binding.searchBar.recyclerView);
        AppUtils2.setVisibleOrGone(isEmpty, binding.header.container);
    }

}
