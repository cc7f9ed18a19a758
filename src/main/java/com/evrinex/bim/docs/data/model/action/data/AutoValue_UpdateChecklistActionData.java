/*
 * Writes UpdateChecklistActionData to an Android Parcel and reads it back: containerId, checklist,
 * then optional attachment attributes. The attributes are preceded by a marker int because they
 * may be null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;

final class AutoValue_UpdateChecklistActionData extends $AutoValue_UpdateChecklistActionData {

  public static final Parcelable.Creator<AutoValue_UpdateChecklistActionData> CREATOR
      = new Parcelable.Creator<AutoValue_UpdateChecklistActionData>() {
    @Override
    public AutoValue_UpdateChecklistActionData createFromParcel(Parcel in) {
      return new AutoValue_UpdateChecklistActionData(
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.<ChecklistAttachmentAttributes>readParcelable(
              ChecklistAttachmentAttributes.class.getClassLoader()) : null);
    }

    @Override
    public AutoValue_UpdateChecklistActionData[] newArray(int size) {
      return new AutoValue_UpdateChecklistActionData[size];
    }
  };

  AutoValue_UpdateChecklistActionData(
      String containerId,
      String checklist,
      ChecklistAttachmentAttributes attributes) {
    super(containerId, checklist, attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(checklist());
    // A null attributes value writes only the marker 1, and a present one writes 0 followed by the
    // parcelable.
    if (attributes() == null) {
      dest.writeInt(1); // Indicates null type field
    } else {
      dest.writeInt(0);
      // The flags argument passed is 0, not the incoming flags.
      dest.writeParcelable(attributes(), 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
