/*
 * Parcels a sync-daily-log-list action as two strings, container id then last synced time. CREATOR
 * and writeToParcel must keep this order, since values are matched by position.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_SyncDailyLogListActionData extends $AutoValue_SyncDailyLogListActionData {

  public static final Creator<AutoValue_SyncDailyLogListActionData> CREATOR
      = new Creator<AutoValue_SyncDailyLogListActionData>() {
    @Override
    public AutoValue_SyncDailyLogListActionData createFromParcel(Parcel in) {
      return new AutoValue_SyncDailyLogListActionData(
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_SyncDailyLogListActionData[] newArray(int size) {
      return new AutoValue_SyncDailyLogListActionData[size];
    }
  };

  AutoValue_SyncDailyLogListActionData(
      String containerId,
      String lastSyncedTime) {
    super(containerId, lastSyncedTime);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.containerId());
    // lastSyncedTime is written as a plain string, so its format is whatever the caller supplied;
    // it round-trips unchanged without being parsed.
    dest.writeString(this.lastSyncedTime());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
