/*
 * Immutable value describing a request to sync one daily-log widget type for a container on a
 * given date, kept as action data and turned into JSON. The static factory builds the generated
 * value class. typeAdapter exposes the generated Gson adapter so that a Gson instance can read the
 * value back. toJsonString writes the value with the app-wide AutoValue Gson.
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
public abstract class SyncDailyLogWidgetActionData implements ActionData, Parcelable {

  @ColumnName("container_id")
  public abstract String containerId();

  public abstract String date();

  @ColumnName("widget_type")
  public abstract int widgetType();

  public static SyncDailyLogWidgetActionData create(String containerId, String date,
      int widgetType) {
    return new AutoValue_SyncDailyLogWidgetActionData(containerId, date, widgetType);
  }

  public static TypeAdapter<SyncDailyLogWidgetActionData> typeAdapter(Gson gson) {
    return new $AutoValue_SyncDailyLogWidgetActionData.GsonTypeAdapter(gson);
  }

  public DailyLogsWidgetType getWidgetType() {
    // The raw int is what gets stored and serialized. The enum is derived from it through the
    // view-type lookup on each call.
    return DailyLogsWidgetType.findByViewTypeValue(widgetType());
  }

  @Override
  public String toJsonString() {
    return AppUtils2.getAutoValueGson().toJson(this);
  }
}
