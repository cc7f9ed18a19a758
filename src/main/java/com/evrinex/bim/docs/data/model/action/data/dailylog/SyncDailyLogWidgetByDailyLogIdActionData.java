/*
 * Immutable action payload asking for one widget type of a specific daily log to be synced,
 * addressed by the log id rather than by a date. Values are built through create and written to
 * JSON by toJsonString with the app-wide AutoValue Gson. The generated adapter returned by
 * typeAdapter reads them back.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import app.util.AppUtils2;

@AutoValue
public abstract class SyncDailyLogWidgetByDailyLogIdActionData implements ActionData, Parcelable {

  @ColumnName("container_id")
  public abstract String containerId();

  @ColumnName("daily_log_id")
  public abstract String dailyLogId();

  @ColumnName("widget_type")
  public abstract int widgetType();

  public static SyncDailyLogWidgetByDailyLogIdActionData create(String containerId,
      String dailyLogId,
      int widgetType) {
    return new AutoValue_SyncDailyLogWidgetByDailyLogIdActionData(containerId, dailyLogId,
        widgetType);
  }

  public static TypeAdapter<SyncDailyLogWidgetByDailyLogIdActionData> typeAdapter(Gson gson) {
    return new $AutoValue_SyncDailyLogWidgetByDailyLogIdActionData.GsonTypeAdapter(gson);
  }

  public DailyLogsWidgetType getWidgetType() {
    // The widget type is kept as a plain int so it serializes as a number. This method converts it
    // to the enum again on every call.
    return DailyLogsWidgetType.findByViewTypeValue(widgetType());
  }

  @Override
  public String toJsonString() {
    return AppUtils2.getAutoValueGson().toJson(this);
  }
}
