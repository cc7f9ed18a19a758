/*
 * Parcels four optional checklist totals held by the base class. Every field uses the same scheme:
 * an int 0 followed by the value, or a lone int 1 for null. So a parcel with all totals null is
 * four ints long, and one with all totals set is eight.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistMeta extends $AutoValue_ChecklistMeta {

  AutoValue_ChecklistMeta(
      Integer totalRequiredSignatures,
      Integer totalItems,
      Integer totalSignedSignatures,
      Integer totalUnsignedSignatures) {
    super(totalRequiredSignatures, totalItems, totalSignedSignatures, totalUnsignedSignatures);
  }

  public static final Parcelable.Creator<AutoValue_ChecklistMeta> CREATOR
      = new Parcelable.Creator<AutoValue_ChecklistMeta>() {
    @Override
    public AutoValue_ChecklistMeta createFromParcel(Parcel in) {
      // Reads go in the order totalRequiredSignatures, totalItems, totalSignedSignatures,
      // totalUnsignedSignatures, matching writeToParcel. Each marker is read first to decide
      // whether a value int follows.
      return new AutoValue_ChecklistMeta(
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null
      );
    }

    @Override
    public AutoValue_ChecklistMeta[] newArray(int size) {
      return new AutoValue_ChecklistMeta[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (totalRequiredSignatures() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(totalRequiredSignatures());
    }
    if (totalItems() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(totalItems());
    }
    if (totalSignedSignatures() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(totalSignedSignatures());
    }
    if (totalUnsignedSignatures() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(totalUnsignedSignatures());
    }
  }
}
