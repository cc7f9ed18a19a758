/*
 * Hosts the filter screen: a list of filter rows, a strip of quick-filter buttons and a container
 * that holds one detail panel at a time, all driven by a presenter that a subclass supplies
 * through getPresenter. onCreateView builds the list with a FilterAdapter whose listener is the
 * presenter, then attaches this fragment as the presenter's FilterView. The presenter then calls
 * back to set rows and values, toggle the apply button and open panels. The quick-filter strip
 * sits in a ViewStub that updateFilterState inflates once per view, choosing a layout by list type
 * and binding only the button groups that layout holds. Button taps go through static dispatchers
 * that wrap a handler in a trace section and turn the view id into a presenter call.
 */
package app.filter;

import checklist.filter.ChecklistSignaturesFragment;
import checklist.filter.ChecklistTemplatesFragment;

import errors.ErrorInfo;
import app.filter.createddate.CreatedDateFilterFragment;
import app.filter.createddate.CreatedDateFilterItem;
import app.filter.duedate.FilterDueDateFragment;
import app.filter.duedate.FilterDueDateItem;
import app.issue.model.FilterStatus;
import app.issues.list.BreadCrumbFragment;
import app.di3.LbsSelectionFragment;
import app.res.LayoutIds;
import app.ids.MenuIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.StringIds;
import app.rfi.IssueStatusItem;
import app.search.SearchFilterFragment;
import app.search.category.CategoryFilterFragment;
import app.di4.SelranexPriorityFragment;
import app.di4.SelranexSpecFragment;
import tracing.TraceSection;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import assignee2.AssigneePickerFragment;

import R.BackPressHandler;
import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.filter.FilterCreatedDateType;
import com.evrinex.bim.docs.data.model.filter.FilterDueDateType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterQuickAssigneeType;
import com.evrinex.bim.docs.data.model.filter.FilterQuickStatusType;
import com.evrinex.bim.docs.data.model.filter.FilterType;

import java.util.Date;
import java.util.List;

/**
 * S and T only type the presenter returned by getPresenter; the fragment itself never uses them.
 */
public abstract class FilterFragment<S extends FilterStatus, T extends BaseSubject<List<IssueStatusItem<S>>>> extends BaseHostFragment implements FilterView, BackPressHandler {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ViewStub filterStub;
    private View applyButton;
    /**
     * The inflated quick-filter strip. It is null until updateFilterState inflates the stub, and
     * it is reset to null in onDestroyView so the next view's stub is inflated again, because a
     * ViewStub can inflate only once.
     */
    private View filterView;
    private FilterAdapter adapter;

    /**
     * Quick-filter buttons, null until their group is bound. Only the groups the chosen layout
     * calls for are bound, and each update*Selection method assumes its group has been.
     */
    private View statusOpen, statusInReview, statusUnresolved, statusAny;
    private View assigneeMe, assigneeMyCompany, assigneeAny;
    private View dueOverdue, dueNext7, dueAllTime;
    private View createdToday, createdLast7, createdAllTime;

    /**
     * All four status buttons share one dispatcher, which tells them apart by view id.
     */
    private void bindStatusViews() {
        statusOpen = filterView.findViewById(ResourceIds.filterStatusOpen);
        statusInReview = filterView.findViewById(ResourceIds.filterStatusInReview);
        statusUnresolved = filterView.findViewById(ResourceIds.filterStatusUnresolved);
        statusAny = filterView.findViewById(ResourceIds.filterStatusAny);

        statusOpen.setOnClickListener(view -> dispatchStatusClick(this, view));
        statusInReview.setOnClickListener(view -> dispatchStatusClick(this, view));
        statusUnresolved.setOnClickListener(view -> dispatchStatusClick(this, view));
        statusAny.setOnClickListener(view -> dispatchStatusClick(this, view));
    }

