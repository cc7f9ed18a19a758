/*
 * Parcels a weather update action as container id, daily log id, widget id and a request body
 * string, in that order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_UpdateDailyLogWeatherActionData extends $AutoValue_UpdateDailyLogWeatherActionData {

  public static final Creator<AutoValue_UpdateDailyLogWeatherActionData> CREATOR
      = new Creator<AutoValue_UpdateDailyLogWeatherActionData>() {
    @Override
    public AutoValue_UpdateDailyLogWeatherActionData createFromParcel(Parcel in) {
      // Four sequential reads rebuild the instance, and their order mirrors writeToParcel.
      return new AutoValue_UpdateDailyLogWeatherActionData(
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_UpdateDailyLogWeatherActionData[] newArray(int size) {
      return new AutoValue_UpdateDailyLogWeatherActionData[size];
    }
  };

  AutoValue_UpdateDailyLogWeatherActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String requestDataJson) {
    super(containerId, dailyLogId, widgetId, requestDataJson);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.containerId());
    dest.writeString(this.dailyLogId());
    dest.writeString(this.widgetId());
    // requestDataJson is passed through as raw text that the Parcel neither validates nor parses,
    // so malformed text survives the round trip unchanged.
    dest.writeString(this.requestDataJson());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
