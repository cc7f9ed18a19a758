/*
 * Immutable action payload requesting a sync of a container's daily logs for one date. It carries
 * a flag saying whether widgets are included. The payload is built by create and serialized
 * through the same Gson pattern as the other action data types.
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
public abstract class SyncDailyLogsActionData implements ActionData, Parcelable {

  @ColumnName("container_id")
  public abstract String containerId();

  public abstract String date();

  @ColumnName("include_widgets")
  public abstract Boolean includeWidgets();

  public static SyncDailyLogsActionData create(String containerId, String date,
      Boolean includeWidgets) {
    return new AutoValue_SyncDailyLogsActionData(containerId, date, includeWidgets);
  }

  public static TypeAdapter<SyncDailyLogsActionData> typeAdapter(Gson gson) {
    return new $AutoValue_SyncDailyLogsActionData.GsonTypeAdapter(gson);
  }

  @Override
  public String toJsonString() {
    return AppUtils2.getAutoValueGson().toJson(this);
  }
}
