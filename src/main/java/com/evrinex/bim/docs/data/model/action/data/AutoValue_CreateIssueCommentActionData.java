/*
 * Makes CreateIssueCommentActionData parcelable as six strings. writeToParcel writes issueType,
 * containerId, issueId, commentText, tmpCommentId and createdAt, and CREATOR reads them back by
 * position.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateIssueCommentActionData extends $AutoValue_CreateIssueCommentActionData {

  public static final Parcelable.Creator<AutoValue_CreateIssueCommentActionData> CREATOR =
      new Parcelable.Creator<AutoValue_CreateIssueCommentActionData>() {
        // All six values are strings, so nothing in the parcel marks which is which. Reading them
        // in an order different from writeToParcel would silently swap fields rather than fail.
        @Override
        public AutoValue_CreateIssueCommentActionData createFromParcel(Parcel in) {
          return new AutoValue_CreateIssueCommentActionData(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString()
          );
        }

        @Override
        public AutoValue_CreateIssueCommentActionData[] newArray(int size) {
          return new AutoValue_CreateIssueCommentActionData[size];
        }
      };

  AutoValue_CreateIssueCommentActionData(
      String issueType,
      String containerId,
      String issueId,
      String commentText,
      String tmpCommentId,
      String createdAt) {
    super(issueType, containerId, issueId, commentText, tmpCommentId, createdAt);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(issueType());
    dest.writeString(containerId());
    dest.writeString(issueId());
    dest.writeString(commentText());
    dest.writeString(tmpCommentId());
    dest.writeString(createdAt());
  }

  /**
   * Returns 0 because the parcel holds only strings and no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
