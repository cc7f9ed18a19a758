/*
 * Android Parcelable form of a role with seven values. writeToParcel flattens them in constructor
 * order and CREATOR.createFromParcel reads them back in that same order, so any change to one
 * sequence must be mirrored in the other.
 */
package com.evrinex.bim.docs.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RoleEntity extends $AutoValue_RoleEntity {
  public static final Parcelable.Creator<AutoValue_RoleEntity> CREATOR = new Parcelable.Creator<AutoValue_RoleEntity>() {
        @Override
        public AutoValue_RoleEntity createFromParcel(Parcel in) {
          // Reads mirror writeToParcel: an int of 0 means a value follows, 1 means null; for
          // isInherited the following int is 1 for true.
          return new AutoValue_RoleEntity(
              in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readInt() == 0 ? in.readString() : null,
              in.readString()
          );
        }

        @Override
        public AutoValue_RoleEntity[] newArray(int size) {
          return new AutoValue_RoleEntity[size];
        }
      };

  AutoValue_RoleEntity(
      final Boolean isInherited,
      final String id,
      final String nameRaw,
      final String projectId,
      final String eaRoleId,
      final String oxygenId,
      final String status) {
    super(isInherited, id, nameRaw, projectId, eaRoleId, oxygenId, status);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Null flag first: null writes just 1; false writes 0 then 0; true writes 0 then 1.
    if (isInherited() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isInherited() ? 1 : 0);
    }
    // Plain writeString calls carry null themselves, so id, nameRaw, projectId, eaRoleId and
    // status need no flag; only oxygenId gets one.
    dest.writeString(id());
    dest.writeString(nameRaw());
    dest.writeString(projectId());
    dest.writeString(eaRoleId());
    if (oxygenId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(oxygenId());
    }
    dest.writeString(status());
  }
}
