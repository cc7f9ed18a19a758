/*
 * Parcels a comment's six string attributes. Only syncedAt and updatedAt carry an int flag, 0 for
 * present and 1 for null. createdAt, createdBy, body and issueId are written directly, and
 * createFromParcel reads them back in exactly the order writeToParcel writes them.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IssueCommentAttributes extends $AutoValue_IssueCommentAttributes {

  AutoValue_IssueCommentAttributes(
          String createdAt,
          String syncedAt,
          String updatedAt,
          String createdBy,
          String body,
          String issueId) {
    super(createdAt, syncedAt, updatedAt, createdBy, body, issueId);
  }

  public static final Parcelable.Creator<AutoValue_IssueCommentAttributes> CREATOR = new Parcelable.Creator<AutoValue_IssueCommentAttributes>() {
    public AutoValue_IssueCommentAttributes[] newArray(int size) {
      return new AutoValue_IssueCommentAttributes[size];
    }

    public AutoValue_IssueCommentAttributes createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, so the constructor's parameter order doubles
      // as the parcel layout: createdAt, flag plus syncedAt, flag plus updatedAt, createdBy, body,
      // issueId.
      return new AutoValue_IssueCommentAttributes(in.readString(), in.readInt() == 0? in.readString():  null, in.readInt() == 0? in.readString():  null, in.readString(), in.readString(), in.readString());
    }
  };

  /**
   * Any change to which fields get a flag must be mirrored in createFromParcel, since a missing or
   * extra int would misalign every later string.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.createdAt());
    if(this.syncedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.syncedAt());
    }

    if(this.updatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.updatedAt());
    }

    dest.writeString(this.createdBy());
    dest.writeString(this.body());
    dest.writeString(this.issueId());
  }

  public int describeContents() {
    return 0;
  }

}
