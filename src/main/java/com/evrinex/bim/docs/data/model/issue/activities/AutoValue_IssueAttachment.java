/*
 * Lets IssueAttachment values travel in an Android Parcel. writeToParcel writes the five fields in
 * a fixed order, and CREATOR reads them back in that same order, so the two must change together.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IssueAttachment extends $AutoValue_IssueAttachment {
  public static final Parcelable.Creator<AutoValue_IssueAttachment> CREATOR = new Parcelable.Creator<AutoValue_IssueAttachment>() {
    @Override
    public AutoValue_IssueAttachment createFromParcel(Parcel p) {
      // Arguments are evaluated left to right, matching the write order. A leading 0 means a
      // string follows and 1 means null; for example, a null issueTypeRaw with containerId "c" is
      // read as 1, then 0 followed by "c".
      return new AutoValue_IssueAttachment(
        p.readInt() == 0 ? p.readString() : null, 
        p.readInt() == 0 ? p.readString() : null, 
        p.readString(), 
        (com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes) p.readParcelable(com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes.class.getClassLoader()), 
        p.readInt() == 0 ? p.readString() : null
      );
    }

    @Override
    public AutoValue_IssueAttachment[] newArray(int size) { return new AutoValue_IssueAttachment[size]; }
  };

  AutoValue_IssueAttachment(
      String issueTypeRaw,
      String containerId,
      String id,
      IssueAttachmentAttributes attrs,
      String tmpLocalId) {
    super(issueTypeRaw, containerId, id, attrs, tmpLocalId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (issueTypeRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(issueTypeRaw());
    }
    if (containerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(containerId());
    }
    dest.writeString(id());
    // attrs is written as a Parcelable and read back with the IssueAttachmentAttributes class
    // loader.
    dest.writeParcelable(attrs(), 0);
    if (tmpLocalId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(tmpLocalId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
