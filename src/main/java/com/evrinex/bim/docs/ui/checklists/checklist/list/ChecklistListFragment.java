/*
 * Shows the project's checklists in a scrolling list with a search box, a filter header,
 * empty-state panels and a progress bar, plus an optional selection mode with a select-all bar and
 * a selective-sync toolbar. onCreate injects the presenter and keeps the instance across
 * configuration changes. onCreateView binds the views, creates the adapter once, wires the
 * listeners and attaches the presenter, and onDestroyView detaches it. The presenter then drives
 * the screen through the view callbacks, while clicks, search text and selection changes are
 * forwarded back to it. The download mode set by each load decides which progress callback moves
 * the bar, and any selection greys out and disables search and filters.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklist.Checklist;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.base.ListViewType;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragment;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.evrinex.bim360.docs.R;

import java.util.List;

import logging.Logger;

import v5.DialogUtils;
import utils.MessageUtils;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

import w1.DownloadResult;
import w1.DownloadProgress;

import w5.ErrorInfo;

public class ChecklistListFragment extends BaseRefreshableFragment implements ChecklistListView, ChecklistListAdapter.ChecklistActionListener, BaseView {

    @BindView(R.ViewIds.recycler_view)
    SmoothScrollRecyclerView mRecyclerView;

    @BindView(R.ViewIds.empty_state_image)
    ImageView mEmptyStateImageView;

    @BindView(R.ViewIds.empty_state_text)
    TextView mEmptyStateTextView;

    @BindView(R.ViewIds.empty_state_text_body)
    TextView mEmptyStateTextViewBody;

    @BindView(R.ViewIds.empty_state_view)
    View mEmptyStateView;

    @BindView(R.ViewIds.refresh_view)
    View mRefreshView;

    @BindView(R.ViewIds.checklist_list_progress)
    ProgressBar mProgressBar;

    @BindView(R.ViewIds.filters_header)
    View mFiltersHeaderView;

    @BindView(R.ViewIds.filter_check)
    ImageView mFilterCheckView;

    @BindView(R.ViewIds.filter_selection)
    TextView mFilterSelectionText;

    @BindView(R.ViewIds.filter_linear_layout)
    LinearLayout mFilterSelectionView;

    @BindView(R.ViewIds.empty_state_filter_reset_btn)
    View mEmptyStateFiltersResetButton;

    @BindView(R.ViewIds.empty_state_filters_view)
    View mEmptyStateFiltersView;

    @BindView(R.ViewIds.toolbar)
    Toolbar mToolbar;

    @BindView(R.ViewIds.ll_filter_search_view)
    LinearLayout mFilterLinearLayout;

    @BindView(R.ViewIds.search_view)
    SearchView mSearchView;

    @BindView(R.ViewIds.select_all_view)
    View mSelectAllView;

    @BindView(R.ViewIds.toolbar_title)
    TextView mToolBarTitle;

    @BindView(R.ViewIds.toolbar_subtitle)
    TextView mToolBarSubtitle;

    @BindView(R.ViewIds.clear_selection)
    TextView mClearSelectionButton;

    @BindView(R.ViewIds.toolbar_selective_sync)
    View mSelectiveSyncToolbar;

    @BindView(R.ViewIds.appbar)
    View mAppBar;

    @BindView(R.ViewIds.toolbar_cancel)
    TextView mToolBarCancelBtn;

    @BindView(R.ViewIds.select_all_checkbox)
    CheckBox mSelectAllCheckbox;

    /**
     * Set by getComponent().inject(this) in onCreate, so it is ready before onCreateView attaches
     * this view to it.
     */
    ChecklistListPresenter presenter;

    /**
     * Created only when null in onCreateView. Because the instance is retained, the same adapter
     * and its checklists and download progress carry over into a recreated view.
     */
    ChecklistListAdapter adapter;

    /**
     * Must be set through setSelectionMode before the view is created, because onCreateView reads
     * it once to build the selection toolbar. It also disables the back button.
     */
    private boolean selectionMode = false;
    /**
     * Filled by setSubtitleForDownloads and shown under the selection title. It stays empty until
     * that call.
     */
    private String subtitle = "";
    /**
     * Overwritten by every onChecklistsLoaded call from its showsDownloads flag. When true,
     * setDownloadProgress and onPageLoaded drive the bar; when false, updateProgress and
     * onDownloadResult do.
     */
    private boolean downloadMode = false;
    private boolean selectiveSyncEnabled = false;

    /**
     * Initialise the search view. This will apply required listeners and modify the views
     */
    private void initSearchView() {
        // Outside selection mode the search view gets the shared preparation; in selection mode
        // that step is skipped, but the hint and listeners below are still applied.
        if (!this.isSelectionMode()) {
            ViewUtils2.prepareSearchView(mSearchView);
        }
        mSearchView.setQueryHint(getString(R.string.search_checklist));
        SearchView.SearchAutoComplete searchAutoComplete =
                (SearchView.SearchAutoComplete) mSearchView.findViewById(androidx.preference.R.id.search_src_text);
        // TYPE_NULL keeps the keyboard from accepting input until the search icon is clicked.
        // onSearchClicked switches to text input, and onSearchClosed switches back.
        searchAutoComplete.setInputType(InputType.TYPE_NULL);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Every change, including each single keystroke, goes to the presenter. Returning
                // false leaves SearchView's default handling in place.
                getRefreshPresenter().setSearchQuery(query);
                return false;
            }
        });
        // onSearchClosed returns false so SearchView still collapses itself after the query is
        // cleared.
        mSearchView.setOnCloseListener(() -> ChecklistListFragment.this.onSearchClosed(searchAutoComplete));
        mSearchView.setOnSearchClickListener(view -> ChecklistListFragment.this.onSearchClicked(searchAutoComplete, view));
    }

    private void onNavigationClicked(final View button) {
        getRefreshPresenter().onNavigationClicked();
    }

    private boolean onSearchClosed(final SearchView.SearchAutoComplete searchAutoComplete) {
        // A null query tells the presenter that no search is active.
        getRefreshPresenter().setSearchQuery(null);
        searchAutoComplete.setInputType(InputType.TYPE_NULL);
        searchAutoComplete.setEnabled(false);
        return false;
    }

    private void onSearchClicked(final SearchView.SearchAutoComplete searchAutoComplete, final View view) {
        presenter.onSearchOpened();
        searchAutoComplete.setEnabled(true);
        searchAutoComplete.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void onFilterSelectionClicked(final View view) {
        getRefreshPresenter().onFilterSelectionClicked();
    }

    private void onFilterResetClicked(final View view) {
        getRefreshPresenter().resetFilters();
    }

    private void onCancelSelectionClicked(final View cancelButton) {
        mToolBarSubtitle.setVisibility(View.GONE);
        // Passing true handles the cancel tap the same way as a toolbar back-arrow press.
        onBackPressed2(true);
    }

    private void onSelectAllCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        onSelectAllChanged(checked);
        updateFilterState();
    }

    private void onClearSelectionClicked(final View clearSelection) {
        // Both arguments go to the presenter so it knows which list is affected. Unchecking the
        // box also fires onSelectAllCheckedChanged when updateSelectAllVisibility has installed
        // that listener.
        presenter.setAllSelected(false, downloadMode);
        mSelectAllCheckbox.setChecked(false);
        updateFilterState();
    }

    /**
     * Recurses through the whole subtree, because setEnabled on a ViewGroup does not reach its
     * children, and the search view holds nested text and icon views.
     */
    private void setViewTreeEnabled(final View view, final boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewTreeEnabled(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Restore download progress after device rotation.
     *
     * @param savedInstanceState bundle with download progress values
     */
    private void restoreDownloadProgress(@Nullable final Bundle savedInstanceState) {
        // The keys match those written by onSaveInstanceState, and both default to 0. A total of 0
        // means nothing was saved, so nothing is applied. For example, saved values 3 and 10
        // become ProgressInfo(3, 10, "", false).
        if (savedInstanceState != null) {
            final int instancesDownloaded = savedInstanceState.getInt("instances_downloaded", 0);
            final int totalInstances = savedInstanceState.getInt("total_instances", 0);

            if (totalInstances > 0) {
                adapter.updateDownloadProgress(new DownloadProgress.ProgressInfo(instancesDownloaded, totalInstances, "", false));
            }
        }
    }

    private void setupSelectionControls() {
        mSelectAllView.setVisibility(View.VISIBLE);
        mClearSelectionButton.setOnClickListener(this::onClearSelectionClicked);
    }

    @Override
    public void setFiltersEmptyVisible(final boolean visible) {
        ViewUtils2.setVisible(visible, mEmptyStateFiltersView);
    }

    @Override
    public void onPageLoaded(final DownloadProgress result) {
        // In download mode a loaded page hides the bar; outside it, onDownloadResult hides it
        // instead.
        adapter.updateDownloadProgress(result);
        if (downloadMode) {
            setProgressBarVisibility(false);
        }
    }

    @Override
    public void onFilterChanged(final String filter) {
        // The string is handed to toggleSelection, so each call flips that entry's selected state
        // before the filter controls are re-evaluated.
        presenter.toggleSelection(filter);
        updateFilterState();
    }

    @Override
    public void onDownloadResult(final DownloadResult result) {
        adapter.setDownloadResult(result);
        if (!downloadMode) {
            setProgressBarVisibility(false);
        }
    }

    @Override
    public void showNoInternetError() {
        DialogUtils.createDialog(getContext(), R.string.no_internet_connectivity, R.string.no_network_try_again, R.string.cancel).show();
    }

    @Override
    protected ChecklistListPresenter getRefreshPresenter() {
        return presenter;
    }

    @Override
    public void onChecklistClicked(final Checklist checklist) {
        // && binds tighter than ||. A checklist opens when the feature is off, when the layout is
        // two-panel, or when its content availability is explicitly true; a null availability
        // counts as unavailable. canOpenChecklist is checked last.
        if (!presenter.featureSettings.isFeatureEnabled() || getResources().getBoolean(R.bool.is_two_panel_mode)
                || checklist.getContent().isAvailable() != null && checklist.getContent().isAvailable()) {
            if (presenter.canOpenChecklist()) {
                presenter.openChecklist(checklist);
            }
        }
    }

    public void updateFilterState() {
        // Filters and search are usable only while nothing is selected. For example, 2 selected
        // items give false, so the controls below are disabled and turned light gray; 0 restores
        // them to enabled and white.
        final boolean isEnabled = presenter.getSelectedCount() == 0;
        mFiltersHeaderView.setEnabled(isEnabled);
        mFilterCheckView.setEnabled(isEnabled);
        mEmptyStateFiltersResetButton.setEnabled(isEnabled);
        mFilterSelectionView.setEnabled(isEnabled);
        setViewTreeEnabled(mSearchView, isEnabled);
        mFilterSelectionText.setEnabled(isEnabled);

        if (!isEnabled) {
            mFilterLinearLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_lighter));
            mSearchView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_lighter));
            mFilterSelectionView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_lighter));
            mFilterSelectionText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_lighter));
        } else {
            mFilterLinearLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            mSearchView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            mFilterSelectionView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            mFilterSelectionText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
    }

    @Override
    public void setDownloadProgress(final int progress) {
        // Only download mode moves the bar here; updateProgress handles the other mode.
        if (downloadMode) {
            mProgressBar.setProgress(progress);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.checklist_list_fragment;
    }

    @Override
    public void setRefreshVisible(final boolean visible) {
        ViewUtils2.setVisible(visible, mRefreshView);
    }

    protected void onSelectAllChanged(Boolean downloads) {
        presenter.setAllSelected(downloads, downloadMode);
        updateFilterState();
    }

    @Override
    public void updateEmptyState(final boolean empty, final boolean isEmptyPending) {
        // An empty list first gets the default title and image. In download mode, when no load is
        // pending, the body text appears and the title is swapped for the download-specific one at
        // 17sp.
        if (empty) {
            mEmptyStateTextView.setText(R.string.checklists_empty_state);
            mEmptyStateImageView.setImageResource(R.drawable.empty_state);
            ViewUtils2.setVisible(downloadMode && !isEmptyPending, mEmptyStateTextViewBody);

            if (downloadMode && !isEmptyPending) {
                mEmptyStateTextViewBody.setText(R.string.checklists_list_empty_message_body_for_downloads_for_selective_sync);
                mEmptyStateTextView.setText(R.string.checklists_list_empty_message_title_for_downloads);
                mEmptyStateTextView.setTextSize(17);
            }
        }
        // The list and the empty-state panel always take opposite visibility.
        ViewUtils2.setVisible(!empty, mRecyclerView);
        ViewUtils2.setVisible(empty, mEmptyStateView);
    }

    @Override
    public void scrollToChecklist(final String checklistId) {
        // A negative position means the id is not in the adapter, so no scroll happens.
        final int position = adapter.getPositionOf(checklistId);
        if (position >= 0) {
            mRecyclerView.scrollToItem(position);
        }
    }

    @Override
    protected boolean isBackButtonEnabled() {
        // Back button is disabled in selection mode
        return !selectionMode;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.checklists);
    }

    @Override
    protected Toolbar getScreenToolbar() {
        return mToolbar;
    }

    @Override
    protected String getFilterQuery() {
        return getRefreshPresenter().getFilterQuery();
    }

    @Override
    public void onSelectionChanged(final List<String> downloadItemIds) {
        adapter.setSelectedIds(downloadItemIds);
        // The title shows the number of selected ids; for example, 3 ids format the string with 3.
        // The subtitle is made visible again each time.
        mToolBarTitle.setText(getString(R.string.checklist_select_screen_title, downloadItemIds.size()));
        mToolBarSubtitle.setVisibility(View.VISIBLE);
        mToolBarSubtitle.setText(subtitle);
    }

    @Override
    public void setSwipeRefreshEnabled(boolean enabled) {
        // The swipe layout comes from the base fragment and is checked for null in case this is
        // called when no layout is set.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(enabled);
        }
    }

    @Override
    public void setSubtitleForDownloads(boolean downloads) {
        if (downloads) {
            subtitle = getString(R.string.download_checklists);
        } else {
            subtitle = getString(R.string.available_checklists);
        }
    }

    @Override
    public View.OnClickListener getNavigationClickListener() {
        if (!getResources().getBoolean(R.bool.is_two_panel_mode)) {
            super.getNavigationClickListener();
        }
        // Whatever the panel mode, the returned listener forwards navigation taps to the
        // presenter.
        return this::onNavigationClicked;
    }

    @Override
    public boolean onBackPressed2(final boolean isBackArrow) {
        Logger.log("onBackPressed: ChecklistListFragment");
        // The shared handler takes the details fragment class and whether the press came from the
        // back arrow, and its result is what this method reports.
        return ViewUtils2.handleBackPress(this, ChecklistDetailsFragment.class, isBackArrow);
    }

    @Override
    public boolean isSelectiveSyncEnabled() {
        return selectiveSyncEnabled;
    }

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(Boolean selectionMode) {
        // A null argument leaves the current mode unchanged.
        if (selectionMode != null) {
            this.selectionMode = selectionMode;
        }
    }

    protected void setAdapterSelectionMode(final Boolean selectionMode) {
        adapter.setSelectionMode(selectionMode);
    }

    protected void hideToolbar() {
        mToolbar.setVisibility(View.GONE);
    }

    protected void applySelectiveSyncToolbar() {
        mAppBar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // The theme is set on the toolbar's own context, after the app bar and toolbar have been
        // given white backgrounds.
        mToolbar.getContext().setTheme(R.style.ToolbarThemeSelectiveSync);
        mSelectiveSyncToolbar.setVisibility(View.VISIBLE);
    }

    protected void setSelectiveSyncEnabled(final boolean selectiveSyncEnabled) {
        this.selectiveSyncEnabled = selectiveSyncEnabled;
    }

    protected void updateSelectAllVisibility(final Boolean visible) {
        ViewUtils2.setVisible(visible, mSelectAllView);
        // The select-all listener is installed only when the bar is shown; hiding it leaves any
        // earlier listener in place.
        if (visible) {
            mSelectAllCheckbox.setOnCheckedChangeListener(this::onSelectAllCheckedChanged);
        }
    }

    @Override
    public void onViewError(final ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the presenter, adapter and mode flags across configuration
        // changes, while the views are rebound in each onCreateView.
        setRetainInstance(true);
        getComponent().inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // In selection mode the navigation icon is removed, the title starts at a count of 0 with
        // the subtitle, and the select-all controls are shown.
        if (selectionMode) {
            mToolbar.setNavigationIcon(null);
            mToolBarTitle.setText(getString(R.string.checklist_select_screen_title, 0));
            mToolBarSubtitle.setVisibility(View.VISIBLE);
            mToolBarSubtitle.setText(subtitle);
            setupSelectionControls();

        }
        ViewUtils.styleToolbar(mToolbar);
        initBaseView();

        if (adapter == null) {
            adapter = new ChecklistListAdapter(this);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        mFilterSelectionView.setOnClickListener(this::onFilterSelectionClicked);
        mEmptyStateFiltersResetButton.setOnClickListener(this::onFilterResetClicked);
        mToolBarCancelBtn.setOnClickListener(this::onCancelSelectionClicked);
        initSearchView();

        // The presenter is attached only after the adapter, listeners and search view are in
        // place, so any callback it makes finds them ready.
        presenter.attachView(this);

        // get progress from the saved instance state bundle
        restoreDownloadProgress(savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the recycler view is released stops presenter callbacks from reaching
        // views that are being torn down.
        presenter.detachView();
        ViewUtils.releaseRecyclerView(mRecyclerView);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null pair means no progress is known, so nothing is written and the restore step later
        // finds a total of 0.
        final Pair<Integer, Integer> progress = adapter.getDownloadProgress();
        if (progress != null) {
            outState.putInt("instances_downloaded", progress.first);
            outState.putInt("total_instances", progress.second);
        }
    }

    @Override
    public void onChecklistsLoaded(List<Checklist> checklists, boolean diff, boolean canLoadMoreItems, boolean fromCache, boolean showsDownloads, boolean skipAutoOpenFirstItem) {
        // The mode is stored before the adapter update so that the progress callbacks that follow
        // use the new mode.
        this.downloadMode = showsDownloads;
        adapter.setChecklists(checklists, diff, canLoadMoreItems, fromCache, showsDownloads);
        // On a tablet with the feature enabled, the first checklist is selected automatically,
        // unless the list is empty, the caller asked to skip this, or the list shows downloads.
        if (presenter.featureSettings.isFeatureEnabled() && ViewUtils2.isTablet(requireContext()) && checklists.size() > 0 && !skipAutoOpenFirstItem && !showsDownloads) {
            presenter.selectChecklist(checklists.get(0).getId(), ListViewType.LIST);
        }
        // While selective sync has a download in progress, the empty state stays hidden even for
        // an empty list; otherwise it shows exactly when the list is empty.
        if (isSelectiveSyncEnabled() && presenter.getDownloadResult() != null &&
                presenter.getDownloadResult() instanceof DownloadResult.InProgress) {
            presenter.setEmptyStateVisible(false);
        } else {
            presenter.setEmptyStateVisible(checklists.size() == 0);
        }
        // Any load that completes hides the refresh indicator.
        setRefreshVisible(false);
    }

    @Override
    public void setProgressBarVisibility(final boolean visible) {
        ViewUtils2.setVisible(visible, mProgressBar);
    }

    @Override
    public void onSearchQueryChanged(final String search) {
        // The presenter applies the search text to the list.
        presenter.applySearch(search);
    }

    @Override
    public void updateProgress(int progress) {
        // Outside download mode this callback moves the bar; setDownloadProgress covers download
        // mode.
        if (!downloadMode) {
            mProgressBar.setProgress(progress);
        }
    }

    @Override
    public void resetAdapter() {
        adapter.reset();
    }

    @Override
    public void setFilterCheckVisible(final boolean visible) {
        ViewUtils2.setVisible(visible, mFilterCheckView);
    }

    @Override
    public void setFiltersHeaderVisible(final boolean visible) {
        ViewUtils2.setVisible(visible, mFiltersHeaderView);
    }

}