    /**
     * When isAttributeFilter is false, assigneeMyCompany is looked up but never touched: it gets
     * no listener, no visibility change, and updateDailyAssigneeSelection skips it, so that layout
     * need not contain the view.
     */
    private void bindAssigneeViews(boolean isCompanyFilter, boolean isAttributeFilter) {
        assigneeMe = filterView.findViewById(ResourceIds.filterAssigneeMe);
        assigneeMyCompany = filterView.findViewById(ResourceIds.filterAssigneeMyCompany);
        assigneeAny = filterView.findViewById(ResourceIds.filterAssigneeAny);

        assigneeMe.setOnClickListener(view -> dispatchAssigneeClick(this, view));
        if (isAttributeFilter)
            assigneeMyCompany.setOnClickListener(view -> dispatchAssigneeClick(this, view));
        assigneeAny.setOnClickListener(view -> dispatchAssigneeClick(this, view));

        // hide the 'my company' option unless company filtering is available
        if (isAttributeFilter && !isCompanyFilter)
            assigneeMyCompany.setVisibility(View.GONE);
    }

    private void bindDueDateViews() {
        dueOverdue = filterView.findViewById(ResourceIds.filterDueOverdue);
        dueNext7 = filterView.findViewById(ResourceIds.filterDueNext7);
        dueAllTime = filterView.findViewById(ResourceIds.filterDueAllTime);

        dueOverdue.setOnClickListener(view -> dispatchDueDateClick(this, view));
        dueNext7.setOnClickListener(view -> dispatchDueDateClick(this, view));
        dueAllTime.setOnClickListener(view -> dispatchDueDateClick(this, view));
    }

    private void bindCreatedDateViews() {
        createdToday = filterView.findViewById(ResourceIds.filterCreatedToday);
        createdLast7 = filterView.findViewById(ResourceIds.filterCreatedLast7);
        createdAllTime = filterView.findViewById(ResourceIds.filterCreatedAllTime);

        createdToday.setOnClickListener(view -> dispatchCreatedDateClick(this, view));
        createdLast7.setOnClickListener(view -> dispatchCreatedDateClick(this, view));
        createdAllTime.setOnClickListener(view -> dispatchCreatedDateClick(this, view));
    }

    /**
     * Quick-filter buttons are not looked up here, since they live inside the stub and exist only
     * once updateFilterState inflates it.
     */
    private void bindViews(View view) {
        toolbar = view.findViewById(ResourceIds.toolbar);
        recyclerView = view.findViewById(ResourceIds.filterList);
        applyButton = view.findViewById(ResourceIds.filterApplyButton);
        filterStub = view.findViewById(ResourceIds.filterQuickStub);
    }

    /**
     * Brackets one handler call between TraceSection begin and end, with end in a finally so it
     * runs even if the handler throws. The four dispatchers below follow the same shape.
     */
    private static void dispatchStatusClick(FilterFragment<?, ?> fragment, View view) {
        TraceSection.begin(view);
        try {
            fragment.applyStatusFilter(view);
        } finally {
            TraceSection.end();
        }
    }

    private static void dispatchAssigneeClick(FilterFragment<?, ?> fragment, View view) {
        TraceSection.begin(view);
        try {
            fragment.applyAssigneeFilter(view);
        } finally {
            TraceSection.end();
        }
    }

    private static void dispatchDueDateClick(FilterFragment<?, ?> fragment, View view) {
        TraceSection.begin(view);
        try {
            fragment.applyDueDateFilter(view);
        } finally {
            TraceSection.end();
        }
    }

    private static void dispatchCreatedDateClick(FilterFragment<?, ?> fragment, View view) {
        TraceSection.begin(view);
        try {
            fragment.applyCreatedDateFilter(view);
        } finally {
            TraceSection.end();
        }
    }

    private static void dispatchClearClick(FilterFragment<?, ?> fragment, View view) {
        TraceSection.begin(view);
        try {
            fragment.clearFilters(view);
        } finally {
            TraceSection.end();
        }
    }

