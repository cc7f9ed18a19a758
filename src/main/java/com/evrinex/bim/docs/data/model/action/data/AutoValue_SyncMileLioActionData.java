/*
 * Sends SyncMileLioActionData through an Android Parcel as two strings, containerId then
 * templateId. createFromParcel must read them in that same order, because values are read back by
 * position.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncMileLioActionData extends $AutoValue_SyncMileLioActionData {

  public static final Parcelable.Creator<AutoValue_SyncMileLioActionData> CREATOR
      = new Parcelable.Creator<AutoValue_SyncMileLioActionData>() {
    @Override
    public AutoValue_SyncMileLioActionData createFromParcel(Parcel in) {
      // The first string read is containerId and the second is templateId, matching writeToParcel.
      return new AutoValue_SyncMileLioActionData(
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_SyncMileLioActionData[] newArray(int size) {
      return new AutoValue_SyncMileLioActionData[size];
    }
  };

  AutoValue_SyncMileLioActionData(
      String containerId,
      String templateId) {
    super(containerId, templateId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(templateId());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so 0 is returned.
    return 0;
  }
}
