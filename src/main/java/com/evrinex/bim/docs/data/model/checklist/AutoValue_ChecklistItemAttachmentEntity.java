/*
 * Builds an immutable checklist item attachment value and flattens it into an Android Parcel,
 * while the base class holds the thirteen values and their accessors. writeToParcel and
 * CREATOR.createFromParcel form a matching pair: the reader consumes values in exactly the order
 * the writer emits them. Adding, removing or reordering a field therefore means changing both
 * methods together. Most nullable fields are preceded by a marker int, 0 when a value follows and
 * 1 when it is null.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistItemAttachmentEntity extends $AutoValue_ChecklistItemAttachmentEntity {

  AutoValue_ChecklistItemAttachmentEntity(
      String id,
      String containerId,
      String syncStatus,
      Integer syncCounter,
      Integer treeSyncCounter,
      Integer treeErrorCounter,
      ChecklistItemAttachmentAttributes attrs,
      String checklistId,
      String itemId,
      Boolean isRemoved,
      String deletionStatus,
      String tmpLocalId,
      Boolean isDocument) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs, checklistId,
        itemId, isRemoved, deletionStatus, tmpLocalId, isDocument);
  }

  public static final Parcelable.Creator<AutoValue_ChecklistItemAttachmentEntity> CREATOR
      = new Parcelable.Creator<AutoValue_ChecklistItemAttachmentEntity>() {
    @Override
    public AutoValue_ChecklistItemAttachmentEntity createFromParcel(Parcel in) {
      // Each argument matches one write step in writeToParcel, and Java evaluates arguments left
      // to right, which keeps the reads in stream order. A marker of 1 yields null without reading
      // a payload, so for example a null containerId leaves the next readInt as the syncStatus
      // marker.
      return new AutoValue_ChecklistItemAttachmentEntity(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.<ChecklistItemAttachmentAttributes>readParcelable(ChecklistItemAttachmentAttributes.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() == 1 : null
      );
    }

    @Override
    public AutoValue_ChecklistItemAttachmentEntity[] newArray(int size) {
      return new AutoValue_ChecklistItemAttachmentEntity[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    if (containerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(containerId());
    }
    if (syncStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(syncStatus());
    }
    if (syncCounter() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncCounter());
    }
    if (treeSyncCounter() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(treeSyncCounter());
    }
    if (treeErrorCounter() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(treeErrorCounter());
    }

    dest.writeParcelable(attrs(), 0);
    dest.writeString(checklistId());
    dest.writeString(itemId());
    // isRemoved gets no null marker: it is a single int, 1 for true and 0 for false, and is read
    // back as readInt() == 1.
    dest.writeInt(isRemoved() ? 1 : 0);
    dest.writeString(deletionStatus());
    if (tmpLocalId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tmpLocalId());
    }
    // When present, isDocument takes two ints (true writes 0 then 1), while null writes only 1;
    // the reader mirrors this with a nested readInt.
    if (isDocument() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isDocument() ? 1 : 0);
    }
  }
}
