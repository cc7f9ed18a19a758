/*
 * Writes SyncIssuesActionData to an Android Parcel and rebuilds it by reading the same positions
 * in order: two strings, an optional fileUrn, two paging ints and a flag. Only fileUrn may be
 * absent, so it alone is preceded by a marker int that tells the reader whether a string follows.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncIssuesActionData extends $AutoValue_SyncIssuesActionData {

  public static final Parcelable.Creator<AutoValue_SyncIssuesActionData> CREATOR
      = new Parcelable.Creator<AutoValue_SyncIssuesActionData>() {
    @Override
    public AutoValue_SyncIssuesActionData createFromParcel(Parcel in) {
      return new AutoValue_SyncIssuesActionData(
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_SyncIssuesActionData[] newArray(int size) {
      return new AutoValue_SyncIssuesActionData[size];
    }
  };

  AutoValue_SyncIssuesActionData(
      String issueType,
      String projectId,
      String fileUrn,
      int pageLimit,
      int pageOffset,
      boolean includeActivities) {
    super(issueType, projectId, fileUrn, pageLimit, pageOffset, includeActivities);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(issueType());
    dest.writeString(projectId());
    // For example, a null fileUrn with pageLimit 50 writes 1 then 50, while fileUrn "x" writes 0,
    // "x", 50.
    if (fileUrn() == null) {
      dest.writeInt(1); // Indicates null type field
    } else {
      dest.writeInt(0);
      dest.writeString(fileUrn());
    }
    dest.writeInt(pageLimit());
    dest.writeInt(pageOffset());
    dest.writeInt(includeActivities() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
