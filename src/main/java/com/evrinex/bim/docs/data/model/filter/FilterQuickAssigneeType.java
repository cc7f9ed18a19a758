/*
 * Lists the quick assignee filter options, each pairing a string id with a string resource for its
 * label; findByString turns a stored id back into its constant.
 */
package com.evrinex.bim.docs.data.model.filter;

import androidx.annotation.StringRes;

import app.res.ResourceIds;

/**
 * The types of quick assignee filters.
 */
public enum FilterQuickAssigneeType {
    ME("me", ResourceIds.filterAssigneeMe),
    MY_COMPANY("myCompany", ResourceIds.filterAssigneeMyCompany),
    ANY("any", ResourceIds.filterAssigneeAny),
    NOT_APPLICABLE("notApplicable", ResourceIds.filterAssigneeNotApplicable);

    private final @StringRes int mValue;
    private String mId;

    FilterQuickAssigneeType(final String id, final @StringRes int value) {
        mId = id;
        mValue = value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose id equals the argument;
     * an unknown or null id yields null.
     */
    public static FilterQuickAssigneeType findByString(final String id) {
        final FilterQuickAssigneeType[] types = FilterQuickAssigneeType.values();
        for (final FilterQuickAssigneeType type : types) {
            if (type.id().equals(id)) {
                return type;
            }
        }

        return null;
    }

    public String id() {
        return mId;
    }

    public @StringRes int value() {
        return mValue;
    }

}
