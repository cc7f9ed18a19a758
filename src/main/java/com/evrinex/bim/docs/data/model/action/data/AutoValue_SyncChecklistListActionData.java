/*
 * Parcels a checklist-list sync request made of a container id, an optional list of selected ids
 * and two optional Booleans. Each optional value sits behind a presence flag and is read back in
 * the order written.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SyncChecklistListActionData extends $AutoValue_SyncChecklistListActionData {

  public static final Parcelable.Creator<AutoValue_SyncChecklistListActionData> CREATOR = new Parcelable.Creator<AutoValue_SyncChecklistListActionData>() {
    @Override
    public AutoValue_SyncChecklistListActionData createFromParcel(Parcel in) {
      // The list is read into a new list using the String class loader. An empty list gets flag 0
      // and comes back empty, while a null list comes back as null.
      return new AutoValue_SyncChecklistListActionData(
          in.readString(), 
          in.readInt() == 0 ? in.readArrayList(String.class.getClassLoader()) : null, 
          in.readInt() == 0 ? (in.readInt() == 1 ? Boolean.TRUE : Boolean.FALSE) : null, 
          in.readInt() == 0 ? (in.readInt() == 1 ? Boolean.TRUE : Boolean.FALSE) : null);
    }

    @Override
    public AutoValue_SyncChecklistListActionData[] newArray(int size) {
      return new AutoValue_SyncChecklistListActionData[size];
    }
  };

  AutoValue_SyncChecklistListActionData(
      String containerId,
      List<String> selectedIds,
      Boolean isPartialSync,
      Boolean isDownloadTabClicked) {
    super(containerId, selectedIds, isPartialSync, isDownloadTabClicked);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    // Nullable values are preceded by a flag: 0 when present, 1 when null.
    if (selectedIds() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeList(selectedIds());
    }
    if (isPartialSync() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Booleans travel as 1 or 0 after their flag. For example, isPartialSync false writes 0 then
      // 0 and reads back as Boolean.FALSE.
      dest.writeInt(isPartialSync() ? 1 : 0);
    }
    if (isDownloadTabClicked() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isDownloadTabClicked() ? 1 : 0);
    }
  }

}
