/*
 * Makes CompanyEntity Parcelable. writeToParcel writes the fields in a fixed sequence, and CREATOR
 * reads them back in that same sequence to rebuild the object.
 */
package com.evrinex.bim.docs.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_CompanyEntity extends $AutoValue_CompanyEntity {
  public static final Parcelable.Creator<AutoValue_CompanyEntity> CREATOR = new Parcelable.Creator<AutoValue_CompanyEntity>() {
    @Override
    public AutoValue_CompanyEntity createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads line up with the writes. Worked
      // example: TRUE is written as 0 then 1 and read back as Boolean.TRUE; null is written as 1
      // and read back as null, with no second int consumed.
      return new AutoValue_CompanyEntity((in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null), in.readString(), in.readString(), in.readString(), in.readString(), (in.readInt() == 0 ? in.readString() : null));
    }

    @Override
    public AutoValue_CompanyEntity[] newArray(int size) {
      return new AutoValue_CompanyEntity[size];
    }
  };

  AutoValue_CompanyEntity(
      @Nullable Boolean isInherited,
      String id,
      String nameRaw,
      String projectId,
      String eaCompanyId,
      String oxygenId) {
    super(isInherited, id, nameRaw, projectId, eaCompanyId, oxygenId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A marker of 1 means null and 0 means a value follows. Both sides must keep this convention
    // or every later field is misread.
    if (isInherited() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isInherited() ? 1 : 0);
    }
    // These four strings carry no marker. Parcel.writeString records null itself, and readString
    // returns it as null.
    dest.writeString(id());
    dest.writeString(nameRaw());
    dest.writeString(projectId());
    dest.writeString(eaCompanyId());
    // oxygenId goes last, behind a marker, and CREATOR reads it last with the same test.
    if (oxygenId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(oxygenId());
    }
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents() { return 0; }
}
