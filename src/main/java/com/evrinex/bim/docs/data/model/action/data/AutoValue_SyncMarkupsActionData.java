/*
 * Writes SyncMarkupsActionData to an Android Parcel and reads it back: two strings, a syncData
 * flag and an optional pullToRefresh flag. pullToRefresh is preceded by a marker int so that true,
 * false and null can all be told apart when reading.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncMarkupsActionData extends $AutoValue_SyncMarkupsActionData {

  public static final Parcelable.Creator<AutoValue_SyncMarkupsActionData> CREATOR
      = new Parcelable.Creator<AutoValue_SyncMarkupsActionData>() {
    @Override
    public AutoValue_SyncMarkupsActionData createFromParcel(Parcel in) {
      return new AutoValue_SyncMarkupsActionData(
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 0 ? in.readInt() == 1 : null);
    }

    @Override
    public AutoValue_SyncMarkupsActionData[] newArray(int size) {
      return new AutoValue_SyncMarkupsActionData[size];
    }
  };

  AutoValue_SyncMarkupsActionData(
      String containerId,
      String fileUrn,
      Boolean syncData,
      Boolean pullToRefresh) {
    super(containerId, fileUrn, syncData, pullToRefresh);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(fileUrn());
    // syncData becomes one int, 1 for true and 0 for false, and the reader treats only 1 as true.
    dest.writeInt(syncData() ? 1 : 0);
    if (isPullToRefresh() == null) {
      dest.writeInt(1); // Indicates null type field
    } else {
      dest.writeInt(0);
      dest.writeInt(isPullToRefresh() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
