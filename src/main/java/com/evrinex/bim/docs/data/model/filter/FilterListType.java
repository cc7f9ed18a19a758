/*
 * Describes each filterable list: the key stored for it, the filters it offers, the statuses it
 * can be filtered by and the screens that edit its filters. getDefaultStatuses uses the per-list
 * flag to choose between every status and only those that are not closed.
 * isDefaultValuesAllPossible compares that choice with the full count. getStatusFragment and
 * getFilterListFragmentClass switch over the same constants and must stay in step, since one
 * builds the screen and the other names its class. getByValue turns a stored key back into a
 * constant.
 */
package com.evrinex.bim.docs.data.model.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.bim.docs.data.model.selranex.SelranexStatus;
import com.evrinex.rfi.model.RfiV2Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.checklist.status.ChecklistStatusFragment;
import app.dailylog.selection.DailyLogStatusMultiSelectionFragment;
import app.dailylog.selection.DailyLogsFilterSelectionFragment;
import app.di4.SelranexStatusFilterFragment;
import app.di4.SelranexStatusMultiSelectionFragment;
import app.issue.model.FilterStatus;
import app.issues.status.FilterIssueStatusFragment;
import app.issues.status2.IssueStatusFragment;
import app.issuestatus.IssueStatusActivity;
import app.rfi.status.BrisaLixActivity;
import app.rootcause.BribeRiaStatusFilterFragment;
import checklist.filter.ChecklistFilterFragment;
import checklist.filter.ChecklistFragment;
import checklist.filter.ChecklistTemplatesFilterFragment;
import checklist.filter.MileLioFragment;
import markup.status.MarkupStatusFragment;
import markup.status.MarkupStatusView;
import ui.presenter.fragment.PresenterFragment;

/**
 * The lists that can be filtered. Each names the filters it offers, its statuses and the ones
 * selected by default, and the screens that edit its filters. The value is what the filters table
 * stores in filter_list_type_id, so it must not change.
 */
public enum FilterListType {
    /**
     * The final true turns on getDefaultStatuses' filtering, so closed issue statuses start
     * unselected; FIELD_ISSUE and RFIV2 do the same.
     */
    ISSUE("issue",
            Arrays.asList(FilterType.STATUS, FilterType.ASSIGNEE, FilterType.DUE_DATE),
            Arrays.<FilterStatus>asList(IssueStatus.values()), true),
    FIELD_ISSUE("field_issue",
            Arrays.asList(FilterType.STATUS, FilterType.ASSIGNEE, FilterType.SUB_TYPE, FilterType.DUE_DATE,
                    FilterType.CREATED_ON_DATE, FilterType.ROOT_CAUSE, FilterType.LOCATION, FilterType.SUB_LOCATION,
                    FilterType.CREATED_BY, FilterType.OWNER),
            Arrays.<FilterStatus>asList(BribeRiaStatus.values()), true),
    RFIV2("rfi_v2",
            Arrays.asList(FilterType.STATUS, FilterType.ASSIGNEE, FilterType.DUE_DATE),
            Arrays.<FilterStatus>asList(RfiV2Status.values()), true),
    MARKUP("markup",
            Arrays.asList(FilterType.STATUS, FilterType.CREATED_BY),
            Arrays.<FilterStatus>asList(MarkupStatus.values()), false),
    CHECKLIST("checklist",
            Arrays.asList(FilterType.STATUS, FilterType.ASSIGNEE, FilterType.SCHEDULE_DATE, FilterType.TEMPLATE_NAME,
                    FilterType.LOCATION, FilterType.SUB_LOCATION, FilterType.SIGNATURES),
            Arrays.<FilterStatus>asList(ChecklistStatus.values()), false),
    /**
     * An empty status list gives getTotalStatuses 0 and an empty default selection, so 0 == 0
     * makes isDefaultValuesAllPossible true.
     */
    CHECKLIST_TEMPLATES("checklist_templates",
            Collections.singletonList(FilterType.TYPE),
            Collections.<FilterStatus>emptyList(), false),
    AVAILABLE_CHECKLIST("available_checklist",
            Collections.singletonList(FilterType.TYPE),
            Collections.<FilterStatus>emptyList(), false),
    DOWNLOADED_CHECKLIST("downloaded_checklist",
            Collections.singletonList(FilterType.TYPE),
            Collections.<FilterStatus>emptyList(), false),
    SELRANEX("selranex",
            Arrays.asList(FilterType.STATUS, FilterType.USER_ASSIGNEE, FilterType.SELRANEX_SPEC_SECTION,
                    FilterType.SELRANEX_PRIORITY, FilterType.DUE_DATE),
            Arrays.<FilterStatus>asList(SelranexStatus.values()), false),
    DAILY_LOGS("daily_logs",
            Arrays.asList(FilterType.STATUS, FilterType.CREATED_ON_DATE_WITH_CALENDAR, FilterType.UPDATED_ON_DATE,
                    FilterType.CREATED_BY),
            Arrays.<FilterStatus>asList(DailyLogStatus.values()), false);

    /**
     * Key matched by getByValue and written as the list's stored id.
     */
    private final String mValue;
    private final List<FilterType> mFilterList;
    /**
     * Kept as passed in; for lists without the open-only flag, getDefaultStatuses returns this
     * same list rather than a new one.
     */
    private final List<FilterStatus> mStatuses;
    /**
     * Whether closed statuses are left out of the default selection.
     */
    private final boolean mOpenStatusesByDefault;

