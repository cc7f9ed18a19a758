/*
 * Enumerates the filter kinds, each holding a string value, a display label resource, an optional
 * title resource and an analytics parameter resource. getByValue maps a stored value back to a
 * constant, and the instance getters expose those resources, with displayText resolving its label
 * through the caller's Resources.
 */
package com.evrinex.bim.docs.data.model.filter;

import timber.log.Timber;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import app.res.ResourceIds;

public enum FilterType {
    STATUS("status", ResourceIds.filterStatus, ResourceIds.analyticsFilterStatus),
    ASSIGNEE("assignee", ResourceIds.filterAssignee, ResourceIds.analyticsFilterAssignee),
    /**
     * USER_ASSIGNEE reuses the value "assignee", so getByValue("assignee") always returns
     * ASSIGNEE, which is declared first.
     */
    USER_ASSIGNEE("assignee", ResourceIds.filterAssignee, ResourceIds.analyticsFilterAssignee),
    SELRANEX_SPEC_SECTION("selranex_spec_section", ResourceIds.filterSelranexSpecSection, ResourceIds.analyticsFilterSelranexSpecSection),
    SELRANEX_PRIORITY("selranex_priority", ResourceIds.filterSelranexPriority, ResourceIds.analyticsFilterSelranexPriority),
    TYPE("type", ResourceIds.filterType, ResourceIds.analyticsFilterType),
    SUB_TYPE("sub_type", ResourceIds.filterType, ResourceIds.analyticsFilterType),
    DUE_DATE("due_date", ResourceIds.filterDueDate, ResourceIds.filterDueDateTitle, ResourceIds.analyticsFilterDueDate),
    /**
     * SCHEDULE_DATE shares "due_date" with DUE_DATE, so getByValue resolves that value to
     * DUE_DATE; only the title and label resources differ.
     */
    SCHEDULE_DATE("due_date", ResourceIds.filterScheduleDate, ResourceIds.filterScheduleDateTitle, ResourceIds.analyticsFilterScheduleDate),
    CREATED_ON_DATE("created_date", ResourceIds.filterCreatedOnDate, ResourceIds.filterCreatedOnDateTitle, ResourceIds.analyticsFilterCreatedOnDate),
    CREATED_ON_DATE_WITH_CALENDAR("created_date_with_calendar", ResourceIds.filterCreatedOnDate, ResourceIds.filterCreatedOnDateWithCalendarTitle, ResourceIds.analyticsFilterCreatedOnDate),
    UPDATED_ON_DATE("updated_date", ResourceIds.filterUpdatedOnDate, ResourceIds.filterUpdatedOnDateTitle, ResourceIds.analyticsFilterUpdatedOnDate),
    ROOT_CAUSE("root_cause", ResourceIds.filterRootCause, ResourceIds.analyticsFilterRootCause),
    LOCATION("location", ResourceIds.filterLocation, ResourceIds.analyticsFilterLocation),
    SUB_LOCATION("sub_location", ResourceIds.filterLocation, ResourceIds.analyticsFilterLocation),
    TEMPLATE_NAME("template_name", ResourceIds.filterTemplateName, ResourceIds.analyticsFilterTemplateName),
    SIGNATURES("signatures", ResourceIds.filterSignatures, ResourceIds.analyticsFilterSignatures),
    CREATED_BY("created_by", ResourceIds.filterCreatedBy, ResourceIds.analyticsFilterCreatedBy),
    OWNER("owner", ResourceIds.filterOwner, ResourceIds.analyticsFilterOwner);

    private final String mValue;
    private final @StringRes int mDisplayText;
    private int mTitleRes;
    private @StringRes int mAnalyticsParam;

    /**
     * Constants built through this constructor get 0 as their title resource, so getTitle returns
     * 0 for every kind except the five date filters.
     */
    FilterType(final String value, final @StringRes int displayText, final @StringRes int analyticsRes) {
        this(value, displayText, 0, analyticsRes);
    }

    FilterType(final String value,
            final @StringRes int displayText, final @StringRes int titleRes, final @StringRes int analyticsRes) {
        mValue = value;
        mDisplayText = displayText;
        mTitleRes = titleRes;
        mAnalyticsParam = analyticsRes;
    }

    /**
     * A linear scan where the first constant with an equal value wins; an unmatched or null value
     * is logged as an error and falls back to STATUS rather than null, so for example "unknown"
     * yields STATUS.
     */
    public static FilterType getByValue(final String value) {
        for (final FilterType item : values()) {
            if (item.mValue.equals(value)) {
                return item;
            }
        }

        Timber.e("FilterType.getByValue: Unable to find matching type for value '%s', returning default type.", value);
        return STATUS;
    }

    public String displayText(final Resources resources) {
        return resources.getString(mDisplayText);
    }

    public @StringRes int getAnalyticsParam() {
        return mAnalyticsParam;
    }

    /**
     * Zero when the constant was built without a title resource, and 0 is not a valid string
     * resource, so check for it before resolving.
     */
    public @StringRes int getTitle() {
        return mTitleRes;
    }

    public String getValue() {
        return mValue;
    }
}
