/*
 * Adds Parcel support to the callout response, whose only value is a JsonElementStringWrapper.
 * writeToParcel stores it as a nested Parcelable, and CREATOR reads it back using that class's
 * loader.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcel;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

final class AutoValue_CalloutResponse extends $AutoValue_CalloutResponse {

  AutoValue_CalloutResponse(
      JsonElementStringWrapper callouts) {
    super(callouts);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(callouts(), 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<AutoValue_CalloutResponse> CREATOR
      = new Creator<AutoValue_CalloutResponse>() {
    @Override
    public AutoValue_CalloutResponse createFromParcel(Parcel in) {
      return new AutoValue_CalloutResponse(
          (JsonElementStringWrapper) in.readParcelable(JsonElementStringWrapper.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_CalloutResponse[] newArray(int size) {
      return new AutoValue_CalloutResponse[size];
    }
  };
}
