package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of a template item. writeToParcel and createFromParcel must handle the same ints
 * and strings in the same order, or fields come back shifted.
 */
final class AutoValue_ChecklistSignatureTemplateItem extends $AutoValue_ChecklistSignatureTemplateItem {

  public static final Parcelable.Creator<AutoValue_ChecklistSignatureTemplateItem> CREATOR =
      new Parcelable.Creator<AutoValue_ChecklistSignatureTemplateItem>() {
    @Override
    public AutoValue_ChecklistSignatureTemplateItem createFromParcel(Parcel in) {
      // Mirrors writeToParcel: first the index, then for each nullable field a flag int, where 0
      // means a value follows and 1 means null. Java evaluates arguments left to right, which
      // keeps this read order.
      return new AutoValue_ChecklistSignatureTemplateItem(
          in.readInt(),
          (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null,
          (in.readInt() == 0) ? in.readString() : null
      );
    }

    @Override
    public AutoValue_ChecklistSignatureTemplateItem[] newArray(int size) {
      return new AutoValue_ChecklistSignatureTemplateItem[size];
    }
  };

  AutoValue_ChecklistSignatureTemplateItem(
      Integer index,
      Integer displayIndex,
      String requiredBy) {
    super(index, displayIndex, requiredBy);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // index() is unboxed to an int, which is safe because the constructor rejects null.
    dest.writeInt(index());
    // Example: with index 4, displayIndex 3 and requiredBy null, the ints written are 4, 0, 3, 1.
    if (displayIndex() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(displayIndex());
    }
    if (requiredBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(requiredBy());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
