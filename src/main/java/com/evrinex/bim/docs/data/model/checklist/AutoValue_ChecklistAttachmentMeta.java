/*
 * Parcels an attachment's optional capturedAt string. An int marker goes before it, 0 for present
 * and 1 for null, so CREATOR can restore a null as null.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistAttachmentMeta extends $AutoValue_ChecklistAttachmentMeta {

  AutoValue_ChecklistAttachmentMeta(
      String capturedAt) {
    super(capturedAt);
  }

  public static final Parcelable.Creator<AutoValue_ChecklistAttachmentMeta> CREATOR
      = new Parcelable.Creator<AutoValue_ChecklistAttachmentMeta>() {
    @Override
    public AutoValue_ChecklistAttachmentMeta createFromParcel(Parcel in) {
      // The marker is read first. When capturedAt was null only the marker 1 was written, so no
      // string follows and null is passed to the constructor.
      return new AutoValue_ChecklistAttachmentMeta(
          in.readInt() == 0 ? (String) in.readString() : null
      );
    }

    @Override
    public AutoValue_ChecklistAttachmentMeta[] newArray(int size) {
      return new AutoValue_ChecklistAttachmentMeta[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (capturedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(capturedAt());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
