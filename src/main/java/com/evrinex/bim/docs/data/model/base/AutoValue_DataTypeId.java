/*
 * Makes DataTypeId Parcelable by writing type and then id as strings, and reading them back in the
 * same order through CREATOR.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataTypeId extends $AutoValue_DataTypeId {
    public static final Parcelable.Creator<AutoValue_DataTypeId> CREATOR
            = new Parcelable.Creator<AutoValue_DataTypeId>() {
  public AutoValue_DataTypeId createFromParcel(Parcel in) {
    return new AutoValue_DataTypeId(
        in.readString(),
        in.readString()
    );
  }

  public AutoValue_DataTypeId[] newArray(int size) {
    return new AutoValue_DataTypeId[size];
  }
    };

  AutoValue_DataTypeId(
      String type,
      String id) {
    super(type, id);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write order must match the read order in createFromParcel; swapping either side would
    // exchange type and id.
    dest.writeString(type());
    dest.writeString(id());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
