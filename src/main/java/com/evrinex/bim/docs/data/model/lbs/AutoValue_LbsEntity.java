/*
 * Makes an entity Parcelable, writing its id, container id, attributes and relationships in that
 * order and reading them back in the same order.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LbsEntity extends $AutoValue_LbsEntity {

  AutoValue_LbsEntity(
      String id,
      String containerId,
      LbsAttributes attrs,
      LbsRelationships relationships) {
    super(id, containerId, attrs, relationships);
  }

  public static final Parcelable.Creator<AutoValue_LbsEntity> CREATOR = new Parcelable.Creator<AutoValue_LbsEntity>() {
    @Override
    public AutoValue_LbsEntity createFromParcel(Parcel in) {
      // The id and the attributes are read with no flag, so writeToParcel must always write them.
      // The container id and the relationships each read an int first, and only a 0 flag means a
      // value follows.
      return new AutoValue_LbsEntity(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          (LbsAttributes) in.readParcelable(LbsAttributes.class.getClassLoader()),
          in.readInt() == 0 ? (LbsRelationships) in
              .readParcelable(LbsRelationships.class.getClassLoader()) : null
      );
    }

    @Override
    public AutoValue_LbsEntity[] newArray(int size) {
      return new AutoValue_LbsEntity[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    if (containerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(containerId());
    }
    // The attributes are written without a presence flag, which matches the direct readParcelable
    // on the read side.
    dest.writeParcelable(attrs(), 0);
    // Flag 1 stands for null relationships, and flag 0 is followed by the nested Parcelable.
    if (relationships() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(relationships(), 0);
    }
  }
}
