/*
 * Parcels a type that holds a single Integer id, writing it as one plain int with no null marker
 * and reading it back the same way through CREATOR.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistAssigneeType extends $AutoValue_ChecklistAssigneeType {

  AutoValue_ChecklistAssigneeType(
      Integer id) {
    super(id);
  }

  public static final Parcelable.Creator<AutoValue_ChecklistAssigneeType> CREATOR
      = new Parcelable.Creator<AutoValue_ChecklistAssigneeType>() {
    @Override
    public AutoValue_ChecklistAssigneeType createFromParcel(Parcel in) {
      return new AutoValue_ChecklistAssigneeType(
          in.readInt()
      );
    }

    @Override
    public AutoValue_ChecklistAssigneeType[] newArray(int size) {
      return new AutoValue_ChecklistAssigneeType[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // id() is unboxed here, so it must be non-null, and the reader always gets a non-null Integer
    // back.
    dest.writeInt(id());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
