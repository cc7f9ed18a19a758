/*
 * Adds Parcel support to the stored callout row: writeToParcel writes fileUrn and then
 * calloutsData as two strings, and CREATOR reads two strings in the same order and passes them to
 * the constructor.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcel;

final class AutoValue_CalloutEntity extends $AutoValue_CalloutEntity {

  AutoValue_CalloutEntity(
      String fileUrn,
      String calloutsData) {
    super(fileUrn, calloutsData);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // No presence flags are written here, so any change to the field order must be mirrored in
    // createFromParcel.
    dest.writeString(fileUrn());
    dest.writeString(calloutsData());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<AutoValue_CalloutEntity> CREATOR
      = new Creator<AutoValue_CalloutEntity>() {
    @Override
    public AutoValue_CalloutEntity createFromParcel(Parcel in) {
      return new AutoValue_CalloutEntity(
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_CalloutEntity[] newArray(int size) {
      return new AutoValue_CalloutEntity[size];
    }
  };
}
