/*
 * Parcels a possible answer made of an id, an index, a value text and a conformance type, writing
 * and reading the four fields in one fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SectionItemPossibleAnswer extends $AutoValue_SectionItemPossibleAnswer {

  AutoValue_SectionItemPossibleAnswer(
          final String id,
          final Integer index,
          final String value,
          final Integer conformanceType) {
    super(id,
          index,
          value,
          conformanceType);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order must match createFromParcel: string, int, string, int. The two Integer accessors
    // are unboxed to int when written and boxed again when read.
    dest.writeString(id());
    dest.writeInt(index());
    dest.writeString(value());
    dest.writeInt(conformanceType());
  }

  @SuppressWarnings("all")
  public static final Parcelable.Creator<AutoValue_SectionItemPossibleAnswer> CREATOR
    = new Parcelable.Creator<AutoValue_SectionItemPossibleAnswer>() {
     @Override
     public AutoValue_SectionItemPossibleAnswer createFromParcel(Parcel in) {
       return new AutoValue_SectionItemPossibleAnswer(
        in.readString(), 
        in.readInt(), 
        in.readString(), 
        in.readInt()
       );    }

      @Override
     public AutoValue_SectionItemPossibleAnswer[] newArray(int size) {
       return new AutoValue_SectionItemPossibleAnswer[size];
     }
   };

  @Override
  public int describeContents() {
    return 0;
  }
}
