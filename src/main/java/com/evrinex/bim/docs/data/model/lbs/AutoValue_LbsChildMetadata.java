/*
 * Makes a child-metadata value Parcelable; its only field, the id, is written as a presence flag
 * followed by the string when present.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LbsChildMetadata extends $AutoValue_LbsChildMetadata {

  AutoValue_LbsChildMetadata(
      String id) {
    super(id);
  }

  public static final Parcelable.Creator<AutoValue_LbsChildMetadata> CREATOR = new Parcelable.Creator<AutoValue_LbsChildMetadata>() {
    @Override
    public AutoValue_LbsChildMetadata createFromParcel(Parcel in) {
      // Flag 0 means an id string follows; any other flag yields a null id without reading
      // further.
      return new AutoValue_LbsChildMetadata(
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_LbsChildMetadata[] newArray(int size) {
      return new AutoValue_LbsChildMetadata[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      // Writing 1 marks a null id, which the reader turns back into null.
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
  }
}
