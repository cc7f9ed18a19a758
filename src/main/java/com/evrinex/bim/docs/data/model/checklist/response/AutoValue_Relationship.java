/*
 * Makes a relationship reference, an id and a raw type string, Parcelable; writeToParcel writes id
 * then typeRaw, and CREATOR reads them back in that same order.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Relationship extends $AutoValue_Relationship {

  public static final Parcelable.Creator<AutoValue_Relationship> CREATOR = new Parcelable.Creator<AutoValue_Relationship>() {
    @Override
    public AutoValue_Relationship createFromParcel(Parcel in) {
      // Arguments are read in the order they were written: id first, then typeRaw.
      return new AutoValue_Relationship(
        in.readString(),
        in.readString()
      );
    }

    @Override
    public AutoValue_Relationship[] newArray(int size) {
      return new AutoValue_Relationship[size];
    }
  };

  AutoValue_Relationship(
      String id,
      String typeRaw) {
    super(id, typeRaw);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // No null marker is needed, because Parcel.writeString accepts null and readString returns it.
    dest.writeString(id());
    dest.writeString(typeRaw());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
