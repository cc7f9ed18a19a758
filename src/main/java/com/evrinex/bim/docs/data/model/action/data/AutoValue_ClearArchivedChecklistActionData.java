/*
 * Lets ClearArchivedChecklistActionData, which holds a single containerId string, pass through an
 * Android Parcel. writeToParcel writes that string, and CREATOR reads it back into a new instance.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ClearArchivedChecklistActionData extends $AutoValue_ClearArchivedChecklistActionData {

  public static final Parcelable.Creator<AutoValue_ClearArchivedChecklistActionData> CREATOR
      = new Parcelable.Creator<AutoValue_ClearArchivedChecklistActionData>() {
    @Override
    public AutoValue_ClearArchivedChecklistActionData createFromParcel(Parcel in) {
      return new AutoValue_ClearArchivedChecklistActionData(
          in.readString()
      );
    }

    @Override
    public AutoValue_ClearArchivedChecklistActionData[] newArray(int size) {
      return new AutoValue_ClearArchivedChecklistActionData[size];
    }
  };

  AutoValue_ClearArchivedChecklistActionData(
      String containerId) {
    super(containerId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This single string is all that createFromParcel reads. Adding a field means changing both
    // methods with the same order.
    dest.writeString(containerId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
