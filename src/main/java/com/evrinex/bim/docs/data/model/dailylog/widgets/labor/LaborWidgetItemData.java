/*
 * Holds what is needed to show one labor widget: the widget entity, its list of item entities, and
 * three totals for companies, workers and hours. The constructor stores the totals as given and
 * does not compute them from the items, so callers must keep them consistent with the list.
 * getType always reports LABOR.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;

import java.util.List;

public class LaborWidgetItemData extends BaseWidgetItemData<LaborWidgetEntity> {

    @NonNull
    private final LaborWidgetEntity mEntity;

    @NonNull
    private final List<LaborWidgetItemEntity> mItems;

    private final int mCompaniesCount;
    private final int mWorkersCount;
    private final int mHoursCount;

    public LaborWidgetItemData(
            @NonNull final LaborWidgetEntity entity,
            final int companiesCount,
            final int workersCount,
            final int hoursCount,
            @NonNull final List<LaborWidgetItemEntity> items) {
        mEntity = entity;
        mCompaniesCount = companiesCount;
        mWorkersCount = workersCount;
        mHoursCount = hoursCount;
        // The list reference is stored as given rather than copied, so later changes the caller
        // makes to it show through getItems.
        mItems = items;
    }

    @NonNull
    public List<LaborWidgetItemEntity> getItems() {
        return mItems;
    }

    @Override
    @NonNull
    public LaborWidgetEntity getWidgetEntity() {
        return mEntity;
    }

    @Override
    @NonNull
    public DailyLogsWidgetType getType() {
        return DailyLogsWidgetType.LABOR;
    }

    public int getCompaniesCount() {
        return mCompaniesCount;
    }

    public int getWorkersCount() {
        return mWorkersCount;
    }

    public int getHoursCount() {
        return mHoursCount;
    }
}
