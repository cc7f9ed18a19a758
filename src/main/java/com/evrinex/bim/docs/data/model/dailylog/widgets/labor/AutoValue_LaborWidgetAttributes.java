/*
 * LaborWidgetAttributes that can travel in a Parcel, writing index first and then a null-flagged
 * title; createFromParcel reads them back in that same order.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LaborWidgetAttributes extends $AutoValue_LaborWidgetAttributes {

  AutoValue_LaborWidgetAttributes(
      int index,
      String title) {
    super(index, title);
  }

  public static final Parcelable.Creator<AutoValue_LaborWidgetAttributes> CREATOR = new Parcelable.Creator<AutoValue_LaborWidgetAttributes>() {
    @Override
    public AutoValue_LaborWidgetAttributes createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so index is read before the flag; e.g. the ints 3,
      // 1 give index 3 and a null title, while 3, 0, "x" give title "x".
      return new AutoValue_LaborWidgetAttributes(
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_LaborWidgetAttributes[] newArray(int size) {
      return new AutoValue_LaborWidgetAttributes[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(index());
    // The flag is 1 when title is null and 0 when a string follows.
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
  }
}
