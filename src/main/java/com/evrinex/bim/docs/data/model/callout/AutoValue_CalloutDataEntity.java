/*
 * Adds Parcel support to the callout data value: writeToParcel writes documentUrn, then a flag and
 * parentFolderUrn, and CREATOR reads them back in that same order to rebuild the object.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcel;

final class AutoValue_CalloutDataEntity extends $AutoValue_CalloutDataEntity {

  AutoValue_CalloutDataEntity(
      String documentUrn,
      String parentFolderUrn) {
    super(documentUrn, parentFolderUrn);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(documentUrn());
    // The int is a presence flag, 1 for null and 0 when a string follows. createFromParcel reads
    // the string only when it sees 0, so both sides must keep this order.
    if (parentFolderUrn() == null) {
      dest.writeInt(1);
    }
    else {
      dest.writeInt(0);
      dest.writeString(parentFolderUrn());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<AutoValue_CalloutDataEntity> CREATOR
      = new Creator<AutoValue_CalloutDataEntity>() {
    @Override
    public AutoValue_CalloutDataEntity createFromParcel(Parcel in) {
      return new AutoValue_CalloutDataEntity(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_CalloutDataEntity[] newArray(int size) {
      return new AutoValue_CalloutDataEntity[size];
    }
  };
}