    FilterListType(String value, List<FilterType> filterList, List<FilterStatus> statuses,
            boolean openStatusesByDefault) {
        mValue = value;
        // Wrapped so callers of getFilterList cannot change a constant's filters, which every user
        // of the enum shares.
        mFilterList = Collections.unmodifiableList(filterList);
        mStatuses = statuses;
        mOpenStatusesByDefault = openStatusesByDefault;
    }

    /**
     * An unknown or null value gives null.
     */
    @Nullable
    public static FilterListType getByValue(@Nullable String value) {
        // Linear scan over the ten constants. The first key that matches wins, so keys must stay
        // distinct.
        for (FilterListType type : values()) {
            // The call is made on the constant's own key, which is never null, so a null argument
            // simply fails every match instead of throwing.
            if (type.mValue.equals(value)) {
                return type;
            }
        }
        return null;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * The filters this list offers, in display order.
     */
    public List<FilterType> getFilterList() {
        return mFilterList;
    }

    /**
     * How many statuses the list can be filtered by.
     */
    public int getTotalStatuses() {
        return mStatuses.size();
    }

    /**
     * The statuses selected until the user changes them: every status, or for issues every status
     * that is not closed.
     */
    @NonNull
    public List<FilterStatus> getDefaultStatuses() {
        // Lists without the flag select every status they have.
        if (!mOpenStatusesByDefault) {
            return mStatuses;
        }
        // A new list on each call, so callers may change it without affecting the enum.
        List<FilterStatus> defaultStatuses = new ArrayList<>();
        for (FilterStatus status : mStatuses) {
            // Only BaseIssueStatus and RfiV2Status can report being closed; a status of any other
            // type counts as open and stays in the defaults.
            boolean closed = status instanceof BaseIssueStatus ? ((BaseIssueStatus) status).isClosed()
                    : status instanceof RfiV2Status && ((RfiV2Status) status).isClosed();
            if (!closed) {
                defaultStatuses.add(status);
            }
        }
        return defaultStatuses;
    }

    /**
     * Whether the default statuses are all the statuses there are.
     */
    public boolean isDefaultValuesAllPossible() {
        // Example: MARKUP returns its full status list as defaults, so both sides are equal and
        // the result is true; for ISSUE it is false whenever at least one status is closed.
        return getDefaultStatuses().size() == getTotalStatuses();
    }

    /**
     * Due and schedule dates are not limited by default.
     */
    public FilterDueDateType getDefaultFilterDueDateType() {
        // The same value for every list, whatever its filters.
        return FilterDueDateType.ALL_TIME;
    }

    /**
     * A new screen that lists this list's filters.
     */
    public Fragment getFilterListFragment() {
        // The default branch returns null if a constant has no case.
        switch (this) {
            case ISSUE:
                return new IssueStatusActivity();
            case FIELD_ISSUE:
                return new BribeRiaStatusFilterFragment();
            case RFIV2:
                return new PresenterFragment();
            case MARKUP:
                return new MarkupStatusView();
            case CHECKLIST:
                return new ChecklistFilterFragment();
            case CHECKLIST_TEMPLATES:
                return new ChecklistTemplatesFilterFragment();
            case AVAILABLE_CHECKLIST:
                return new ChecklistFragment();
            case DOWNLOADED_CHECKLIST:
                return new MileLioFragment();
            case SELRANEX:
                return new SelranexStatusFilterFragment();
            case DAILY_LOGS:
                return new DailyLogsFilterSelectionFragment();
            default:
                return null;
        }
    }

    /**
     * A new screen that selects this list's statuses; it is of the class
     * {@link #getFilterListFragmentClass()} gives.
     */
    public Fragment getStatusFragment() {
        // ISSUE has no case of its own and falls to the default branch, like any constant added
        // later without one.
        switch (this) {
            case RFIV2:
                return new BrisaLixActivity();
            case SELRANEX:
                return new SelranexStatusMultiSelectionFragment();
            case DAILY_LOGS:
                return new DailyLogStatusMultiSelectionFragment();
            case CHECKLIST:
            case CHECKLIST_TEMPLATES:
            case AVAILABLE_CHECKLIST:
            case DOWNLOADED_CHECKLIST:
                return new ChecklistStatusFragment();
            case MARKUP:
                return new MarkupStatusFragment();
            case FIELD_ISSUE:
                return new FilterIssueStatusFragment();
            default:
                return new IssueStatusFragment();
        }
    }

    /**
     * The class of the screen {@link #getStatusFragment()} gives.
     */
    public Class<? extends Fragment> getFilterListFragmentClass() {
        // Must mirror getStatusFragment case by case, including the default branch, so that the
        // class given here is that of the screen built there.
        switch (this) {
            case RFIV2:
                return BrisaLixActivity.class;
            case SELRANEX:
                return SelranexStatusMultiSelectionFragment.class;
            case DAILY_LOGS:
                return DailyLogStatusMultiSelectionFragment.class;
            case CHECKLIST:
            case CHECKLIST_TEMPLATES:
            case AVAILABLE_CHECKLIST:
            case DOWNLOADED_CHECKLIST:
                return ChecklistStatusFragment.class;
            case MARKUP:
                return MarkupStatusFragment.class;
            case FIELD_ISSUE:
                return FilterIssueStatusFragment.class;
            default:
                return IssueStatusFragment.class;
        }
    }
}
