/*
 * Parcels the update-weather-from-provider action as five strings (container id, daily log id,
 * widget id, date and location), which are written and read in that exact order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_UpdateDailyLogWeatherFromProviderActionData extends $AutoValue_UpdateDailyLogWeatherFromProviderActionData {

  public static final Creator<AutoValue_UpdateDailyLogWeatherFromProviderActionData> CREATOR
      = new Creator<AutoValue_UpdateDailyLogWeatherFromProviderActionData>() {
    @Override
    public AutoValue_UpdateDailyLogWeatherFromProviderActionData createFromParcel(Parcel in) {
      // Because every field is a string, a swapped read would not fail; it would silently put, for
      // example, the date into location, so this order must track writeToParcel.
      return new AutoValue_UpdateDailyLogWeatherFromProviderActionData(
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_UpdateDailyLogWeatherFromProviderActionData[] newArray(int size) {
      return new AutoValue_UpdateDailyLogWeatherFromProviderActionData[size];
    }
  };

  AutoValue_UpdateDailyLogWeatherFromProviderActionData(
      String containerId,
      String dailyLogId,
      String widgetId,
      String date,
      String location) {
    super(containerId, dailyLogId, widgetId, date, location);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.containerId());
    dest.writeString(this.dailyLogId());
    dest.writeString(this.widgetId());
    dest.writeString(this.date());
    dest.writeString(this.location());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
