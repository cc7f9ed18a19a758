/*
 * Lets the signature graphic, a type string and a content string, be written to a Parcel and
 * rebuilt from it, including when it is nested inside a signature item's parcel. writeToParcel
 * writes a 0/1 null marker before each field, and CREATOR reads type then content in that same
 * order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_SignatureGraphic extends $AutoValue_SignatureGraphic {

  public static final Parcelable.Creator<AutoValue_SignatureGraphic> CREATOR = new Parcelable.Creator<AutoValue_SignatureGraphic>() {
    @Override
    public AutoValue_SignatureGraphic createFromParcel(Parcel in) {
      // Both fields are strings, so reading content before type would swap the values without any
      // error.
      return new AutoValue_SignatureGraphic(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_SignatureGraphic[] newArray(int size) {
      return new AutoValue_SignatureGraphic[size];
    }
  };

  AutoValue_SignatureGraphic(
      @Nullable String type,
      @Nullable String content) {
    super(type, content);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(type());
    }
    if (content() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(content());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
