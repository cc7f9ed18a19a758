/*
 * Lists checklist templates with a search box, an optional filter toggle, a sync-status bar and an
 * empty state, all driven by an injected MileLioPresenter. onCreateView binds the views and
 * injects the presenter. It then sets up the filter row, search view and sync bar from presenter
 * state, attaches the view and asks for the templates. openTemplateDetails shows a
 * MileLioDetailsFragment in template_details_container with this fragment's modal flag, and back
 * goes to that container before the presenter.
 */
package com.evrinex.bim.docs.ui.checklists.template.list;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatus;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.checklists.template.details.MileLioDetailsFragment;
import com.evrinex.bim360.docs.R;

import f3.ChoosableFragment;

import javax.inject.Inject;

import utils.MessageUtils;
import v5.ViewUtils2;

import w5.ErrorInfo;

public class MileLioListFragment extends BaseRefreshableFragment
        implements MileLioView, BaseView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_view)
    View mProgressBar;
    @BindView(R.id.empty_state_view)
    View mEmptyState;
    @BindView(R.id.filter_linear_layout)
    LinearLayout mFilterSelectionView;
    @BindView(R.id.filter_selection)
    TextView filterButton;
    @BindView(R.id.filter_check)
    ImageView mFilterCheckView;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.fragment_container)
    FrameLayout mContainer;
    @BindView(R.id.checklist_list_status)
    TextView mStatusText;
    @BindView(R.id.template_sync_status)
    View mSyncStatusView;

    @Inject
    MileLioPresenter presenter;

    /**
     * Read from the "modal" argument in onCreate and passed on to the details fragment.
     */
    private boolean modal;

    /**
     * Decided once in onCreateView; showSyncStatus can still hide the bar later when there is no
     * text.
     */
    private void updateSyncStatusVisibility() {
        if (getRefreshPresenter().isSyncStatusVisible()) {
            mSyncStatusView.setVisibility(View.VISIBLE);
        } else {
            mSyncStatusView.setVisibility(View.GONE);
        }
    }

    /**
     * The click listener is attached only when the filter is available, so a hidden row never gets
     * one.
     */
    private void updateFilterVisibility() {
        if (getRefreshPresenter().isFilterAvailable()) {
            mFilterSelectionView.setVisibility(View.VISIBLE);
            filterButton.setOnClickListener(this::onFilterClicked);
        } else {
            mFilterSelectionView.setVisibility(View.GONE);
        }
    }

    private void setupSearchView() {
        ViewUtils2.styleSearchView(mSearchView);
        // Starts the presenter with a null query each time the view is built.
        getRefreshPresenter().setSearchQuery(null);
        mSearchView.setQueryHint(getString(R.string.search_checklist_template));
        final SearchView.SearchAutoComplete autoComplete =
                mSearchView.findViewById(androidx.preference.R.id.search_src_text);
        // TYPE_NULL keeps the collapsed field from taking text until the search icon is clicked,
        // where onSearchClicked switches it to TYPE_CLASS_TEXT.
        autoComplete.setInputType(InputType.TYPE_NULL);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Returning false from both callbacks leaves SearchView's own handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                // Every text change is sent to the presenter, so filtering follows each keystroke.
                getRefreshPresenter().setSearchQuery(newText);
                return false;
            }
        });

        // Closing clears the query and locks the field again; returning false from onSearchClosed
        // lets SearchView carry out its default close.
        mSearchView.setOnCloseListener(() -> onSearchClosed(autoComplete));
        mSearchView.setOnSearchClickListener((ignored) -> onSearchClicked(autoComplete, ignored));
    }

    private void onFilterClicked(final View ignored) {
        getRefreshPresenter().toggleFilter();
    }

    private boolean onSearchClosed(@NonNull final SearchView.SearchAutoComplete autoComplete) {
        getRefreshPresenter().setSearchQuery(null);
        autoComplete.setInputType(InputType.TYPE_NULL);
        autoComplete.setEnabled(false);
        return false;
    }

    private static void onSearchClicked(@NonNull final SearchView.SearchAutoComplete autoComplete,
                                        @NonNull final View ignored) {
        autoComplete.setEnabled(true);
        autoComplete.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @NonNull
    public static MileLioListFragment newInstance(boolean modal) {
        final Bundle args = new Bundle();
        args.putBoolean("modal", modal);

        final MileLioListFragment fragment = new MileLioListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MileLioPresenter getRefreshPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.checklist_template_list_fragment;
    }

    @Override
    public void clearTemplateDetails() {
        removeFragment(R.id.template_details_container);
    }

    @Override
    public void setFilterChecked(final boolean checked) {
        ViewUtils2.setVisible(checked, mFilterCheckView);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.choose_template);
    }

    @Override
    public void showTemplateChooser() {
        // The chooser goes into the list container with the same title that the toolbar uses.
        showFragment(R.id.fragment_container, ChoosableFragment.newInstance(getToolbarTitle(), true));
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public boolean handleBack(boolean isAnimated) {
        // A fragment in the details container handles back first; the presenter is asked only when
        // that returns false.
        return ViewUtils2.handleBackInContainer(this, R.id.template_details_container, isAnimated)
          || getRefreshPresenter().handleBack(isAnimated);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mProgressBar);
    }

    @Override
    public void setEmptyState(boolean isVisible) {
        // The empty state and the list container never show together: true shows the empty view
        // and hides the list, and false does the reverse.
        ViewUtils2.setVisible(isVisible, mEmptyState);
        ViewUtils2.setVisible(!isVisible, mContainer);
    }

    @Override
    public void showSyncStatus(final MileLioSyncStatus templateSyncStatus) {
        final String templateListStatus =
                getRefreshPresenter().getSyncStatusText(templateSyncStatus);
        // A null text hides the whole sync bar. Non-null text only sets the text and leaves the
        // bar's visibility as it was.
        if (null != templateListStatus) {
            mStatusText.setText(templateListStatus);
        } else {
            mSyncStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(@NonNull final ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            modal = args.getBoolean("modal", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // Setup and inject dependencies
        getApplicationComponent().injectTemplateList(this);

        setupViews();
        updateFilterVisibility();
        setupSearchView();
        updateSyncStatusVisibility();

        // Attached after injection, since presenter is null until injectTemplateList fills it.
        getRefreshPresenter().attachView(this);

        // Loading starts only once the view is attached, so the presenter has a view to report
        // results to.
        presenter.loadTemplates();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before the base teardown so the presenter stops calling into these views.
        getRefreshPresenter().detachView();
        super.onDestroyView();
    }

    @Override
    public void openTemplateDetails() {
        // The presenter is told first, then the details fragment is placed in its container.
        presenter.onOpenTemplateDetails();
        showFragment(R.id.template_details_container, MileLioDetailsFragment.newInstance(modal));
    }
}
