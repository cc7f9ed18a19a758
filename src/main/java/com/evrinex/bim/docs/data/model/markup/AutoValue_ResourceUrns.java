/*
 * Writes the svg and screen capture strings of ResourceUrns to a Parcel and reads them back in the
 * same order.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ResourceUrns extends $AutoValue_ResourceUrns {

  public static final Parcelable.Creator<AutoValue_ResourceUrns> CREATOR =
      new Parcelable.Creator<AutoValue_ResourceUrns>() {
          @Override
          public AutoValue_ResourceUrns createFromParcel(Parcel in) {
              return new AutoValue_ResourceUrns(
                  in.readString(),
                  in.readString());
          }

          @Override
          public AutoValue_ResourceUrns[] newArray(int size) {
              return new AutoValue_ResourceUrns[size];
          }
      };

  AutoValue_ResourceUrns(
      String svg,
      String screenCapture) {
    super(svg, screenCapture);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // No null flag is written here; Parcel's writeString and readString carry a null string
    // themselves, so either value may be null.
    dest.writeString(svg());
    dest.writeString(screenCapture());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
