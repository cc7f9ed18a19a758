/*
 * Parcels a record whose only value is a container id. writeToParcel writes that one string, and
 * CREATOR reads one string back to build a new instance.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MarkArchivedChecklistActionData extends $AutoValue_MarkArchivedChecklistActionData {

  /**
   * Reads exactly one string to match the single writeString call. No null flag is used because
   * writeString and readString carry null themselves.
   */
  public static final Parcelable.Creator<AutoValue_MarkArchivedChecklistActionData> CREATOR = new Parcelable.Creator<AutoValue_MarkArchivedChecklistActionData>() {
    @Override
    public AutoValue_MarkArchivedChecklistActionData createFromParcel(Parcel in) {
      return new AutoValue_MarkArchivedChecklistActionData(
          in.readString());
    }

    @Override
    public AutoValue_MarkArchivedChecklistActionData[] newArray(int size) {
      return new AutoValue_MarkArchivedChecklistActionData[size];
    }
  };

  AutoValue_MarkArchivedChecklistActionData(
      String containerId) {
    super(containerId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
  }

}
