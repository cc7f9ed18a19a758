/*
 * Makes IssueCommentRequest parcelable. writeToParcel stores only the nested data object, and
 * CREATOR reads it back to rebuild the request.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_IssueCommentRequest extends $AutoValue_IssueCommentRequest {

  public static final Parcelable.Creator<AutoValue_IssueCommentRequest> CREATOR =
      new Parcelable.Creator<AutoValue_IssueCommentRequest>() {
    @Override
    public AutoValue_IssueCommentRequest createFromParcel(Parcel in) {
      // The class loader of IssueCommentRequestData lets readParcelable find the concrete
      // parcelable type that was written.
      return new AutoValue_IssueCommentRequest(
          (IssueCommentRequestData) in.readParcelable(IssueCommentRequestData.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_IssueCommentRequest[] newArray(int size) {
      return new AutoValue_IssueCommentRequest[size];
    }
  };

  AutoValue_IssueCommentRequest(
      IssueCommentRequestData data) {
    super(data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Passes flags 0 rather than the incoming flags; createFromParcel must read in this same
    // single-field order.
    dest.writeParcelable(this.data(), 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
