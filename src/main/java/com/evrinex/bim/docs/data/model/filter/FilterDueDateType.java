/*
 * Enumerates the due-date filter choices, each with a string id, a label resource and a day span,
 * where -1 covers all time. findByString finds a constant by id with a linear scan and returns
 * null for an unknown or null id.
 */
package com.evrinex.bim.docs.data.model.filter;

import androidx.annotation.StringRes;

import app.res.ResourceIds;

public enum FilterDueDateType {
    //numbers in days, -1 means all time
    ALL_TIME("all_time", ResourceIds.filter_all_time, -1),
    /**
     * OVERDUE is the only constant here with a span of 0.
     */
    OVERDUE("overdue", ResourceIds.filter_overdue, 0),
    NEXT7("next7", ResourceIds.filter_next_7_days, 7),//one week
    NEXT14("next14", ResourceIds.filter_next_14_days, 14),//two weeks
    NEXT30("next30", ResourceIds.filter_next_30_days, 30); //one month

    private String mId;
    private @StringRes
    final int mValue;
    private int mDays;

    FilterDueDateType(String id, @StringRes int value, int days) {
        mId = id;
        mValue = value;
        mDays = days;
    }

    public String id() {
        return mId;
    }

    public @StringRes
    int value() {
        return mValue;
    }

    public int getDays() {
        return mDays;
    }

    public static FilterDueDateType findByString(String id) {
        for (FilterDueDateType dueDateType : values()) {
            if (dueDateType.mId.equals(id)) {
                return dueDateType;
            }
        }
        return null;
    }
}
