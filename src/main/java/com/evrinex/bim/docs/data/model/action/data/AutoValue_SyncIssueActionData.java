/*
 * Lets SyncIssueActionData travel through an Android Parcel as three strings followed by three
 * flags. writeToParcel and createFromParcel must keep the same field order, because a Parcel has
 * no keys and values are read back by position.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncIssueActionData extends $AutoValue_SyncIssueActionData {

  public static final Parcelable.Creator<AutoValue_SyncIssueActionData> CREATOR
      = new Parcelable.Creator<AutoValue_SyncIssueActionData>() {
    @Override
    public AutoValue_SyncIssueActionData createFromParcel(Parcel in) {
      // Reads in the exact order writeToParcel writes: issueType, containerId, issueId, then
      // saveIssue, includeActivities and overrideLocalChanges, where only the int 1 means true.
      return new AutoValue_SyncIssueActionData(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1);
    }

    @Override
    public AutoValue_SyncIssueActionData[] newArray(int size) {
      return new AutoValue_SyncIssueActionData[size];
    }
  };

  AutoValue_SyncIssueActionData(
      String issueType,
      String containerId,
      String issueId,
      boolean saveIssue,
      boolean includeActivities,
      boolean overrideLocalChanges) {
    super(issueType, containerId, issueId, saveIssue, includeActivities, overrideLocalChanges);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(issueType());
    dest.writeString(containerId());
    dest.writeString(issueId());
    // Each boolean becomes one int; for example saveIssue true, includeActivities false and
    // overrideLocalChanges true write 1, 0, 1.
    dest.writeInt(saveIssue() ? 1 : 0);
    dest.writeInt(includeActivities() ? 1 : 0);
    dest.writeInt(overrideLocalChanges() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the written values carry file descriptors.
    return 0;
  }
}
