/*
 * Parcels an issue type entity made of an id and its key-and-title attributes. writeToParcel puts
 * a marker int before each value, 0 when the value follows and 1 when it is null. CREATOR rebuilds
 * the entity by reading the same markers and values in the same order.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;

final class AutoValue_BribeRiaTypeEntity extends $AutoValue_BribeRiaTypeEntity {

  public static final Parcelable.Creator<AutoValue_BribeRiaTypeEntity> CREATOR = new Parcelable.Creator<AutoValue_BribeRiaTypeEntity>() {
    @Override
    public AutoValue_BribeRiaTypeEntity createFromParcel(Parcel in) {
      // A present id takes two entries, 0 and the string. The attributes are then read with their
      // class's loader so their CREATOR is found.
      return new AutoValue_BribeRiaTypeEntity(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes) in.readParcelable(com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes.class.getClassLoader()) : null
      );
    }

    @Override
    public AutoValue_BribeRiaTypeEntity[] newArray(int size) {
      return new AutoValue_BribeRiaTypeEntity[size];
    }
  };

  AutoValue_BribeRiaTypeEntity(
      String id,
      com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes attrs) {
    super(id, attrs);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (attrs() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(attrs(), flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
