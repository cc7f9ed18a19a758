/*
 * Final concrete form of the daily-log creation relationships that can travel in an Android
 * Parcel, carrying its one DataTypeIdContainer as a nested Parcelable.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;

final class AutoValue_CreateDailyLogRelationships extends $AutoValue_CreateDailyLogRelationships {

  public static final Parcelable.Creator<AutoValue_CreateDailyLogRelationships> CREATOR =
      new Parcelable.Creator<AutoValue_CreateDailyLogRelationships>() {
        @Override public AutoValue_CreateDailyLogRelationships createFromParcel(Parcel in) {
          return new AutoValue_CreateDailyLogRelationships(
              (DataTypeIdContainer) in.readParcelable(
                  DataTypeIdContainer.class.getClassLoader()));
        }

        @Override public AutoValue_CreateDailyLogRelationships[] newArray(int size) {
          return new AutoValue_CreateDailyLogRelationships[size];
        }
      };

  AutoValue_CreateDailyLogRelationships(DataTypeIdContainer container) {
    super(container);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The single value written here is the only one createFromParcel reads, so adding a field
    // means extending both sides in the same order.
    dest.writeParcelable(container(), 0);
  }

  /**
   * Returns 0: no special contents such as file descriptors are flattened into the parcel.
   */
  @Override public int describeContents() {
    return 0;
  }

}
