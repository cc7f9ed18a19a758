/*
 * Parcels a sync-one-daily-log action as two strings followed by an int flag, and CREATOR reads
 * them back in the same order that writeToParcel writes them.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_SyncDailyLogByIdActionData extends $AutoValue_SyncDailyLogByIdActionData {

  public static final Creator<AutoValue_SyncDailyLogByIdActionData> CREATOR
      = new Creator<AutoValue_SyncDailyLogByIdActionData>() {
    @Override
    public AutoValue_SyncDailyLogByIdActionData createFromParcel(Parcel in) {
      // The flag maps 1 to true and any other value to false.
      return new AutoValue_SyncDailyLogByIdActionData(
          in.readString(), 
          in.readString(), 
          in.readInt() == 1 ? true : false);
    }

    @Override
    public AutoValue_SyncDailyLogByIdActionData[] newArray(int size) {
      return new AutoValue_SyncDailyLogByIdActionData[size];
    }
  };

  AutoValue_SyncDailyLogByIdActionData(
      String containerId,
      String dailyLogId,
      Boolean includeWidgets) {
    super(containerId, dailyLogId, includeWidgets);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.containerId());
    dest.writeString(this.dailyLogId());
    // includeWidgets() is unboxed here, so it needs a non-null value when parceled; true becomes 1
    // and false becomes 0.
    dest.writeInt(this.includeWidgets() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
