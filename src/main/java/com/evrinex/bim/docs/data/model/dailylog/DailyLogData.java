/*
 * Holds one daily log entity together with its list of widget items, and finds a widget by type.
 * getWidgetByType scans the items in list order and returns the first whose widget type equals the
 * request.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;

import java.util.List;

public class DailyLogData {

    @NonNull
    private final DailyLogEntity mDailyLog;

    @NonNull
    private final List<BaseWidgetItemData> mWidgets;

    public DailyLogData(@NonNull final DailyLogEntity dailyLog,
                        @NonNull final List<BaseWidgetItemData> widgets) {

        mDailyLog = dailyLog;
        mWidgets = widgets;
    }

    @NonNull
    public DailyLogEntity getDailyLog() {
        return mDailyLog;
    }

    public BaseDailyLogWidgetEntity getWidgetByType(final DailyLogsWidgetType widgetType) {

        for (BaseWidgetItemData widgetItemData : mWidgets) {
            final BaseDailyLogWidgetEntity widget = widgetItemData.getWidgetEntity();
            // Uses equals on the widget type, so with duplicate types the earliest item in the
            // list wins.
            if (widget.getWidgetType().equals(widgetType)) {
                return widget;
            }
        }
        // When no type matches, returns the first item's widget instead of null; an empty list
        // makes get(0) throw IndexOutOfBoundsException.
        return mWidgets.get(0).getWidgetEntity();
    }

    @NonNull
    public List<BaseWidgetItemData> getWidgets() {
        return mWidgets;
    }
}
