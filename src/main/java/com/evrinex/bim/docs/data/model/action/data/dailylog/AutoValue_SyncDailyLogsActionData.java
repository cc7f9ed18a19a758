/*
 * Parcels a sync-daily-logs action as container id, date and an include-widgets flag stored as an
 * int.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_SyncDailyLogsActionData extends $AutoValue_SyncDailyLogsActionData {

  public static final Creator<AutoValue_SyncDailyLogsActionData> CREATOR
      = new Creator<AutoValue_SyncDailyLogsActionData>() {
    @Override
    public AutoValue_SyncDailyLogsActionData createFromParcel(Parcel in) {
      return new AutoValue_SyncDailyLogsActionData(
          in.readString(), 
          in.readString(), 
          in.readInt() == 1 ? true : false);
    }

    @Override
    public AutoValue_SyncDailyLogsActionData[] newArray(int size) {
      return new AutoValue_SyncDailyLogsActionData[size];
    }
  };

  AutoValue_SyncDailyLogsActionData(
      String containerId,
      String date,
      Boolean includeWidgets) {
    super(containerId, date, includeWidgets);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.containerId());
    dest.writeString(this.date());
    // Unboxing the Boolean here means a null includeWidgets cannot be parceled, so callers must
    // set it before the object crosses a Parcel.
    dest.writeInt(this.includeWidgets() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
