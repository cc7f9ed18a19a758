/*
 * Maps a daily log weather widget onto the daily_log_weather table, pairing the common widget
 * columns from the base entity with WeatherWidgetAttributes stored under the attributes column.
 * Rows become entities through create(Cursor), JSON through the Gson type adapter, and new records
 * through create or the builder, whose setAttrs is narrowed to weather attributes. getWidgetType
 * reports WEATHER so code that handles mixed widget lists can tell this entity apart.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Represents entity and mapping for daily logs widget of "weather" type.
 */
public abstract class WeatherWidgetEntity extends BaseDailyLogWidgetEntity {

    @Override
    @ColumnName("attributes")
    public abstract WeatherWidgetAttributes attrs();

    public abstract Builder toBuilder();


    public static Builder builder() {
        return new $$$$AutoValue_WeatherWidgetEntity.Builder();
    }

    /**
     * The status enum is reduced to its getValue result and index is moved ahead of the
     * attributes, so the argument order differs from the constructor's; a null status throws
     * NullPointerException here.
     */
    public static WeatherWidgetEntity create(String id,
                                             String dailyLogId,
                                             String userId,
                                             WeatherWidgetAttributes widgetAttributes,
                                             SyncStatus status,
                                             Integer index) {
        return new AutoValue_WeatherWidgetEntity(id,
                dailyLogId,
                userId,
                status.getValue(),
                index,
                widgetAttributes);
    }

    public static TypeAdapter<WeatherWidgetEntity> typeAdapter(Gson gson) {
        return new $AutoValue_WeatherWidgetEntity.GsonTypeAdapter(gson);
    }

    @Override
    public String tableName() {
        return "daily_log_weather";
    }

    @Override
    public DailyLogsWidgetType getWidgetType() {
        return DailyLogsWidgetType.WEATHER;
    }

    /**
     * Reads WeatherWidgetEntity from the current cursor row.
     */
    public static WeatherWidgetEntity create(Cursor c) {
        return $$$AutoValue_WeatherWidgetEntity.createFromCursor(c);
    }


    /**
     * Binds the base builder's type parameters to this builder and to weather attributes, so build
     * returns a WeatherWidgetEntity and setAttrs accepts only weather attributes.
     */
    public static abstract class Builder
            extends BaseBuilder<Builder, WeatherWidgetAttributes> {
        @Override
        public abstract WeatherWidgetEntity build();

        @Override
        public abstract Builder setAttrs(WeatherWidgetAttributes attrs);
    }
}
