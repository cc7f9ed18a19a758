/*
 * Fragment showing daily logs as a list with date headers, backed by DailyLogMultiAdapter and
 * driven by DailyLogPresenter. The presenter is injected in onCreate, attached in onCreateView
 * once the views and adapter are ready, and detached in onDestroyView before the recycler is
 * released. The presenter pushes items, empty state, the refresh indicator, scrolling to an entry
 * and errors through the DailyLogListView methods. Taps on entries, the filter bar and, in
 * two-panel mode, the navigation icon are forwarded back to it.
 */
package com.evrinex.bim.docs.ui.dailylogs.dailyloglist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.dailylog.DailyLog;
import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogListItem;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim360.docs.R;

import java.util.List;

import errors.ErrorInfo;

import logging.Logger;

import utils.MessageUtils;
import app.assignee2.ViewUtils;
import utils.ViewUtils2;

/**
 * Implementation of list for daily logs.
 */
public class DailyLogMultiFragment extends BaseRefreshableFragment implements DailyLogListView,
        DailyLogMultiAdapter.OnEntryClickListener, BaseView {

    /**
     * Field-injected in onCreate; it must be set before onCreateView calls attachView.
     */
    DailyLogPresenter presenter;

    /**
     * Kept across view recreation: onCreateView builds it only while null, so its items and
     * selected id survive until the fragment itself goes away.
     */
    DailyLogMultiAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    SmoothScrollRecyclerView mRecyclerView;

    @BindView(R.id.refresh_view)
    View mRefreshView;

    //Empty State
    @BindView(R.id.empty_state_view)
    View mEmptyStateView;

    @BindView(R.id.empty_state_text)
    TextView mEmptyStateTextView;

    @BindView(R.id.empty_state_image)
    ImageView mEmptyStateImageView;

    //Filter
    @BindView(R.id.filters_header)
    View mFiltersHeaderView;

    @BindView(R.id.filter_linear_layout)
    LinearLayout mFilterSelectionView;

    @BindView(R.id.filter_check)
    ImageView mFilterCheckView;

    @BindView(R.id.empty_state_filters_view)
    View mEmptyStateFiltersView;

    @BindView(R.id.empty_state_filter_reset_btn)
    View mEmptyStateFiltersResetButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields; everything below relies on them being non-null.
        ButterKnife.bind(this, view);
        ViewUtils.initToolbar(mToolbar);

        setupViews();

        if (adapter == null) {
            adapter = new DailyLogMultiAdapter(this);
        }
        // The adapter is attached after the layout manager; attaching it triggers its dependency
        // injection from this view's context.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.setAdapter(adapter);

        ViewUtils.initRecyclerView(mRecyclerView);

        //Filter Selection
        mFilterSelectionView.setOnClickListener(this::onFilterSelectionClicked);

        // Attached last so any presenter callback made during attachment finds the adapter,
        // recycler and other views ready.
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the recycler is released so it stops calling into views
        // that are being torn down.
        presenter.detachView();
        ViewUtils.releaseRecyclerView(mRecyclerView);
        super.onDestroyView();
    }

    @Override
    public void clearSelection() {
        adapter.clearSelection();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.daily_logs_multi_list_fragment;
    }

    @Override
    protected DailyLogPresenter getRefreshPresenter() {
        return presenter;
    }

    @Override
    public void showItems(final List<DailyLogListItem> items, final boolean showUnspecified,
                          final boolean showNotSynced, final String selectedId) {
        // Only the list and the two display flags reach the adapter; selection is changed
        // separately through scrollToItem and clearSelection.
        adapter.updateItems(items, showUnspecified, showNotSynced);
    }

    @Override
    public void showEmptyState(final boolean show) {
        // The texts are set only when showing the empty state, while the recycler and the empty
        // view are always given opposite visibility.
        if (show) {
            mEmptyStateTextView.setText(R.string.daily_logs_list_empty_state);
            mEmptyStateImageView.setImageResource(R.drawable.empty_state);
        }

        ViewUtils2.setVisible(!show, mRecyclerView);
        ViewUtils2.setVisible(show, mEmptyStateView);
    }

    @Override
    public View.OnClickListener getNavigationClickListener() {
        // In single-panel mode the base class supplies the listener; in two-panel mode the
        // navigation icon calls the presenter's onNavigationClick.
        if (!getResources().getBoolean(R.bool.is_two_panel_mode)) {
            return super.getNavigationClickListener();
        }

        return this::onResetFiltersClicked;
    }

    @Override
    protected String getFilterDescription() {
        return presenter.getFilterDescription();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.daily_logs);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public boolean onBackPressed(final boolean consumed) {
        Logger.log("onBackPressed: DailyLogMultiFragment");
        // Only logs, and returns false whatever consumed is.
        return false;
    }

    @Override
    public void setRefreshVisible(final boolean shouldRefresh) {
        ViewUtils2.setVisible(shouldRefresh, mRefreshView);
    }

    @Override
    public void scrollToItem(final String guid) {
        // selectItem returns -1 when no entry has the guid, and then no scroll happens, although
        // the adapter still keeps the guid as its selected id.
        int pos = adapter.selectItem(guid);
        if (pos >= 0) {
            // The position counts header rows, because the adapter's index runs over the same list
            // the RecyclerView shows.
            mRecyclerView.smoothScrollToItem(pos);
        }
    }

    @Override
    public void showError(final ErrorInfo info) {
        MessageUtils.showError(getContext(), info);
    }

    @Override
    public void onEntryClick(final DailyLog dailyLog) {
        presenter.onDailyLogSelected(dailyLog);
    }

    private void onFilterSelectionClicked(View view) {
        // getRefreshPresenter returns the same injected presenter field.
        getRefreshPresenter().showFilters();
    }

    private void onResetFiltersClicked(View view) {
        getRefreshPresenter().onNavigationClick();
    }
}