    /**
     * Maps the tapped button's id to a created-date type, and an id matching none of the three is
     * ignored. The due-date and assignee methods below work the same way with their own ids and
     * presenter calls.
     */
    private void applyCreatedDateFilter(View view) {
        final int viewId = view.getId();
        if (viewId == ResourceIds.filterCreatedAllTime) {
            getPresenter().assignCreatedDate(FilterCreatedDateType.ALL_TIME);
        } else if (viewId == ResourceIds.filterCreatedLast7) {
            getPresenter().assignCreatedDate(FilterCreatedDateType.LAST7);
        } else if (viewId == ResourceIds.filterCreatedToday) {
            getPresenter().assignCreatedDate(FilterCreatedDateType.TODAY);
        }
    }

    private void applyDueDateFilter(View view) {
        final int viewId = view.getId();
        if (viewId == ResourceIds.filterDueOverdue) {
            getPresenter().assignDueDate(FilterDueDateType.OVERDUE);
        } else if (viewId == ResourceIds.filterDueNext7) {
            getPresenter().assignDueDate(FilterDueDateType.NEXT7);
        } else if (viewId == ResourceIds.filterDueAllTime) {
            getPresenter().assignDueDate(FilterDueDateType.ALL_TIME);
        }
    }

    private void applyAssigneeFilter(View view) {
        final int viewId = view.getId();
        if (viewId == ResourceIds.filterAssigneeMe) {
            getPresenter().assignAssignee(FilterQuickAssigneeType.ME);
        } else if (viewId == ResourceIds.filterAssigneeMyCompany) {
            getPresenter().assignAssignee(FilterQuickAssigneeType.MY_COMPANY);
        } else if (viewId == ResourceIds.filterAssigneeAny) {
            getPresenter().assignAssignee(FilterQuickAssigneeType.ANY);
        }
    }

    /**
     * Status taps go to emitSelectedItems with the matching StatusButton, rather than to an assign
     * method like the other groups.
     */
    private void applyStatusFilter(View view) {
        final int viewId = view.getId();
        if (viewId == ResourceIds.filterStatusOpen) {
            getPresenter().emitSelectedItems(FilterQuickStatusType.StatusButton.OPEN);
        } else if (viewId == ResourceIds.filterStatusInReview) {
            getPresenter().emitSelectedItems(FilterQuickStatusType.StatusButton.IN_REVIEW);
        } else if (viewId == ResourceIds.filterStatusUnresolved) {
            getPresenter().emitSelectedItems(FilterQuickStatusType.StatusButton.UNRESOLVED);
        } else if (viewId == ResourceIds.filterStatusAny) {
            getPresenter().emitSelectedItems(FilterQuickStatusType.StatusButton.ANY);
        }
    }

    /**
     * Reached from the apply button's click. It asks the presenter to reset the filters, and the
     * view argument is not read.
     */
    private void clearFilters(View view) {
        getPresenter().resetFilters();
    }

    /**
     * Marks exactly the button matching attributeType as selected and clears the other two, so the
     * group acts like radio buttons. Example: MY_COMPANY selects assigneeMyCompany and deselects
     * Me and Any. A null argument throws at equals.
     */
    private void updateAssigneeSelection(FilterQuickAssigneeType attributeType) {
        assigneeMe.setSelected(attributeType.equals(FilterQuickAssigneeType.ME));
        assigneeMyCompany.setSelected(attributeType.equals(FilterQuickAssigneeType.MY_COMPANY));
        assigneeAny.setSelected(attributeType.equals(FilterQuickAssigneeType.ANY));
    }

    /**
     * Sets only Me and Any, leaving assigneeMyCompany's selected state as it was.
     */
    private void updateDailyAssigneeSelection(FilterQuickAssigneeType attributeType) {
        assigneeMe.setSelected(attributeType.equals(FilterQuickAssigneeType.ME));
        assigneeAny.setSelected(attributeType.equals(FilterQuickAssigneeType.ANY));
    }

