/*
 * Makes RfiCommentRequestDataAttrs parcelable by writing body, createdAt and rfiId as three
 * strings. CREATOR reads them back by position.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RfiCommentRequestDataAttrs extends $AutoValue_RfiCommentRequestDataAttrs {

  public static final Parcelable.Creator<AutoValue_RfiCommentRequestDataAttrs> CREATOR =
      new Parcelable.Creator<AutoValue_RfiCommentRequestDataAttrs>() {
    @Override
    public AutoValue_RfiCommentRequestDataAttrs createFromParcel(Parcel in) {
      // The values are read positionally as body, createdAt and rfiId, the same order
      // writeToParcel writes them. Null strings survive the round trip, because Parcel.writeString
      // accepts null.
      return new AutoValue_RfiCommentRequestDataAttrs(
          in.readString(), 
          in.readString(), 
          in.readString()
      );
    }

    @Override
    public AutoValue_RfiCommentRequestDataAttrs[] newArray(int size) {
      return new AutoValue_RfiCommentRequestDataAttrs[size];
    }
  };

  AutoValue_RfiCommentRequestDataAttrs(
      String body,
      String createdAt,
      String rfiId) {
    super(body, createdAt, rfiId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.body());
    dest.writeString(this.createdAt());
    dest.writeString(this.rfiId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
