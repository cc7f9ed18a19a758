/*
 * List entries for showing daily logs grouped under date headers: each item holds either a log or
 * a date separator string, the other field being null. compareTo orders items first by type and,
 * within the same type, by separator date text or by the log's own date-then-id order.
 */
package com.evrinex.bim.docs.data.model.dailylog.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;

public class DailyLogListItem implements Comparable<DailyLogListItem> {

    public enum DailyLogListItemType {
        DAILY_LOG_ENTITY,
        SEPARATOR,
    }

    @Nullable
    private final DailyLogEntity mDailyLog;

    @Nullable
    private final String mDate;

    private final DailyLogListItem.DailyLogListItemType mType;

    public DailyLogListItem(@NonNull final DailyLogEntity dailyLog,
                            final DailyLogListItem.DailyLogListItemType type) {
        mDailyLog = dailyLog;
        mDate = null;
        mType = type;
    }

    public DailyLogListItem(@NonNull final String date, final DailyLogListItem.DailyLogListItemType type) {
        mDate = date;
        mDailyLog = null;
        mType = type;
    }

    public DailyLogEntity getDailyLog() {
        return mDailyLog;
    }

    public String getDate() {
        return mDate;
    }

    public DailyLogListItem.DailyLogListItemType getType() {
        return mType;
    }

    private int compareSectionDate(final String date) {
        // An item without a date sorts before the other, returning -1.
        if (mDate == null) {
            return -1;
        }
        return mDate.compareTo(date);
    }


    private int compareDailyLogEntity(final DailyLogEntity dailyLog) {
        // An item without a log sorts before the other, returning -1.
        if (mDailyLog == null) {
            return -1;
        }
        return mDailyLog.compareTo(dailyLog);

    }

    @Override
    public int compareTo(DailyLogListItem another) {
        // Compares in reverse enum order; for this = SEPARATOR and another = DAILY_LOG_ENTITY,
        // ordinal 0 minus 1 gives -1, so every separator sorts before every log item.
        int result = another.getType().compareTo(mType);
        if (result == 0) {
            // The types are equal here, so branching on another's type also covers this item; the
            // default branch matches no current constant.
            switch (another.getType()) {
                case SEPARATOR:
                    result = compareSectionDate(another.getDate());
                    break;
                case DAILY_LOG_ENTITY:
                    result = compareDailyLogEntity(another.getDailyLog());
                    break;
                default:
                    result = -1;
                    break;
            }
        }
        return result;
    }
}
