/*
 * Concrete wrapper class that adds Parcelable support, where writeToParcel and CREATOR share a
 * layout of a flag followed by an optional string.
 */
package com.evrinex.bim.docs.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JsonElementStringWrapper extends $AutoValue_JsonElementStringWrapper {


  public static final Parcelable.Creator<AutoValue_JsonElementStringWrapper> CREATOR
      = new Parcelable.Creator<AutoValue_JsonElementStringWrapper>() {

    @SuppressWarnings({"unchecked", "all"})
    @Override
    public AutoValue_JsonElementStringWrapper createFromParcel(Parcel in) {
      // Reads the flag first: 0 means a string follows, and any other flag means null.
      return new AutoValue_JsonElementStringWrapper(
        in.readInt() == 0 ? (String)in.readString() : null);

    }

    @Override
    public AutoValue_JsonElementStringWrapper[] newArray(int size) {
      return new AutoValue_JsonElementStringWrapper[size];
    }
  };

  AutoValue_JsonElementStringWrapper(String value) {
    super(value);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    // Flag 1 marks null and writes no string; flag 0 comes before the string, which is the order
    // createFromParcel expects.
    if (value() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(value());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
