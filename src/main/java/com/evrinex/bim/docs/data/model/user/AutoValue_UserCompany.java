/*
 * Parcelable form of a company that holds only a nullable name, written behind a presence flag and
 * read back by CREATOR in the same order.
 */
package com.evrinex.bim.docs.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UserCompany extends $AutoValue_UserCompany {
  public static final Parcelable.Creator<AutoValue_UserCompany> CREATOR = new Parcelable.Creator<AutoValue_UserCompany>() {
        @Override
        public AutoValue_UserCompany createFromParcel(Parcel in) {
          return new AutoValue_UserCompany(
              in.readInt() == 0 ? in.readString() : null
          );
        }

        @Override
        public AutoValue_UserCompany[] newArray(int size) {
          return new AutoValue_UserCompany[size];
        }
      };

  AutoValue_UserCompany(
      final String name) {
    super(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Flag 1 means null and nothing follows; 0 means the name string follows, matching the 0 check
    // in createFromParcel.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
  }
}
