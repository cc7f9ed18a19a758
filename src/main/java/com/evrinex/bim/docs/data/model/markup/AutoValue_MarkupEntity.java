/*
 * Writes MarkupEntity to a Parcel as id, the nested MarkupAttributes, then tmpLocalId and
 * syncStatus each behind a 0/1 null flag, and reads them back in that order.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MarkupEntity extends $AutoValue_MarkupEntity {

  public static final Parcelable.Creator<AutoValue_MarkupEntity> CREATOR =
      new Parcelable.Creator<AutoValue_MarkupEntity>() {
          @Override
          public AutoValue_MarkupEntity createFromParcel(Parcel in) {
              // Java evaluates constructor arguments left to right, so these four reads run in the
              // same order writeToParcel wrote the fields.
              return new AutoValue_MarkupEntity(
                  in.readString(),
                  (MarkupAttributes) in.readParcelable(MarkupAttributes.class.getClassLoader()),
                  in.readInt() == 0 ? in.readString() : null,
                  in.readInt() == 0 ? in.readString() : null);
          }

          @Override
          public AutoValue_MarkupEntity[] newArray(int size) {
              return new AutoValue_MarkupEntity[size];
          }
      };

  AutoValue_MarkupEntity(
      String id,
      MarkupAttributes attrs,
      String tmpLocalId,
      String syncStatus) {
    super(id, attrs, tmpLocalId, syncStatus);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // id and attrs get no flag int; only the two later strings do.
    dest.writeString(id());
    dest.writeParcelable(attrs(), 0);
    if (tmpLocalId() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(tmpLocalId());
    }
    if (syncStatus() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(syncStatus());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
