/*
 * Enumerates the created-date filter choices, each pairing a stable string id, a string resource
 * for its label and a span in days. findByString maps a stored id back to its constant by linear
 * search and returns null when no constant matches, a null id included.
 */
package com.evrinex.bim.docs.data.model.filter;

import androidx.annotation.StringRes;

import app.res.ResourceIds;

public enum FilterCreatedDateType {
    //numbers in days, -1 means whole time from creation till now
    ALL_TIME("all_time", ResourceIds.filter_all_time, -1),
    TODAY("today", ResourceIds.filter_today, 1),//one day
    LAST7("last7", ResourceIds.filter_last_7_days, 7),//one week
    LAST14("last14", ResourceIds.filter_last_14_days, 14),//two weeks
    LAST30("last30", ResourceIds.filter_last_30_days, 30), //one month
    /**
     * Its day span is 0, unlike every other constant here, so code that branches on getDays can
     * tell it apart.
     */
    SELECTDATERANGE("select_range", ResourceIds.filter_select_date_range, 0);

    private String mId;
    private @StringRes
    final int mValue;
    private int mDays;

    FilterCreatedDateType(String id, @StringRes int value, int days) {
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

    public static FilterCreatedDateType findByString(String id) {
        for (FilterCreatedDateType createdDateType : values()) {
            if (createdDateType.mId.equals(id)) {
                return createdDateType;
            }
        }
        return null;
    }
}
