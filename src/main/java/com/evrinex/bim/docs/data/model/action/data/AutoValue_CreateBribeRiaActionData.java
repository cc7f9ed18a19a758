/*
 * Makes CreateBribeRiaActionData parcelable. writeToParcel flattens the two strings and the
 * BribeRiaEntity into a Parcel, and CREATOR rebuilds an instance from them.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

final class AutoValue_CreateBribeRiaActionData extends $AutoValue_CreateBribeRiaActionData {

  public static final Parcelable.Creator<AutoValue_CreateBribeRiaActionData> CREATOR =
      new Parcelable.Creator<AutoValue_CreateBribeRiaActionData>() {
        @Override
        public AutoValue_CreateBribeRiaActionData createFromParcel(Parcel in) {
          // The order must match writeToParcel: issueType, containerId, then the issue entity.
          // BribeRiaEntity's class loader is used to rebuild the nested Parcelable.
          return new AutoValue_CreateBribeRiaActionData(
              in.readString(),
              in.readString(),
              in.readParcelable(BribeRiaEntity.class.getClassLoader())
          );
        }

        @Override
        public AutoValue_CreateBribeRiaActionData[] newArray(int size) {
          return new AutoValue_CreateBribeRiaActionData[size];
        }
      };

  AutoValue_CreateBribeRiaActionData(
      String issueType,
      String containerId,
      BribeRiaEntity issue) {
    super(issueType, containerId, issue);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(issueType());
    dest.writeString(containerId());
    // writeParcelable records the entity's class along with its data, which is what lets
    // readParcelable find the right type on the way back. The nested write gets flags 0 rather
    // than the flags passed to this method.
    dest.writeParcelable(issue(), 0);
  }

  /**
   * Returns 0: nothing written here is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
