/*
 * Makes RfiCommentRequest parcelable. writeToParcel stores only the nested data object, and
 * CREATOR rebuilds the request from it.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RfiCommentRequest extends $AutoValue_RfiCommentRequest {

  public static final Parcelable.Creator<AutoValue_RfiCommentRequest> CREATOR =
      new Parcelable.Creator<AutoValue_RfiCommentRequest>() {
    @Override
    public AutoValue_RfiCommentRequest createFromParcel(Parcel in) {
      // The class loader of RfiCommentRequestData lets readParcelable locate the concrete
      // parcelable type that was written.
      return new AutoValue_RfiCommentRequest(
          (RfiCommentRequestData) in.readParcelable(RfiCommentRequestData.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_RfiCommentRequest[] newArray(int size) {
      return new AutoValue_RfiCommentRequest[size];
    }
  };

  AutoValue_RfiCommentRequest(
      RfiCommentRequestData data) {
    super(data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes with flags 0; createFromParcel reads back exactly this one value.
    dest.writeParcelable(this.data(), 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
