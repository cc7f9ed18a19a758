/*
 * Makes ContainerActionData parcelable: writeToParcel writes its one containerId string, and
 * CREATOR reads it back into a new instance, so a null containerId comes back as null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ContainerActionData extends $AutoValue_ContainerActionData {

  public static final Parcelable.Creator<AutoValue_ContainerActionData> CREATOR =
      new Parcelable.Creator<AutoValue_ContainerActionData>() {
        @Override
        public AutoValue_ContainerActionData createFromParcel(Parcel in) {
          return new AutoValue_ContainerActionData(
              in.readString()
          );
        }

        @Override
        public AutoValue_ContainerActionData[] newArray(int size) {
          return new AutoValue_ContainerActionData[size];
        }
      };

  AutoValue_ContainerActionData(
      String containerId) {
    super(containerId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
  }

  /**
   * Returns 0 because the parcel carries only a string and no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
