/*
 * Makes RfiCommentRequestData parcelable by writing the type string and then the attributes
 * parcelable. CREATOR reads them back in that same order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RfiCommentRequestData extends $AutoValue_RfiCommentRequestData {

  public static final Parcelable.Creator<AutoValue_RfiCommentRequestData> CREATOR =
      new Parcelable.Creator<AutoValue_RfiCommentRequestData>() {
    @Override
    public AutoValue_RfiCommentRequestData createFromParcel(Parcel in) {
      // Reads the type first and the attributes second, which mirrors writeToParcel; a mismatch in
      // order would misread the parcel.
      return new AutoValue_RfiCommentRequestData(
          in.readString(), 
          (RfiCommentRequestDataAttrs) in.readParcelable(RfiCommentRequestDataAttrs.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_RfiCommentRequestData[] newArray(int size) {
      return new AutoValue_RfiCommentRequestData[size];
    }
  };

  AutoValue_RfiCommentRequestData(
      String type,
      RfiCommentRequestDataAttrs attributes) {
    super(type, attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.type());
    // The attributes are written after the type string, and this order must match
    // createFromParcel.
    dest.writeParcelable(this.attributes(), 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
