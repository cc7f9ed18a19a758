/*
 * Sends SyncMileLioListActionData through an Android Parcel as a single string, containerId, and
 * rebuilds it from that string.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncMileLioListActionData extends $AutoValue_SyncMileLioListActionData {

  public static final Parcelable.Creator<AutoValue_SyncMileLioListActionData> CREATOR
      = new Parcelable.Creator<AutoValue_SyncMileLioListActionData>() {
    @Override
    public AutoValue_SyncMileLioListActionData createFromParcel(Parcel in) {
      // Reads back the one string that writeToParcel writes.
      return new AutoValue_SyncMileLioListActionData(
          in.readString());
    }

    @Override
    public AutoValue_SyncMileLioListActionData[] newArray(int size) {
      return new AutoValue_SyncMileLioListActionData[size];
    }
  };

  AutoValue_SyncMileLioListActionData(
      String containerId) {
    super(containerId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so 0 is returned.
    return 0;
  }
}
