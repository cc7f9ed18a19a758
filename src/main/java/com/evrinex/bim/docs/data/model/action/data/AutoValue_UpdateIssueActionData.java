/*
 * Carries an update-issue action across an Android Parcel. writeToParcel writes issueType,
 * containerId and issue as strings in that order, and CREATOR reads three strings back into the
 * constructor in the same order. The two orders must stay in step, or the values land in the wrong
 * fields.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateIssueActionData extends $AutoValue_UpdateIssueActionData {
  public static final Parcelable.Creator<AutoValue_UpdateIssueActionData> CREATOR = new Parcelable.Creator<AutoValue_UpdateIssueActionData>() {
    @Override
    public AutoValue_UpdateIssueActionData createFromParcel(Parcel in) {
      return new AutoValue_UpdateIssueActionData(
          in.readString(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_UpdateIssueActionData[] newArray(int size) {
      return new AutoValue_UpdateIssueActionData[size];
    }
  };

  AutoValue_UpdateIssueActionData(String issueType, String containerId, String issue) {
    super(issueType, containerId, issue);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(issueType());
    dest.writeString(containerId());
    dest.writeString(issue());
  }

  @Override
  public int describeContents() {
    // Zero reports that the parcel holds no file descriptors.
    return 0;
  }

}
