/*
 * Makes the attachment attributes Parcelable, so they can be packed into a Parcel and rebuilt from
 * it. For each of the four fields, in declaration order, writeToParcel writes an int marker (1 for
 * null, 0 for present), followed by the value when it is present. CREATOR reads the markers and
 * values in that same order and rebuilds the object through the constructor. A change to field
 * order or type must be made on both sides at once, or every later field is read from the wrong
 * position.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_ChecklistAttachmentAttributes extends $AutoValue_ChecklistAttachmentAttributes {

  public static final Parcelable.Creator<AutoValue_ChecklistAttachmentAttributes> CREATOR = new Parcelable.Creator<AutoValue_ChecklistAttachmentAttributes>() {
    @Override
    public AutoValue_ChecklistAttachmentAttributes createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, so the reads follow the order of the writes;
      // for example, a parcel holding 1, 0, 3, … gives a null lineageUrn and a version of 3.
      return new AutoValue_ChecklistAttachmentAttributes(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_ChecklistAttachmentAttributes[] newArray(int size) {
      return new AutoValue_ChecklistAttachmentAttributes[size];
    }
  };

  AutoValue_ChecklistAttachmentAttributes(
      @Nullable String lineageUrn,
      @Nullable Integer version,
      @Nullable String instanceId,
      @Nullable String id) {
    super(lineageUrn, version, instanceId, id);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (lineageUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(lineageUrn());
    }
    if (version() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(version());
    }
    if (instanceId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(instanceId());
    }
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
  }

  @Override
  public int describeContents() {
    // 0 says the flattened form holds no file descriptors.
    return 0;
  }
}