    /**
     * Same one-of-three selection, comparing entity.getEntity() with each created-date type.
     */
    private void updateCreatedDateSelection(CreatedDateFilterItem entity) {
        createdToday.setSelected(entity.getEntity().equals(FilterCreatedDateType.TODAY));
        createdLast7.setSelected(entity.getEntity().equals(FilterCreatedDateType.LAST7));
        createdAllTime.setSelected(entity.getEntity().equals(FilterCreatedDateType.ALL_TIME));
    }

    /**
     * Example: NEXT7 selects dueNext7 and clears dueOverdue and dueAllTime.
     */
    private void updateDueDateSelection(FilterDueDateItem entity) {
        dueOverdue.setSelected(entity.getEntity().equals(FilterDueDateType.OVERDUE));
        dueNext7.setSelected(entity.getEntity().equals(FilterDueDateType.NEXT7));
        dueAllTime.setSelected(entity.getEntity().equals(FilterDueDateType.ALL_TIME));
    }

    /**
     * Exactly one of the four status buttons ends up selected, the one equal to quickAction.
     */
    private void updateStatusSelection(FilterQuickStatusType.StatusButton quickAction) {
        statusOpen.setSelected(quickAction.equals(FilterQuickStatusType.StatusButton.OPEN));
        statusInReview.setSelected(quickAction.equals(FilterQuickStatusType.StatusButton.IN_REVIEW));
        statusUnresolved.setSelected(quickAction.equals(FilterQuickStatusType.StatusButton.UNRESOLVED));
        statusAny.setSelected(quickAction.equals(FilterQuickStatusType.StatusButton.ANY));
    }

    /**
     * Only stores the range on the adapter. The date row shows it when next bound, for instance
     * after the notifyDataSetChanged in updateFilterValue.
     */
    @Override
    public void showDateFilter(Pair<Date, Date> dateRange, String customDateText) {
        adapter.setDateFilter(dateRange, customDateText);
    }

    /**
     * Each show method checks for a child of the panel's class first, so a repeated request while
     * that panel is open does not add a second one.
     */
    @Override
    public void showDefaultFilter() {
        if (getChildFragment(SelranexPriorityFragment.class) == null) {
            showFragment(ResourceIds.filterContainer, new SelranexPriorityFragment());
        }
    }

    @Override
    public void updateFilterValue(FilterType type, String value) {
        adapter.setValueText(type, value);
        adapter.notifyDataSetChanged();
    }

    /**
     * The guard checks the class the list type reports, while the fragment actually added comes
     * from getStatusFragment.
     */
    @Override
    public void showFilterList(FilterListType filterListType) {
        if (getChildFragment(filterListType.getFilterListFragmentClass()) == null) {
            showFragment(ResourceIds.filterContainer, filterListType.getStatusFragment());
        }
    }

    @Override
    public void showTextFilter(String title) {
        if (getChildFragment(LbsSelectionFragment.class) == null) {
            showFragment(ResourceIds.filterContainer, LbsSelectionFragment.newInstance2(title));
        }
    }

    /**
     * Opens FilterDueDateFragment, built with the given string resource id.
     */
    @Override
    public void showNumberFilter(int stringResId) {
        if (getChildFragment(FilterDueDateFragment.class) == null) {
            showFragment(ResourceIds.filterContainer, FilterDueDateFragment.newInstance(stringResId));
        }
    }

    @Override
    public void setApplyEnabled(boolean isEnable) {
        applyButton.setEnabled(isEnable);
    }

    /**
     * dateEnable is true only for CREATED_ON_DATE_WITH_CALENDAR. Any other type opens the same
     * fragment with it false.
     */
    @Override
    public void showCalendarFilter(int resId, FilterType type) {
        if (getChildFragment(CreatedDateFilterFragment.class) == null) {
            boolean dateEnable = type == FilterType.CREATED_ON_DATE_WITH_CALENDAR;
            showFragment(ResourceIds.filterContainer, CreatedDateFilterFragment.newInstance(resId, dateEnable));
        }
    }

