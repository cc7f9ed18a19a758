/*
 * Sends SyncProjectUsersActionData through an Android Parcel as a single string, projectId, and
 * rebuilds it from that string.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncProjectUsersActionData extends $AutoValue_SyncProjectUsersActionData {

  public static final Parcelable.Creator<AutoValue_SyncProjectUsersActionData> CREATOR
      = new Parcelable.Creator<AutoValue_SyncProjectUsersActionData>() {
    @Override
    public AutoValue_SyncProjectUsersActionData createFromParcel(Parcel in) {
      // Reads back the one string that writeToParcel writes.
      return new AutoValue_SyncProjectUsersActionData(
          in.readString());
    }

    @Override
    public AutoValue_SyncProjectUsersActionData[] newArray(int size) {
      return new AutoValue_SyncProjectUsersActionData[size];
    }
  };

  AutoValue_SyncProjectUsersActionData(
      String projectId) {
    super(projectId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(projectId());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so 0 is returned.
    return 0;
  }
}
