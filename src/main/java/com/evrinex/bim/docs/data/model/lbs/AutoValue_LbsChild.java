/*
 * Makes a child reference Parcelable by writing and reading its single metadata object as a nested
 * Parcelable.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LbsChild extends $AutoValue_LbsChild {

  AutoValue_LbsChild(
      LbsChildMetadata data) {
    super(data);
  }

  public static final Parcelable.Creator<AutoValue_LbsChild> CREATOR = new Parcelable.Creator<AutoValue_LbsChild>() {
    @Override
    public AutoValue_LbsChild createFromParcel(Parcel in) {
      // Passes the metadata class's loader so the nested Parcelable's class can be resolved while
      // reading.
      return new AutoValue_LbsChild(
          (LbsChildMetadata) in.readParcelable(LbsChildMetadata.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_LbsChild[] newArray(int size) {
      return new AutoValue_LbsChild[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must mirror createFromParcel exactly: one nested Parcelable, with no presence flag and
    // nothing else written.
    dest.writeParcelable(data(), 0);
  }
}
