/*
 * Shows the list of filters with their current values, a reset control and, for some targets, a
 * row of quick-filter buttons. It opens the detail fragment of a filter in the details container.
 * A presenter supplied by the subclass drives everything: it receives row taps through the
 * adapter, reset, done and quick-filter clicks, and back presses that no child fragment handles.
 * It calls back into this view to set rows and values, enable reset, open detail fragments and
 * mark the selected quick filters. The view must exist before the presenter calls in: the
 * presenter is attached at the end of onCreateView and detached in onDestroyView.
 */
package com.evrinex.bim.docs.ui.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import filterable.FilterableItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.base.subject.Subject;
import com.evrinex.bim.docs.data.model.filter.DueDateOption;
import com.evrinex.bim.docs.data.model.filter.FilterTarget;
import com.evrinex.bim.docs.data.model.filter.AssigneeFilter;
import com.evrinex.bim.docs.data.model.filter.StatusFilter;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.filters.createdon.CreatedOnFragment;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateFragment;
import com.evrinex.bim.docs.ui.filters.duedate.DueDateSelection;
import com.evrinex.bim.docs.ui.filters.selranex.PriorityFilterFragment;
import com.evrinex.bim.docs.ui.filters.selranex.SpecSectionFilterFragment;
import com.evrinex.bim360.docs.R;

import descriptionfilter.DescriptionFilterFragment;

import errors.ErrorInfo;

import selection.FilterSelection;

import java.util.List;

import namefilter.NameFilterFragment;

import pickers.DateFilterFragment;
import pickers.TypeFilterFragment;

import numberfilter.NumberFilterFragment;

import textfilter.TextFilterFragment;

import app.assignee2.ViewUtils;
import utils.ToolbarUtils;
import utils.MessageUtils;

/**
 * The {@link BaseFilterSelectionListFragment} lists the available filters with their current values,
 * offers quick filter buttons and opens the detail fragment of a filter in the details container.
 * Subclasses provide the presenter that drives it.
 *
 * @param <S> {@link filterable.FilterableItem}
 * @param <T> {@link Subject}
 */
