/*
 * Defines the three markup states and ties each one to its server value and to the string,
 * drawable and color resources used to show it, act on it and report it in analytics. findByValue
 * turns a stored string back into a constant. The BaseStatus overrides expose the value, sort
 * order, title, analytics label and color to shared status code. Each field is final and set once
 * in the constructor, so a constant's data never changes.
 */
package com.evrinex.bim.docs.data.model.markup.spinner;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.base.BaseStatus;
import com.evrinex.bim360.docs.R;

/**
 * Status of a markup. mValue is the string the server and the markup table hold; mSortOrder runs
 * from 0 to 2 in declaration order.
 */
public enum MarkupStatus implements BaseStatus {
    /**
     * The arguments run in constructor order: value, title, details, action title, action label,
     * action description, dialog message, analytics label, icon, color, sort order.
     */
    PRIVATE("private",
            R.string.markup_status_private,
            R.string.markup_status_private_details,
            R.string.markup_status_private_action_title,
            R.string.markup_status_private_action,
            R.string.markup_status_private_action_description,
            R.string.markup_status_private_dialog_message,
            R.string.analytics_markup_status_private,
            R.drawable.ic_markup_status_private,
            R.color.markup_status_private,
            0),

    PUBLISHED("published",
            R.string.markup_status_published,
            R.string.markup_status_published_details,
            R.string.markup_status_published_action_title,
            R.string.markup_status_published_action,
            R.string.markup_status_published_action_description,
            R.string.markup_status_published_dialog_message,
            R.string.analytics_markup_status_published,
            R.drawable.ic_markup_status_published,
            R.color.markup_status_published,
            1),

    ARCHIVED("archived",
            R.string.markup_status_archived,
            R.string.markup_status_archived_details,
            R.string.markup_status_archived_action_title,
            R.string.markup_status_archived_action,
            R.string.markup_status_archived_action_description,
            R.string.markup_status_archived_dialog_message,
            R.string.analytics_markup_status_archived,
            R.drawable.ic_markup_status_archived,
            R.color.markup_status_archived,
            2);

    /**
     * Set once per constant and compared exactly in findByValue, so changing this string changes
     * which stored values resolve to this status.
     */
    private final String mValue;
    /**
     * This title resource is returned by both getTitleResId and getTextTitleResId.
     */
    @StringRes private final int mTextTitleResId;
    @StringRes private final int mTextDetailsResId;
    @StringRes private final int mTextActionTitleResId;
    @StringRes private final int mTextActionResId;
    @StringRes private final int mTextActionDescriptionResId;
    /**
     * Dialog message resource for this status, read through getTextDialogNotificationResId.
     */
    @StringRes private final int mTextDialogNotificationResId;
    @StringRes private final int mAnalyticsResId;
    @DrawableRes private final int mDrawableResId;
    @ColorRes private final int mColorResId;
    /**
     * The sort order is kept separate from ordinal(), so reordering the constants does not change
     * sorting unless these numbers are changed too.
     */
    private final int mSortOrder;

    MarkupStatus(final String value,
                 @StringRes final int textTitleResId,
                 @StringRes final int textDetailsResId,
                 @StringRes final int textActionTitleResId,
                 @StringRes final int textActionResId,
                 @StringRes final int textActionDescriptionResId,
                 @StringRes final int textDialogNotificationResId,
                 @StringRes final int analyticsResId,
                 @DrawableRes final int drawableResId,
                 @ColorRes final int colorResId,
                 final int sortOrder) {
        mValue = value;
        mTextTitleResId = textTitleResId;
        mTextDetailsResId = textDetailsResId;
        mTextActionTitleResId = textActionTitleResId;
        mTextActionResId = textActionResId;
        mTextActionDescriptionResId = textActionDescriptionResId;
        mTextDialogNotificationResId = textDialogNotificationResId;
        mAnalyticsResId = analyticsResId;
        mDrawableResId = drawableResId;
        mColorResId = colorResId;
        mSortOrder = sortOrder;
    }

    /**
     * Matching is exact and case-sensitive. An unknown or null value is logged and gives null.
     */
    @Nullable
    public static MarkupStatus findByValue(@Nullable String value) {
        // A linear scan over the three constants. Calling equals on mValue, never on the argument,
        // means a null argument does not throw; it simply matches nothing and falls through. For
        // example, "Published" with a capital P matches no constant and returns null.
        for (MarkupStatus status : values()) {
            if (status.mValue.equals(value)) {
                return status;
            }
        }
        timber.log.Timber.e("Unsupported MarkupStatus value: %s", value);
        return null;
    }

    public String getValue() {
        return mValue;
    }

    @NonNull
    @Override
    public String getFilterValue() {
        // The filter value and the stored value are the same string, for example "archived" for
        // ARCHIVED.
        return mValue;
    }

    @Override
    public int getSortOrder() {
        // The number is returned as is, so sorting by it gives PRIVATE, PUBLISHED, ARCHIVED.
        // Sorting alphabetically by value would give archived, private, published instead.
        return mSortOrder;
    }

    @Override
    public int getTitleResId() {
        return mTextTitleResId;
    }

    @Override
    public int getAnalyticsResId() {
        return mAnalyticsResId;
    }

    @Override
    public int getColor() {
        // Despite its name, this returns a color resource id, not a resolved color. It must be
        // resolved through resources before it is drawn.
        return mColorResId;
    }

    @StringRes
    public int getTextTitleResId() {
        // Returns the same value as getTitleResId, but this getter carries the @StringRes
        // annotation so lint can check its callers.
        return mTextTitleResId;
    }

    @StringRes
    public int getTextDetailsResId() {
        return mTextDetailsResId;
    }

    @StringRes
    public int getTextActionTitleResId() {
        return mTextActionTitleResId;
    }

    /**
     * Label of the button that moves a markup to this status.
     */
    @StringRes
    public int getTextActionResId() {
        return mTextActionResId;
    }

    @StringRes
    public int getTextActionDescriptionResId() {
        return mTextActionDescriptionResId;
    }

    @StringRes
    public int getTextDialogNotificationResId() {
        return mTextDialogNotificationResId;
    }

    @DrawableRes
    public int getDrawableResId() {
        // Icon resource for the status, used alongside the color from getColor.
        return mDrawableResId;
    }
}
