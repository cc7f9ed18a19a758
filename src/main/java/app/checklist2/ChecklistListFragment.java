/*
 * Shows a list of checklists with search, a select-all bar, a progress bar and an empty or syncing
 * header, all driven by the injected ChecklistListPresenter through the ChecklistListView
 * callbacks. onCreate keeps the instance across configuration changes and injects the presenter.
 * onCreateView binds views, reuses or builds the adapter, wires the listeners, attaches the
 * presenter and restores saved counts. onDestroyView detaches the presenter and drops every view
 * reference. User actions go to the presenter, and selection changes come back through
 * onSelectionChanged and updateButtonStates, while readOnly, multiSelect, canEdit and emptyMessage
 * carry state between these calls.
 */
package app.checklist2;

import app.ui.binding.AppBarWithSubtitleBinding;

import app.ui.binding.ProgressBinding;

import R.BackPressHandler;
import R.ListMode;
import R.SwipeRefreshMvpFragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.checklist.DownloadStatus;

import app.checklist.SyncStatus;

import app.checklist.presenter.ChecklistDetailsFragment;

import errors.ErrorInfo;

import logging.AppLogger;

import tracing.TraceSection;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;

import java.util.List;

import javax.inject.Inject;

import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import app.res.BoolResources;
import app.res.DimenIds;
import app.res.DrawableRes;
import app.res.R_color;
import app.res.ResourceIds;
import app.res.ViewIds;

public class ChecklistListFragment extends SwipeRefreshMvpFragment  implements ChecklistListView, ChecklistAdapter.OnChecklistActionListener, BackPressHandler {

    private AppBarWithSubtitleBinding binding;
    private ProgressBinding contentBinding;

