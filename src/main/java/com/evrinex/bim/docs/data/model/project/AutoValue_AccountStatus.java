/*
 * Makes the account status value parcelable. writeToParcel writes the two raw strings, category
 * then price model, and CREATOR reads them back in that same order. Each field is preceded by an
 * int marker: 0 when a string follows and 1 when the field is null, so null survives the round
 * trip.
 */
package com.evrinex.bim.docs.data.model.project;

final class AutoValue_AccountStatus extends $AutoValue_AccountStatus {
  public static final android.os.Parcelable.Creator<AutoValue_AccountStatus> CREATOR = new android.os.Parcelable.Creator<AutoValue_AccountStatus>() {

    @Override
    public AutoValue_AccountStatus createFromParcel(android.os.Parcel in) {
      // The argument order must match writeToParcel, and the marker is read first so that the
      // string is read only when the marker is 0.
      return new AutoValue_AccountStatus(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_AccountStatus[] newArray(int size) {
      return new AutoValue_AccountStatus[size];
    }
  };

  AutoValue_AccountStatus(
      String categoryRaw,
      String priceModelRaw) {
    super(categoryRaw, priceModelRaw);
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    if (categoryRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(categoryRaw());
    }
    if (priceModelRaw() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(priceModelRaw());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