public abstract class BaseFilterSelectionListFragment<S extends FilterableItem, T extends Subject<List<FilterSelection<S>>>> extends BaseFragment
        implements FilterSelectionView, BaseView {
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.filter_reset_text) View mResetTextView;
    @BindView(R.id.quick_filters_view_stub) ViewStub quickFiltersViewStub;
    /**
     * Created in onCreateView. setItems and setAssigneeValue use it, so they depend on the view
     * having been created.
     */
    private BaseFilterSelectionListAdapter adapter;
    /**
     * Stays null until updateQuickFilters() inflates a supported layout for the current view. The null check there keeps the
     * ViewStub from being inflated a second time.
     */
    private View quickFiltersView;
    /**
     * The four status buttons are found only when the issue quick-filter layout is inflated. With
     * any other layout they stay null.
     */
    private View statusOpenButton;
    private View statusInReviewButton;
    private View statusUnresolvedButton;
    private View statusAnyButton;
    /**
     * The three assignee buttons are found for both supported quick-filter layouts.
     */
    private View assigneeMeButton;
    private View assigneeMyCompanyButton;
    private View assigneeAnyButton;
    /**
     * The three due-date buttons are found only when the checklist quick-filter layout is
     * inflated.
     */
    private View dueDateOverdueButton;
    private View dueDateNext7Button;
    private View dueDateAnyButton;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.filters_selection_list_fragment, container, false);
        // Binding must come before the toolbar, adapter and listeners are set up, because those
        // steps use the bound fields.
        ButterKnife.bind(this, view);
        updateToolbar();
        setHasOptionsMenu(true);
        // The presenter doubles as the adapter's row-click listener, so a tapped filter type goes
        // straight to it.
        adapter = new BaseFilterSelectionListAdapter(getPresenter());
        mRecyclerView.setAdapter(adapter);
        ToolbarUtils.addDivider(mRecyclerView, true, 0, R.drawable.shape_line_separator_with_16dp_from_the_left);
        ToolbarUtils.applyDefaults(mRecyclerView);
        mResetTextView.setOnClickListener(this::onResetClicked);
        // The presenter is attached last, after the adapter, views and listeners exist, because
        // its calls back into this view use them.
        getPresenter().attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views go away, so it stops calling into views that
        // are being destroyed.
        getPresenter().detachView();
        // Clearing this lets the next onCreateView inflate the quick filters into the new layout's
        // stub. Without it, the null check in updateQuickFilters would skip inflation for the new
        // view.
        quickFiltersView = null;
        super.onDestroyView();
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.filter_selection_menu;
    }

    @Override
    protected String getFilterTitle() {
        return getString(R.string.filter);
    }

    @Override
    public boolean handleBackPressed(final boolean hasCheckedItems) {
        // A child fragment in the details container gets the back press first. The presenter
        // decides only if no child consumes it.
        if (ViewUtils.handleChildBackPressed(this, R.id.filters_details_container, hasCheckedItems)) {
            return true;
        }
        return getPresenter().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter_done:
                getPresenter().onDoneClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showFilter(final FilterTarget target) {
        // The check is by fragment class, so a second request for the same detail screen does not
        // stack another copy on the one already shown.
        if (findFragment(target.getFragmentClass()) == null) {
            showFragment(R.id.filters_details_container, target.createFragment());
        }
    }

    @Override
    public void resetDetails() {
        // Removes whatever detail fragment is open and then restores this fragment's toolbar.
        removeFragment(R.id.filters_details_container);
        updateToolbar();
    }

    @Override
    public void updateQuickFilters(final FilterTarget filterTarget, final FilterType filterType, final StatusFilter.Status statusFilterStatus,
                                   final DueDateSelection dueDateSelection, final AssigneeFilter assigneeFilter, final boolean isAssigneeUserInMyCompany) {
        // Inflation happens only once per view. Later calls skip to updating the selection, so the
        // isAssigneeUserInMyCompany value is read only on the first call. For example, a first
        // call with CHECKLIST and DUE_DATE whose option is NEXT7 inflates the checklist layout and
        // wires the due-date and assignee buttons. It then selects only the next-7 button.
        if (quickFiltersView == null) {
            switch (filterTarget) {
                case FIELD_ISSUE:
                    quickFiltersViewStub.setLayoutResource(R.layout.filters_quick_view_issues);
                    quickFiltersView = quickFiltersViewStub.inflate();
                    initStatusButtons();
                    break;
                case CHECKLIST:
                    quickFiltersViewStub.setLayoutResource(R.layout.filters_quick_view_checklists);
                    quickFiltersView = quickFiltersViewStub.inflate();
                    initDueDateButtons();
                    break;
                // For any other target nothing is inflated and the method returns, so
                // quickFiltersView stays null and the next call tries again.
                default:
                    // No need to do anything, it isn't supported.
                    return;
            }

            // Both supported layouts contain the assignee buttons, so they are wired after either
            // case.
            initAssigneeButtons(isAssigneeUserInMyCompany);
        }

        // Only the group matching filterType is refreshed, and each update assumes its buttons
        // were found in the inflated layout. STATUS needs the issue layout and DUE_DATE needs the
        // checklist layout.
        switch (filterType) {
            case STATUS:
                updateStatusSelection(statusFilterStatus);
                break;
            case DUE_DATE:
                updateDueDateSelection(dueDateSelection);
                break;
            case ASSIGNEE:
                updateAssigneeSelection(assigneeFilter);
                break;
            default:
                // No need to do anything, it isn't supported.
        }
    }

    @Override
    public void showDateFilter() {
        if (findFragment(DateFilterFragment.class) == null) {
            showFragment(R.id.filters_details_container, new DateFilterFragment());
        }
    }

    @Override
    public void showTypeFilter() {
        if (findFragment(TypeFilterFragment.class) == null) {
            showFragment(R.id.filters_details_container, new TypeFilterFragment());
        }
    }

    @Override
    public void showAssigneeFilter(final FilterType filterType) {
        // The assignee, creator and owner pickers share this fragment class, so while any one of
        // them is open, requests for the others are ignored.
        if (findFragment(AssigneeViewPagerFragment.class) == null) {
            final AssigneeViewPagerFragment.AssigneeTabs assigneeTabs;
            // USER_ASSIGNEE limits the picker to the assignee tab. Every other type gets all tabs.
            if (filterType == FilterType.USER_ASSIGNEE) {
                assigneeTabs = AssigneeViewPagerFragment.AssigneeTabs.ONLY_ASSIGNEE;
            } else {
                assigneeTabs = AssigneeViewPagerFragment.AssigneeTabs.ALL;
            }
            showFragment(R.id.filters_details_container,
                    AssigneeViewPagerFragment.newInstanceWithTabs(AssigneeViewPagerFragment.PickerTitle.FILTER_BY_ASSIGNEE, assigneeTabs, filterType));
        }
    }

    @Override
    public void showCreatorFilter(final FilterType filterType) {
        if (findFragment(AssigneeViewPagerFragment.class) == null) {
            // Same shared picker class as for assignee, with the creator title and only the
            // assignee tab.
            showFragment(R.id.filters_details_container,
                    AssigneeViewPagerFragment.newInstanceWithTabs(AssigneeViewPagerFragment.PickerTitle.FILTER_BY_CREATOR,
                            AssigneeViewPagerFragment.AssigneeTabs.ONLY_ASSIGNEE, filterType));
        }
    }

    @Override
    public void showOwnerFilter(final FilterType filterType) {
        if (findFragment(AssigneeViewPagerFragment.class) == null) {
            // Same shared picker class, with the owner title and only the assignee tab.
            showFragment(R.id.filters_details_container,
                    AssigneeViewPagerFragment.newInstanceWithTabs(AssigneeViewPagerFragment.PickerTitle.FILTER_BY_OWNER,
                            AssigneeViewPagerFragment.AssigneeTabs.ONLY_ASSIGNEE, filterType));
        }
    }

    @Override
    public void showSpecSectionFilter() {
        if (findFragment(SpecSectionFilterFragment.class) == null) {
            showFragment(R.id.filters_details_container, new SpecSectionFilterFragment());
        }
    }

    @Override
    public void showNameFilter(final String value) {
        if (findFragment(NameFilterFragment.class) == null) {
            // The current value is passed in so the name detail screen opens with it already
            // filled.
            showFragment(R.id.filters_details_container, NameFilterFragment.newInstance(value));
        }
    }

    @Override
    public void showNumberFilter(final String value) {
        if (findFragment(NumberFilterFragment.class) == null) {
            showFragment(R.id.filters_details_container, NumberFilterFragment.newInstance(value));
        }
    }

    @Override
    public void showDueDateFilter(final int titleRes) {
        if (findFragment(DueDateFragment.class) == null) {
            // Unlike showTextFilter, the title resource id is passed through unresolved.
            showFragment(R.id.filters_details_container, DueDateFragment.newInstance(titleRes));
        }
    }

    @Override
    public void showCreatedOnFilter(final int titleRes) {
        if (findFragment(CreatedOnFragment.class) == null) {
            showFragment(R.id.filters_details_container, CreatedOnFragment.newInstance(titleRes));
        }
    }

    @Override
    public void showPriorityFilter() {
        if (findFragment(PriorityFilterFragment.class) == null) {
            showFragment(R.id.filters_details_container, new PriorityFilterFragment());
        }
    }

    @Override
    public void showTextFilter(final int titleRes) {
        if (findFragment(TextFilterFragment.class) == null) {
            // Here the title is resolved to a string before it is handed to the fragment.
            showFragment(R.id.filters_details_container, TextFilterFragment.newInstance(getString(titleRes)));
        }
    }
    @Override
    public void showDescriptionFilter(final String value) {
        if (findFragment(DescriptionFilterFragment.class) == null) {
            showFragment(R.id.filters_details_container, DescriptionFilterFragment.newInstance(value));
        }
    }

    @Override
    public void setItems(final List<FilterType> items) {
        adapter.setItems(items);
        // The full list is redrawn, because the adapter's setter does not notify.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setAssigneeValue(final FilterType type, final String value) {
        // Stores the display value for whatever type is given, not only assignee types, and then
        // redraws every row.
        adapter.setValue(type, value);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setResetEnabled(final boolean enabled) {
        mResetTextView.setEnabled(enabled);
    }

    @Override
    public void showMessage(final ErrorInfo error) {
        MessageUtils.showError(getContext(), error);
    }

    /**
     * Retrieves the implementation of {@link FilterSelectionPresenter} that drives the functionality for this fragment.
     *
     * @return Filter selection presenter.
     */
    public abstract FilterSelectionPresenter<S, T> getPresenter();

    private void initDueDateButtons() {
        // These lookups assume the checklist layout holds all three ids. A missing id would leave
        // a null that fails when its listener is set.
        dueDateOverdueButton = quickFiltersView.findViewById(R.id.quick_filter_button_duedate_overdue);
        dueDateNext7Button = quickFiltersView.findViewById(R.id.quick_filter_button_duedate_next7);
        dueDateAnyButton = quickFiltersView.findViewById(R.id.quick_filter_button_duedate_any);
        dueDateOverdueButton.setOnClickListener(this::onDueDateFilterClicked);
        dueDateNext7Button.setOnClickListener(this::onDueDateFilterClicked);
        dueDateAnyButton.setOnClickListener(this::onDueDateFilterClicked);
    }

    private void initAssigneeButtons(final boolean isAssigneeUserInMyCompany) {
        assigneeMeButton = quickFiltersView.findViewById(R.id.quick_filter_button_assignee_me);
        assigneeMyCompanyButton = quickFiltersView.findViewById(R.id.quick_filter_button_assignee_my_company);
        assigneeAnyButton = quickFiltersView.findViewById(R.id.quick_filter_button_assignee_any);
        // All three buttons share one handler, which tells them apart by view id.
        assigneeMeButton.setOnClickListener(this::onAssigneeFilterClicked);
        assigneeMyCompanyButton.setOnClickListener(this::onAssigneeFilterClicked);
        assigneeAnyButton.setOnClickListener(this::onAssigneeFilterClicked);

        // When the user is not in the company, the my-company button is hidden but keeps its click
        // listener.
        if (!isAssigneeUserInMyCompany) {
            assigneeMyCompanyButton.setVisibility(View.GONE);
        }
    }

    private void initStatusButtons() {
        statusOpenButton = quickFiltersView.findViewById(R.id.quick_filter_button_status_open);
        statusInReviewButton = quickFiltersView.findViewById(R.id.quick_filter_button_status_inreview);
        statusUnresolvedButton = quickFiltersView.findViewById(R.id.quick_filter_button_status_unresolved);
        statusAnyButton = quickFiltersView.findViewById(R.id.quick_filter_button_status_any);
        // All four status buttons share one handler, which maps the clicked id to a status.
        statusOpenButton.setOnClickListener(this::onStatusFilterClicked);
        statusInReviewButton.setOnClickListener(this::onStatusFilterClicked);
        statusUnresolvedButton.setOnClickListener(this::onStatusFilterClicked);
        statusAnyButton.setOnClickListener(this::onStatusFilterClicked);
    }

    private void onResetClicked(final View v) {
        getPresenter().onResetClicked();
    }

    private void onAssigneeFilterClicked(final View v) {
        AssigneeFilter assigneeFilter = null;
        // Maps the clicked button's id to an assignee filter. For example, a tap on the my-company
        // button sends MY_COMPANY to the presenter.
        switch (v.getId()) {
            case R.id.quick_filter_button_assignee_me:
                assigneeFilter = AssigneeFilter.ME;
                break;
            case R.id.quick_filter_button_assignee_my_company:
                assigneeFilter = AssigneeFilter.MY_COMPANY;
                break;
            case R.id.quick_filter_button_assignee_any:
                assigneeFilter = AssigneeFilter.ANY;
                break;
            // Any id outside the three buttons returns without calling the presenter.
            default:
                // No need to do anything, it isn't supported.
                return;
        }
        getPresenter().onAssigneeQuickFilterSelected(assigneeFilter);
    }

    private void onDueDateFilterClicked(final View v) {
        DueDateOption dueDateOption = null;
        switch (v.getId()) {
            case R.id.quick_filter_button_duedate_overdue:
                dueDateOption = DueDateOption.OVERDUE;
                break;
            case R.id.quick_filter_button_duedate_next7:
                dueDateOption = DueDateOption.NEXT7;
                break;
            case R.id.quick_filter_button_duedate_any:
                // The "any" due-date button maps to ALL_TIME, not to a separate "any" option.
                dueDateOption = DueDateOption.ALL_TIME;
                break;
            default:
                // No need to do anything, it isn't supported.
                return;
        }
        getPresenter().onDueDateQuickFilterSelected(dueDateOption);
    }

    private void onStatusFilterClicked(final View v) {
        StatusFilter.Status status = null;
        switch (v.getId()) {
            case R.id.quick_filter_button_status_open:
                status = StatusFilter.Status.OPEN;
                break;
            case R.id.quick_filter_button_status_inreview:
                status = StatusFilter.Status.IN_REVIEW;
                break;
            case R.id.quick_filter_button_status_unresolved:
                status = StatusFilter.Status.UNRESOLVED;
                break;
            case R.id.quick_filter_button_status_any:
                status = StatusFilter.Status.ANY;
                break;
            // Ids that are not status buttons are ignored and the presenter is not called.
            default:
                // No need to do anything, it isn't supported.
                return;
        }
        getPresenter().onStatusQuickFilterSelected(status);
    }

    private void updateAssigneeSelection(final AssigneeFilter assigneeFilter) {
        // At most one button ends up selected. For example, ME selects the me button and clears
        // the other two. The argument must be non-null because equals is called on it.
        assigneeMeButton.setSelected(assigneeFilter.equals(AssigneeFilter.ME));
        assigneeMyCompanyButton.setSelected(assigneeFilter.equals(AssigneeFilter.MY_COMPANY));
        assigneeAnyButton.setSelected(assigneeFilter.equals(AssigneeFilter.ANY));
    }

    private void updateDueDateSelection(final DueDateSelection dueDateSelection) {
        // Compares the selection's option with the three quick options. An option that matches
        // none of them, such as a custom range, leaves all three unselected.
        dueDateOverdueButton.setSelected(dueDateSelection.getOption().equals(DueDateOption.OVERDUE));
        dueDateNext7Button.setSelected(dueDateSelection.getOption().equals(DueDateOption.NEXT7));
        dueDateAnyButton.setSelected(dueDateSelection.getOption().equals(DueDateOption.ALL_TIME));
    }

    private void updateStatusSelection(final StatusFilter.Status status) {
        // Exactly one of the four buttons is selected when the status is one of OPEN, IN_REVIEW,
        // UNRESOLVED or ANY. A null status throws, because equals is called on it.
        statusOpenButton.setSelected(status.equals(StatusFilter.Status.OPEN));
        statusInReviewButton.setSelected(status.equals(StatusFilter.Status.IN_REVIEW));
        statusUnresolvedButton.setSelected(status.equals(StatusFilter.Status.UNRESOLVED));
        statusAnyButton.setSelected(status.equals(StatusFilter.Status.ANY));
    }
}
