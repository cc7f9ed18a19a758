/*
 * Shows the template screen and sends user input to MileLioPresenter, which drives the screen back
 * through the MileLioView calls. onCreateView creates the view, injects the presenter, sets up the
 * toolbar, filter row and search field, and then attaches the presenter. The presenter swaps
 * nested fragments. A selection list goes into frame_content. The checklist list from milelio.ui
 * goes into layout_main_content and is removed again when no template is selected. The search
 * field takes no typing until its search icon is tapped.
 */
package milelio.view;

import app.ui.binding.MainContentBinding;
import app.ui.binding.ProgressBinding;

import R.SwipeRefreshMvpFragment;

import R.BackPressHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatus;

import app.util.AppUtils2;
import app.util.ErrorHandler;

import app.injection.fields.NestedSelectionFragment;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import tracing.TraceSection;

import errors.ErrorInfo;

/**
 * Hosts either the template picker or the template details in layout_main_content, and offers back
 * presses to that child before the presenter.
 */
public class MileLioFragment extends SwipeRefreshMvpFragment
        implements MileLioView, BackPressHandler {

    /**
     * Arguments key for the modal flag, written by newInstance and read back in onCreate.
     */
    private static final String BUNDLE_KEY_MODAL = "modal";

    /**
     * Left package-private so MileLioFragment_MembersInjector.injectPresenter can assign
     * it. It stays null until onCreateView calls inject, so nothing before that point may touch
     * the presenter.
     */
    MileLioPresenter presenter;

    /**
     * Set in createView and cleared in onDestroyView, so view callbacks must arrive only while the
     * presenter is attached.
     */
    private MainContentBinding binding;
    /**
     * Binds the progress layout onto the same root as binding, so its views are found inside the
     * main content layout.
     */
    private ProgressBinding emptyBinding;

    private boolean modal;

    /**
     * The modal flag travels in the arguments Bundle rather than a field, so it is still there
     * when the system re-creates the fragment. showChecklistList forwards it to
     * the template details fragment.
     */
    public static MileLioFragment newInstance(boolean modal) {
        final Bundle args = new Bundle();
        args.putBoolean(MileLioFragment.BUNDLE_KEY_MODAL, modal);

        final MileLioFragment fragment = new MileLioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                              @Nullable final Bundle savedInstanceState) {
        binding = MainContentBinding.inflate(inflater, container, false);
        emptyBinding = ProgressBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_checklist_templates;
    }

    @Override
    protected MileLioPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setSearchVisible(final boolean visible) {
        // The presenter passes whether any template filter is active, so the info row icon acts as
        // a filter indicator.
        AppUtils2.setVisibleOrGone(visible, binding.infoRow.icon);
    }

    @Override
    public void showFilterPanel() {
        // Called whenever no template is selected, clearing any checklist list from the main
        // content area.
        removeFragmentById(ResourceIds.layout_main_content);
    }

    @Override
    public void showChecklistList() {
        presenter.clearSearch();

        // This is a different class with the same simple name, from milelio.ui, and it receives
        // the modal flag.
        showFragment(ResourceIds.layout_main_content, milelio.ui.MileLioFragment.newInstance(modal));
    }

    @Override
    public boolean handleBackPress(final boolean isInternal) {
        // Short-circuits: the presenter sees the press only when the child in layout_main_content
        // does not consume it, and the presenter consumes it only to clear a selected template.
        return AppUtils2.notifyChildFragmentById(this, ResourceIds.layout_main_content, isInternal) ||
                getPresenter().handleBackPress(isInternal);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(ResourceIds2.checklist_templates_title_label);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void showTemplatePicker() {
        // Runs on every combined emission with a non-empty list, so the picker in frame_content
        // may be replaced each time.
        final NestedSelectionFragment fragment = NestedSelectionFragment.newInstance(getToolbarTitle(), true);
        showFragment(ResourceIds.frame_content, fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment was not created through newInstance.
        final Bundle args = getArguments();
        if (args != null) {
            modal = args.getBoolean(MileLioFragment.BUNDLE_KEY_MODAL, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Setup below reads binding and the presenter, so view creation and injection come first.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivityComponent().inject(this);

        setupToolbar();
        setupFilter();
        setupSearch();

        // The bottom bar state is set before attachView, which starts the subscriptions that call
        // back into this view.
        updateEmptyState();
        getPresenter().attachView(this);
        // Runs after attach and tells the shared checklist presenter that no filter was submitted.
        presenter.clearAcceptedFilter();

        return view;
    }

    private void updateEmptyState() {
        // The bar is shown only when template sync is enabled, which is the same check the
        // presenter makes before it subscribes to sync status.
        if (getPresenter().isSyncing()) {
            binding.bottomBar.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.bottomBar.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Detach first so no presenter callback reaches the bindings after they are cleared.
        getPresenter().detachView();
        binding = null;
        emptyBinding = null;
        super.onDestroyView();
    }

    @Override
    public void showSyncStatus(final MileLioSyncStatus syncStatus) {
        final String status = getPresenter().getSyncStatusText(syncStatus);

        // A null text hides the bar. A non-null text does not show it again, so its visibility
        // otherwise stays as updateEmptyState set it.
        if (status != null) {
            binding.bottomBar.text.setText(status);
        } else {
            binding.bottomBar.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void setEmptyVisible(final boolean visible) {
        // An empty list shows the header container and hides the footer frame, and a non-empty
        // list does the reverse.
        AppUtils2.setVisibleOrGone(visible, binding.header.container);
        AppUtils2.setVisibleOrGone(!visible, binding.footer.frameLayout);
    }

    private void setupFilter() {
        // Read once per view creation by blocking on the first setting value, and the row is
        // hidden when filters are off.
        if (getPresenter().hasFilterEnabled()) {
            binding.infoRow.container.setVisibility(View.VISIBLE);
            binding.infoRow.container.setOnClickListener(v -> {
                // Exit sits in finally so every enter is matched, even when the handler throws.
                TraceSection.enter(v);
                try {
                    onFilterClickInner(v);
                } finally {
                    TraceSection.exit();
                }
            });
        } else {
            binding.infoRow.container.setVisibility(View.GONE);
        }
    }

    private void setupSearch() {
        AppUtils2.setVisible(binding.infoRow.searchView);

        getPresenter().setSearchText(null);

        binding.infoRow.searchView.setQueryHint(getString(ResourceIds2.filter_by_search_label));

        final SearchView.SearchAutoComplete searchAutoComplete =
                (SearchView.SearchAutoComplete) binding.infoRow.searchView.findViewById(
                        androidx.appcompat.R.id.search_src_text);

        // Input type 0 is InputType.TYPE_NULL, so the field takes no keyboard input until a search
        // click sets it to 1, TYPE_CLASS_TEXT.
        searchAutoComplete.setInputType(0);

        binding.infoRow.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Submit does nothing here because onQueryTextChange already pushes each change,
                // and false leaves default handling to SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                getPresenter().setSearchText(newText);
                return false;
            }
        });

        // The close handler returns false so SearchView still performs its default close.
        binding.infoRow.searchView.setOnCloseListener(() -> onSearchClose(searchAutoComplete));

        binding.infoRow.searchView.setOnSearchClickListener(v -> {
            TraceSection.enter(v);
            try {
                onSearchClickInner(searchAutoComplete, v);
            } finally {
                TraceSection.exit();
            }
        });
    }

    private static void onSearchClickInner(final SearchView.SearchAutoComplete searchAutoComplete,
                                           final View v) {

        searchAutoComplete.setEnabled(true);
        searchAutoComplete.setInputType(1);
    }

    private boolean onSearchClose(SearchView.SearchAutoComplete searchAutoComplete) {
        // Clears the presenter's search and stops text entry until the next search click.
        getPresenter().setSearchText(null);
        searchAutoComplete.setInputType(0);
        searchAutoComplete.setEnabled(false);
        return false;
    }

    private void onFilterClickInner(final View v) {
        getPresenter().applyFilters();
    }

    @Override
    public void setEmptyShown(final boolean shown) {
        final View emptyView = emptyBinding.getRoot().findViewById(ResourceIds.text_bottom_panel_label);
        AppUtils2.setVisibleOrGone(shown, emptyView);
    }
}
