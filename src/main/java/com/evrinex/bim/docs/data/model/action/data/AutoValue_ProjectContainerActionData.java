/*
 * Parcels a record of a container id and a project id, written and read as two plain strings in
 * that order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ProjectContainerActionData extends $AutoValue_ProjectContainerActionData {

  public static final Parcelable.Creator<AutoValue_ProjectContainerActionData> CREATOR = new Parcelable.Creator<AutoValue_ProjectContainerActionData>() {
    @Override
    public AutoValue_ProjectContainerActionData createFromParcel(Parcel in) {
      // The first string read becomes containerId and the second becomes projectId. Swapping the
      // order on either side alone would silently swap the two ids.
      return new AutoValue_ProjectContainerActionData(
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_ProjectContainerActionData[] newArray(int size) {
      return new AutoValue_ProjectContainerActionData[size];
    }
  };

  AutoValue_ProjectContainerActionData(
      String containerId,
      String projectId) {
    super(containerId, projectId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(projectId());
  }

}
