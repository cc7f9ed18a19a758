/*
 * Wraps one weather widget entity as a list item, returns that entity unchanged and always reports
 * the WEATHER type.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;

/**
 * Represents data holder for weather widget type.
 */
public class WeatherWidgetItemData extends BaseWidgetItemData<WeatherWidgetEntity> {
    @NonNull
    private final WeatherWidgetEntity mEntity;

    /**
     * The entity is stored as given, with no copy and no runtime null check; the NonNull
     * annotation only drives static checks.
     */
    public WeatherWidgetItemData(@NonNull WeatherWidgetEntity entity) {
        mEntity = entity;
    }

    @NonNull
    @Override
    public WeatherWidgetEntity getWidgetEntity() {
        return mEntity;
    }

    @NonNull
    @Override
    public DailyLogsWidgetType getType() {
        return DailyLogsWidgetType.WEATHER;
    }
}
