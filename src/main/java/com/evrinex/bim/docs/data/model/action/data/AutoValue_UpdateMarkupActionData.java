/*
 * Carries UpdateMarkupActionData through Android Parcels. writeToParcel writes each of the twelve
 * properties as an int flag, 0 for present and 1 for null, followed by the value only when it is
 * present. CREATOR reads the same flags and values back in the same order. A Parcel has no field
 * names, so the read order in createFromParcel must match the write order exactly; reordering or
 * adding a property means changing both places. The two Integer properties travel as ints and all
 * the others as strings.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_UpdateMarkupActionData extends $AutoValue_UpdateMarkupActionData {

  /**
   * Static CREATOR field that the Android Parcelable mechanism looks up to rebuild instances and
   * typed arrays.
   */
  public static final Parcelable.Creator<AutoValue_UpdateMarkupActionData> CREATOR = new Parcelable.Creator<AutoValue_UpdateMarkupActionData>() {
    @Override
    public AutoValue_UpdateMarkupActionData createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so each flag read is followed at once by its value
      // read. A null startingVersion, written as the single int 1, comes back as null without
      // consuming a value.
      return new AutoValue_UpdateMarkupActionData(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_UpdateMarkupActionData[] newArray(int size) {
      return new AutoValue_UpdateMarkupActionData[size];
    }
  };

  AutoValue_UpdateMarkupActionData(
      String containerId,
      String id,
      String status,
      @Nullable String svgContent,
      @Nullable String screenContent,
      @Nullable String targetUrn,
      @Nullable Integer startingVersion,
      @Nullable String revisionNumber,
      @Nullable String markupMetadata,
      @Nullable Integer closeVersion,
      @Nullable String description,
      @Nullable String requestId) {
    super(containerId, id, status, svgContent, screenContent, targetUrn, startingVersion, revisionNumber, markupMetadata, closeVersion, description, requestId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Same pattern for every property: 1 alone marks null; 0 is followed by the value. For
    // example, containerId "c1" becomes 0 then "c1".
    if (containerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(containerId());
    }
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    if (status() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(status());
    }
    if (svgContent() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(svgContent());
    }
    if (screenContent() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(screenContent());
    }
    if (targetUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(targetUrn());
    }
    // The null check comes before writeInt, because unboxing a null startingVersion would throw.
    if (startingVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(startingVersion());
    }
    if (revisionNumber() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(revisionNumber());
    }
    if (markupMetadata() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(markupMetadata());
    }
    // Same guarded unboxing for closeVersion, the second int-typed slot, read back by the second
    // readInt pair in CREATOR.
    if (closeVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(closeVersion());
    }
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    if (requestId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(requestId());
    }
  }

  /**
   * 0 declares that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
