/*
 * Makes IssueCommentRequestData parcelable by writing the type string and then the attributes
 * parcelable. CREATOR reads them back in that same order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IssueCommentRequestData extends $AutoValue_IssueCommentRequestData {

  public static final Parcelable.Creator<AutoValue_IssueCommentRequestData> CREATOR =
      new Parcelable.Creator<AutoValue_IssueCommentRequestData>() {
    @Override
    public AutoValue_IssueCommentRequestData createFromParcel(Parcel in) {
      // Reads the type first and the attributes second, which mirrors writeToParcel; changing the
      // order on only one side would misread the parcel.
      return new AutoValue_IssueCommentRequestData(
          in.readString(), 
          (IssueCommentRequestDataAttrs) in.readParcelable(IssueCommentRequestDataAttrs.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_IssueCommentRequestData[] newArray(int size) {
      return new AutoValue_IssueCommentRequestData[size];
    }
  };

  AutoValue_IssueCommentRequestData(
      String type,
      IssueCommentRequestDataAttrs attributes) {
    super(type, attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.type());
    // The attributes go after the type string, so both sides must agree on this sequence.
    dest.writeParcelable(this.attributes(), 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
