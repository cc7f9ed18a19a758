/*
 * Immutable action payload for a daily log's weather widget that carries a date string and a
 * location string alongside the container, log and widget ids. Both strings are stored exactly as
 * given, with no parsing or validation.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

@AutoValue
public abstract class UpdateDailyLogWeatherFromProviderActionData
    extends BaseUpdateDailyLogWidgetActionData {

  public abstract String date();

  public abstract String location();

  public static UpdateDailyLogWeatherFromProviderActionData create(String containerId,
      String dailyLogId, String widgetId, String date, String location) {
    // The arguments follow the generated constructor order: the three ids, then date, then
    // location.
    return new AutoValue_UpdateDailyLogWeatherFromProviderActionData(containerId, dailyLogId,
        widgetId, date, location);
  }

  public static TypeAdapter<UpdateDailyLogWeatherFromProviderActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogWeatherFromProviderActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    return AppUtils2.getAutoValueGson().toJson(this);
  }
}
