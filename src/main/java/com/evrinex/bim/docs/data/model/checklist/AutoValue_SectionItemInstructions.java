/*
 * Lets a section item's instructions, an id and a data string, be written to a Parcel and rebuilt
 * from it. Each field is preceded by an int marker, 0 when a string follows and 1 when the field
 * is null. CREATOR reads id then data, exactly the order writeToParcel writes them.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_SectionItemInstructions extends $AutoValue_SectionItemInstructions {

  public static final Parcelable.Creator<AutoValue_SectionItemInstructions> CREATOR = new Parcelable.Creator<AutoValue_SectionItemInstructions>() {
    @Override
    public AutoValue_SectionItemInstructions createFromParcel(Parcel in) {
      // If both fields were null, the parcel holds just the ints 1 and 1, and both reads return
      // null without touching a string.
      return new AutoValue_SectionItemInstructions(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_SectionItemInstructions[] newArray(int size) {
      return new AutoValue_SectionItemInstructions[size];
    }
  };

  AutoValue_SectionItemInstructions(
      @Nullable String id,
      @Nullable String data) {
    super(id, data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (data() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(data());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
