/*
 * Holds the container id, date and title for a create-daily-log action. Instances are built
 * through create and turned into JSON either by the Gson adapter from typeAdapter or by
 * toJsonString.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import app.util.AppUtils;

/** Action data for creating a DailyLog. */
public abstract class CreateDailyLogActionData implements ActionData, Parcelable {

  /** Creates a new instance. */
  public static CreateDailyLogActionData create(
      String containerId, String date, String title) {
    // Arguments go to the constructor in the same order as the accessors: container id, date,
    // title.
    return new AutoValue_CreateDailyLogActionData(containerId, date, title);
  }

  /** Returns a type adapter for this class. */
  public static TypeAdapter<CreateDailyLogActionData> typeAdapter(Gson gson) {
    // The adapter is bound to the Gson instance passed in.
    return new AutoValue_CreateDailyLogActionData.GsonTypeAdapter(gson);
  }

  @ColumnName("container_id")
  public abstract String containerId();

  public abstract String date();

  @ColumnName("title")
  public abstract String title();

  @Override
  public String toJsonString() {
    // Serializes through the shared Gson from AppUtils rather than a new instance, so the output
    // depends on the adapters that instance has.
    return AppUtils.getAutoValueGson().toJson(this);
  }
}
