/*
 * Describes a daily log list sync for a container from a last synced time, which is created via
 * create and serialized to JSON through the Gson from AppUtils.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import app.util.AppUtils;

/** Action data for syncing the DailyLog list. */
public abstract class SyncDailyLogListActionData implements ActionData, Parcelable {

  /** Creates a new instance. */
  public static SyncDailyLogListActionData create(
      String containerId, String lastSyncedTime) {
    return new AutoValue_SyncDailyLogListActionData(containerId, lastSyncedTime);
  }

  /** Returns a type adapter for this class. */
  public static TypeAdapter<SyncDailyLogListActionData> typeAdapter(Gson gson) {
    // The adapter is bound to the Gson instance passed in.
    return new AutoValue_SyncDailyLogListActionData.GsonTypeAdapter(gson);
  }

  @ColumnName("container_id")
  public abstract String containerId();

  /**
   * Kept as a string, so its time format is set by the caller, and no column name is declared for
   * it.
   */
  public abstract String lastSyncedTime();

  @Override
  public String toJsonString() {
    // Uses the shared Gson from AppUtils, so the output follows the adapters that instance has
    // registered.
    return AppUtils.getAutoValueGson().toJson(this);
  }
}
