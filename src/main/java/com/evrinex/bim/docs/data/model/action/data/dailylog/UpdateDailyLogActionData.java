/*
 * Immutable action payload carrying an update to a whole daily log, addressed by container id and
 * log id. The changes travel as a string that is already serialized, held in data. This class
 * never parses that string, and toJsonString embeds it as an ordinary JSON string field.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import app.util.AppUtils2;

@AutoValue
public abstract class UpdateDailyLogActionData implements ActionData, Parcelable {

  @ColumnName("container_id")
  public abstract String containerId();

  @ColumnName("daily_log_id")
  public abstract String dailyLogId();

  public abstract String data();

  public static UpdateDailyLogActionData create(String containerId, String dailyLogId,
      String data) {
    return new AutoValue_UpdateDailyLogActionData(containerId, dailyLogId, data);
  }

  public static TypeAdapter<UpdateDailyLogActionData> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    return AppUtils2.getAutoValueGson().toJson(this);
  }
}
