/*
 * Makes CreateDailyLogActionData parcelable. writeToParcel writes containerId, date and title as
 * three strings, and CREATOR reads three strings back in that same order to rebuild the object
 * through the package-private constructor.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateDailyLogActionData extends $AutoValue_CreateDailyLogActionData {

  public static final Parcelable.Creator<AutoValue_CreateDailyLogActionData> CREATOR =
      new Parcelable.Creator<AutoValue_CreateDailyLogActionData>() {
        @Override
        public AutoValue_CreateDailyLogActionData createFromParcel(Parcel in) {
          // A Parcel has no field names, so these reads must match the write order exactly;
          // swapping two calls here would silently swap date and title.
          return new AutoValue_CreateDailyLogActionData(
              in.readString(),
              in.readString(),
              in.readString());
        }

        @Override
        public AutoValue_CreateDailyLogActionData[] newArray(int size) {
          return new AutoValue_CreateDailyLogActionData[size];
        }
      };

  AutoValue_CreateDailyLogActionData(
      String containerId,
      String date,
      String title) {
    super(containerId, date, title);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(date());
    dest.writeString(title());
  }

  @Override
  public int describeContents() {
    // Returns 0 because only strings are written, with no file descriptors or other special
    // objects.
    return 0;
  }
}
