/*
 * Enum of four issue statuses: DRAFT, OPEN, ANSWERED and CLOSED. Each holds a wire value, a color,
 * a label drawable, a title, a sort order from 0 to 3, a closed flag, an optional description and
 * an analytics resource. The two shorter constructors supply false and 0 and delegate to the
 * eight-argument one. findByValue converts a raw string to a constant with DRAFT as the
 * one-argument fallback, and the getters expose the fields through BaseIssueStatus.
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

public enum IssueStatus implements BaseIssueStatus {
    /**
     * DRAFT is the only constant with a description, so it passes isClosed false explicitly to
     * reach the eight-argument constructor.
     */
    DRAFT(
            "draft",
            R.color.issue_status_draft,
            R.drawable.ic_status_dot_grey,
            R.string.issue_filter_draft,
            0,
            false,
            R.string.issue_filter_draft_desc,
            R.string.analytics_issue_status_type_draft),

    OPEN(
            "open",
            R.color.issue_status_open,
            R.drawable.ic_label_outlined_blue,
            R.string.issue_filter_open,
            1,
            R.string.analytics_issue_status_type_open),

    ANSWERED(
            "answered",
            R.color.issue_status_answered,
            R.drawable.ic_status_dot_green,
            R.string.issue_filter_reviewed,
            2,
            R.string.analytics_issue_status_type_answered),

    /**
     * Only CLOSED reports isClosed true. It uses the boolean constructor, which sets
     * descriptionResId to 0.
     */
    CLOSED(
            "closed",
            R.color.issue_status_closed,
            R.drawable.ic_status_dot_blue,
            R.string.issue_filter_closed,
            3,
            true,
            R.string.analytics_issue_status_type_closed);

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
     * 0 for every constant except DRAFT.
     */
    @StringRes
    final int descriptionResId;

    /**
     * Supplies both defaults, isClosed false and description 0, in a single delegation.
     */
    IssueStatus(@NonNull final String value,
                @ColorRes final int colorResId,
                @DrawableRes final int labelDrawableResId,
                @StringRes final int titleResId,
                final int sortOrder,
                @StringRes final int analyticsResId) {
        this(value, colorResId, labelDrawableResId, titleResId, sortOrder, false, 0, analyticsResId);
    }

    IssueStatus(@NonNull final String value,
                @ColorRes final int colorResId,
                @DrawableRes final int labelDrawableResId,
                @StringRes final int titleResId,
                final int sortOrder,
                final boolean isClosed,
                @StringRes final int analyticsResId) {
        this(value, colorResId, labelDrawableResId, titleResId, sortOrder, isClosed, 0, analyticsResId);
    }

    IssueStatus(@NonNull final String value,
                @ColorRes final int colorResId,
                @DrawableRes final int labelDrawableResId,
                @StringRes final int titleResId,
                final int sortOrder,
                final boolean isClosed,
                @StringRes final int descriptionResId,
                @StringRes final int analyticsResId) {
        // All constructors end here, so this is the only place the fields are assigned.
        this.value = value;
        this.colorResId = colorResId;
        this.labelDrawableResId = labelDrawableResId;
        this.titleResId = titleResId;
        this.sortOrder = sortOrder;
        this.isClosed = isClosed;
        this.descriptionResId = descriptionResId;
        this.analyticsResId = analyticsResId;
    }

    /**
     * Never null, because DRAFT is the fallback. For example, "reopened" logs an error and yields
     * DRAFT.
     */
    @NonNull
    public static IssueStatus findByValue(@NonNull final String value) {
        return findByValue(value, DRAFT);
    }

    /**
     * Exact, case-sensitive scan of values(). Null or unknown input logs an error and returns the
     * given default, which may be null.
     */
    public static IssueStatus findByValue(@Nullable final String value,
                                          @Nullable final IssueStatus defaultIssueStatus) {
        for (IssueStatus type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }

        Logger.e("Couldn't find issue status: %s. Returning default issue status: %s", value,
                defaultIssueStatus != null ? defaultIssueStatus.name() : "null");
        return defaultIssueStatus;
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
        return descriptionResId;
    }

    @Override
    public String getFilterValue() {
        return getValue();
    }

    @Override
    public List<BaseIssueStatus> getInitialPermittedStatuses() {
        // Returns all four constants in declaration order as a fixed-size list.
        return Arrays.asList(values());
    }

    @Override
    @DrawableRes
    public int getLabelDrawableResId() {
        return labelDrawableResId;
    }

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
