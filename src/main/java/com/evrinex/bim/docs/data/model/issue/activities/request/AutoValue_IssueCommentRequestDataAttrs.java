/*
 * Makes IssueCommentRequestDataAttrs parcelable by writing body, createdAt and issueId as three
 * strings. CREATOR reads them back by position.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IssueCommentRequestDataAttrs extends $AutoValue_IssueCommentRequestDataAttrs {

  public static final Parcelable.Creator<AutoValue_IssueCommentRequestDataAttrs> CREATOR =
      new Parcelable.Creator<AutoValue_IssueCommentRequestDataAttrs>() {
    @Override
    public AutoValue_IssueCommentRequestDataAttrs createFromParcel(Parcel in) {
      // The values are read positionally as body, createdAt and issueId, in exactly the order
      // writeToParcel writes them. Null strings round-trip, because Parcel.writeString accepts
      // null.
      return new AutoValue_IssueCommentRequestDataAttrs(
          in.readString(), 
          in.readString(), 
          in.readString()
      );
    }

    @Override
    public AutoValue_IssueCommentRequestDataAttrs[] newArray(int size) {
      return new AutoValue_IssueCommentRequestDataAttrs[size];
    }
  };

  AutoValue_IssueCommentRequestDataAttrs(
      String body,
      String createdAt,
      String issueId) {
    super(body, createdAt, issueId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.body());
    dest.writeString(this.createdAt());
    dest.writeString(this.issueId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
