/*
 * Parcels a checklist item note holding one optional string, writing a presence flag before the
 * value so that a null survives the trip.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistSectionItemNote extends $AutoValue_ChecklistSectionItemNote {

  AutoValue_ChecklistSectionItemNote(final String content) {
    super(content);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flag 1 marks null and is followed by nothing; flag 0 is followed by the string.
    // createFromParcel must read the flag first and interpret it the same way.
    if (content() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(content());
    }
  }

  @SuppressWarnings("all")
  public static final Parcelable.Creator<AutoValue_ChecklistSectionItemNote> CREATOR
    = new Parcelable.Creator<AutoValue_ChecklistSectionItemNote>() {
     @Override
     public AutoValue_ChecklistSectionItemNote createFromParcel(Parcel in) {
       return new AutoValue_ChecklistSectionItemNote(
        (in.readInt() == 0 ? in.readString() : null)
       );    }

      @Override
     public AutoValue_ChecklistSectionItemNote[] newArray(int size) {
       return new AutoValue_ChecklistSectionItemNote[size];
     }
   };

  @Override
  public int describeContents() {
    return 0;
  }
}
