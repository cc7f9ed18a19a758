/*
 * Parcels a checklist sync request made of two strings, a primitive flag and an optional Boolean,
 * writing and reading them in the same order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncChecklistActionData extends $AutoValue_SyncChecklistActionData {

  public static final Parcelable.Creator<AutoValue_SyncChecklistActionData> CREATOR = new Parcelable.Creator<AutoValue_SyncChecklistActionData>() {
    @Override
    public AutoValue_SyncChecklistActionData createFromParcel(Parcel in) {
      // The primitive flag reads as true only when the int equals 1. The optional Boolean reads a
      // presence flag first, so a null isDownloadAction writes just 1 and reads back as null.
      return new AutoValue_SyncChecklistActionData(
          in.readString(), 
          in.readString(), 
          in.readInt() == 1, 
          in.readInt() == 0 ? (in.readInt() == 1 ? Boolean.TRUE : Boolean.FALSE) : null);
    }

    @Override
    public AutoValue_SyncChecklistActionData[] newArray(int size) {
      return new AutoValue_SyncChecklistActionData[size];
    }
  };

  AutoValue_SyncChecklistActionData(
      String containerId,
      String checklistInstanceId,
      boolean ignoreSectionsItems,
      Boolean isDownloadAction) {
    super(containerId, checklistInstanceId, ignoreSectionsItems, isDownloadAction);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    // The second string comes from checklistId() and is read back as the constructor's
    // checklistInstanceId.
    dest.writeString(checklistId());
    dest.writeInt(ignoreSectionsItems() ? 1 : 0);
    // A nullable value is preceded by a flag: 0 when present, 1 when null.
    if (isDownloadAction() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isDownloadAction() ? 1 : 0);
    }
  }

}
