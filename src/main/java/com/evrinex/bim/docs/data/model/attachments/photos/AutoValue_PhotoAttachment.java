/*
 * Adds Parcelable support to the PhotoAttachment value holder: writeToParcel flattens the seven
 * fields, and CREATOR rebuilds an instance by reading them back in exactly the same order. Each
 * nullable field is preceded by an int flag, where 0 means a value follows and 1 means null with
 * nothing written after it.
 */
package com.evrinex.bim.docs.data.model.attachments.photos;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.attachments.Attachment;

final class AutoValue_PhotoAttachment extends $AutoValue_PhotoAttachment {
      
  public static final Parcelable.Creator<AutoValue_PhotoAttachment> CREATOR
      = new Parcelable.Creator<AutoValue_PhotoAttachment>() {
    @Override
    public AutoValue_PhotoAttachment createFromParcel(Parcel in) {
      // The reads must mirror writeToParcel field for field. id and type are read without a flag,
      // since the constructor rejects null for them. For example, a null url was written as 1, so
      // in.readInt() == 0 is false and no string is consumed.
      return new AutoValue_PhotoAttachment(
          in.readString(),
          (PhotoAttachment.Type) in.readSerializable(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (Attachment.Source) in.readSerializable() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_PhotoAttachment[] newArray(int size) {
      return new AutoValue_PhotoAttachment[size];
    }
  };

    AutoValue_PhotoAttachment(
        String id,
        PhotoAttachment.Type type,
        @Nullable String url,
        @Nullable Attachment.Source source,
        @Nullable String capturedDate,
        @Nullable String createdOnDate,
        @Nullable String createdBy) {
        super(id, type, url, source, capturedDate, createdOnDate, createdBy);
    }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    // type and source go through writeSerializable, so on the way back they are restored by
    // readSerializable and a cast to their enum type.
    dest.writeSerializable(type());
    if (url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(url());
    }
    if (source() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(source());
    }
    if (capturedDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(capturedDate());
    }
    if (createdOnDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(createdOnDate());
    }
    if (createdBy() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(createdBy());
    }
  }
}
