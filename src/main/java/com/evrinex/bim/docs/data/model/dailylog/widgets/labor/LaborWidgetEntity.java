/*
 * Labor widget of a daily log, stored in the daily_log_labor table and tagged with
 * DailyLogsWidgetType.LABOR. It narrows the base entity's attrs to LaborWidgetAttributes. It
 * offers several ways to build one: builder, toBuilder on an existing instance, the create factory
 * from explicit values, and rows read from a Cursor. typeAdapter covers conversion to and from
 * JSON.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LaborWidgetEntity extends BaseDailyLogWidgetEntity {

    /**
     * The narrower return type lets callers get LaborWidgetAttributes without a cast, and
     * SerializedName maps the value to the "attributes" key in JSON.
     */
    @Override
    @SerializedName("attributes")
    public abstract LaborWidgetAttributes attrs();

    @Override
    public DailyLogsWidgetType getWidgetType() {
        return DailyLogsWidgetType.LABOR;
    }

    public static Builder builder() {
        return new $$$$AutoValue_LaborWidgetEntity.Builder();
    }

    public abstract Builder toBuilder();

    /**
     * syncStatus is stored as the string from getValue, so passing a null syncStatus throws
     * NullPointerException here. The argument order also differs from the constructor, which takes
     * attributes last.
     */
    public static LaborWidgetEntity create(
            final String id,
            final String containerId,
            final String dailyLogId,
            final LaborWidgetAttributes attributes,
            final SyncStatus syncStatus,
            final Integer syncCounter) {
        return new AutoValue_LaborWidgetEntity(
                id,
                containerId,
                dailyLogId,
                syncStatus.getValue(),
                syncCounter,
                attributes);
    }

    public static TypeAdapter<LaborWidgetEntity> typeAdapter(final Gson gson) {
        return new $AutoValue_LaborWidgetEntity.GsonTypeAdapter(gson);
    }

    public static LaborWidgetEntity create(final Cursor cursor) {
        return $$$AutoValue_LaborWidgetEntity.createFromCursor(cursor);
    }

    @Override
    public String tableName() {
        return "daily_log_labor";
    }

    @AutoValue.Builder
    public abstract static class Builder extends BaseBuilder<Builder, LaborWidgetAttributes> {

        @Override
        public abstract Builder setAttrs(LaborWidgetAttributes value);

        @Override
        public abstract LaborWidgetEntity build();

    }
}
