/*
 * Makes DataTypeIdContainer Parcelable by storing its DataTypeId as a nested Parcelable and
 * restoring it through CREATOR.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataTypeIdContainer extends $AutoValue_DataTypeIdContainer {
    public static final Parcelable.Creator<AutoValue_DataTypeIdContainer> CREATOR
            = new Parcelable.Creator<AutoValue_DataTypeIdContainer>() {
  @SuppressWarnings("unchecked")
  public AutoValue_DataTypeIdContainer createFromParcel(Parcel in) {
    // readParcelable needs DataTypeId's class loader to find the concrete class recorded by
    // writeParcelable, and the result is cast back to DataTypeId.
    return new AutoValue_DataTypeIdContainer(
        (DataTypeId) in.readParcelable(DataTypeId.class.getClassLoader())
    );
  }

  public AutoValue_DataTypeIdContainer[] newArray(int size) {
    return new AutoValue_DataTypeIdContainer[size];
  }
    };

  AutoValue_DataTypeIdContainer(
      DataTypeId data) {
    super(data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(data(), 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
