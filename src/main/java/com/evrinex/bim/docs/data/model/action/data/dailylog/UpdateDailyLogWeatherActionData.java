/*
 * Immutable action payload for patching a daily log's weather widget. The request object is stored
 * as its JSON string, so the payload holds only flat string values. create serializes the request
 * once, and requestData parses it back whenever it is asked for.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.request.PatchWeatherRequestData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

@AutoValue
public abstract class UpdateDailyLogWeatherActionData extends BaseUpdateDailyLogWidgetActionData {

  public abstract String requestDataJson();

  public PatchWeatherRequestData requestData() {
    // Nothing is cached here. Each call parses the stored JSON string again.
    return PatchWeatherRequestData.fromJson(requestDataJson());
  }

  public static UpdateDailyLogWeatherActionData create(
      String containerId, String dailyLogId,
      String widgetId, @NonNull PatchWeatherRequestData requestData) {
    return new AutoValue_UpdateDailyLogWeatherActionData(containerId, dailyLogId, widgetId,
        requestData.toJsonString());
  }

  public static TypeAdapter<UpdateDailyLogWeatherActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogWeatherActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    return AppUtils2.getAutoValueGson().toJson(this);
  }
}
