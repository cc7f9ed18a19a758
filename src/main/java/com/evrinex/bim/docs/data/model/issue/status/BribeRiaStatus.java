/*
 * Enum of nine issue statuses, each carrying a wire value, a color, a label drawable, a title, a
 * sort order, a closed flag, an optional description and an analytics string. Four constructors
 * fill in defaults, and each one ends in the eight-argument constructor, so every field is set in
 * a single place. findByValue maps a raw string back to a constant by scanning values(). The
 * getters expose the stored fields through BaseIssueStatus.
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

public enum BribeRiaStatus implements BaseIssueStatus {
    /**
     * DRAFT passes an int in the sixth slot, so overload resolution picks the description
     * constructor, and isClosed becomes false.
     */
    DRAFT(
            "draft",
            R.color.issue_status_draft,
            R.drawable.ic_status_dot_grey,
            R.string.issue_filter_draft,
            0,
            R.string.issue_filter_draft_desc,
            R.string.analytics_issue_status_type_draft),

    /**
     * OPEN gives neither a description nor a closed flag. The six-argument constructor passes
     * isClosed false to the boolean constructor, which then sets descriptionResId to 0.
     */
    OPEN(
            "open",
            R.color.issue_status_open,
            R.drawable.ic_label_outlined_blue,
            R.string.issue_filter_open,
            10,
            R.string.analytics_issue_status_type_open),

    ANSWERED(
            "answered",
            R.color.issue_status_answered,
            R.drawable.ic_status_dot_green,
            R.string.issue_filter_reviewed,
            20,
            R.string.analytics_issue_status_type_answered),

    /**
     * Sort orders step by ten except here at 25, which places WORK_COMPLETED between ANSWERED (20)
     * and READY_TO_INSPECT (30) when sorted ascending by getSortOrder.
     */
    WORK_COMPLETED(
            "work_completed",
            R.color.issue_status_work_completed,
            R.drawable.ic_status_dot_green,
            R.string.issue_filter_work_completed,
            25,
            R.string.issue_filter_work_completed_desc,
            R.string.analytics_issue_status_type_work_completed),

    READY_TO_INSPECT(
            "ready_to_inspect",
            R.color.issue_status_ready_to_inspect,
            R.drawable.ic_status_dot_yellow,
            R.string.issue_filter_ready_to_inspect,
            30,
            R.string.issue_filter_ready_to_inspect_desc,
            R.string.analytics_issue_status_type_ready_to_inspect),

    NOT_APPROVED(
            "not_approved",
            R.color.issue_status_not_approved,
            R.drawable.ic_status_dot_orange,
            R.string.issue_filter_not_approved,
            40,
            R.string.analytics_issue_status_type_not_approved),

    IN_DISPUTE(
            "in_dispute",
            R.color.issue_status_in_dispute,
            R.drawable.ic_status_dot_orange,
            R.string.issue_filter_in_dispute,
            50,
            R.string.analytics_issue_status_type_in_dispute),

    /**
     * CLOSED is the only constant here with isClosed true. It also supplies a description, so it
     * goes straight to the eight-argument constructor.
     */
    CLOSED(
            "closed",
            R.color.issue_status_closed,
            R.drawable.ic_status_dot_blue,
            R.string.issue_filter_closed,
            60,
            true,
            R.string.issue_filter_closed_desc,
            R.string.analytics_issue_status_type_closed),

    /**
     * VOID passes an explicit false, which selects the boolean constructor and leaves
     * descriptionResId at 0. As a result, isClosed() reports false for VOID.
     */
    VOID(
            "void",
            R.color.issue_status_void,
            R.drawable.ic_status_dot_blue,
            R.string.issue_filter_void,
            70,
            false,
            R.string.analytics_issue_status_type_void);

    /**
     * These resource ids are fixed per constant. descriptionResId holds 0 for constants built
     * without a description.
     */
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
    @StringRes
    final int descriptionResId;

    /**
     * Six-argument form. It delegates with isClosed false, and that constructor in turn passes no
     * description.
     */
    BribeRiaStatus(@NonNull final String value,
                     @ColorRes final int colorResId,
                     @DrawableRes final int labelDrawableResId,
                     @StringRes final int titleResId,
                     final int sortOrder,
                     @StringRes final int analyticsResId) {
        this(value, colorResId, labelDrawableResId, titleResId, sortOrder, false, analyticsResId);
    }

    /**
     * Seven-argument form whose sixth parameter is an int description. The int versus boolean type
     * of that sixth parameter is what separates it from the next constructor.
     */
    BribeRiaStatus(@NonNull final String value,
                     @ColorRes final int colorResId,
                     @DrawableRes final int labelDrawableResId,
                     @StringRes final int titleResId,
                     final int sortOrder,
                     @StringRes final int descriptionResId,
                     @StringRes final int analyticsResId) {
        this(value, colorResId, labelDrawableResId, titleResId, sortOrder, false, descriptionResId, analyticsResId);
    }

    /**
     * Seven-argument form with a closed flag. It passes 0 as descriptionResId.
     */
    BribeRiaStatus(@NonNull final String value,
                     @ColorRes final int colorResId,
                     @DrawableRes final int labelDrawableResId,
                     @StringRes final int titleResId,
                     final int sortOrder,
                     final boolean isClosed,
                     @StringRes final int analyticsResId) {
        this(value, colorResId, labelDrawableResId, titleResId, sortOrder, isClosed, 0, analyticsResId);
    }

    BribeRiaStatus(@NonNull final String value,
                     @ColorRes final int colorResId,
                     @DrawableRes final int labelDrawableResId,
                     @StringRes final int titleResId,
                     final int sortOrder,
                     final boolean isClosed,
                     @StringRes final int descriptionResId,
                     @StringRes final int analyticsResId) {
        // Every other constructor ends here, so this is the only place the eight fields are
        // assigned.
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
     * Never returns null, because the fallback is DRAFT. An unknown string is logged and yields
     * DRAFT.
     */
    @NonNull
    public static BribeRiaStatus findByValue(@NonNull final String value) {
        return findByValue(value, DRAFT);
    }

    /**
     * Linear scan in declaration order. Matching is exact and case-sensitive through
     * String.equals, so "Closed" finds nothing. A null value never matches because equals(null) is
     * false. In that case the given default is returned, and it may itself be null.
     */
    public static BribeRiaStatus findByValue(@Nullable final String value,
                                               @Nullable final BribeRiaStatus defaultIssueStatus) {
        for (BribeRiaStatus type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }

        // Reached only when no constant matched. It logs the input and the fallback's name,
        // printing "null" when no default was given.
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
        // Filtering uses the same string as the wire value.
        return getValue();
    }

    @Override
    public List<BaseIssueStatus> getInitialPermittedStatuses() {
        // Returns every constant in declaration order, DRAFT through VOID, as a fixed-size list
        // backed by a fresh values() array. Adding or removing elements throws
        // UnsupportedOperationException.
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
