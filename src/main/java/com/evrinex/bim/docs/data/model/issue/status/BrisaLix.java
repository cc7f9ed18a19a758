/*
 * Enum of seven statuses mapped to and from strings, with color, label drawable, title, sort
 * order, closed flag and analytics resources. The six-argument constructor defaults isClosed to
 * false and delegates to the seven-argument one, which assigns the fields. There is no description
 * field, so getDescriptionResId returns 0 for every constant. findByValue is the way in from raw
 * strings, and the getters serve BaseIssueStatus.
 */
package com.evrinex.bim.docs.data.model.issue.status;

import logging.Logger;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.Arrays;
import java.util.List;

import com.evrinex.bim360.docs.R;

public enum BrisaLix implements BaseIssueStatus {
    DRAFT(
            "draft",
            R.color.issue_status_draft,
            R.drawable.ic_status_dot_grey,
            R.string.issue_filter_draft,
            0,
            R.string.analytics_issue_status_type_draft
    ),

    OPEN(
            "open",
            R.color.issue_status_open,
            R.drawable.ic_label_outlined_blue,
            R.string.issue_filter_open,
            1,
            R.string.analytics_issue_status_type_open
    ),

    ANSWERED(
            "answered",
            R.color.issue_status_answered,
            R.drawable.ic_status_dot_green,
            R.string.issue_filter_reviewed,
            2,
            R.string.analytics_issue_status_type_answered
    ),

    SUBMITTED(
            "submitted",
            R.color.issue_status_submitted,
            R.drawable.ic_status_dot_yellow,
            R.string.issue_filter_submitted,
            3,
            R.string.analytics_issue_status_type_submitted
    ),

    REJECTED(
            "rejected",
            R.color.issue_status_rejected,
            R.drawable.ic_status_dot_orange,
            R.string.issue_filter_rejected,
            4,
            R.string.analytics_issue_status_type_rejected
    ),

    /**
     * CLOSED and VOID are the two constants built with isClosed true. The other five use the
     * six-argument constructor and get false.
     */
    CLOSED(
            "closed",
            R.color.issue_status_closed,
            R.drawable.ic_status_dot_blue,
            R.string.issue_filter_closed,
            5,
            true,
            R.string.analytics_issue_status_type_closed
    ),

    VOID(
            "void",
            R.color.issue_status_void,
            R.drawable.ic_status_dot_blue,
            R.string.issue_filter_void,
            6,
            true,
            R.string.analytics_issue_status_type_void
    );

    @ColorRes
    final int colorResId;
    @DrawableRes
    final int labelDrawableResId;
    final boolean isClosed;
    final String value;
    final int sortOrder;
    @StringRes
    final int titleResId;
    @StringRes
    final int analyticsResId;

    /**
     * Delegates with isClosed false.
     */
    BrisaLix(@NonNull final String value,
              @ColorRes final int colorResId,
              @DrawableRes final int labelDrawableResId,
              @StringRes final int titleResId,
              final int sortOrder,
              @StringRes final int analyticsResId) {
        this(value, colorResId, labelDrawableResId, titleResId, sortOrder, false, analyticsResId);
    }

    BrisaLix(@NonNull final String value,
              @ColorRes final int colorResId,
              @DrawableRes final int labelDrawableResId,
              @StringRes final int titleResId,
              final int sortOrder,
              final boolean isClosed,
              @StringRes final int analyticsResId) {
        // The only place the seven fields are assigned.
        this.value = value;
        this.colorResId = colorResId;
        this.labelDrawableResId = labelDrawableResId;
        this.titleResId = titleResId;
        this.sortOrder = sortOrder;
        this.isClosed = isClosed;
        this.analyticsResId = analyticsResId;
    }

    /**
     * Never null, because the fallback is DRAFT. An unmatched string is logged and yields DRAFT.
     */
    @NonNull
    public static BrisaLix findByValue(@NonNull final String value) {
        return findByValue(value, DRAFT);
    }

    /**
     * Exact, case-sensitive match. Null or unknown input logs an rfi-status error and returns
     * defaultBrisaLix, which may be null.
     */
    public static BrisaLix findByValue(@Nullable final String value,
                                        @Nullable final BrisaLix defaultBrisaLix) {
        for (BrisaLix type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }

        Logger.e("Couldn't find rfi status: %s. Returning default rfi status: %s", value,
                defaultBrisaLix != null ? defaultBrisaLix.name() : "null");
        return defaultBrisaLix;
    }

    @Override
    public int getAnalyticsResId() {
        return analyticsResId;
    }

    @Override
    public int getColor() {
        return colorResId;
    }

    @Override
    @StringRes
    public int getDescriptionResId() {
        // These statuses have no description resource, so 0 is returned whichever constant is
        // asked.
        return 0;
    }

    @Override
    public String getFilterValue() {
        // Reads the field directly and gives the same result as getValue().
        return value;
    }

    @Override
    public List<BaseIssueStatus> getInitialPermittedStatuses() {
        // Returns all seven constants in declaration order as a fixed-size list. Adding or
        // removing elements throws UnsupportedOperationException.
        return Arrays.asList(values());
    }

    @Override
    @DrawableRes
    public int getLabelDrawableResId() {
        return labelDrawableResId;
    }

    /**
     * Values run 0 through 6 with no gaps and follow declaration order, so sorting by this keeps
     * DRAFT first and VOID last.
     */
    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean isClosed() {
        return isClosed;
    }
}
