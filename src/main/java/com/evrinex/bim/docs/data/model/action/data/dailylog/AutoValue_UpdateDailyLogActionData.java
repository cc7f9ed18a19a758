/*
 * Parcels an update-daily-log action as three strings: container id, daily log id and the data
 * payload.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_UpdateDailyLogActionData extends $AutoValue_UpdateDailyLogActionData {

  public static final Creator<AutoValue_UpdateDailyLogActionData> CREATOR
      = new Creator<AutoValue_UpdateDailyLogActionData>() {
    @Override
    public AutoValue_UpdateDailyLogActionData createFromParcel(Parcel in) {
      return new AutoValue_UpdateDailyLogActionData(
          in.readString(), 
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_UpdateDailyLogActionData[] newArray(int size) {
      return new AutoValue_UpdateDailyLogActionData[size];
    }
  };

  AutoValue_UpdateDailyLogActionData(
      String containerId,
      String dailyLogId,
      String data) {
    super(containerId, dailyLogId, data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.containerId());
    dest.writeString(this.dailyLogId());
    // data travels as one opaque string. Parcel.writeString accepts null and readString then
    // returns null, so no separate presence marker is needed, unlike the nullable labor-item
    // fields.
    dest.writeString(this.data());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
