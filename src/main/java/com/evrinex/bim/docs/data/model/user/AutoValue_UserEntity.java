/*
 * Parcelable form of a user with sixteen values. writeToParcel emits them in constructor order,
 * placing an int flag before every value except id (0 means a value follows, 1 means null), and
 * CREATOR.createFromParcel consumes the same sequence. The two sequences are positional with no
 * field names, so inserting, removing or reordering a field on one side without the other shifts
 * every later read.
 */
package com.evrinex.bim.docs.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_UserEntity extends $AutoValue_UserEntity {
  public static final Parcelable.Creator<AutoValue_UserEntity> CREATOR = new Parcelable.Creator<AutoValue_UserEntity>() {
        @Override
        public AutoValue_UserEntity createFromParcel(Parcel in) {
          // Arguments are evaluated left to right, which is what keeps each readInt paired with
          // the flag written for that field.
          return new AutoValue_UserEntity(
              in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
              in.readString(),
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? (UserCompany) in.readParcelable(UserCompany.class.getClassLoader()) : null,
              in.readInt() == 0 ? in.readArrayList(String.class.getClassLoader()) : null,
              in.readInt() == 0 ? in.readArrayList(RoleEntity.class.getClassLoader()) : null
          );
        }

        @Override
        public AutoValue_UserEntity[] newArray(int size) {
          return new AutoValue_UserEntity[size];
        }
      };

  AutoValue_UserEntity(
      final Boolean isInherited,
      final String id,
      final String projectId,
      final String nameRaw,
      final String firstName,
      final String lastName,
      final String email,
      final String oxygenId,
      final String profileImageSmall,
      final String profileImageLarge,
      final String accessType,
      final String statusInProject,
      final String analyticsId,
      final UserCompany company,
      final List<String> roleIds,
      final List<RoleEntity> roles) {
    super(isInherited, id, projectId, nameRaw, firstName, lastName, email, oxygenId, profileImageSmall, profileImageLarge, accessType, statusInProject, analyticsId, company, roleIds, roles);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // isInherited uses two ints when present: 0 then 1 for true, 0 then 0 for false; null is a
    // single 1.
    if (isInherited() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isInherited() ? 1 : 0);
    }
    // id is written without a flag because writeString already encodes null.
    dest.writeString(id());
    if (projectId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(projectId());
    }
    if (nameRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(nameRaw());
    }
    if (firstName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(firstName());
    }
    if (lastName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(lastName());
    }
    if (email() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(email());
    }
    if (oxygenId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(oxygenId());
    }
    if (profileImageSmall() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(profileImageSmall());
    }
    if (profileImageLarge() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(profileImageLarge());
    }
    if (accessType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(accessType());
    }
    if (statusInProject() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(statusInProject());
    }
    if (analyticsId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(analyticsId());
    }
    // writeParcelable stores the object with its class name; the reader uses UserCompany's class
    // loader to find that class again.
    if (company() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(company(), 0);
    }
    // writeList tags each element with its type, and readArrayList rebuilds the list using the
    // class loader passed on the read side.
    if (roleIds() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeList(roleIds());
    }
    // Same scheme for roles, read back with RoleEntity's class loader; an empty list still writes
    // flag 0 and round-trips as an empty list, not null.
    if (roles() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeList(roles());
    }
  }
}
