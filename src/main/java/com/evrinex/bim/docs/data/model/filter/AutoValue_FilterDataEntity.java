/*
 * Makes the filter entity Parcelable so it can be carried in a Bundle or Intent. writeToParcel
 * writes both ids as plain strings, then for value and urn a marker int: 1 for null, or 0 followed
 * by the string. CREATOR reads the fields back in exactly that order.
 */
package com.evrinex.bim.docs.data.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_FilterDataEntity extends $AutoValue_FilterDataEntity {

  public static final Parcelable.Creator<AutoValue_FilterDataEntity> CREATOR
      = new Parcelable.Creator<AutoValue_FilterDataEntity>() {
    @Override
    @SuppressWarnings("ResourceType")
    public AutoValue_FilterDataEntity createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so these reads follow the write order; value "x"
      // with urn null reads id, id, 0, "x", then 1, and yields a null urn.
      return new AutoValue_FilterDataEntity(
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_FilterDataEntity[] newArray(int size) {
      return new AutoValue_FilterDataEntity[size];
    }
  };

  AutoValue_FilterDataEntity(
      String listTypeId,
      String typeId,
      @Nullable String value,
      @Nullable String urn) {
    super(
        listTypeId,
        typeId,
        value,
        urn);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(listTypeId());
    dest.writeString(typeId());
    if (value() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(value());
    }
    if (urn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(urn() );
    }
  }

}
