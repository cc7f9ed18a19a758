/*
 * Describes a sync of one daily log, made up of container id, daily log id and whether widgets are
 * included. It is created via create, and toJsonString turns it into JSON through the Gson from
 * AppUtils.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import app.util.AppUtils;

/** Action data for syncing a specific DailyLog by ID. */
public abstract class SyncDailyLogByIdActionData implements ActionData, Parcelable {

  /** Creates a new instance. */
  public static SyncDailyLogByIdActionData create(
      String containerId, String dailyLogId, Boolean includeWidgets) {
    // The Boolean stays boxed here, but the parcel form later unboxes it into an int.
    return new AutoValue_SyncDailyLogByIdActionData(containerId, dailyLogId, includeWidgets);
  }

  /** Returns a type adapter for this class. */
  public static TypeAdapter<SyncDailyLogByIdActionData> typeAdapter(Gson gson) {
    return new AutoValue_SyncDailyLogByIdActionData.GsonTypeAdapter(gson);
  }

  @ColumnName("container_id")
  public abstract String containerId();

  /**
   * The column name is dailyLogId as written, in camel case, unlike container_id and
   * include_widgets.
   */
  @ColumnName("dailyLogId")
  public abstract String dailyLogId();

  /**
   * Boxed Boolean; the parcel form stores it as the int 1 for true or 0 for false.
   */
  @ColumnName("include_widgets")
  public abstract Boolean includeWidgets();

  @Override
  public String toJsonString() {
    return AppUtils.getAutoValueGson().toJson(this);
  }
}