    private SmoothScrollRecyclerView recyclerView;
    private ProgressBar progressBar;
    private View selectAllButton;
    private View filterButton;
    private ImageView iconView;
    private SearchView searchView;
    private TextView countText;
    private LinearLayout headerLayout;
    private View bannerView;
    private CheckBox selectAllCheckBox;
    /**
     * Outlives the view because the instance is retained and onCreateView only builds an adapter
     * when this is null, so items and selection survive view recreation.
     */
    ChecklistAdapter adapter;
    private View clearButton;
    @Inject
    ChecklistListPresenter presenter;
    /**
     * Read when the view is built (nav icon, footer, search visibility) and by
     * isDisplayHomeAsUpEnabled, so setReadOnly must run before onCreateView to shape the screen.
     */
    private boolean readOnly = false;
    /**
     * Starts empty until updateEmptyMessage picks the filtered or default text, which is then
     * shown in emptyView on each selection change.
     */
    private String emptyMessage = "";
    /**
     * Copied from every onChecklistsLoaded call; it picks which progress setter moves the bar,
     * which status callback hides it, and whether the offline empty text shows.
     */
    private boolean multiSelect = false;
    private boolean canEdit = false;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The progress binding is bound to the same root, so contentBinding.progressBar lives in
        // this layout; assigning swipeRefreshLayout here is what lets setRefreshEnabled act.
        this.binding = AppBarWithSubtitleBinding.inflate(inflater, container, false);
        this.contentBinding = ProgressBinding.bind(binding.getRoot());
        this.swipeRefreshLayout = binding.panelBinding.getRoot();
        return binding.getRoot();
    }

    protected void hideToolbar() {
        binding.subtitleToolbar.setVisibility(View.GONE);
    }

    /**
     * The text field starts with TYPE_NULL input so it accepts no typing until the search icon is
     * clicked; onSearchOpened switches it to text input and onSearchClosed switches it back.
     */
    private void initSearch() {
        if (!isReadOnly())
            AppUtils2.setVisible(searchView);
        AppUtils2.setGone(binding.panelBinding.recyclerHeader.getRoot());
        searchView.setQueryHint(getString(ResourceIds.searchHint));
        SearchView.SearchAutoComplete autoComplete =
                searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        autoComplete.setInputType(InputType.TYPE_NULL);


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke goes straight to the presenter, with no debounce here.
                getPresenter().applySearchQuery(query);
                return false;
            }

        });
        searchView.setOnCloseListener(() -> this.onSearchClosed(autoComplete));
        searchView.setOnSearchClickListener(v -> this.onSearchClick(autoComplete, v));
    }

    /**
     * Must run after the binding exists and before any method that touches these fields;
     * onDestroyView nulls them again.
     */
    private void bindViews() {
        View root = binding.getRoot();
        recyclerView = root.findViewById(ViewIds.recyclerView);
        progressBar = root.findViewById(ViewIds.progressBar);
        selectAllButton = root.findViewById(ViewIds.selectAllButton);
        filterButton = root.findViewById(ViewIds.filterButton);
        iconView = root.findViewById(ViewIds.iconView);
        searchView = root.findViewById(ViewIds.searchView);
        countText = root.findViewById(ViewIds.countText);
        headerLayout = root.findViewById(ViewIds.headerLayout);
        bannerView = root.findViewById(ViewIds.bannerView);
        selectAllCheckBox = root.findViewById(ViewIds.selectAllCheckBox);
        clearButton = root.findViewById(ViewIds.clearButton);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps presenter, adapter and flags across configuration changes;
        // only the views are rebuilt in onCreateView.
        setRetainInstance(true);
        // Injection must happen here, before onCreateView, because presenter is used there when
        // the view attaches.
        getActivityComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // bindViews and everything after read binding, which only createView assigns, so this call
        // must come first.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        bindViews();
        // Read-only screens drop the navigation icon, show a selected count of 0 and the current
        // empty message, and reveal the footer with its clear button.
        if (readOnly) {
            binding.subtitleToolbar.setNavigationIcon(null);
            binding.countView.setText(getString(ResourceIds.selectedCount,0));
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.setText(emptyMessage);
            showFooter();
        }
        ViewHelpers.clearToolbarTitle(binding.subtitleToolbar);
        setupToolbar();
        // Reuse keeps the retained adapter's contents when only the view was recreated.
        if (adapter == null)
            adapter = new ChecklistAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The filter button opens filter selection, the filter title clears cached checklists, and
        // the title view hides the empty text and forwards a back press to a child details
        // fragment.
        filterButton.setOnClickListener(this::onAddClick);
        selectAllButton.setOnClickListener(v -> setSelectAll(true));
        binding.filterBinding.title.setOnClickListener(this::onDownloadClick);
        binding.titleView.setOnClickListener(this::onRefreshClick);

        initSearch();
        // Attached only after views and adapter exist, since presenter callbacks write into them.
        presenter.attachView(this);
        // Needs the adapter from above, since restored counts are handed to it.
        restoreInstanceCounts(savedInstanceState);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops presenter callbacks from reaching views that are nulled below; the
        // nulling lets the retained instance drop the old view tree.
        presenter.detachView();
        ViewHelpers.releaseRecyclerView(recyclerView);
        binding = null;
        contentBinding = null;
        recyclerView = null;
        progressBar = null;
        selectAllButton = null;
        filterButton = null;
        iconView = null;
        searchView = null;
        countText = null;
        headerLayout = null;
        bannerView = null;
        selectAllCheckBox = null;
        clearButton = null;
        super.onDestroyView();
    }

    // Click handlers report their start and end to the click tracer.
    private void onSyncClick(View v) {
        TraceSection.enterClick(v);
        try {
            syncChecklist(v);
        } finally {
            TraceSection.exitClick();
        }
    }

    private void onAddAction(View v) {
        getPresenter().openFilterSelection();
    }

    private void onAddClick(View v) {
        TraceSection.enterClick(v);
        try {
            onAddAction(v);
        } finally {
            TraceSection.exitClick();
        }
    }

    private void onDownloadAction(View v) {
        getPresenter().clearCachedChecklists();
    }

    private void onDownloadClick(View v) {
        TraceSection.enterClick(v);
        try {
            onDownloadAction(v);
        } finally {
            TraceSection.exitClick();
        }
    }

    private void onRefreshAction(View v) {
        binding.emptyView.setVisibility(View.GONE);
        handleBackPress(true);
    }

    private void onRefreshClick(View v) {
        TraceSection.enterClick(v);
        try {
            onRefreshAction(v);
        } finally {
            TraceSection.exitClick();
        }
    }

    private void onCheckAllAction(View v) {
        setSelectAll(selectAllCheckBox.isChecked());
        updateButtonStates();
    }

    private void onCheckClick(View v) {
        TraceSection.enterClick(v);
        try {
            onCheckAllAction(v);
        } finally {
            TraceSection.exitClick();
        }
    }

    private void onClearAction(View v) {
        presenter.selectAll(false, multiSelect);
        selectAllCheckBox.setChecked(false);
        updateButtonStates();
    }

    private void onClearClick(View v) {
        TraceSection.enterClick(v);
        try {
            onClearAction(v);
        } finally {
            TraceSection.exitClick();
        }
    }

    /**
     * Walks the tree depth first, so disabling the search view also disables its inner text field
     * and buttons.
     */
    private void setViewTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewTreeEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Reads the pair written by onSaveInstanceState; for example 3 downloaded of 10 gives
     * SyncingWithData(3, 10, "", false). A total of 0 or missing keys leaves the adapter
     * untouched.
     */
    private void restoreInstanceCounts(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        int downloaded = savedInstanceState.getInt("instances_downloaded", 0);
        int total = savedInstanceState.getInt("total_instances", 0);

        if (total > 0) {
            adapter.setDefaultFilterSource(new SyncStatus.SyncingWithData(downloaded, total, "", false));
        }
    }

    /**
     * The clear button gets its listener only here, so it does nothing unless the footer was
     * shown.
     */
    private void showFooter() {
        bannerView.setVisibility(View.VISIBLE);
        clearButton.setOnClickListener(this::onClearClick);
    }

    @Override
    public void setFilterVisible(boolean isVisible) {
        AppUtils2.setVisibleOrGone(isVisible, binding.filterBinding.subtitle);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.subtitleToolbar;
    }

    @Override
    public void clearHighlight() {
        adapter.clearHighlight();
    }

    /**
     * Selection goes through the presenter with the current multiSelect mode, then button states
     * are recomputed from the new selected count.
     */
    protected void setSelectAll(Boolean staySelectAll) {
        presenter.selectAll(staySelectAll, multiSelect);
        updateButtonStates();
    }
    @Override
    public void setSelectAllVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, selectAllButton);
    }

    /**
     * The change listener is cleared so this programmatic check fires none; clicks still reach
     * onCheckClick through the separate click listener.
     */
    @Override
    public void setSelectAllChecked(boolean staySelectAll) {
        selectAllCheckBox.setOnCheckedChangeListener(null);
        selectAllCheckBox.setChecked(staySelectAll);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(ResourceIds.toolbarTitle);
    }

    @Override
    protected String getToolbarSubtitle() {
        return getPresenter().getProjectTitle();
    }


    @Override
    public void onChecklistsLoaded(List<ChecklistEntity> entities, boolean isConnected, boolean isLBSEnabled, boolean isSyncing, boolean multiSelect, boolean isFiltered) {
        // Stored before the adapter update so every later callback uses the mode of this load.
        this.multiSelect = multiSelect;
        adapter.setEntities(entities, isConnected, isLBSEnabled, isSyncing, multiSelect);
        // Only on large tablets with selective sync on, with a non-empty, unfiltered, single-select list,
        // is the first entity saved as the selected tab. The size check guards get(0).
        if (presenter.featureFlags.isChecklistSelectiveSyncEnabled() && AppUtils2.isLargeTablet(requireContext()) && entities.size() > 0 && !isFiltered && !multiSelect) {
            presenter.saveSelectedTab(entities.get(0).getId(), ListMode.LIST);
        }

            // Selective sync mode is off when editable and the download state is
            // DownloadingNoData; otherwise it is on exactly when the list is empty. For example,
            // not editable with 0 entities gives true, and 4 entities gives false.
            if (isCanEdit() && presenter.getDownloadState() != null
                    &&
                    presenter.getDownloadState() instanceof DownloadStatus.DownloadingNoData)
                presenter.setSelectiveSyncMode(false);
            else
            presenter.setSelectiveSyncMode(entities.size() == 0);
        // Each load ends by hiding the progress indicator, whatever branch ran above.
        setProgressVisible(false);
    }

    @Override
    public void setIconVisible(boolean staySelectAll) {
        AppUtils2.setVisibleOrGone(staySelectAll, iconView);
    }

    @Override
    public void showEmptyState(boolean isEmpty, boolean isConnected) {
        if (isEmpty) {
            binding.headerBinding.title.setText(ResourceIds.emptyTitle);
            binding.headerBinding.image.setImageResource(DrawableRes.emptyStateIcon);
            // In multi-select with no search typed (the presenters' flag), the message shows and the
            // title becomes the sync title in a bold asset font at 16sp.
            AppUtils2.setVisibleOrGone(multiSelect && !isConnected, binding.headerBinding.subtitle);
            if (multiSelect && !isConnected) {
                binding.headerBinding.subtitle.setText(Html.fromHtml(
                        getResources().getString(ResourceIds.offlineEmptyMessage), Html.FROM_HTML_MODE_LEGACY));

                    binding.headerBinding.title.setText(ResourceIds.syncTitle);

                Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ArtifaktElementBold.ttf");
                binding.headerBinding.title.setTypeface(tf);
                binding.headerBinding.title.setTextSize(16);
            }

        }
        // The list and the empty header container are always shown exclusively of each other.
        AppUtils2.setVisibleOrGone(!isEmpty, recyclerView);
        AppUtils2.setVisibleOrGone(isEmpty, binding.headerBinding.container);

    }

    @Override
    public void showEmptyResults(boolean isEmpty, boolean isConnected) {
        // Renders step for step the same as showEmptyState: offline multi-select adds the HTML
        // subtitle and the bold 16sp sync title.
        if (isEmpty) {
            binding.headerBinding.title.setText(ResourceIds.emptyTitle);
            binding.headerBinding.image.setImageResource(DrawableRes.emptyStateIcon);
            AppUtils2.setVisibleOrGone(multiSelect && !isConnected, binding.headerBinding.subtitle);
            if (multiSelect && !isConnected) {
                binding.headerBinding.subtitle.setText(Html.fromHtml(
                        getResources().getString(ResourceIds.offlineEmptyMessage),Html.FROM_HTML_MODE_LEGACY));

                binding.headerBinding.title.setText(ResourceIds.syncTitle);

                    Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ArtifaktElementBold.ttf");
                    binding.headerBinding.title.setTypeface(tf);
                    binding.headerBinding.title.setTextSize(16);
            }
        }
        AppUtils2.setVisibleOrGone(!isEmpty, recyclerView);
        AppUtils2.setVisibleOrGone(isEmpty, binding.headerBinding.container);
    }


    protected void setCanEdit(boolean staySelectAll) {
        canEdit = staySelectAll;
    }

    @Override
    public void showSyncState(boolean isSyncing) {
        // Texts and icon are set only when syncing; when not, just visibility changes and the
        // header keeps its previous texts.
        if (isSyncing) {
            binding.headerBinding.title.setText(ResourceIds.syncTitle);
            binding.headerBinding.subtitle.setText(ResourceIds.syncMessage);
            binding.headerBinding.image.setImageResource(DrawableRes.emptyStateIcon);
        }

        // While syncing the header replaces the list and its subtitle is shown; otherwise the list
        // returns and the subtitle is hidden.
        AppUtils2.setVisibleOrGone(!isSyncing, recyclerView);
        AppUtils2.setVisibleOrGone(isSyncing, binding.headerBinding.container);
        AppUtils2.setVisibleOrGone(isSyncing, binding.headerBinding.subtitle);
    }


    @Override
    protected boolean isDisplayHomeAsUpEnabled() {
        return !readOnly;
    }

    protected void setSyncingState(Boolean staySelectAll) {
        // The syncing flag is passed to the adapter as its read-only state.
        adapter.setReadOnly(staySelectAll);
    }

    protected void setSelectionBarVisible(Boolean staySelectAll) {
        AppUtils2.setVisibleOrGone(staySelectAll, bannerView);
        // The check box's click listener is attached only when the bar is shown; hiding it leaves
        // any earlier listener in place.
        if (staySelectAll)
            selectAllCheckBox.setOnClickListener(this::onCheckClick);
    }

    @Override
    public void onSelectionChanged(List<String> selection) {
        adapter.setSelectedIds(selection);
        // The count text takes the number of selected ids, for example 2 ids give the
        // selectedCount string formatted with 2.
        binding.countView.setText(getString(ResourceIds.selectedCount, selection.size()));
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.setText(emptyMessage);
    }

    public void updateButtonStates() {
        // Controls stay enabled only when nothing is selected; for example a count of 3 disables
        // search, filter, icon and count text and gives them the disabled colours and icon.
        boolean enabled = 0 == presenter.getSelectedCount();
        selectAllButton.setEnabled(enabled);
        iconView.setEnabled(enabled);
        binding.filterBinding.title.setEnabled(enabled);
        filterButton.setEnabled(enabled);
        setViewTreeEnabled(searchView, enabled);
        countText.setEnabled(enabled);

        if (!enabled) {
            headerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R_color.disabledBackground));
            searchView.setBackgroundColor(ContextCompat.getColor(getActivity(), R_color.disabledBackground));
            filterButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R_color.disabledBackground));
            countText.setBackgroundColor(ContextCompat.getColor(getActivity(), R_color.disabledBackground));
            countText.setTextColor(ContextCompat.getColor(getActivity(), R_color.disabledText));
            iconView.setImageDrawable(ContextCompat.getDrawable(getActivity(), DrawableRes.disabledIcon));
        } else {
            headerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R_color.enabledBackground));
            searchView.setBackgroundColor(ContextCompat.getColor(getActivity(), R_color.enabledBackground));
            filterButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R_color.enabledBackground));
            countText.setBackgroundColor(ContextCompat.getColor(getActivity(), R_color.enabledBackground));
            countText.setTextColor(ContextCompat.getColor(getActivity(), R_color.enabledText));
            iconView.setImageDrawable(ContextCompat.getDrawable(getActivity(), DrawableRes.enabledIcon));
        }
    }
    private boolean onSearchClosed(SearchView.SearchAutoComplete autoComplete) {
        // A null query clears the presenter's search, and returning false lets SearchView run its
        // default close handling.
        getPresenter().applySearchQuery(null);
        autoComplete.setInputType(InputType.TYPE_NULL);
        autoComplete.setEnabled(false);
        return false;
    }

    private void syncChecklist(View v) {

        presenter.notifyRefresh();
    }

    private void onSearchClick(SearchView.SearchAutoComplete autoComplete, View v) {
        TraceSection.enterClick(v);
        try {
            onSearchOpened(autoComplete, v);
        } finally {
            TraceSection.exitClick();
        }
    }

    private void onSearchOpened(SearchView.SearchAutoComplete autoComplete, View v) {
        // Filters are reset before input is enabled, so a new search starts from unfiltered data.
        presenter.resetFilters();
        autoComplete.setEnabled(true);
        autoComplete.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    protected ChecklistListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onOpenDetails(String id) {
        // Toggles the id in the presenter's selection, then recomputes the select-all state, then
        // refreshes the buttons from the new count.
        presenter.toggleSelection(id);
        presenter.updateSelectAllState();
        updateButtonStates();
    }

    @Override
    public boolean isCanEdit() {
        return canEdit;
    }

    @Override
    public void showErrorDialog() {
        Dialogs.createSimpleDialog(getContext(),
                ResourceIds.dialogTitle,
                ResourceIds.dialogMessage,
                ResourceIds.dialogButton).show();
    }

    @Override
    public void setProgressVisible(boolean v) {
        AppUtils2.setVisibleOrGone(v, contentBinding.progressBar);
    }

    @Override
    public boolean handleBackPress(boolean isDeviceBackPress) {
        AppLogger.debug("onBackPressed: ChecklistListFragment");
        // The result comes from the child ChecklistDetailsFragment that AppUtils2 notifies, not
        // from this fragment.
        return AppUtils2.notifyChildFragmentByClass(this, ChecklistDetailsFragment.class, isDeviceBackPress);
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Boolean isReadOnly) {
        // A null argument keeps the current value.
        if (isReadOnly != null) {
            this.readOnly = isReadOnly;
        }
    }

    protected void applyTheme() {
        binding.appBar.setBackgroundColor(getResources().getColor(R_color.enabledBackground));
        binding.subtitleToolbar.setBackgroundColor(getResources().getColor(R_color.enabledBackground));
        binding.subtitleToolbar.getContext().setTheme(DimenIds.toolbarTheme);
        binding.subtitleToolbar.setTitleTextColor(getResources().getColor(R_color.enabledText));
        binding.subtitleToolbar.setSubtitleTextColor(getResources().getColor(R_color.enabledText));
        // mutate() gives this toolbar its own copy of the overflow drawable's state, so the tint
        // does not spread to other users of that drawable.
        binding.subtitleToolbar.getOverflowIcon().mutate().setTint(getResources().getColor(R_color.enabledText));
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSyncProgress(int progress) {
        // One bar serves two sources: sync progress moves it only in single-select, download
        // progress only in multi-select.
        if (!multiSelect)
            progressBar.setProgress(progress);
    }

    @Override
    public void setDownloadProgress(int progress) {
        if (multiSelect)
            progressBar.setProgress(progress);
    }

    @Override
    public void setProgressBarVisibility(boolean v) {
        AppUtils2.setVisibleOrGone(v, progressBar);
    }

    @Override
    public View.OnClickListener createNavigationClickListener() {
        // Screens without the largeScreen flag keep the superclass's navigation behaviour.
        if (!getResources().getBoolean(BoolResources.largeScreen))
            return super.createNavigationClickListener();
        // On large screens the navigation click runs the sync handler, which calls notifyRefresh.
        return this::onSyncClick;
    }

    @Override
    public void showToast() {
        Toast.makeText(getContext(), ResourceIds.toastMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void onEntityOpened(ChecklistEntity entity) {
        // Opens only if shouldShowFilter holds and one of these is true: selective sync is off, the
        // screen is large, or the entity is downloaded. A null isDownloaded counts as not
        // downloaded.
        if ((!presenter.featureFlags.isChecklistSelectiveSyncEnabled() || getResources().getBoolean(BoolResources.largeScreen)|| (entity.attrs().isDownloaded() != null &&
                entity.attrs().isDownloaded()))
         && presenter.shouldShowFilter())
            presenter.openChecklist(entity);
    }

    @Override
    public void scrollToItem(String id) {
        // The adapter returns the highlighted item's index, negative when the id is absent, in
        // which case nothing scrolls.
        int index =  adapter.setHighlightedId(id);
        if (index >= 0)
            recyclerView.smoothScrollToSafePosition(index);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null page info saves nothing, and restoreInstanceCounts then finds a total of 0 and
        // skips restoring.
        Pair<Integer, Integer> instance = adapter.getPageInfo();
        if (instance != null) {
            outState.putInt("instances_downloaded", instance.first);
            outState.putInt("total_instances", instance.second);
        }
    }

    @Override
    public void onFilterSourceChanged(SyncStatus source) {
        adapter.setDefaultFilterSource(source);
        // Hides the bar only in multi-select, mirroring onDownloadStatusChanged, which hides it
        // only in single-select.
        if (multiSelect)
            setProgressBarVisibility(false);
    }

    @Override
    public void onDownloadStatusChanged(DownloadStatus status) {
        adapter.setFilterProvider(status);
        if (!multiSelect)
            setProgressBarVisibility(false);
    }

    @Override
    public void onEntityDeleted(String id) {
        // The id is forwarded to presenter.downloadChecklist.
        presenter.downloadChecklist(id);
    }

    @Override
    public void updateEmptyMessage(boolean hasFilter) {
        if (hasFilter)
            emptyMessage = getString(ResourceIds.filteredEmptyMessage);
        else
            emptyMessage = getString(ResourceIds.defaultEmptyMessage);
    }

    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {
        // Does nothing until createView has assigned the swipe layout.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(refreshEnabled);
        }
    }

    @Override
    public void updateDownloadedTabTitle(int downloadedChecklistsCount) {
        // The count is forwarded only when the parent is a ChecklistTabsFragment; otherwise it is
        // ignored.
        if (getParentFragment() instanceof ChecklistTabsFragment) {
            ((ChecklistTabsFragment) getParentFragment()).updateDownloadedTabTitle(downloadedChecklistsCount);
        }
    }
}