    /**
     * USER_ASSIGNEE limits the picker to the assignee tab, and any other type gets all tabs. The
     * guard is by class, so an open creator or owner picker, which is the same fragment class,
     * also blocks this one.
     */
    @Override
    public void showAssigneeFilter(FilterType type) {
        if (getChildFragment(AssigneePickerFragment.class) == null) {
            showFragment(
                    ResourceIds.filterContainer,
                    AssigneePickerFragment.newInstanceWithTabs(
                            AssigneePickerFragment.PickerTitle.FILTER_BY_ASSIGNEE,
                            type == FilterType.USER_ASSIGNEE ? AssigneePickerFragment.AssigneeTabs.ONLY_ASSIGNEE : AssigneePickerFragment.AssigneeTabs.ALL,
                            type)
            );
        }
    }

    @Override
    protected int getMenuResId() {
        return MenuIds.filterMenu;
    }

    /**
     * The child in filterContainer gets the press first. The presenter is asked only if the child
     * did not consume it, and the result says whether anyone handled the press.
     */
    @Override
    public boolean handleBackPress(boolean canBack) {
        boolean isProcessed = AppUtils2.notifyChildFragmentById(this, ResourceIds.filterContainer, canBack);
        return isProcessed || getPresenter().onBackPressed();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(ResourceIds2.filters);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Removes whatever panel is open, then runs setupToolbar again.
     */
    @Override
    public void clearFilterPanel() {
        removeFragmentById(ResourceIds.filterContainer);
        setupToolbar();
    }

    @Override
    public void showCustomFilter() {
        if (getChildFragment(SelranexSpecFragment.class) == null) {
            showFragment(ResourceIds.filterContainer, new SelranexSpecFragment());
        }
    }

    @Override
    public void showCreatorFilter(FilterType type) {
        if (getChildFragment(AssigneePickerFragment.class) == null) {
            showFragment(
                    ResourceIds.filterContainer,
                    AssigneePickerFragment.newInstanceWithTabs(
                            AssigneePickerFragment.PickerTitle.FILTER_BY_CREATOR,
                            AssigneePickerFragment.AssigneeTabs.ONLY_ASSIGNEE,
                            type));
        }
    }

    @Override
    public void showExtraFilter() {
        if (getChildFragment(ChecklistTemplatesFragment.class) == null) {
            showFragment(ResourceIds.filterContainer, new ChecklistTemplatesFragment());
        }
    }

    /**
     * The adapter and list are ready before attachView, so any call the presenter makes while
     * attaching finds adapter non-null. The adapter keeps the presenter returned by this
     * getPresenter call as its listener.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.filterLayout, container, false);
        bindViews(view);
        setupToolbar();
        setHasOptionsMenu(true);
        adapter = new FilterAdapter(getPresenter());
        recyclerView.setAdapter(adapter);
        ViewHelpers.setupDividerDecoration(recyclerView, true, 0, ResourceIds2.dividerSpacing);
        ViewHelpers.disableChangeAnimations(recyclerView);
        applyButton.setOnClickListener(clickedView -> dispatchClearClick(this, clickedView));
        getPresenter().attachView(this);
        return view;
    }

    /**
     * The presenter is detached before the view is torn down, so it stops calling into these
     * views.
     */
    @Override
    public void onDestroyView() {
        getPresenter().detachView();
        filterView = null;
        super.onDestroyView();
    }

    /**
     * The filter menu item asks the presenter to clearNotOpened and consumes the event. Other
     * items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.filterMenuItem) {
            getPresenter().clearNotOpened();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same picker class as the assignee and creator filters, titled for owner and limited to the
     * assignee tab.
     */
    @Override
    public void showOwnerFilter(FilterType filterType) {
        if (getChildFragment(AssigneePickerFragment.class) == null) {
            showFragment(
                    ResourceIds.filterContainer,
                    AssigneePickerFragment.newInstanceWithTabs(
                            AssigneePickerFragment.PickerTitle.FILTER_BY_OWNER,
                            AssigneePickerFragment.AssigneeTabs.ONLY_ASSIGNEE,
                            filterType));
        }
    }

    @Override
    public void showStringResourceFilter(@StringRes int title) {
        if (getChildFragment(CategoryFilterFragment.class) == null) {
            showFragment(ResourceIds.filterContainer, CategoryFilterFragment.newInstance(getString(title)));
        }
    }

    @Override
    public void showUserFilter() {
        if (getChildFragment(ChecklistSignaturesFragment.class) == null) {
            showFragment(ResourceIds.filterContainer, new ChecklistSignaturesFragment());
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    /**
     * Replaces the adapter's list and redraws every row.
     */
    @Override
    public void setFilterTypes(List<FilterType> filterTypes) {
        adapter.setFilterTypes(filterTypes);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the group for the given type is refreshed, so item arguments for other groups are not
     * read. Example: DUE_DATE reads only entityDue, while ASSIGNEE reads attributeType and, for
     * DAILY_LOGS, leaves the my-company button alone.
     */
    @Override
    public void updateFilterState(
            FilterListType listType,
            FilterType type,
            FilterQuickStatusType.StatusButton quickAction,
            FilterDueDateItem entityDue,
            CreatedDateFilterItem entityCreated,
            FilterQuickAssigneeType attributeType,
            boolean isSubmittingOrCompany) {
        // The strip is inflated on the first call only. Checklist types get the due-date and
        // assignee groups, FIELD_ISSUE gets status and assignee, and DAILY_LOGS gets created-date
        // and assignee without the my-company wiring. Any other list type inflates nothing and
        // leaves filterView null, so the next call tries again.
        if (filterView == null) {
            switch (listType) {
                case DOWNLOADED_CHECKLIST:
                case AVAILABLE_CHECKLIST:
                case CHECKLIST:
                    filterStub.setLayoutResource(LayoutIds.checklistFilterLayout);
                    filterView = filterStub.inflate();
                    bindDueDateViews();
                    // isSubmittingOrCompany decides whether the my-company button stays visible.
                    bindAssigneeViews(isSubmittingOrCompany, true);
                    break;
                case FIELD_ISSUE:
                    filterStub.setLayoutResource(LayoutIds.bribeRiaFilterLayout);
                    filterView = filterStub.inflate();
                    bindStatusViews();
                    bindAssigneeViews(isSubmittingOrCompany, true);
                    break;
                case DAILY_LOGS:
                    filterStub.setLayoutResource(LayoutIds.dailyLogFilterLayout);
                    filterView = filterStub.inflate();
                    bindCreatedDateViews();
                    bindAssigneeViews(isSubmittingOrCompany, false);
                    break;
            }
        }

        // Types with no quick-filter group fall to default and change nothing.
        switch (type) {
            case STATUS:
                updateStatusSelection(quickAction);
                break;

            case DUE_DATE:
                updateDueDateSelection(entityDue);
                break;

            case CREATED_ON_DATE_WITH_CALENDAR:
                updateCreatedDateSelection(entityCreated);
                break;

            case ASSIGNEE:
                // Daily logs don't select the 'my company' option
                if (listType.equals(FilterListType.DAILY_LOGS)) {
                    updateDailyAssigneeSelection(attributeType);
                } else {
                    updateAssigneeSelection(attributeType);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showSearchFilter(String query) {
        if (getChildFragment(SearchFilterFragment.class) == null) {
            showFragment(ResourceIds.filterContainer, SearchFilterFragment.newInstance(query));
        }
    }

    @Override
    public void showNameFilter(String title) {
        if (getChildFragment(BreadCrumbFragment.class) == null) {
            showFragment(ResourceIds.filterContainer, BreadCrumbFragment.newInstance(title));
        }
    }

    /**
     * Called anew throughout instead of being cached, while the adapter keeps the instance from
     * onCreateView, so subclasses should return the same presenter every time.
     */
    public abstract AbstractFilterPresenter<S, T> getPresenter();
}
