/*
 * Makes MileLioType parcelable. writeToParcel stores each nullable field as an int flag, followed
 * by the string only when the field is present. CREATOR reads them back in the same order.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_MileLioType extends $AutoValue_MileLioType {

  public static final Parcelable.Creator<AutoValue_MileLioType> CREATOR = new Parcelable.Creator<AutoValue_MileLioType>() {
    @Override
    public AutoValue_MileLioType createFromParcel(Parcel in) {
      // A flag of 0 means a string follows, and 1 means null with no string written. The reads
      // must stay in the same order as the writes, first id and then name, or the later values
      // shift.
      return new AutoValue_MileLioType(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_MileLioType[] newArray(int size) {
      return new AutoValue_MileLioType[size];
    }
  };

  AutoValue_MileLioType(
      @Nullable String id,
      @Nullable String name) {
    super(id, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing a 1 alone for null keeps the reader from trying to read a string that is not there.
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
