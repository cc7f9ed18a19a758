/*
 * Parcels a pair of attachment URL strings held by the base class. writeToParcel and CREATOR use
 * the same order: url first behind a 0/1 null marker, then ossUrn written with no marker.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistItemAttachmentUrl extends $AutoValue_ChecklistItemAttachmentUrl {

  AutoValue_ChecklistItemAttachmentUrl(
      String url,
      String ossUrn) {
    super(url, ossUrn);
  }

  public static final Parcelable.Creator<AutoValue_ChecklistItemAttachmentUrl> CREATOR
      = new Parcelable.Creator<AutoValue_ChecklistItemAttachmentUrl>() {
    @Override
    public AutoValue_ChecklistItemAttachmentUrl createFromParcel(Parcel in) {
      // The url marker must be read before ossUrn; a marker of 1 gives a null url and moves
      // straight on to the ossUrn string.
      return new AutoValue_ChecklistItemAttachmentUrl(
          in.readInt() == 0 ? in.readString() : null,
          in.readString()
      );
    }

    @Override
    public AutoValue_ChecklistItemAttachmentUrl[] newArray(int size) {
      return new AutoValue_ChecklistItemAttachmentUrl[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(url());
    }
    dest.writeString(ossUrn());
  }
}
