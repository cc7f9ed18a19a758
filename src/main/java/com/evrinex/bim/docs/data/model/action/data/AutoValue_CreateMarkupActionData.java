/*
 * Moves a markup-creation record across an Android Parcel. writeToParcel flattens its nine values
 * in a fixed order, and CREATOR rebuilds an instance by reading them back in that same order. The
 * first three strings are written bare, and the last six go behind a presence flag. Any change to
 * the order, or to which values are flagged, must be made on both sides at once.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateMarkupActionData extends $AutoValue_CreateMarkupActionData {

  public static final Parcelable.Creator<AutoValue_CreateMarkupActionData> CREATOR = new Parcelable.Creator<AutoValue_CreateMarkupActionData>() {
    @Override
    public AutoValue_CreateMarkupActionData createFromParcel(Parcel in) {
      // Each flagged value consumes its int flag first and reads the payload only when the flag is
      // 0. For example, a null svgContent writes just 1, so the reader returns null and moves
      // straight on to the next flag.
      return new AutoValue_CreateMarkupActionData(
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_CreateMarkupActionData[] newArray(int size) {
      return new AutoValue_CreateMarkupActionData[size];
    }
  };

  AutoValue_CreateMarkupActionData(
      String containerId,
      String id,
      String status,
      String svgContent,
      String screenContent,
      String targetUrn,
      Integer startingVersion,
      String revisionNumber,
      String markupMetadata) {
    super(containerId, id, status, svgContent, screenContent, targetUrn, startingVersion, revisionNumber, markupMetadata);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // These three strings have no flag, so the reader expects a string in each of the first three
    // slots. readString and writeString carry a null string on their own.
    dest.writeString(containerId());
    dest.writeString(id());
    dest.writeString(status());
    // Nullable values are preceded by a flag: 0 when present, 1 when null.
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
  }

}
